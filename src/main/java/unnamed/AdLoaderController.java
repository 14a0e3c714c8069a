package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {

    private static final int retryLimit = 25;
    public static final int MSG_LOAD_DONE = 1;
    public static final int STATE_NONE = -1;

    public AdLoaderController(Profile2 profile) {
        super(profile);
    }

    public AdChainLoader adapter;
    public AbstractAdSlot chain;
    public boolean adLoadPending;
    public boolean cacheOnly;
    public boolean readyFlag;
    public boolean autoRefresh;
    public AdLoader currentLoader2;
    private AdLoader currentLoader;
    private boolean isDispatched = false;
    public boolean enabled3;
    private boolean cancelled;
    private LoadSession loadSession;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long a = System.currentTimeMillis();

            switch (msg.what) {
                case MSG_LOAD_DONE:
                    AdLoader adLoader = (AdLoader) msg.obj;
                    getLoaderFlags(AdLoaderController.this).put(adLoader, true);
                    LogUtil.logInfoWithOptionalFile(
                            logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader.lI1IlIi1I()
                                    .lIii1i() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader.liilli1iI() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                            enabled
                    );
                    break;
            }
            long b = System.currentTimeMillis();
            if (b - a > 1710472568182L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean isLoading = false;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean adShown;
    private double lastEcpm = -1D;
    private AdLoader pendingLoader;

    private void setResult(AdChainLoader result) {
        long a = System.currentTimeMillis();

        adapter = result;
        enabled3 = true;
        if (adapter == null) {
            cacheOnly = true;
        } else {
            currentLoader2 = adapter.getFirstLoader();
            cacheOnly = currentLoader2 == null;
        }

        if (canDispatch() || autoRefresh) {
            if (verbose) {
                scheduleLoad();
            } else {
                scheduleLoad2();
            }
        } else {
            LogUtil.logInfoWithOptionalFile(logName, logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        }

        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most retryLimit loaders from headLoader; false as soon as one is not ready or is flagged.
    private boolean isChainValid() {
        long a = System.currentTimeMillis();

        boolean result = true;
        AdLoader loader = headLoader;
        int znLen = retryLimit;
        while (loader != null && znLen > 0) {
            if (loader.iIIIi1I) {
                if (loader.l11l1Iil) {
                    result = false;
                    break;
                }
            } else {
                result = false;
                break;
            }
            loader = loader.Iil1l();
            znLen--;
        }

        if (znLen <= 0) {
            if (LogUtil.getLoggable()) {
                LogUtil.logDebugWithThrowable(logName, logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void performLoad() {
        long a = System.currentTimeMillis();
        AdLoader prev = getNextLoader();
        if (prev != null) {
            if (prev.lIlIIlIl() || prev.lIil1i()) {
                linkLoaders(prev, currentLoader2);
            }
            prev.lilli1i1i();
        }

        String ctrLog = prev != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + prev.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + prev.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + prev.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";

        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ctrLog, enabled);
        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        onEmpty();
        tryFillLoader(prev);

        AdLoader next = getNextLoader();

        String info = next != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.Iii1ll() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.liilli1iI() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.illiii1IIl() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, enabled);
        HandlerUtils.postToMainThread(() -> {
            dispatchLoadResult();
        });
        adLoadPending = true;
        if (manager != null) {
            manager.showAd(requestId);
        }

        AdLoader loader = getNextLoader();
        String logMessage = loader != null ? loader.liilli1iI() : "";
        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMessage
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded(AdLoader loader) {
        long a = System.currentTimeMillis();

        LogUtil.logInfoWithOptionalFile(logName, logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        AdEventListener4 eventListener = this.eventListener;
        if (eventListener != null) {
            eventListener.onAdLoaded();
        }
        long b = System.currentTimeMillis();
        if (b - a > 1710472568183L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
