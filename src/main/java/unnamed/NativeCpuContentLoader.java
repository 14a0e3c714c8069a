/*
 * Fetches feed content for one channel through NativeCPUManager and hands it to a
 * ContentLoadListener2 as a list of ContentInfo. The constructor reads the channel, source id,
 * page size and timeout from a CategoryConfigReader and builds the manager with an anonymous
 * CpuAdListenerBase. Each loadContent call advances retryCount, requests that page and posts
 * retryLoad on a main-looper Handler. The error and success callbacks both clear that Handler
 * first, so the retry runs only if no reply arrives before it. The static accessors let the
 * anonymous listener read and change this instance's fields.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeCpuContentLoader {

    /**
     * Stays null when the constructor returns early, and loadContent checks it before touching the
     * handler. It is assigned only after handler, so a non-null manager implies a non-null
     * handler.
     */
    private NativeCPUManager cpuManager;
    private boolean loading;
    private int channelId;
    private Handler handler;
    /**
     * Page number passed to loadAd. It is incremented before each request and decremented after an
     * error, so the failed page is asked for again.
     */
    private int retryCount = 0;
    /**
     * Comes from config.getCategory(), the same value used as the request timeout; the retry waits
     * this long plus 1000 ms.
     */
    private int retryDelay;

    public NativeCpuContentLoader(Context context, CategoryConfigReader config, ContentLoadListener2 listener) {
        // Without a config nothing is set up and no listener callback is made; channelId is still
        // 0 in the logged text.
        if (config == null) {
            Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        channelId = config.getChannelType();
        String adId = config.getSourceId();
        retryDelay = config.getCategory();
        // A missing source id reports an error to the listener and leaves cpuManager null, so
        // later loadContent calls only log.
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger4.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loading = true;
        CpuAdListenerBase cpuAdListenerBase = new CpuAdListenerBase() {
            @Override
            public void onAdError(String msg, int code) {
                long millis = System.currentTimeMillis();
                // Cancels the pending retryLoad posted by loadContent, because a reply has
                // arrived.
                getHandler(NativeCpuContentLoader.this).removeCallbacksAndMessages(null);
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelId(NativeCpuContentLoader.this));
                Logger4.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                if (listener != null) {
                    // Messages containing a specific decoded substring are replaced by a fixed
                    // decoded message; all others are forwarded unchanged.
                    if (!TextUtils.isEmpty(msg) && msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(msg);
                    }

                }
                // Rolls back the page counter. After loadContent raised it from 0 to 1, an error
                // returns it to 0, so the next loadContent requests page 1 again.
                getAndDecrementRetryCount(NativeCpuContentLoader.this);
                long timeDifference = System.currentTimeMillis() - millis;
                if (timeDifference > 1710472573371L) {
                    System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                long millis = System.currentTimeMillis();
                getHandler(NativeCpuContentLoader.this).removeCallbacksAndMessages(null);
                Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelId(NativeCpuContentLoader.this));

                // A null or empty result is reported as an error, but unlike onAdError it leaves
                // retryCount advanced.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    long timeDifference = System.currentTimeMillis() - millis;
                    if (timeDifference > 1710472573371L) {
                        System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                List<ContentInfo> results = new ArrayList<>();
                // Each ad becomes a ContentItemAdapter carrying the category's config, so the
                // results keep the order and size of the returned list.
                for (IBasicCPUData ad : ads) {
                    ContentItemAdapter contentItemAdapter = new ContentItemAdapter(ad);
                    contentItemAdapter.setContentConfig(config.getConfig());
                    results.add(contentItemAdapter);
                }
                // The report is sent only while the loading flag is set, and clearing the flag
                // keeps a later delivery in the same state from reporting again.
                if (NativeCpuContentLoader.isLoading(NativeCpuContentLoader.this)) {
                    ReportHelper.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config.getConfig()).send();
                    setLoading(NativeCpuContentLoader.this, false);
                }
                if (listener != null) {
                    // The channel id is passed as the tag in decimal text; for example, 1022
                    // becomes "1022".
                    listener.onLoadedContent(String.valueOf(getChannelId(NativeCpuContentLoader.this)), results);
                }
                long timeDifference = System.currentTimeMillis() - millis;
                if (timeDifference > 1710472573371L) {
                    System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long millis = System.currentTimeMillis();
                long timeDifference = System.currentTimeMillis() - millis;
                if (timeDifference > 1710472573371L) {
                    System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long millis = System.currentTimeMillis();
                long timeDifference = System.currentTimeMillis() - millis;
                if (timeDifference > 1710472573371L) {
                    System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // init cpu manager
        cpuManager = new NativeCPUManager(context, adId, cpuAdListenerBase);
        cpuManager.setPageSize(config.getScene());
        cpuManager.setRequestTimeoutMillis(config.getCategory());
        cpuManager.setRequestParameter(config.buildRequest());
        // The flag set before the listener is built is cleared once setup ends, so it is false
        // when loadContent is first called.
        loading = false;
    }

    /**
     * Post-decrement: with retryCount 2 it returns 2 and leaves 1. Like every method here, its
     * body is timed, and the elapsed milliseconds are printed only above the fixed threshold.
     */
    public static int getAndDecrementRetryCount(NativeCpuContentLoader nativeCpuContentLoader) {
        long millis = System.currentTimeMillis();
        int andDecrement = nativeCpuContentLoader.retryCount--;
        long timeDifference = System.currentTimeMillis() - millis;
        if (timeDifference > 1710472573371L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return andDecrement;
    }

    public static int getChannelId(NativeCpuContentLoader nativeCpuContentLoader) {
        long millis = System.currentTimeMillis();
        int i = nativeCpuContentLoader.channelId;
        long timeDifference = System.currentTimeMillis() - millis;
        if (timeDifference > 1710472573371L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private void retryLoad() {
        long millis = System.currentTimeMillis();
        Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        // Lowers and then restores the counter, so its net value is unchanged. With retryCount 3,
        // i becomes 2, the field is set to 2 and then back to 3, and page 3 is requested again.
        int i = retryCount - 1;
        retryCount = i;
        cpuManager.loadAd(retryCount = i + 1, channelId, true);
        long timeDifference = System.currentTimeMillis() - millis;
        if (timeDifference > 1710472573371L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setLoading(NativeCpuContentLoader nativeCpuContentLoader, boolean z) {
        long millis = System.currentTimeMillis();
        nativeCpuContentLoader.loading = z;
        long timeDifference = System.currentTimeMillis() - millis;
        if (timeDifference > 1710472573371L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static boolean isLoading(NativeCpuContentLoader nativeCpuContentLoader) {
        long millis = System.currentTimeMillis();
        boolean z = nativeCpuContentLoader.loading;
        long timeDifference = System.currentTimeMillis() - millis;
        if (timeDifference > 1710472573371L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns null for a loader whose constructor returned before it created the handler.
     */
    public static Handler getHandler(NativeCpuContentLoader nativeCpuContentLoader) {
        long millis = System.currentTimeMillis();
        Handler handler = nativeCpuContentLoader.handler;
        long timeDifference = System.currentTimeMillis() - millis;
        if (timeDifference > 1710472573371L) {
            System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public void loadContent() {
        long millis = System.currentTimeMillis();
        if (cpuManager == null) {
            Logger4.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
            long timeDifference = System.currentTimeMillis() - millis;
            if (timeDifference > 1710472573371L) {
                System.out.println(timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: if getCategory() returns 5000, the request times out after 5000 ms and
        // retryLoad runs at 6000 ms unless a callback clears it first. Each call queues another
        // retry without removing earlier ones.
        retryCount++;
        cpuManager.loadAd(retryCount, channelId, true);
        handler.postDelayed(this::retryLoad, retryDelay + 1000);
        long timeDifference2 = System.currentTimeMillis() - millis;
        if (timeDifference2 > 1710472573371L) {
            System.out.println(timeDifference2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
