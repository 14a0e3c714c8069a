package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A position's loader controller, as the loader chain builds it for a position's ads, with Kuaishou reward loaders;
 * the order of a position's ads and the load info of a loader.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Profile2 profile(String positionId) {
        Profile2 profile = new Profile2();
        profile.setSlotController(new AdSlotController(context, new ValueHolder(positionId)));
        profile.setContext(context);
        return profile;
    }

    private FallbackAdLoader2 controller(String positionId) {
        return new FallbackAdLoader2(profile(positionId));
    }

    private AdLoader rewardLoader(KuaishouAdapter source, String adId, double ecpm, AdEventListener4 listener) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(1);
        item.setThirdEcpm(ecpm);
        return new KsRewardVideoAdAdapter(context, source, item, listener, new ContainerState(), "LoaderController.pos");
    }

    /** Once its sources report their loads, the controller picks the loaded loader with the highest price. */
    @Test
    public void controllerPicksTheLoadedLoaderWithTheHighestPrice() {
        FallbackAdLoader2 controller = controller("LoaderController.pos");
        AdLoader low = rewardLoader(new KuaishouAdapter(), "low", 5, null);
        AdLoader high = rewardLoader(new KuaishouAdapter(), "high", 9, null);
        AdLoader failed = rewardLoader(new KuaishouAdapter(), "failed", 20, null);
        controller.addLoader(low);
        controller.addLoader(high);
        controller.addLoader(failed);

        low.onLoadSuccess();
        high.onLoadSuccess();
        failed.onLoadFail("no fill");

        assertSame(high, controller.findBestLoader());
    }

    /**
     * The controller starts a waterfall (not bidding) loader of its chain: the Kuaishou reward loader loads through
     * its SDK (its load is onLoadReport) and the app's listener hears the ad loaded, once.
     */
    @Test
    public void controllerStartsAWaterfallKuaishouLoaderThatLoadsOnce() {
        KuaishouAdapter source = new KuaishouAdapter();
        AdConfig config = new AdConfig();
        config.setRequestId("ks-app");
        source.doInit(context, config);
        List<String> events = new ArrayList<>();
        AdLoader loader = rewardLoader(source, "1001", 0, new AdEventListener5() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        });

        controller("LoaderController2.pos").scheduleLoad(loader);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded"), events);
    }

    /**
     * A chain whose last loader's next points back to an earlier loader is cut at that last link: the loaders before
     * it stay in the chain and the loop is gone.
     */
    @Test
    public void chainThatLoopsBackIsCutAtTheLoopingLink() {
        Profile2 profile = profile("LoaderController3.pos");
        AdLoadController slot = new AdLoadController(profile);
        AdLoader first = rewardLoader(new KuaishouAdapter(), "first", 1, null);
        AdLoader second = rewardLoader(new KuaishouAdapter(), "second", 2, null);
        AdLoader last = rewardLoader(new KuaishouAdapter(), "last", 3, null);
        for (AdLoader loader : List.of(first, second, last)) {
            slot.addLoader(loader);
            loader.onLoadSuccess();
        }
        last.setNext(second);

        slot.isChainValid();

        assertSame(second, first.getNext());
        assertSame(last, second.getNext());
        assertNull(last.getNext());
    }

    /** A position's ads, many of them at the same price, sort highest price first. */
    @Test
    public void adsOfEqualPricesSortHighestFirst() {
        List<AdSlot2> ads = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            AdSlot2 ad = new AdSlot2();
            ad.positionItem = new PositionConfigBean.PositionConfigItem();
            ad.positionItem.setEcpmPrice(i % 2);
            ads.add(ad);
        }

        new AdLoadCoordinator(null, null, null, false).sortAds(ads, null);

        assertEquals(1, ads.get(15).positionItem.getEcpmPrice(), 0);
        assertEquals(0, ads.get(16).positionItem.getEcpmPrice(), 0);
    }

    /** The load info of a splash loader says splash, and that of a full-screen (interstitial) loader says interstitial. */
    @Test
    public void loadInfoTellsTheTypeOfItsLoader() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        AdBase source = new KuaishouAdapter();
        AdLoadInfo splash = new AdLoadInfo(new SplashAdWrapper(context, source, item, null, new ContainerState(), "p"));
        AdLoadInfo fullScreen = new AdLoadInfo(new KsFullScreenVideoAdapter2(context, source, item, null, new ContainerState(), "p"));

        assertTrue(splash.isSplash());
        assertFalse(splash.isUnknown());
        assertTrue(fullScreen.isInterstitial());
    }

    /** A loader whose ad source is not known (no ad base) is counted for its type like any other. */
    @Test
    public void loadOfALoaderWithoutAdBaseIsCountedForItsType() {
        AdLoader loader = rewardLoader(null, "no-base", 1, null);
        int before = AdStatsCache.getInstance().getLoadCountById(loader.getAdType());

        AdStatsCache.getInstance().recordLoad(loader);

        assertEquals(before + 1, AdStatsCache.getInstance().getLoadCountById(loader.getAdType()));
    }

    /** A bidding controller made with its position's config starts by asking that config's ads, not by releasing. */
    @Test
    public void controllerMadeWithItsConfigAsksTheConfigsAds() throws Exception {
        Profile2 profile = profile("LoaderController4.pos");
        profile.setTracker(new Profile2.Tracker());
        AdSourceManager.getInstance(new AdConfig());
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(new PositionConfigBean.PositionConfigItem())));
        FallbackAdLoader controller = new FallbackAdLoader(profile, config);

        controller.onStart();
        LocalBackendServer.waitUntil(() -> controller.adList != null);

        assertNotNull(controller.adList);
    }

    /**
     * A chain whose tail leads into a loop of three loaders, where the walk's pointers meet inside the loop, is found
     * to loop at the link from the loop's last loader back to its first, not at an ordinary link before it.
     */
    @Test
    public void loopBehindATailIsFoundAtTheLinkBack() {
        List<AdLoader> chain = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            chain.add(rewardLoader(new KuaishouAdapter(), "link" + i, i, null));
            if (i > 0) {
                chain.get(i - 1).setNext(chain.get(i));
            }
        }
        chain.get(5).setNext(chain.get(3));

        assertArrayEquals(new AdLoader[]{chain.get(5), chain.get(3)}, AdLoaderChain.findCyclePair(chain.get(0)));
    }

    /** Of two loaders at one price, a ready one in the ad pool is picked over the slot's loader that is not ready yet. */
    @Test
    public void readyPooledLoaderIsPickedOverAnUnreadyOneOfTheSamePrice() {
        AdSlotController slot = new AdSlotController(context, new ValueHolder("LoaderController4.pos"));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unready");
        item.setThirdEcpm(5.0);
        AdLoader unready = new BaiduFeedAdLoader(context, new KuaishouAdapter(), item, null, new ContainerState(), "LoaderController4.pos");
        AdLoader ready = rewardLoader(new KuaishouAdapter(), "ready", 5, null);
        ready.onLoadSuccess();
        AdLoaderManager.getCache().register(slot.getCacheKey(), ready);

        assertSame(ready, AdLoaderSelector.selectLoaderTimed("LoaderController4.pos", slot, unready, false));
    }

    /** Two ready loaders of one price, pooled at the same time, are each kept once however often they are pooled. */
    @Test
    public void poolKeepsEachOfTwoSamePriceLoadersOnce() {
        AdLoaderManager2 pool = new AdLoaderManager2();
        AdLoader first = rewardLoader(new KuaishouAdapter(), "first", 5, null);
        AdLoader second = rewardLoader(new KuaishouAdapter(), "second", 5, null);
        for (AdLoader loader : List.of(first, second, first)) {
            loader.onLoadSuccess();
            pool.register("LoaderController5.pos", loader);
        }

        assertEquals(2, pool.findByName("LoaderController5.pos").size());
    }

    /** Of two ready loaders of one price in a slot's pool, one is chosen and the other is its fallback. */
    @Test
    public void secondOfTwoSamePricePooledLoadersIsTheFallback() {
        AdSlotController slot = new AdSlotController(context, new ValueHolder("LoaderController7.pos"));
        AdLoader first = rewardLoader(new KuaishouAdapter(), "first", 5, null);
        AdLoader second = rewardLoader(new KuaishouAdapter(), "second", 5, null);
        for (AdLoader loader : List.of(first, second)) {
            loader.onLoadSuccess();
            AdLoaderManager.getCache().register(slot.getCacheKey(), loader);
        }

        AdLoader[] picked = AdLoaderSelector.selectBestLoaders("LoaderController7.pos", slot, null, false, false);

        assertEquals(Set.of(first, second), new HashSet<>(Arrays.asList(picked)));
    }

    /** A copy of a slot's profile still tells the slot's ad callback its events. */
    @Test
    public void copyOfAProfileKeepsItsAdCallback() {
        Profile2 profile = profile("LoaderController8.pos");
        AdEventListener4 callback = new AdEventListener5();
        profile.setAdCallback(callback);

        assertSame(callback, profile.copy().getAdCallback());
    }

    /** A load asked for (as show() asks, with no id) while one runs is marked to be made once the running one ends. */
    @Test
    public void loadAskedForWhileOneRunsIsMarkedForAFollowUp() throws Exception {
        Profile2 profile = profile("LoaderController6.pos");
        AdLoadManager2 manager = (AdLoadManager2) new WaterfallAdController(profile, new PositionConfigBean()).loaderManager;
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        manager.loaders = new ArrayList<AdSlot2>() {
            @Override
            public Iterator<AdSlot2> iterator() {
                running.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.iterator();
            }
        };

        manager.show();
        assertTrue(running.await(5, TimeUnit.SECONDS));
        manager.show();
        boolean followUp = manager.reloadPending.get();
        release.countDown();

        assertTrue(followUp);
    }
}
