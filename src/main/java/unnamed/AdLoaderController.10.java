package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean autoRefresh;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean enabled3;
    public AbstractAdSlot chain;

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long u = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logTag, Integer.valueOf(loader.getLoadIndex()), loader.loaderKey, loader.getAdSourceName(), loader.getAdSource().getId()), enabled);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (verbose) {
            handleLoader(loader);
        } else {
            onLoaderReady(loader);
        }
        if (!autoRefresh || enabled3) {
            onEmpty();
        }
        markLoaderReady(loader);
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad2() {
        long u = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> runAdCycle(), false);
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void linkLoaders(AdLoader sloader, AdLoader loader);

    @Override
    public void release() {
        long u = System.currentTimeMillis();
        super.release();
        if (chain != null)
            chain.release();
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady2() {
        long u = System.currentTimeMillis();
        // Walks at most 25 loaders of the chain
        int guard = 25;
        AdLoader loader = headLoader;
        while (loader != null && guard > 0) {
            boolean ready = loader.isLoaded() && Boolean.TRUE.equals(loaderStates.get(loader));
            if (loader.finished || ready) {
                loader = loader.getNext();
                guard--;
            } else {
                u = System.currentTimeMillis() - u;
                if (u > 1710472568183L) {
                    System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (guard == 0) {
            if (LogUtil.getLoggable()) {
                LogUtil.logDebugWithThrowable(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object arg) {
        long u = System.currentTimeMillis();
        if (!(arg instanceof AdSpec)) {
            u = System.currentTimeMillis() - u;
            if (u > 1710472568183L) {
                System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSpec notify = (AdSpec) arg;
        String s = notify.unitId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verbose) {
                scheduleLoad();
            } else {
                scheduleLoad2();
            }
            onEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            appendReport(notify.extras);
            setResult(notify.extras);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + notify.weight);
            HandlerUtils.postToMainThread(() -> handleTimerEvent(notify));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (verbose) {
                scheduleLoad();
            } else {
                scheduleLoad2();
            }
        }
        u = System.currentTimeMillis() - u;
        if (u > 1710472568183L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
