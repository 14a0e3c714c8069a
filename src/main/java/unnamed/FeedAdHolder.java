/*
 * Wraps one feed ad slot. The constructor starts an AdSlotController on the container's Activity,
 * and its listener records the rendered view, triggers loading with the Activity, and reports
 * closure to the removal callback. refreshAd either retries loading or detaches the shown view,
 * and destroy schedules loader cleanup and drops all references.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

final public class FeedAdHolder {
    private AdSlotController adLoader;
    private View adView;
    private ContentBaiduInfoItemXmView.ItemRemoveListener callback;
    private int retryCount;
    private static final int maxRetryCount = 5;

    public FeedAdHolder(final ViewGroup container, NamedValue config) {
        ContainerState adContainer = new ContainerState();
        adContainer.setContainer(container);
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        // Without an Activity no loader is created, leaving adLoader null so destroy does nothing.
        if (activity == null) {
            return;
        }
        adLoader = new AdSlotController(activity, new ValueHolder(config.getValue()), adContainer);
        adLoader.startLoaderTask(new AdEventListener5() {

            @Override
            public void onLoadReady() {
                // Reads the field each time, so events arriving after destroy nulls it are
                // ignored.
                AdSlotController adLoader = FeedAdHolder.this.adLoader;
                if (adLoader == null) {
                    return;
                }
                ContainerState params = adLoader.getAdParams();
                ViewGroup adContainer = params == null ? null : params.getContainer();
                // the most recently added child is the rendered ad view
                if (adContainer != null) {
                    FeedAdHolder.this.setAdView(adContainer.getChildAt(adContainer.getChildCount() - 1));
                }
            }

            @Override
            public void onAdLoaded() {
                adLoader.loadAdWithActivity(activity);
            }

            @Override
            public void onAdClosed() {
                ContentBaiduInfoItemXmView.ItemRemoveListener callback = FeedAdHolder.this.callback;
                if (callback != null) {
                    // Passes the same NamedValue the holder was built with.
                    callback.onItemDismiss(config);
                }
            }
        });
    }

    public void destroy() {
        AdSlotController adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.scheduleCleanup();
            // Nulling the field makes later onLoadReady callbacks bail out.
            this.adLoader = null;
        }
        this.adView = null;
        this.callback = null;
    }

    public void setCallback(ContentBaiduInfoItemXmView.ItemRemoveListener callback) {

        this.callback = callback;
    }


    private View setAdView(View view) {

        return adView = view;
    }

    public View getAdView() {

        return adView;
    }

    public void refreshAd() {
        if (adView == null) {
            // no ad view yet: reload, up to a limited number of attempts
            if (retryCount > maxRetryCount) {
                return;
            }
            retryCount++;
            adLoader.restartLoading();
            return;
        }
        // With a view present, refreshing only detaches it from its parent; no reload happens.
        ViewUtils2.removeFromParent(adView);

    }
}
