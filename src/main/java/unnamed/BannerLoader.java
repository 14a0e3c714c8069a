/*
 * A banner ad loader that never produces an ad of its own. loadAd reports failure code -100
 * through response and then hands the request on with loadNext. isReady always answers false. The
 * container from activityHolder is the shared state: attachAdView adds the view to it hidden, and
 * showAd later makes that container visible. Each method wraps its work in an elapsed-time check
 * that prints a message only when the cost exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 横幅广告加载
 */
@Deprecated
public class BannerLoader extends AdLoader {
    private final AtomicBoolean attached = new AtomicBoolean(false);
    /**
     * View that attachAdView adds to the holder's container, so it must be set before attachAdView
     * runs.
     */
    private AdView adView;

    public BannerLoader(Context context, AdBase request, PositionConfigBean.PositionConfigItem config, AdEventListener4 adListener,
                        ContainerState adCallback, String pageId) {
        super(context, request, config, adListener, adCallback, pageId);
    }

    private void attachAdView() {
        long startTime = System.currentTimeMillis();{
            // Hiding the container before adding the view keeps the banner off screen until showAd
            // switches it to VISIBLE.
            activityHolder.getContainer().setVisibility(View.GONE);
            activityHolder.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are compared with this fixed threshold, and the decoded message
        // is printed only when the threshold is exceeded.
        if (costTime > 1710472567729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();{
            super.destroy();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472567729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();{
            // The failure is reported first and loadNext runs right after it, so this loader never
            // waits on a load of its own.
            response(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472567729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();{
            // Only the container's visibility changes here; the activity argument is not used.
            activityHolder.getContainer().setVisibility(View.VISIBLE);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472567729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ret;{
            // Not ready on every call, whatever has been attached to the container.
            ret = false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1710472567729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
