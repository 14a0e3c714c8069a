package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An ad request of a screen, made as the play screen makes it (an {@link AdManager2} for a position id with the
 * screen's listener), carried by the ad framework: the handler of the ad provider, the request cache, the
 * position's controller, the position config cache and the loader chain of the position.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // Off: the debug shortcut of AdManager2 that answers without loading.
        FeatureFlags2.setSoundEnabled(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        FeatureFlags2.setSoundEnabled(true);
    }

    private AdManager2 request(String positionId) {
        AdManager2 ad = new AdManager2(activity, positionId, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        });
        ad.loadDefault();
        return ad;
    }

    /** Runs what the request posted (the cache decides on its own thread), without letting the 5 s timeout pass. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20 && events.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A position with no config fails back to the screen at once, from the chain and not from the timeout, and only
     * once: the timeout that the request set no longer fires. The cache lets the position be requested again.
     */
    @Test
    public void positionWithoutConfigFailsBackToTheScreenOnce() throws Exception {
        request("AdsJobsTest.none");
        settle();
        assertEquals(List.of("failed"), events);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(List.of("failed"), events);

        events.clear();
        request("AdsJobsTest.none");
        settle();
        assertEquals(List.of("failed"), events);
    }

    /**
     * A reward position whose config is in the position config cache, where the config request stores it, builds its
     * chain but gets no loader when no ad source is registered for the platform: the screen hears the failure.
     */
    @Test
    public void rewardPositionWithoutRegisteredSourceFails() throws Exception {
        rewardPositionFails("AdsJobsTest.reward", new ArrayList<>());
    }

    /** The same, for a config whose bid list is missing (null) rather than empty: the chain is built all the same. */
    @Test
    public void rewardPositionWithoutBidListFails() throws Exception {
        rewardPositionFails("AdsJobsTest.rewardNoBids", null);
    }

    private void rewardPositionFails(String positionId, ArrayList<PositionConfigBean.PositionConfigItem> bids) throws Exception {
        AdSourceManager.getInstance(new AdConfig());
        PositionConfigBean config = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1");
        item.setAdType(1);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        config.setAdConfig(items);
        config.setBidConfigs(bids);
        AdCacheStore.savePositionConfig(positionId, config);

        request(positionId);
        settle();
        assertEquals(List.of("failed"), events);
    }

    /**
     * A strategy file that the server refuses (404) is not kept as the strategy, and both the request that asked for
     * it and a second one for the same key while it was on its way hear the failure.
     */
    @Test
    public void refusedStrategyFileIsNotKeptAndEveryAskerHearsIt() throws Exception {
        LocalBackendServer server = LocalBackendServer.startFor(RuntimeEnvironment.getApplication());
        server.answer(404, "not here");
        List<String> answers = new CopyOnWriteArrayList<>();
        CountDownLatch both = new CountDownLatch(2);
        ResultCallback2<String> asker = new ResultCallback2<String>() {
            @Override
            public void onSuccess(String path) {
                answers.add("kept");
                both.countDown();
            }

            @Override
            public void onError(String error) {
                answers.add("failed");
                both.countDown();
            }
        };
        try {
            StrategyRepository.getInstance().sendStringRequest("AdsJobsTest.strategy", server.url("/s"), asker);
            StrategyRepository.getInstance().sendStringRequest("AdsJobsTest.strategy", server.url("/s"), asker);
            assertTrue(both.await(10, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
        assertEquals(List.of("failed", "failed"), answers);
        assertNull(AdStrategyLoader.getInstance().getCachedFile("AdsJobsTest.strategy"));
    }

    /**
     * Two screens start the same position: the second waits behind the first (AdCache2) and, once the first has
     * answered, loads and hears its own answer.
     */
    @Test
    public void secondStartOfAPositionLoadsOnceTheFirstAnswers() throws Exception {
        List<String> first = new CopyOnWriteArrayList<>();
        List<String> second = new CopyOnWriteArrayList<>();
        for (List<String> heard : List.of(first, second)) {
            new AdManager(activity, new ValueHolder("AdsJobsTest.twice"), new ContainerState(), new AdEventListener5() {
                @Override
                public void onAdFailed(String message) {
                    heard.add("failed");
                }
            }).start();
        }
        for (int i = 0; i < 20 && second.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("failed"), first);
        assertEquals(List.of("failed"), second);
    }

    /** A listener added for the high-price pool hears each ad the pool loads, until it is removed again. */
    @Test
    public void addedPoolListenerHearsLoadedAdsUntilRemoved() {
        List<AdLoadInfo> heard = new ArrayList<>();
        ResultCallback6<AdLoadInfo> listener = heard::add;
        AdCallbackManager.getInstance().addCallback(listener);
        CallbackRegistry.broadcastEventFor(CallbackRegistry.getInstance(), new AdRequestInfo(), 3);
        assertEquals(1, heard.size());

        AdCallbackManager.getInstance().removeCallback(listener);
        CallbackRegistry.broadcastEventFor(CallbackRegistry.getInstance(), new AdRequestInfo(), 3);
        assertEquals(1, heard.size());
    }

    /** The shown, load-finished and second click events of a position reach the request's listener and its added ones. */
    @Test
    public void shownFinishedAndClickEventsReachTheRequestsListeners() {
        List<String> heard = new ArrayList<>();
        AdEventListener5 listener = new AdEventListener5() {
            @Override
            public void onAdShown(AdEvent event) {
                heard.add("shown");
            }

            @Override
            public void onLoadFinish() {
                heard.add("finished");
            }

            @Override
            public void onAdClicked2(CodeLabel label) {
                heard.add("clicked");
            }
        };
        AdManager ad = new AdManager(activity, new ValueHolder("AdsJobsTest.shown"), new ContainerState(), listener);
        ad.addListener(listener);
        AdEventListener3 position = AdManager.getLoader(ad).listeners.get(0);

        position.onAdShown(new AdEvent());
        position.onLoadFinish();
        position.onAdClicked2(new CodeLabel(1, "click"));

        assertEquals(List.of("shown", "shown", "finished", "finished", "clicked", "clicked"), heard);
    }

    /** A failure that comes without its event still reaches the screen's listener of an ad slot. */
    @Test
    public void failureWithoutEventReachesTheSlotsListener() {
        DialogConfig config = new DialogConfig();
        config.setContext(activity);
        config.setTitle("AdsJobsTest.slot");
        config.setListener(new AdListenerAdapter() {
            @Override
            public void onAdFailed(ResultInfo info) {
                events.add("failed");
            }
        });

        new AdSlotWrapper.AdListenerBridge(config, new AdSlotWrapper(config)).onAdFailed2(null);

        assertEquals(List.of("failed"), events);
    }

    /**
     * A preload config whose only position is already being loaded has nothing left to preload, and the preload
     * manager goes on to its initialization as when the config is empty.
     */
    @Test
    public void preloadWithEveryPositionAlreadyLoadingGoesOnToInitialize() throws Exception {
        Field sdkReady = AppContext.class.getDeclaredField("initialized");
        sdkReady.setAccessible(true);
        Field pending = AdPreloadManager.class.getDeclaredField("pendingKeys");
        pending.setAccessible(true);
        AdPreloadManager manager = AdPreloadManager.getInstance();
        ((Set<String>) pending.get(manager)).add("AdsJobsTest.preloading");
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "AdsJobsTest.preloading";
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = 3;
        bean.positionList = new ArrayList<>(List.of(position));
        sdkReady.set(null, true);
        try {
            AdPreloadManager.handleBean(manager, bean, true);
        } finally {
            sdkReady.set(null, false);
        }

        assertTrue(manager.isInitialized());
    }

    /** The task made from a position's config (AppTask.fromConfig) carries the config's strategy id. */
    @Test
    public void taskMadeFromAPositionConfigKeepsItsStrategyId() {
        PositionConfigBean config = new PositionConfigBean();
        config.setStgId("AdsJobsTest.stg");
        assertEquals("AdsJobsTest.stg", AppTask.fromConfig(config).getStgId());
    }

    /**
     * A banner's video view that has no height yet at the first layout pass leaves its container as it is; the
     * container takes the video's ratio once the video has its size.
     */
    @Test
    public void bannerContainerTakesTheVideoRatioOnceTheVideoHasItsSize() {
        FrameLayout container = new FrameLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(400, 300));
        container.layout(0, 0, 400, 300);
        View video = new View(activity);
        new BannerImageRender(container).adjustHeightToRatio(video);

        video.layout(0, 0, 200, 0);
        video.getViewTreeObserver().dispatchOnGlobalLayout();
        video.layout(0, 0, 200, 100);
        video.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(200, container.getLayoutParams().height);
    }

    /** An ad source with a unit id and nothing to initialize, for loaders made by hand (also BaiduFeedBidLossTest's). */
    public static AdBase plainSource() {
        return new AdBase() {
            @Override
            public String getUnitId() {
                return "app";
            }

            @Override
            public void doInit(Context context, AdConfig config) {
            }
        };
    }

    public static PositionConfigBean.PositionConfigItem positionItem(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private static FeedAdLoader feedLoader(Context context, String adId) {
        return new FeedAdLoader(context, plainSource(), positionItem(adId), null, new ContainerState(), "AdsJobsTest.feed");
    }

    /** A GDT feed loader made with the application's context, with no activity on screen, loads with that context. */
    @Test
    public void feedLoaderWithoutAnActivityLoadsWithTheApplicationContext() {
        activity.finish();
        FeedAdLoader loader = feedLoader(RuntimeEnvironment.getApplication(), "AdsJobsTest.feed");

        loader.begin();
        ShadowLooper.idleMainLooper();

        assertTrue(loader.loaded);
    }

    /** A Baidu full-screen video whose SDK reports a failure (here: the ad shown a second time) tells its listener. */
    @Test
    public void baiduFullScreenVideoFailureReachesItsListener() {
        FullVideoAd ad = new FullVideoAd(activity, plainSource(), positionItem("AdsJobsTest.full"), new AdEventListener5() {
            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        }, new ContainerState(), "AdsJobsTest.full");
        ad.begin();
        ShadowLooper.idleMainLooper();
        ad.showAd(activity);
        ad.showAd(activity);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("failed"), events);
    }

    /** A GDT native ad bound with no clickable views into a layout without an ad container is left unbound, not crashed on. */
    @Test
    public void gdtNativeAdBoundWithoutClickableViewsIsLeftAlone() {
        NativeUnifiedAdLoader loader = new NativeUnifiedAdLoader(activity, plainSource(), positionItem("AdsJobsTest.gdt"), null, new ContainerState(), "AdsJobsTest.gdt");
        loader.begin();
        ShadowLooper.idleMainLooper();
        FrameLayout container = new FrameLayout(activity);

        loader.adWrapper.loadViewsOnce(container, new ArrayList<>());

        assertEquals(0, container.getChildCount());
    }

    /** A loader that lost the bid keeps the winner's price with its cents (plus the default loss step of 1) in cents. */
    @Test
    public void losingLoaderKeepsTheCentsOfTheWinnersPrice() {
        FeedAdLoader loser = feedLoader(activity, "AdsJobsTest.lost");
        FeedAdLoader winner = feedLoader(activity, "AdsJobsTest.won");
        winner.setBidPrice(2.34);
        loser.begin();

        loser.onBidLost(winner);

        assertEquals(334, loser.priceCents);
    }
}
