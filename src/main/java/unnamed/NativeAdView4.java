/*
 * Abstract native ad renderer that, once native data is set, shows its ad-choices view and makes
 * tapping it close the ad. Closing removes the banner from the view tree and then notifies the
 * ad's listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView4 extends NativeAdRenderer {
    public NativeAdView4(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Detaches the parent too when its class name matches one of four names. Detach exceptions are
     * swallowed so the close callback and click tracking still run. A null listener is skipped.
     */
    @SensorsDataInstrumented
    private void onAdClicked(BaseAdView ztNativeAd, View v) {
        long start = System.currentTimeMillis();
        ViewGroup adView = (ViewGroup) bannerContainer.getParent();
        if (adView != null) {
            try {
                String parentViewName = adView.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentViewName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentViewName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentViewName) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentViewName)) {
                    ViewUtils2.detach(adView);
                }
            } catch (Exception e) {
            }
        }
        try {
            ViewUtils2.detach(bannerContainer);
        } catch (Exception e) {
        }
        AdEventListener4 listener = ztNativeAd.getListener();
        if (listener != null) listener.onAdClosed();
        // Records the tap for the SensorsData instrumentation that the annotation marks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long end = System.currentTimeMillis() - start;
        if (end > 1710472568338L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base handling first, then wires the close tap only when both the data and the
     * ad-choices view exist. The lambda keeps this data object for the click.
     */
    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long start = System.currentTimeMillis();
        super.setNativeDate(data);
        View rootView = getAdChoicesView();
        if (data != null && rootView != null) {
            rootView.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(v -> onAdClicked(data, v));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1710472568338L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
