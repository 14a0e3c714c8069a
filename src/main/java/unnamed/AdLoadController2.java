/*
 * Drives one refresh cycle for the ad slot held in owner, whose loader chain, flags and manager it
 * reads and changes. Callers reach it through the TaskControl methods. reset() snapshots the best
 * eCPM per source from the loader chain and arranges a result callback. If ads are enabled the
 * callback fires at once; otherwise it is registered with StrategyRepository and removed
 * afterwards. The callback hands loadWithParams to HandlerUtils.executeTask, which updates the
 * manager flag, applies the snapshot prices and clears listeners. It then posts stop() to the main
 * thread, and stop() either starts the chained slot or schedules a new load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 implements TaskControl {
  /**
   * Slot being controlled; the assignment in loadWithParams shows AdLoaderController is an
   * AbstractAdSlot, so slot-level fields such as adType and unitId come from it too.
   */
  private final AdLoaderController owner;
  /**
   * Set by the first reset() that gets past its guard; nothing in this class sets it back to
   * false, so later resets only recompute the price snapshot.
   */
  private final AtomicBoolean loading;
  private final String logName;
  private final String logTag;

  public AdLoadController2(AdLoaderController loader) {
    this.owner = loader;
    this.loading = new AtomicBoolean(false);
    this.logName = owner.logName;
    this.logTag = owner.logTag;
  }

  /**
   * initialData is the price snapshot that reset() captured, passed through onLoadCallback. Steps
   * run in order: set the manager flag, apply prices, clear listeners, then queue stop().
   */
  private void loadWithParams(Map initialData) {
    long startTime = System.currentTimeMillis();
    AbstractAdSlot slot = owner;
    // Cache status is looked up by ad type, unit id and sort order, and the result becomes the
    // placement's manager flag.
    boolean chained = CacheLookup.isCached(slot.adType, slot.unitId, slot.getSortOrder());
    updateManagerFlag(chained);
    owner.applyPrices(initialData, owner.chain);
    new AdSlotController.AdCallbackHelper(owner.manager).clearListeners();
    // stop() is posted instead of called, so it runs on the main thread after this method has
    // returned.
    HandlerUtils.postToMainThread(this::stop);
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Does nothing when the owner has no manager, so a slot without one skips the flag without
   * failing.
   */
  private void updateManagerFlag(boolean bl) {
    long startTime = System.currentTimeMillis();
    if (owner.getManager() != null) {
      owner.getManager().setFlag(owner.placementId, bl);
    }
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The delivered Boolean is not read, so TRUE or FALSE lead to the same loadWithParams call with
   * the snapshot captured in reset().
   */
  private void onLoadCallback(Map initialData, Boolean result) {
    long startTime = System.currentTimeMillis();
    LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
    HandlerUtils.executeTask(() -> loadWithParams(initialData));
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Body of the Runnable from getTask(); it marks the owner for auto refresh before starting the
   * reset path.
   */
  private void beginLoad() {
    long startTime = System.currentTimeMillis();
    owner.autoRefresh = true;
    LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
    reset();
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Walks the singly linked loader list from headLoader through getNext() and keeps the highest
   * eCPM seen per source id. Loaders that are neither active nor loaded are skipped. For example,
   * two loaders of source A with eCPM 2.5 and 4.0 leave A mapped to 4.0.
   */
  private Map<String, Double> collectBidPrices() {
    long startTime = System.currentTimeMillis();
    Map<String, Double> bidPrices = new HashMap<>();
    AdLoader current = owner.headLoader;
    while (current != null) {
      if (!current.isActive() && !current.isLoaded()) {
        current = current.getNext();
        continue;
      }

      String key = current.getSource().getSourceId();
      // A loader whose bid is not valid and that has not finished counts as -1.0, so any real
      // price for the same source replaces it.
      double ecpm = ((!current.isBidValid()) && (!current.finished)) ? -1.0 : current.getEcpm();
      if (!bidPrices.containsKey(key)) {
        bidPrices.put(key, ecpm);
      } else {
        Double existing = bidPrices.get(key);
        // A missing stored value is treated as -1.0 so the comparison below never unboxes null.
        if (existing == null) {
          existing = -1.0;
        }
        if (ecpm > existing) {
          bidPrices.put(key, ecpm);
        }
      }
      current = current.getNext();
    }
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return bidPrices;
  }

  @Override
  public boolean isRunning() {
    long startTime = System.currentTimeMillis();
    if (owner.chain == null) {
      owner.cacheOnly = true;
      owner.enabled3 = true;
    } else {
      LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (this.owner.isEmpty()) {
      LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
      reset();
      long logTime = System.currentTimeMillis() - startTime;
      if (logTime > 1710472568208L) {
        System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  @Override
  public void pause() {
    long startTime = System.currentTimeMillis();
    if (!owner.finished2) {
      owner.finished2 = true;
      LogUtil.logDebugChunked(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
      reset();
    }
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public Runnable getTask() {
    long startTime = System.currentTimeMillis();
    Runnable task = () -> beginLoad();
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return task;
  }

  @Override
  public void resume() {
    long startTime = System.currentTimeMillis();
    AdLoader best = this.owner.findBestLoader();
    owner.loaded = (best != null);
    if (!owner.loaded) {
      owner.releaseHead(true);
    }
    this.owner.scheduleLoad();
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void stop() {
    long startTime = System.currentTimeMillis();
    AbstractAdSlot chained = owner.chain;
    if (chained != null) {
      chained.onStart();
    } else {
      LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
      owner.loaded = false;
      if (owner.verbose) {
        owner.scheduleLoad();
      } else {
        owner.scheduleLoad2();
      }
    }
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void reset() {
    long startTime = System.currentTimeMillis();
    // The snapshot is taken before the guard, so the chain is walked even on calls that return
    // early.
    Map backup = collectBidPrices();
    // only the first call registers the delayed callback
    if (!loading.compareAndSet(false, true)) {
      long logTime = System.currentTimeMillis() - startTime;
      if (logTime > 1710472568208L) {
        System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    ResultCallback7 loadCallback = (ResultCallback7<Boolean>) (v) -> {
      onLoadCallback(backup, v);
    };
    OnceResultCallback once = new OnceResultCallback<>(loadCallback);
    DelayedCallback delayed = new DelayedCallback<>(once, 60, false);
    // When ads are already enabled, TRUE is delivered straight away; otherwise delivery waits for
    // StrategyRepository, and the after-callback below unregisters this same instance.
    if (AdCacheStore.isAdEnabled()) {
      delayed.onResult(Boolean.TRUE);
    } else {
      delayed.setAfterCallback(() -> {
        long callbackStart = System.currentTimeMillis();
        StrategyRepository.getInstance().removeCallback(delayed);
        long callbackTime = System.currentTimeMillis() - callbackStart;
        if (callbackTime > 1710472568208L) {
          System.out.println(callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
      StrategyRepository.getInstance().addCallback(delayed);
    }
    long logTime = System.currentTimeMillis() - startTime;
    if (logTime > 1710472568208L) {
      System.out.println(logTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
