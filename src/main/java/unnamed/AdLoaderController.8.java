package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {
    private TaskControl adConfig;
    private boolean adShown;

    private AdLoader currentLoader;
    public AdChainLoader adapter;
    public AbstractAdSlot chain;
    public boolean adLoadPending;
    public boolean autoRefresh;
    public boolean enabled3;
    private boolean cancelled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (verbose) {
            this.updateLoadState();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (this.adapter != null) {
            if (!this.enabled3) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.adapter.tracking && !this.adapter.isChainValid()) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.enabled3 && !this.autoRefresh) {
            LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.adShown) {
            if (this.adLoadPending && this.getNextLoader() != null) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                this.getManager().loadAd(this.placementId);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!this.cancelled) {
                LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710472568183L) {
                    System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!this.autoRefresh && !this.isChainValid()) {
            LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebugChunked(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}));
        this.getManager().loadAd(this.placementId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadWith(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.autoRefresh) {
            loader.IIii1ii(0.0);
        }
        loader.IllI();

        prepareLoader(loader);

        if (verbose) {
            handleLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (this.autoRefresh) {
            loader.lli11l(2);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(this::loadAndShow, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNextLoader(AbstractAdSlot nextLoader) {
        long startTime = System.currentTimeMillis();
        this.chain = nextLoader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most 25 loaders of the chain and keeps the usable, ready one with the highest value.
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;

        if (head == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            int count = 25;
            AdLoader bestLoader = null;

            while (head != null && count > 0) {
                if (this.isLoaderUsable(head) && head.iIIIi1I && head.l11l1Iil && (bestLoader == null && head.illil11iI != null || head.illil11iI != null && head.illil11iI > bestLoader.illil11iI)) {
                    bestLoader = head;
                }

                head = head.Iil1l();
                --count;
            }

            if (count == 0 && LogUtil.getLoggable()) {
                LogUtil.logDebugWithThrowable(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return bestLoader;
        }
    }

    public AbstractAdSlot getNextLoader2() {
        long startTime = System.currentTimeMillis();
        AbstractAdSlot nextLoader = this.chain;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        this.loaders.clear();
        if (!this.adConfig.isRunning()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568183L) {
                System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.headLoader;
        LogUtil.logDebug(this.logName, new StringBuilder().append(this.logTag).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(verbose ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})).toString());
        for (; adLoader != null; adLoader = adLoader.Iil1l()) {
            String state = adLoader.lIil1i() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.ilili() ? StringCipher.decode(new byte[]{}, new byte[]{}) : (adLoader.lIlIIlIl() ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})));
            LogUtil.logInfoWithOptionalFile(this.logName, this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.llII1il1ll() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.liilli1iI() + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.lI1IlIi1I().lIii1i() + StringCipher.decode(new byte[]{}, new byte[]{}) + state + StringCipher.decode(new byte[]{}, new byte[]{}), this.enabled);
            adLoader.lIIiII1l1();
            this.getManager().markLoading(this.placementId);
        }

        this.mainHandler.postDelayed(this.adConfig.getTask(), this.expireTime);
        (new AdEvents.AdCallbackHelper(this.manager)).dispatchEvents();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(TaskControl adConfig) {
        long startTime = System.currentTimeMillis();
        this.adConfig = adConfig;
        this.exhausted = adConfig instanceof AdLoadController2 || adConfig instanceof AdLoadTask;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568183L) {
            System.out.println(endTime - startTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
