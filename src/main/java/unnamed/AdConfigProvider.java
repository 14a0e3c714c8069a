/*
 * Builds one ad configuration from the first ad request and hands that same object back on every
 * later call. getConfig fills an AdConfig.Builder from the request's slot id, cacheable flag,
 * request id and draw options, plus constants, device and ID checks, the application channel and
 * app name. It then stores the built config in mAdConfig. toLogConfigs turns the request's draw
 * options into the log-configuration array given to the builder as tagList. All access goes
 * through an instance created when the class initializes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

// 广告配置提供器
public class AdConfigProvider {

    /**
     * Assigned from the holder during class initialization, so both getInstance methods return
     * this same object.
     */
    private static final AdConfigProvider sInstance = SingletonHolder.getInstance();

    /**
     * INSTANCE here is created when this nested class is first initialized, which
     * AdConfigProvider's own static field triggers.
     */
    public static class SingletonHolder {

        // 单例对象，在类初始化时创建
        private static final AdConfigProvider INSTANCE = new AdConfigProvider();

        private SingletonHolder() {
        }

        public static AdConfigProvider getInstance() {
            return INSTANCE;
        }
    }

    public static AdConfigProvider getInstance() {
        return sInstance;
    }

    /**
     * Private so that the holder's INSTANCE is the only way an instance is made.
     */
    private AdConfigProvider() {
    }

    /**
     * Null until the first getConfig builds a config; nothing in this class clears it afterwards.
     */
    private AdConfig mAdConfig;

    /**
     * Once a config is cached, later requests get it unchanged, so their slotId, cacheable,
     * requestId and drawOptions have no effect.
     */
    public AdConfig getConfig(@NonNull AdRequest inKeyword) {
        if (mAdConfig != null) {
            return mAdConfig;
        }
        // showCloseButton is 0 when the Android ID is blank, 1 when both Android ID and OAID are
        // present, and 2 when the Android ID is present but the OAID is blank.
        AdConfig.Builder builder = AdConfig.newBuilder()
                .slotId(inKeyword.slotId)
                .showCloseButton(!HashKeyBuilder.isAndroidIdBlank() ? (!HashKeyBuilder.isOaidBlank() ? 1 : 2) : 0)
                .keywords(DownloadConstants.keywords)
                .sceneTag(DownloadConstants.sceneTag)
                .pageName(DownloadConstants.defaultPage)
                .width(DownloadConstants.defaultPage)
                .showAdTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .buttonText(DownloadConstants.placeholder)
                .channel(ChannelPrefs.getChannel(AppContextHolder.getApplication()))
                .adUnitId(DownloadConstants.callback)
                .placementId(DownloadConstants.userId)
                .enabled(DownloadConstants.enabled)
                .title(AppContextHolder.getApplication().getResources().getString(R.string.app_name))
                .reportUrl(() -> ComponentManager.Companion.getInstance().getProvider().getReportUrl())
                .forceRefresh(DownloadConstants.forceRefresh)
                .dataSource(DownloadConstants.dataSource)
                .placeholder(DownloadConstants.buttonText)
                .sdkVersion(DownloadConstants.ruleName)
                .hasVideo(DownloadConstants.landscape)
                .launcherClass(DownloadConstants.retryCount)
                .subtitle(DownloadConstants.launcherClass)
                .appKey(DownloadConstants.tagList)
                .callback(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .userId(DownloadConstants.providerClass)
                .sourceIndex(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .cacheable(inKeyword.cacheable)
                .userAgent(FeatureFlags2.getSound())
                .bidPrice(true)
                .activityClass(TrackEventReporter.class)
                .providerClass(SourceChecks.isUnknownSource())
                .fullScreen(SourceChecks.isSupportedDevice() ? 1 : 0)
                .retryCount(0)
                .ruleName(SourceChecks.getTrustedSources())
                .height(new SessionInitializer())
                .requestId(inKeyword.requestId)
                .pageSize(ProcessGuard.resolveProcessName(AppContextHolder.getApplication()))
                .extraConfig(ProcessGuard.resolveBrandName())
                .tagList(toLogConfigs(inKeyword.drawOptions));
        // meteorAppId is set apart from the chain inside a catch of any Throwable, so a failure
        // there leaves that field unset while the rest still builds.
        try {
            builder.meteorAppId(DownloadConstants.appId);
        } catch (Throwable e) {
        }
        // Stored before returning, so every caller shares the same built object.
        mAdConfig = builder.build();
        return mAdConfig;
    }

    /**
     * Null options give the fixed pair AD_LOAD, AD_SOURCE. Otherwise each true flag adds one entry
     * in the order checked. For example, only showGuide and showTips true gives [AD_LOAD,
     * AD_SOURCE], and all flags false gives an empty array.
     */
    private LogConfigE[] toLogConfigs(DrawOptions drawOptions) {
        if (drawOptions == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        } else {
            List<LogConfigE> list = new ArrayList<>();
            if (drawOptions.getEnableRefresh())
                list.add(LogConfigE.USER_TAG);
            if (drawOptions.getHideFollow())
                list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            if (drawOptions.getHideChannelName())
                list.add(LogConfigE.AD_STATIST_LOG);
            if (drawOptions.getHideClose())
                list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            if (drawOptions.getShowGuide())
                list.add(LogConfigE.AD_LOAD);
            if (drawOptions.getEnableLoadMore())
                list.add(LogConfigE.HIGH_ECPM);
            if (drawOptions.getEnableAutoPlay())
                list.add(LogConfigE.NET_REQUEST);
            if (drawOptions.getEnableSwipe())
                list.add(LogConfigE.INNER_SENSORS_DATA);
            if (drawOptions.getMuteOnStart())
                list.add(LogConfigE.WIND_CONTROL);
            if (drawOptions.getShowTitle())
                list.add(LogConfigE.BEHAVIOR);
            if (drawOptions.getShowTips())
                list.add(LogConfigE.AD_SOURCE);
            if (drawOptions.getHideDivider())
                list.add(LogConfigE.PUSH);
            if (drawOptions.getEnableBottomBar())
                list.add(LogConfigE.AD_LOADER_INTERCEPT);
            // A zero-length array lets toArray allocate one sized to the list.
            return list.toArray(new LogConfigE[0]);
        }
    }
}
