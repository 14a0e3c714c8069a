/*
 * Loads and shows a splash ad through the Baidu ads SDK and passes the SDK's callbacks on to the
 * single AdEventListener4 held by the base loader. loadAd must run before showAd or fetchAdObject,
 * because it creates the SplashAd object that those methods use. The anonymous
 * SplashInteractionListener reaches the base loader's tag, listener and setters through the static
 * accessors, and each accessor wraps one field read or one base-class call. The SDK's eCPM level
 * is stored as this loader's price when the ad is cached, sent back as a bidding win when the ad
 * is shown, and a bidding loss goes out through reportBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAd extends BaseAdLoader {

    /**
     * The SDK splash object. It stays null until loadAd runs, and loadAd replaces it on every
     * call; release, reportBiddingFail and onAdPresent check it for null before use.
     */
    private SplashAd splashAd;

    /**
     * All arguments go straight to the base loader, which holds the tag, appSid, listener and
     * container state that the methods below read.
     */
    public BaiduSplashAd(Context ctx, AdBase adConfig, PositionConfigBean.PositionConfigItem resourceBean, AdEventListener4 listener, ContainerState params, String ecpmTag) {
        super(ctx, adConfig, resourceBean, listener, params, ecpmTag);
    }

    /**
     * Every String getter in this class returns the same inherited tag, whatever event its name
     * mentions, so the logs from all callbacks share one tag.
     */
    public static String getClickTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Returns the inherited appSid; onAdPresent puts it in the bidding log line.
     */
    public static String getAppSid(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.appSid;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Every AdEventListener4 getter returns the same inherited adListener. The callbacks use one
     * getter for the null check and a differently named one for the call, but both read that one
     * field, so the check and the call refer to the same object.
     */
    public static AdEventListener4 getDismissListener(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Boxes the parsed rate into a Double and stores it through the base setEcpm, so the loader's
     * price comes from the SDK's eCPM level.
     */
    public static void reportPrice(BaiduSplashAd ad, Double price) {
        long start = System.currentTimeMillis();
        ad.setEcpm(price);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static String getFailTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Delegates to the base loadFailed. onAdFailed calls it only after recordError, so the error
     * text is already stored when the failure is handled.
     */
    public static void finishAfterFailure(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        ad.loadFailed();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getPresentCallback(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static AdEventListener4 getClickListener(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static String getBiddingTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static String getDismissTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Stores the SDK's failure message through the base setLoadError.
     */
    public static void recordError(BaiduSplashAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setLoadError(message);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener4 getLoadListener(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static AdEventListener4 getPresentListener(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static AdEventListener4 getDismissCheckListener(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static String getPresentTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static String getCacheSuccessTag(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        String rv = ad.tag;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static AdEventListener4 getClickCallback(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public static AdEventListener4 getCacheSuccessListener(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener4 rv = ad.adListener;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Returns null if loadAd has not yet run, which is why onAdPresent checks the result before
     * calling the SDK.
     */
    public static SplashAd getSplashAd(BaiduSplashAd ad) {
        long start = System.currentTimeMillis();
        SplashAd rv = ad.splashAd;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * The base release runs first, and only then is the SDK object destroyed. The null check
     * covers a release before any load. The field keeps its reference after destroy.
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        super.release();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no condition of its own and returns whatever the base loader decides.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean rv = super.isEnabled();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Always reports SPLASH, whatever the configuration passed in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType rv = AdSourceType.SPLASH;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(ContextHolder.getResources().getConfiguration().screenHeightDp)
                .setWidth(ContextHolder.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK object is built on the application context rather than an Activity, so loading
        // does not need a screen. The Activity is supplied later to showAd.
        splashAd = new SplashAd(ContextHolder.getApplicationContext(), appSid, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdCacheSuccess() {
                // Load success is signalled here, not in onADLoaded, so the listener hears of the
                // load once the ad is cached.
                long cacheStart = System.currentTimeMillis();
                LogUtil.logInfo(getCacheSuccessTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when the base isReady check passes. It is stored before
                // onAdLoaded fires, so the listener's load callback runs after the price is
                // already set.
                if (isReady()) {
                    double rate = parseRate(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    reportPrice(BaiduSplashAd.this, rate);
                }
                if (getCacheSuccessListener(BaiduSplashAd.this) != null) {
                    getLoadListener(BaiduSplashAd.this).onAdLoaded();
                }
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long cacheStart = System.currentTimeMillis();
                LogUtil.logInfo(getClickTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(BaiduSplashAd.this) != null) {
                    getClickCallback(BaiduSplashAd.this).onAdClicked();
                }
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long cacheStart = System.currentTimeMillis();
                LogUtil.logInfo(getDismissTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissCheckListener(BaiduSplashAd.this) != null) {
                    getDismissListener(BaiduSplashAd.this).onAdClosed();
                }
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long cacheStart = System.currentTimeMillis();
                LogUtil.logError(getFailTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                recordError(BaiduSplashAd.this, s);
                finishAfterFailure(BaiduSplashAd.this);
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long cacheStart = System.currentTimeMillis();
                LogUtil.logInfo(getPresentTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListener(BaiduSplashAd.this) != null) {
                    getPresentCallback(BaiduSplashAd.this).onLoadReady();
                }
                if (getSplashAd(BaiduSplashAd.this) != null) {
                    // The debug line joins the container state's listener, the appSid and the eCPM
                    // level.
                    LogUtil.logDebugChunked(getBiddingTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduSplashAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    // The win price sent back is the SDK's own eCPM level, read again from the
                    // same object. For example, a reported level of "100" is returned as "100".
                    getSplashAd(BaiduSplashAd.this).biddingSuccess(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                }
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long cacheStart = System.currentTimeMillis();
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long cacheStart = System.currentTimeMillis();
                LogUtil.logInfo(getLpClosedTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long cacheStart = System.currentTimeMillis();
                long cacheSpend = System.currentTimeMillis() - cacheStart;
                if (cacheSpend > 1710472567730L) {
                    System.out.println(cacheSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // After construction, the SDK object's app id is set again from the global AppContext
        // value before load starts, so the load uses that value.
        splashAd.setAppSid(AppContext.getInstance().getAppSid());
        // load returns at once; the outcome arrives later through the listener callbacks above.
        splashAd.load();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity act) {
        long start = System.currentTimeMillis();
        if (act == null) {
            LogUtil.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spend = System.currentTimeMillis() - start;
            if (spend > 1710472567715L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        splashAd.show(act);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // reads a nested private field of the SDK's splash ad
        Object rv = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    @Override
    public void reportBiddingFail(AdLoader fail_ad_loader) {
        long start = System.currentTimeMillis();
        super.reportBiddingFail(fail_ad_loader);
        if (splashAd != null) {
            // The price string comes from the base describeRate, and the map is built from the
            // given loader by buildLoaderInfo. The same two values are logged and then passed to
            // biddingFail.
            String failedPrice = describeRate();
            HashMap<String, Object> loaderInfo = buildLoaderInfo(fail_ad_loader);
            LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + failedPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            splashAd.biddingFail(failedPrice, loaderInfo);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1710472567715L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
