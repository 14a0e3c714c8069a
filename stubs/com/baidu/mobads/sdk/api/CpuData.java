// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.Collections;
import java.util.List;

/** One item of the stand-in's own content list. */
class CpuData implements IBasicCPUData {
    private final int index;

    CpuData(int index) {
        this.index = index;
    }

    @Override
    public String getType() {
        return "news";
    }

    @Override
    public String getTitle() {
        return "Article " + index;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public String getHotWord() {
        return "";
    }

    @Override
    public String getUpdateTime() {
        return "";
    }

    @Override
    public String getImage() {
        return "";
    }

    @Override
    public String getThumbUrl() {
        return "";
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getPlayCounts() {
        return 0;
    }

    @Override
    public int getCommentCounts() {
        return 0;
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return false;
    }

    @Override
    public String getAppPackageName() {
        return "";
    }

    @Override
    public String getAppPublisher() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppPrivacyUrl() {
        return "";
    }

    @Override
    public String getAppPermissionUrl() {
        return "";
    }
}
