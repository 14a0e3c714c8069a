package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {

    private static final int DEFAULT_LIMIT = 25;

    private AdLoader pendingLoader;
    private boolean adShown;
    private AdLoader currentLoader;
    public boolean cacheOnly;
    public boolean enabled3;

    /* chain */
    public AbstractAdSlot chain;

    /* is loading */
    public boolean isLoading;
    public boolean adLoadPending;
    public AdLoader currentLoader2;
    private boolean cancelled;
    public boolean autoRefresh;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    // ===================================================
    // run cycle

    private void runAdCycle() {
        long startTime = System.currentTimeMillis();

        if (adLoadPending) {
            if (this.currentLoader2 != null) {
                AdLoader nextLoader = this.getNextLoader();
                if (nextLoader != null && nextLoader == this.currentLoader2) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568183L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader2.getAdSlot() != null) {
                    this.currentLoader2.getAdSlot().cacheLoader(requestId, this.currentLoader2);
                    if (this.currentLoader2.getAdManager() != null) {
                        this.currentLoader2.getAdManager().onLoadFinished(requestId);
                    }
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.autoRefresh && !this.isLoading && !isChainValid()) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // get ad loader
        AdLoader r2 = null;

        // find ad loader for show
        if (! cancelled) {
            r2 = this.findBestAvailable();
        }

        if (r2 == null) {
            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.getEcpm());
        }

        AdLoader ad = null;
        boolean bestFlag = false;
        if (! this.enabled3) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            if (r2 != null && this.chain != null) {

                // get ad3, ad4
                LoaderPair g = this.chain.getTopLoaders();
                AdLoader g1 = g.first;
                AdLoader g2 = g.second;

                // get ecpm of ad1
                double b1 = r2.getBidEcpm();
                if (g1 != null) {

                    // get ecpm of ad3
                    double b3 = g1.getBidEcpm();
                    LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + g1.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b3);
                    if (b1 >= b3) {
                        LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bestFlag = true;
                        ad = g1;
                    } else {
                        // priority, ad3 > ad1
                        if (g1.loadDone) {
                            bestFlag = false;
                        } else if (g2 == null) {
                            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestFlag = true;
                        } else {

                            // get ecpm of ad4
                            double b4 = g2.getBidEcpm();
                            LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + g2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b4);

                            if (b1 >= b4) {
                                bestFlag = true;
                                LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                ad = g2;
                            } else {
                                bestFlag = false;
                            }
                        }
                    }
                } else if (g2 != null) {

                    // get ecpm of ad4
                    double b4 = g2.getBidEcpm();
                    LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + g2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b4);

                    if (b1 >= b4) {
                        LogUtil.logInfo(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        bestFlag = true;
                        ad = g2;
                    }
                }
            }

            if (! bestFlag) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (r2 != null) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            boolean c;
            c = !manager.isEcpmLineEnabled();
            boolean d = manager.isEcpmLineEnabled();

            Double ecpmThreshold = manager.getEcpmThreshold();

            if (d) {

                if (ecpmThreshold != null && r2.getEcpm() < ecpmThreshold.doubleValue()) {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getEcpmThreshold() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                    for (AdLoader loadderTmp = r2; loadderTmp != null; loadderTmp = loadderTmp.getNext()) {
                        if (loadderTmp.isReady()) {
                            if (loadderTmp.isBidding()) {
                                loadderTmp.notifyResult(r2);
                            } else {
                                if (loadderTmp.loadSuccess && loadderTmp.loadDone) {
                                    loadderTmp.notifyResult(r2);
                                }
                            }
                        }
                    }

                    releaseHead(false);

                    this.resultHandled = true;

                    this.adShown = false;

                    if (this.currentLoader2 != null) {
                        AbstractAdSlot prevSlot = this.currentLoader2.getAdSlot();
                        if (prevSlot != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            prevSlot.unlinkLoader(this.currentLoader2, false);
                        }

                        this.appendLoader(this.currentLoader2);
                    }
                } else {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getEcpmThreshold(), enabled);
                    c = true;
                }
            }

            if (c) {
                if (!bestFlag && (!this.enabled3 || !this.cacheOnly)) {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + r2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), enabled);
                    if (r2.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

                        AdLoader r3 = this.findBestFallback(r2);
                        AdLoader r1 = (r3!= null && r3.getEcpm() > this.currentLoader2.getEcpm() ? r3 : this.currentLoader2);

                        r2.setFallback(r1); // fallback
                        if (r2.isReady() && r2.isBidding()) {
                            this.adShown = true;
                        }
                        this.appendLoader(r2);

                    } else {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);


                        this.resultHandled = true;

                        if (this.manager.isEcpmLineEnabled() && this.manager.getEcpmThreshold() != null && r2.getBidEcpm() >= this.manager.getEcpmThreshold()) {
                            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.manager.getEcpmThreshold(), enabled);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            this.unlinkLoader(r2, false);
                            r2.setFallback(null);

                            if (r2.isBidding()) {
                                if (! r2.loadDone) {
                                    this.adLoadPending = true;
                                    this.pendingLoader = r2;

                                    AdLoader tempLoder=r2;
                                    mainHandler.postDelayed(() -> startLoading2(tempLoder), expireTime);

                                    ((BiddingAdLoader)tempLoder).startBidding();
                                }
                            } else {
                                if (r2.loadDone) {
                                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                                    this.cacheLoader(requestId, r2);
                                    this.clearSlotResult(r2);
                                }
                            }
                        }

                        if (this.currentLoader2 != null) {
                            AbstractAdSlot prevSlot = this.currentLoader2.getAdSlot();
                            if (prevSlot != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                prevSlot.unlinkLoader(this.currentLoader2, false);
                            }
                        }

                        this.appendLoader(this.currentLoader2);
                    }
                } else {
                    if (bestFlag) {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }
                    if (this.enabled3 && this.cacheOnly) {
                        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    }

                    // fallback
                    AdLoader r3 = this.findBestFallback(r2);

                    // Use the chosen chain loader as fallback when it has loaded and outbids the
                    // normal fallback
                    AdLoader r1 = null;
                    if (ad != null && ad.loadSuccess) {
                        if (ad.loadDone) {
                            if (r3 == null || ad.getEcpm() > r3.getEcpm()) {
                                r1 = ad;
                            } else {
                                r1 = r3;
                            }
                        } else {
                            r1 = r3;
                        }
                    } else {
                        r1 = r3;
                    }

                    r2.setFallback(r1);
                    if (r2.isReady() && r2.isBidding()) {
                        this.adShown = true;
                    }

                    this.appendLoader(r2);
                }
            }
        } else {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            if (this.cacheOnly) {
                this.startLoading();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, enabled);

                this.resultHandled = true;

                if (this.currentLoader2 != null) {
                    AbstractAdSlot prevSlot = this.currentLoader2.getAdSlot();
                    if (prevSlot != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        prevSlot.unlinkLoader(this.currentLoader2, false);
                    }
                }

                this.appendLoader(this.currentLoader2);
            }

        }

        this.dispatchBestLoader();

        if (this.adShown) {
            LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            AdLoader adLoader = this.getSelectedLoader();

            if (adLoader != null) {
                adLoader.onSelected();
            } else {
                if (!this.resultHandled) {
                    LogUtil.logWarn(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (adLoader instanceof BiddingAdLoader && adLoader.isReady() && adLoader.isBidding()) {
                if (!adLoader.loadDone) {
                    LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    this.currentLoader = adLoader;
                    this.adLoadPending = true;
                    mainHandler.postDelayed(() -> startLoadingCurrent(), expireTime);
                    ((BiddingAdLoader) this.currentLoader).startBidding();
                    this.currentLoader.stats.setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568183L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        AdLoader headLoader = this.getNextLoader();
        if (headLoader != null) {
            if (headLoader.isReady() || headLoader.hasResult()) {
                this.linkLoaders(headLoader, this.currentLoader2);
            }
            headLoader.onSelected();
        }

        this.onEmpty();
        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (headLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), enabled);
        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        this.tryFillLoader(headLoader);

        // tailloader
        AdLoader tailLoader = this.getNextLoader();
        LogUtil.logInfoWithOptionalFile(LOG_NAME, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + (tailLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), enabled);

        ThreadUtil.runOnMainThread(() -> onCycleCompleted());

        adLoadPending = true;

        if (this.manager != null) {
            this.manager.onLoadFinished(this.requestId);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
