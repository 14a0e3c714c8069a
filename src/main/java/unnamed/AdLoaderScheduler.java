/*
 * Fans ad lifecycle events out to a fixed list of six AdLoadController4 instances, each handled in
 * its own BackgroundExecutor task. A loaded ad calls show on every controller with the AdLoader,
 * and a closed ad calls start on every controller. Any error a controller reports goes to
 * ConfigManager.reportEvent, together with that controller's getTimeout value. One shared instance
 * exists, created through a holder class the first time getInstance runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderScheduler implements AdCallback4 {
    /**
     * Filled only by the constructor and read afterwards, so tasks are submitted in this fixed
     * order: statistics, accumulator, reporter, requester, counter, retry store.
     */
    private final List<AdLoadController4> sources = new ArrayList<>();

    /**
     * The JVM initializes this nested class only once, on first use, so the constructor below runs
     * a single time and getInstance needs no locking.
     */
    public static class SingletonHolder {
        private static final AdLoaderScheduler instance = new AdLoaderScheduler();

        private SingletonHolder() {
        }

        public static AdLoaderScheduler get() {
            long time = System.currentTimeMillis();
            AdLoaderScheduler result = instance;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1710472568265L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static AdLoaderScheduler getInstance() {
        long time = System.currentTimeMillis();
        AdLoaderScheduler result = SingletonHolder.get();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1710472568266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdLoaderScheduler() {
        // EcpmStatistics comes from its own shared instance, while the other five controllers are
        // new objects used only by this scheduler.
        sources.add(EcpmStatistics.getInstance());
        sources.add(new EcpmAccumulator());
        sources.add(new AdPriceReporter());
        sources.add(new DefaultPriceRequester());
        sources.add(new ImpressionCounter());
        sources.add(new RetryCountStore());
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        long time = System.currentTimeMillis();
        // A null loader dispatches nothing; no controller sees this event.
        if (loader == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1710472568266L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 广告数据无效
        }
        for (AdLoadController4 source : sources) {
            // Each controller gets a separate task, and the lambda keeps that iteration's
            // controller, so a slow or failing controller does not hold up the submission of the
            // rest.
            BackgroundExecutor.execute(() -> loadSource(source, loader));
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1710472568266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long time = System.currentTimeMillis();
        for (AdLoadController4 source : sources) {
            // Closing needs no loader; start is the entry point here, in contrast to show on load.
            BackgroundExecutor.execute(() -> initSource(source));
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1710472568266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs inside a background task. Errors come back through the callback instead of exceptions
     * and are reported with this controller's own timeout value as the first argument.
     */
    private void loadSource(AdLoadController4 source, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        source.show(loader, new AdLoadController4.ErrorCallback() {
            @Override
            public void onError(String message) {
                long time = System.currentTimeMillis();
                ConfigManager.getInstance().reportEvent(source.getTimeout(), message);
                long duration = System.currentTimeMillis() - time;
                if (duration > 1710472568265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of loadSource for the close event; the error handling is the same but triggered
     * by start.
     */
    private void initSource(AdLoadController4 source) {
        long starTime = System.currentTimeMillis();
        source.start(new AdLoadController4.ErrorCallback() {
            @Override
            public void onError(String message) {
                long time = System.currentTimeMillis();
                ConfigManager.getInstance().reportEvent(source.getTimeout(), message);
                long duration = System.currentTimeMillis() - time;
                if (duration > 1710472568265L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - starTime;
        if (duration > 1710472568266L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
