// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getBrandName();

    String getLabel();

    String getHotWord();

    String getUpdateTime();

    String getImage();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    double getScore();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();
}
