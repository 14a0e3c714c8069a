/*
 * Turns the outcome of a position-config request into one instruction for a BaseCallback delegate:
 * either load a given ad id or report an error. A config with at least one entry leads to loadAd
 * with the first entry's id. An empty or missing config and any request error both go through
 * dispatchError, which falls back to the ad id stored by setAdId when there is one. Every call on
 * the delegate is posted to the main thread, and a null delegate receives nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class PositionConfigRequester implements PositionConfigCallback {

    /**
     * May be null; each use is guarded, so without a delegate the outcome is only logged.
     */
    private final BaseCallback delegate;
    /**
     * Fallback ad id set by setAdId; when it is non-empty, failures become loadAd with this id
     * instead of onError.
     */
    private String adId;
    private String logTag;
    /**
     * Prepended to each log message and passed to the event report in onError.
     */
    private final String logPrefix;

    public PositionConfigRequester(String logPrefix, BaseCallback delegate) {
        this.logPrefix = logPrefix;
        this.delegate = delegate;
    }

    public void setAdId(String adId) {
        long start = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean adConfigCallback) {
        long start = System.currentTimeMillis();
        // A null bean, a null list and an empty list are all treated as one failure with code -1,
        // so get(0) below always finds an entry.
        if (adConfigCallback == null
                || adConfigCallback.getAdConfig() == null
                || adConfigCallback.getAdConfig().isEmpty()) {
            LogUtil.logError(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first config entry is used; this local id shadows the field, so the fallback
        // from setAdId plays no part on success.
        String adId = adConfigCallback.getAdConfig().get(0).getAdId();
        if (delegate != null) {
            // loadAd runs on the main thread rather than the caller's thread; the Runnable
            // captures the local id as it is now.
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    delegate.loadAd(adId);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1710472568181L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int i, String s) {
        long start = System.currentTimeMillis();
        LogUtil.logError(logTag, logPrefix + s);
        EventTracker.getInstance(AppContext.getContext())
                .reportAdInfo(3, logPrefix, "", "", s);
        dispatchError(i, s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both failure paths share this method; the choice between onError and loadAd is made inside
     * the posted Runnable, not here.
     */
    private void dispatchError(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        if (delegate == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568182L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HandlerUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                // Reads the adId field when the Runnable runs, so a setAdId call made before then
                // still counts; with "1234" set, a -1 error becomes loadAd("1234").
                if (TextUtils.isEmpty(adId)) {
                    // 没有设置广告id时回调错误，否则用已设置的广告id加载
                    delegate.onError(errorCode, errorMsg);
                } else {
                    delegate.loadAd(adId);
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1710472568181L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogTag(String logTag) {
        long start = System.currentTimeMillis();
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses implement loadAd and may override onError. The requester unpacks the config and
     * hands over only the ad id, so the raw config callback here does nothing.
     */
    public abstract static class BaseCallback implements PositionConfigCallback {

        public abstract void loadAd(String adId);

        /**
         * Final and empty: a subclass never sees the raw bean, only the id passed to loadAd.
         */
        @Deprecated
        @Override
        public final void onPositionConfig(PositionConfigBean position) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568181L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The default ignores the error; subclasses that need to react override it.
         */
        @Override
        public void onError(int i, String s) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568181L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
