package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 内容基信息
 */
public interface ContentInfo {

    /**
     * 内容展示时调用
     */
    void onImpression(View dependentView);

    /**
     * 内容被点击时调用
     */
    void onClick(View dependentView);

    /**
     * 内容ID
     */
    String getId();

    /**
     * 内容类型
     *
     * @return {@link ContentType}
     */
    ContentType getType();

    /**
     * 内容标题
     */
    String getTitle();

    /**
     * 内容描述
     */
    String getDescription();

    /**
     * 内容作者
     */
    String getAuthor();

    /**
     * 图集
     */
    List<String> getImages();

    /**
     * 内容来源
     */
    String getSource();

    /**
     * 内容标签
     */
    String getLabel();

    /**
     * 评论数
     */
    int getCommentCount();

    /**
     * 喜欢数
     */
    int getLikeCount();

    /**
     * 视频封面
     */
    String getCoverUrl();

    /**
     * 该条资讯拥有的标签
     *
     * @return 列表
     */
    List<String> getTags();

    /**
     * 信息类型
     */
    InfoType getInfoType();

    /**
     * 是否为视频
     */
    boolean isVideo();

    /**
     * 视频时长
     */
    int getVideoDuration();

    /**
     * 文件大小
     */
    long getFileSize();

    /**
     * 应用包名
     */
    String getAppPackageName();

    /**
     * 应用权限列表页
     */
    String getAppPermissionUrl();

    /**
     * 应用隐私协议页
     */
    String getAppPrivacyUrl();

    /**
     * 应用发布者
     */
    String getAppPublisher();

    /**
     * 应用版本号
     */
    String getAppVersion();

    /**
     * 更新时间
     *
     * @return 返回时间
     */
    String getUpdateTime();
}
