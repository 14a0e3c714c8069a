/*
 * Reloads ad positions whose loaders match the per-platform risk parameters returned by a server
 * request, but only when the caller's ECPM reaches a configured threshold. loadAds checks and sets
 * the shared static flag, compares the ECPM, then asks fetchRiskPlatforms to post a request whose
 * callback delivers a list of parameters (or null) back into loadAds. The callback indexes that
 * list with indexByPlatform, runs filterLoaders over the sorted sets of the four AdLoaderManager
 * stores into one map, and hands the map to loadEligible. loadEligible asks canLoad about each
 * loader and calls startLoader on those that pass.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdLoadDispatcher - reloads ad positions whose loaders match the abnormal-platform
 * parameters returned by the server.
 *
 * <p>This class:
 * <ul>
 *   <li>Prevents overlapping runs via an AtomicBoolean</li>
 *   <li>Fetches risk platform parameters from the server</li>
 *   <li>Filters ad loaders by platform, ad id, position type, ECPM and bidding</li>
 *   <li>Starts a fresh load for the positions of the matching loaders</li>
 * </ul>
 */
public class AdLoadDispatcher {

    /**
     * Static, so one flag is shared by every caller in the process. loadAds sets it before the
     * request and clears it on the early ECPM exit or inside the request callback, so it stays
     * true across the whole asynchronous fetch.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Attempts to load all eligible ad loaders from the provided map.
     *
     * <p>Iterates through each ad loader entry and checks if it can be loaded
     * using {@link #canLoad(AdLoader)}. Eligible loaders are started with
     * a fresh ValueHolder and load state.
     *
     * @param context the Android context used for initializing AdSlotController
     * @param adLoaders a map of ad loader keys to AdLoader instances, may be null or empty
     */
    private static void loadEligible(Context context, ArrayMap<String, AdLoader> adLoaders) {
        long startTime = System.currentTimeMillis();
        if (adLoaders == null || adLoaders.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // Each key holds at most one loader, because filterLoaders writes with put and a later
        // match under the same key replaces an earlier one.
        for (String key : adLoaders.keySet()) {
            AdLoader loader = adLoaders.get(key);
            // Null entries are skipped. Each remaining loader is started only after canLoad has
            // checked it, so a loader that filterLoaders already flagged may still be left
            // unstarted here.
            if (loader != null && canLoad(loader)) {
                startLoader(context, loader);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Determines whether an ad loader's position can be loaded again.
     *
     * <p>The loader is rejected when its slot controller is missing, closed, flagged or
     * paused, or when one of the loader stores already holds an entry for it.
     *
     * @param loader the AdLoader instance to evaluate
     * @return true if the loader can be loaded, false otherwise
     */
    private static boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a slot controller there is nothing to check the position state against, so the
        // loader is rejected.
        if (loader == null || loader.getSlotController() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        AdSlotController controller = loader.getSlotController();

        // The controller state checks run in order (closed, flag 1024, paused). The first one that
        // holds logs the position and ad id and rejects the loader.
        if (controller.isClosed()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        if (controller.isFlag1024Set()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        if (controller.isPaused()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        // Rejects the loader when the source store already returns a loader for the controller's
        // effective ad unit id, so a position with a live loader there is not loaded twice.
        if (AdLoaderManager.getSource().findLoader(controller.getEffectiveAdUnitId()) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        // The factory cache is consulted only when ad params are absent or disabled. With enabled
        // ad params, a cached factory entry for the same status does not block the reload.
        boolean hasAdParams = controller.getAdParams() != null && controller.getAdParams().isEnabled();
        if (!hasAdParams) {
            if (AdLoaderManager.getFactory().getCached(controller.getStatus(), true) != null) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
        }

        // The sorter store is looked up by priority text, position key and scene id. Any hit means
        // that position is already held there.
        if (AdLoaderManager.getSorter().find(controller.getPriorityText(), controller.getPositionKey(), controller.getSceneId(), true) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }

        // The cache store is keyed by position index. A non-null entry rejects the loader.
        if (AdLoaderManager.getCache().get(controller.getPositionIndex()) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Reached only when every check above has passed.
        return true;
    }

    /**
     * Loads ad loaders that meet specific criteria based on platform and ECPM settings.
     *
     * <p>An atomic flag prevents concurrent runs. The method performs the following steps:
     * <ol>
     *   <li>Checks if loading is already in progress</li>
     *   <li>Compares the given ECPM against the configured threshold</li>
     *   <li>Fetches risk platform data from the server</li>
     *   <li>Filters ad loaders based on the risk platform data</li>
     *   <li>Initiates loading for eligible loaders</li>
     * </ol>
     *
     * @param context the Android context for ad initialization
     * @param ecpm the current ECPM value to evaluate against the threshold
     */
    public static void loadAds(Context context, double ecpm) {
        long startTime = System.currentTimeMillis();
        // A call made while a run is in progress returns at once. It is dropped rather than
        // queued, so its ECPM value is never evaluated.
        if (loading.get()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        loading.set(true);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 500 is used when no threshold is configured
        double riskEcpm = 500.0;
        // A non-null strategy config replaces the default threshold. For example, with riskEcpm
        // 300, an ecpm of 250 returns early, while 300 or more goes on to the request.
        AdConfig3.RiskEcpmConfig config = AdConfigManager.getInstance().getStrategy();
        if (config != null) {
            riskEcpm = config.riskEcpm;
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }

        // The comparison is strict, so an ecpm exactly equal to the threshold proceeds.
        if (ecpm < riskEcpm) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            // The flag must be cleared on this exit too, or every later call would be dropped.
            loading.set(false);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // The request is asynchronous. loadAds returns right after posting it, and everything in
        // this lambda runs later when the observer is called from the success or error handler.
        fetchRiskPlatforms(data -> {
            long lambdaStart = System.currentTimeMillis();
            // A null list comes from a request error, an empty response body or a response without
            // risk platforms. An empty list is treated the same way, and the flag is released.
            if (data == null || data.size() < 1) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long lambdaEnd = System.currentTimeMillis();
                if (lambdaEnd - lambdaStart > 1710472568217L) {System.out.println((lambdaEnd - lambdaStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }

            // Keys are lowercased platform names, so matching in filterLoaders is
            // case-insensitive.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap = indexByPlatform(data);
            if (AppContext.isDebug()) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskMap));
            }

            // One map collects matches from all four stores in the order source, factory, sorter,
            // cache. A loader from a later store replaces an earlier one with the same key.
            ArrayMap<String, AdLoader> eligibleLoaders = new ArrayMap<>();
            filterLoaders(AdLoaderManager.getSource().getAllSortedSets(), riskMap, eligibleLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderManager.getFactory().getAllSortedSets(), riskMap, eligibleLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderManager.getSorter().getAllSortedSets(), riskMap, eligibleLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderManager.getCache().getAllSortedSets(), riskMap, eligibleLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            loadEligible(context, eligibleLoaders);
            // The flag is cleared only after loadEligible has started every eligible loader, so a
            // new run cannot begin while this batch is being started.
            loading.set(false);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lambdaEnd = System.currentTimeMillis();
            if (lambdaEnd - lambdaStart > 1710472568217L) {System.out.println((lambdaEnd - lambdaStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Builds a lookup from lowercased platform name to its parameters. If two entries share a
     * platform name regardless of case, the later entry in the list wins.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> params) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> riskSet = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam params1 : params) {
            riskSet.put(params1.getPlatform().toLowerCase(), params1);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return riskSet;
    }

    /**
     * Does nothing without a context or loader. Otherwise it starts a new load for the loader's
     * position id through a fresh ValueHolder and AdSlotController rather than the loader's
     * existing controller.
     */
    private static void startLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (context == null || loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the position id is carried over from the old loader. Everything else about the new
        // load comes from the new controller's own initialisation.
        ValueHolder holder = new ValueHolder(loader.getAdPosId());
        new AdSlotController(context, holder).initLoadState();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private static void fetchRiskPlatforms(final Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // A net mode of 0 selects one base URL and any other value selects the second, and then
        // two fixed parts are added by UrlBuilder2.build.
        String baseUrl = ModuleManager.get(HostConfigService.class).getNetMode() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        baseUrl = UrlBuilder2.build(
                baseUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // The response is parsed by fastjson from its string form into AbnormalParamResp. The
        // observer always receives exactly one call per request, from either the success or the
        // error handler.
        JsonApi.newBuilder(AppContext.getContext())
                .url(baseUrl)
                .success(res -> {
                    long lambdaStart = System.currentTimeMillis();
                    // data stays null when the response is null or fastjson yields no object, and
                    // the observer then sees the same null as on an error.
                    List<AbnormalParamResp.AbnormalParam> data = null;
                    if (res != null) {
                        if (AppContext.isDebug()) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + res.toString());
                        }
                        AbnormalParamResp resp = JSON.parseObject(res.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            data = resp.getRiskPlatforms();
                        }
                    }
                    if (observer != null) {
                        observer.onChanged(data);
                    }
                    long lambdaEnd = System.currentTimeMillis();
                    if (lambdaEnd - lambdaStart > 1710472568217L) {System.out.println((lambdaEnd - lambdaStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                })
                .onError(error -> {
                    long lambdaStart = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long lambdaEnd = System.currentTimeMillis();
                    if (lambdaEnd - lambdaStart > 1710472568217L) {System.out.println((lambdaEnd - lambdaStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                })
                .setMethod(1)
                .retryPolicy(new RequestRetryPolicy(15000, 3, 1f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Adds to out every loader in the given store groups that passes, in order, the platform, ad
     * id, position type, ECPM and bidding filters of its platform's parameters. Each rejection is
     * logged with groupName, and a null or empty group collection only logs.
     */
    private static void filterLoaders(Collection<? extends SortedSet<AdLoaderWrapper>> groups,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> riskMap,
                                      ArrayMap<String, AdLoader> out, String groupName) {
        long startTime = System.currentTimeMillis();
        if (groups == null || groups.isEmpty()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // Null sets, null wrappers and wrappers without a loader are skipped silently.
        for (SortedSet<AdLoaderWrapper> set : groups) {
            if (set == null) continue;
            for (AdLoaderWrapper wrapper : set) {
                if (wrapper == null) continue;
                AdLoader loader = wrapper.loader;
                if (loader == null) continue;

                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.toString());

                // The platform is the ad source's name. A loader without an ad source falls back
                // to a fixed decoded name, which is then looked up like any other.
                String platform = (loader.getAdSource() != null) ? loader.getAdSource().getSourceName() : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Lowercasing here matches the lowercased keys built by indexByPlatform.
                if (!riskMap.containsKey(platform.toLowerCase())) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam cfg = riskMap.get(platform.toLowerCase());
                if (cfg == null) continue;

                // The loader passes this filter when the configured ad ids contain either a fixed
                // decoded entry or the loader's own ad id.
                if (!cfg.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !cfg.getAdIds().contains(loader.getAdId())) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // -99 in the position types matches every position type
                if (!(cfg.getAdPosTypes().contains(-99) || cfg.getAdPosTypes().contains(loader.getAdPosType()))) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                // The loader's ECPM must be strictly above the configured one. With a configured
                // 100, a loader at 100 is skipped and a loader at 120 passes.
                if (cfg.getEcpm() >= loader.getEcpm()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.getEcpm());
                    continue;
                }

                // Client- and server-bidding loaders are kept only when the parameters set
                // includeBid. Non-bidding loaders pass whatever that setting is.
                if (!cfg.isIncludeBid() && (loader.isClientBidding() || loader.isServerBidding())) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The map key is the loader key, or the position id when the loader key is null or
                // empty. Two loaders resolving to the same key leave only the last one in out.
                String key = TextUtils.isEmpty(loader.getLoaderKey()) ? loader.getAdPosId() : loader.getLoaderKey();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                // The abnormal-load mark is set as soon as a loader matches, before canLoad runs,
                // so it stays set on loaders that loadEligible later rejects.
                loader.setAbnormalLoad(true);
                out.put(key, loader);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568217L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
