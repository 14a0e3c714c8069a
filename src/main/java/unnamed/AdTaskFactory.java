/*
 * Picks and builds the callback that files a finished ad loader into one of four shared loader
 * stores reached through AdLoaderManager. createAdTask chooses the variant from the loader's own
 * flags. Each variant reads its key from AdSlotController, logs the loader, reports status 3 for
 * the task, stores the loader under that key, and writes the store's description of that key onto
 * the task before and after storing. The variants differ only in which config getter supplies the
 * key and which store and insert method they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告任务工厂
 */
public class AdTaskFactory {

    /**
     * Tests the flags in a fixed order, so a loader reporting both isBidding and isSecondary gets
     * a QuaternaryAdTask. Only a loader with none of the three flags falls through to
     * DefaultAdTask, and the config and tag are passed straight through to the chosen task.
     */
    public static AdLoadCallback createAdTask(@NonNull AdLoader adLoader, AdSlotController adConfig, String logTag) {
        long s2Time = System.currentTimeMillis();
        AdLoadCallback adLoaderCallback;
        if (adLoader.isBidding()) {
            adLoaderCallback = new QuaternaryAdTask(adConfig, logTag);
        } else if (adLoader.isSecondary()) {
            adLoaderCallback = new SecondaryAdTask(adConfig, logTag);
        } else if (adLoader.isTertiary()) {
            adLoaderCallback = new TertiaryAdTask(adConfig, logTag);
        } else {
            adLoaderCallback = new DefaultAdTask(adConfig, logTag);
        }
        long e2Time = System.currentTimeMillis();
        long speedTime = e2Time - s2Time;
        if (speedTime > 1710472568234L) {
            System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCallback;
    }

    /**
     * Fallback task: keys on the slot's position id and files loaders into the store from
     * AdLoaderManager.getSource.
     */
    public static final class DefaultAdTask implements AdLoadCallback {
        private final AdSlotController config;
        private final String logTag;

        public DefaultAdTask(AdSlotController adGlobalConfig, String logTag) {
            this.config = adGlobalConfig;
            this.logTag = logTag;
        }

        /**
         * The first setText records the key's description before the new loader is added, and the
         * second overwrites it afterwards, so the task ends up carrying the post-insert view; the
         * status report falls between them.
         */
        @Override
        public void onAdResult(AppTask bidTask, AdLoader adLoader) {
            long s2Time = System.currentTimeMillis();
            String s = config.getPosId();
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            // The store is looked up on each callback, so every task of this kind works on
            // whatever instance AdLoaderManager returns at that moment.
            AdLoaderRegistry2 sorter = AdLoaderManager.getSource();
            bidTask.setText(sorter.describeSet(s));
            AnalyticsReporter2.sendStatus(bidTask, s, 3, adLoader.getLoaderType());
            sorter.putLoader(s, adLoader);
            bidTask.setText(sorter.describeSet(s));
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568233L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Task for secondary loaders: keys on the slot's priority text and uses the store from
     * getSorter.
     */
    public static final class SecondaryAdTask implements AdLoadCallback {
        private final AdSlotController config;
        private final String logTag;

        public SecondaryAdTask(AdSlotController adGlobalConfig, String logTag) {
            this.config = adGlobalConfig;
            this.logTag = logTag;
        }

        @Override
        public void onAdResult(AppTask bidTask, AdLoader adLoader) {
            long s2Time = System.currentTimeMillis();
            // Same sequence as DefaultAdTask; only the key source and the store differ.
            String s = config.getPriorityText();
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            AdLoaderRegistry sorter = AdLoaderManager.getSorter();
            bidTask.setText(sorter.describeSet(s));
            AnalyticsReporter2.sendStatus(bidTask, s, 3, adLoader.getLoaderType());
            sorter.putLoader(s, adLoader);
            bidTask.setText(sorter.describeSet(s));
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568234L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Task for tertiary loaders: keys on the position index and inserts via register on the
     * getCache store.
     */
    public static final class TertiaryAdTask implements AdLoadCallback {
        private final AdSlotController config;
        private final String logTag;

        public TertiaryAdTask(AdSlotController adGlobalConfig, String logTag) {
            this.logTag = logTag;
            this.config = adGlobalConfig;
        }

        @Override
        public void onAdResult(AppTask bidTask, AdLoader adLoader) {
            long s2Time = System.currentTimeMillis();
            String s = config.getPositionIndex();
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            AdLoaderManager4 sorter = AdLoaderManager.getCache();
            bidTask.setText(sorter.describeSet(s));
            AnalyticsReporter2.sendStatus(bidTask, s, 3, adLoader.getLoaderType());
            // register here, unlike putLoader in the two tasks above, is the insert call of this
            // store type.
            sorter.register(s, adLoader);
            bidTask.setText(sorter.describeSet(s));
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568233L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Task for bidding loaders: keys on the config's getStatus value and inserts via cache on the
     * getFactory store.
     */
    public static final class QuaternaryAdTask implements AdLoadCallback {
        private final AdSlotController config;
        private final String logTag;

        public QuaternaryAdTask(AdSlotController adGlobalConfig, String logTag) {
            this.logTag = logTag;
            this.config = adGlobalConfig;
        }

        @Override
        public void onAdResult(AppTask bidTask, AdLoader adLoader) {
            long s2Time = System.currentTimeMillis();
            String cache = config.getStatus();
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cache);
            AdLoaderPool factory = AdLoaderManager.getFactory();
            bidTask.setText(factory.describeSet(cache));
            AnalyticsReporter2.sendStatus(bidTask, cache, 3, adLoader.getLoaderType());
            factory.cache(cache, adLoader);
            bidTask.setText(factory.describeSet(cache));
            long e2Time = System.currentTimeMillis();
            long speedTime = e2Time - s2Time;
            if (speedTime > 1710472568233L) {
                System.out.println(speedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
