/*
 * Single shared entry point, reached through getInstance(), for registering ad result listeners
 * and querying ad loader items. Adding and removing listeners go to the CallbackRegistry
 * singleton, and queries go to AdLoaderSelector. Each method wraps its delegated call in the same
 * elapsed-time check, which prints only when the duration passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdCallbackManager {

    private final List<ResultCallback6<AdLoadInfo>> callbacks = new ArrayList<>();

    /**
     * Holder class: the JVM initialises it, and so builds INSTANCE, on the first getInstance()
     * call, and class initialisation runs only once even when several threads make that first call
     * at the same time.
     */
    public static final class SingletonHolder {

        private static final AdCallbackManager INSTANCE = new AdCallbackManager();

        private SingletonHolder() {
        }

        public static AdCallbackManager getInstance() {
            long operationStartTime = System.currentTimeMillis();
            AdCallbackManager adCallbackManager = INSTANCE;
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - operationStartTime > 1710472568268L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis - operationStartTime);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return adCallbackManager;
        }
    }

    /**
     * Outer accessor that returns the holder's INSTANCE, so every caller gets the same
     * AdCallbackManager.
     */
    public static AdCallbackManager getInstance() {
        long operationStartTime = System.currentTimeMillis();
        AdCallbackManager adCallbackManager = SingletonHolder.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568268L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return adCallbackManager;
    }

    /**
     * Returns CallbackRegistry's own result for the removal; the registry decides what true or
     * false means for a listener that was never added or was added twice.
     */
    public boolean removeCallback(ResultCallback6<AdLoadInfo> listener) {
        long operationStartTime = System.currentTimeMillis();
        boolean removeListener = CallbackRegistry.getInstance().removeListener(listener);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568268L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return removeListener;
    }

    /**
     * Returns AdLoaderSelector's sorted list for positionId, with i passed through untouched; the
     * order, and what comes back for an unknown position, are set by the selector.
     */
    public List<AdLoadInfo> queryAds(@NonNull String positionId, int i) {
        long operationStartTime = System.currentTimeMillis();
        List<AdLoadInfo> sortedLoaderItems = AdLoaderSelector.getSortedLoaderItems(positionId, i);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568268L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return sortedLoaderItems;
    }

    /**
     * Registers the listener with the shared CallbackRegistry, the same registry removeCallback
     * uses, so the two calls pair up; how duplicates are handled is left to the registry.
     */
    public void addCallback(ResultCallback6<AdLoadInfo> listener) {
        long operationStartTime = System.currentTimeMillis();
        CallbackRegistry.getInstance().addListener(listener);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - operationStartTime > 1710472568268L) {
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis - operationStartTime);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }
}
