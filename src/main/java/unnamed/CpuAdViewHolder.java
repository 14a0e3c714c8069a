/*
 * Wraps a CpuAdView content feed in a FrameLayout and relays its events. createView builds the
 * container and then calls loadAd. loadAd constructs the CpuAdView from the CategoryConfigReader's
 * source id, channel type and web request, starts requestData and attaches the view. The SDK
 * callbacks update the optional StateListener2, send reports through ReportHelper and forward to
 * the config's AdListener when one is set. The pause, resume, refresh, back-key and destroy
 * methods do nothing until createView has run, because cpuAdView stays null until then.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdViewHolder implements LoadingListener2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Optional, and every callback null-checks it, so it may be set before or after createView.
     */
    private StateListener2 loadingListener;
    private CpuAdView cpuAdView;
    private FrameLayout container;
    /**
     * True from each loadAd until the first content impression, so the one-off report below is
     * sent once per load; refreshAd does not set it again.
     */
    private boolean impressionPending;

    private final CategoryConfigReader config;

    public CpuAdViewHolder(CategoryConfigReader config) {
        this.config = config;
    }

    /**
     * Reached only from createView, after the container exists, so the new view can be attached;
     * each call sets impressionPending again.
     */
    private void loadAd(Context context) {
        final Context context2 = context;
        this.impressionPending = true;
        CpuAdView.CpuAdViewInternalStatusListener adViewListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            // Ad impressions only update the loading state and forward the event; unlike content
            // impressions, they send no reports.
            @Override
            public void onAdImpression(String s) {
                if (CpuAdViewHolder.this.getLoadingListener() != null) {
                    CpuAdViewHolder.this.getLoadingListener().changeLoading(4);
                }
                Logger4.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                final AdListener style = CpuAdViewHolder.this.getConfig().getStyle();
                if (style != null) {
                    style.onAdImpression(s);
                }
            }

            @Override
            public void onAdClick() {
                Logger4.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both click paths pass the content config to ActivityDurationTracker before the
                // AdListener runs.
                ActivityDurationTracker.setContentConfig(CpuAdViewHolder.this.getConfig().getConfig());
                final AdListener style = CpuAdViewHolder.this.getConfig().getStyle();
                if (style != null) {
                    style.onAdClick();
                }
            }

            @Override
            public void onContentClick() {
                Logger4.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Content clicks also send a report; ad clicks do not.
                ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(CpuAdViewHolder.this.getConfig()
                                .getConfig())
                        .send();
                ActivityDurationTracker.setContentConfig(CpuAdViewHolder.this.getConfig().getConfig());
                final AdListener style = CpuAdViewHolder.this.getConfig().getStyle();
                if (style != null) {
                    style.onContentClick();
                }
            }

            @Override
            public void onContentImpression(String str) {
                if (CpuAdViewHolder.this.getLoadingListener() != null) {
                    CpuAdViewHolder.this.getLoadingListener().changeLoading(4);
                }
                Logger4.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The impression count arrives as a string, and unparsable text falls back to 1.
                // For example, "3" sends three reports, "x" sends one, and "0" or a negative value
                // sends none.
                int i = 1;
                try {
                    i = Integer.parseInt(str);
                } catch (Exception ignored) {
                }
                // The first content impression after loadAd sends one extra report ahead of the
                // per-item ones, then clears the flag.
                if (CpuAdViewHolder.this.isImpressionPending()) {
                    ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(CpuAdViewHolder.this.getConfig()
                                    .getConfig())
                            .send();
                    CpuAdViewHolder.this.setImpressionPending(false);
                }
                for (int j = 0; j < i; j++) {
                    ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(CpuAdViewHolder.this.getConfig()
                                    .getConfig())
                            .send();

                }
                final AdListener style = CpuAdViewHolder.this.getConfig().getStyle();
                if (style != null) {
                    style.onContentImpression(str);
                }
            }

            // onLpContentStatus and onExitLp are left empty, so those events are dropped.
            @Override
            public void onLpContentStatus(Map<String, Object> map) {

            }

            @Override
            public void loadDataError(String s) {
                Logger4.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Errors go to changeError(0) instead of changeLoading, then on to the AdListener.
                if (CpuAdViewHolder.this.getLoadingListener() != null) {
                    CpuAdViewHolder.this.getLoadingListener().changeError(0);
                }
                final AdListener style = CpuAdViewHolder.this.getConfig()
                        .getStyle();
                if (style != null) {
                    style.loadDataError(s);
                }
            }

            @Override
            public void onExitLp() {
            }

        };
        // requestData starts loading right away, before the view is added to the container.
        this.cpuAdView = new CpuAdView(context2, this.config.getSourceId(), this.config.getChannelType(), this.config.buildWebRequest(), adViewListener);
        this.cpuAdView.requestData();
        if (this.container != null) {
            this.container.addView(this.cpuAdView);
        }
    }

    /**
     * Returns the value just assigned; the only caller ignores it.
     */
    private boolean setImpressionPending(boolean impressionPending2) {
        return this.impressionPending = impressionPending2;
    }

    private boolean isImpressionPending() {
        return this.impressionPending;
    }

    private CategoryConfigReader getConfig() {
        return this.config;
    }

    private StateListener2 getLoadingListener() {
        return this.loadingListener;
    }

    @Override
    public void setLoading(StateListener2 loadingListener2) {
        this.loadingListener = loadingListener2;
    }

    public void pauseAd() {
        if (this.cpuAdView != null) {
            this.cpuAdView.onPause();
        }
    }

    public void resumeAd() {
        if (this.cpuAdView != null) {
            this.cpuAdView.onResume();
        }
    }

    public CpuAdView getCpuAdView() {
        return this.cpuAdView;
    }

    /**
     * Requests new data on the existing view without resetting impressionPending.
     */
    public void refreshAd() {
        if (this.cpuAdView != null) {
            this.cpuAdView.requestData();
        }
    }

    /**
     * Returns false when no view exists, so the caller handles the back key itself; otherwise the
     * SDK's answer decides.
     */
    public boolean handleKeyBack(int i, KeyEvent keyEvent) {
        if (this.cpuAdView != null) {
            return this.cpuAdView.onKeyBackDown(i, keyEvent);
        }
        return false;
    }

    public void destroyAd() {
        if (this.cpuAdView != null) {
            this.cpuAdView.onDestroy();
        }
    }

    /**
     * Call this before the other public methods. Each call creates a fresh container and
     * CpuAdView, and the caller adds the returned container to its layout.
     */
    public View createView(Context context) {
        this.container = new FrameLayout(context);
        loadAd(context);
        return this.container;
    }
}
