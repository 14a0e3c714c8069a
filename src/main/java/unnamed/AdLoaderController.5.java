package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {

    public boolean autoRefresh;
    public boolean enabled3;
    public boolean isLoading;
    public AbstractAdSlot chain;
    public AdChainLoader adapter;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private static final int retryLimit = 25;
    private AdLoader currentLoader;


    private boolean isDispatched = false;

    private void notifyAdLoaded() {
        long measureStart = System.currentTimeMillis();
        if (manager != null) {
            AdLoader loader = getNextLoader();
            if (loader != null) {
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.lI1IlIi1I().lIii1i());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.I1l1Ii1());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1I());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getTag());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.liilli1iI());
            }
        }
        if (listener != null) {
            AdLoader loader = getNextLoader();
            String chainName = loader != null ? loader.liilli1iI() : "";
            LogUtil.logInfoWithOptionalFile(logName,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void handleTimerEvent(final AdSpec j) {
        long measureStart = System.currentTimeMillis();
        reportEcpm(j.weight);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoadingCurrent() {
        long measureStart = System.currentTimeMillis();
        isLoading = true;
        LogUtil.logInfoWithOptionalFile(logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        runLoad(currentLoader);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading2(AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        isLoading = true;
        LogUtil.logInfoWithOptionalFile(logName,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        runLoad(loader);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    private void updateLoadState() {
        long measureStart = System.currentTimeMillis();
        LogUtil.logDebugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean a0 = autoRefresh || isChainReady2();
        boolean chainNull = chain == null;
        boolean adapterNull = enabled3 && adapter == null;
        boolean adapterInvalid = adapter != null && (adapter.isChainValid() || adapter.tracking);
        boolean b0 = chainNull || adapterNull || adapterInvalid;
        LogUtil.logDebugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + a0
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + b0);
        if (a0 && b0) {
            getManager().requestLoad(placementId);
            LogUtil.logDebugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderFlags(AdLoaderController p) {
        long measureStart = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = p.loaderStates;
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void scheduleLoaderMessage(AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        Message msg = Message.obtain(loadHandler, 1, loader);
        loadHandler.sendMessageDelayed(msg, expireTime);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestFallback(AdLoader exclude) {
        long measureStart = System.currentTimeMillis();
        AdLoader node = headLoader;
        AdLoader lead = null;
        if (node == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            // 链表遍历结束，返回记录的最高价 loader
            if (node == null) {
                node = lead;
                break;
            }
            if (node != exclude) {
                if (node.lIlIIlIl() && node.ilili()) {
                    if (lead == null && node.illil11iI != null) {
                        break;
                    }
                    Double price = node.illil11iI;
                    if (price != null && price > lead.illil11iI) {
                        break;
                    }
                }
                if (node.iIIIi1I && node.l11l1Iil) {
                    if (lead != null || node.illil11iI == null) {
                        Double price = node.illil11iI;
                        if (price != null && price > lead.illil11iI) {
                            lead = node;
                        }
                    } else {
                        lead = node;
                    }
                }
            }
            node = node.Iil1l();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }


    private boolean allLoadersSettled() {
        long measureStart = System.currentTimeMillis();
        AdLoader node = headLoader;
        while (node != null) {
            if (node.lIlIIlIl() && node.ilili() && node.lIIii1llII()) {
                long elapsed = System.currentTimeMillis() - measureStart;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (node.iIIIi1I) {
                if (node.l11l1Iil) {
                    long elapsed = System.currentTimeMillis() - measureStart;
                    if (elapsed > 1710472568183L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsed = System.currentTimeMillis() - measureStart;
                if (elapsed > 1710472568183L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            node = node.Iil1l();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }



    private void dispatchBestLoader() {
        long measureStart = System.currentTimeMillis();
        if (isDispatched) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader best = getSelectedLoader();
        if (best == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ① 通知其余 loader
        AdLoader node = headLoader;
        while (node != null) {
            if (node == best) {
                node = node.Iil1l();
                continue;
            }
            if (! node.lIlIIlIl()) {
                node = node.Iil1l();
                continue;
            }
            if (node.ilili()) {
                node.liiliiI(best);
            } else if (node.iIIIi1I && node.l11l1Iil) {
                node.liiliiI(best);
            }
            node = node.Iil1l();
        }
        releaseHead(false);
        appendLoader(best);
        LogUtil.logInfo(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isDispatched = true;
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 找出可用且价格最高的 loader
    private AdLoader findBestAvailable() {
        long measureStart = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1710472568183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        AdLoader node = head;
        while (node != null) {
            if (isLoaderUsable(node)) {
                if (best != null || node.illil11iI == null) {
                    Double price = node.illil11iI;
                    if (price == null || !(price > best.illil11iI)) {
                        node = node.Iil1l();
                        continue;
                    }
                }
                best = node;
            }
            node = node.Iil1l();
        }
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void markLoaderReady(AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        loader.i1llI1l(true);
        long elapsed = System.currentTimeMillis() - measureStart;
        if (elapsed > 1710472568183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
