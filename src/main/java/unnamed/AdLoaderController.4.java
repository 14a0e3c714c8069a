package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoaderController extends AbstractAdSlot implements Observer {

  private static final int retryLimit = 25;
  public boolean cacheOnly;
  public boolean enabled3;
  public boolean adLoadPending;
  public AdLoader currentLoader2;
  public boolean autoRefresh;

  private boolean adShown;
  private AdLoader currentLoader;
  private double lastEcpm = -1;

  private void loadAndShow() {

    long timestamp = System.currentTimeMillis();
    if (adLoadPending) {
      LogUtil.logInfo(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (getManager() != null) {
        getManager().cancelRequest(requestId);
      }
      long durationTime = System.currentTimeMillis() - timestamp;
      if (durationTime > 1710472568183L) {
        System.out.println(
            durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (!autoRefresh) {
      if (!isChainValid()) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long durationTime = System.currentTimeMillis() - timestamp;
        if (durationTime > 1710472568183L) {
          System.out.println(
              durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }
    LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdLoader candidateLoader = findCandidateLoader();
    AdLoader doneLoader = findBestLoader();
    if (doneLoader == null) {
      LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      LogUtil.logInfo(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + doneLoader.getSourceName()
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + doneLoader.getEcpm());
    }

    boolean isBestLoaderBetter = false;
    boolean shouldShowBestLoader = false;

    if (!enabled3) {
      LogUtil.logDebugChunked(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      double bestLoaderPrice;
      if (lastEcpm >= 0 && doneLoader != null
          && ((bestLoaderPrice = doneLoader.getEcpm()) >= lastEcpm)) {
        LogUtil.logInfo(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaderPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouldShowBestLoader = true;
      } else {
        shouldShowBestLoader = false;
      }
      if (!shouldShowBestLoader) {
        LogUtil.logDebugChunked(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationTime = System.currentTimeMillis() - timestamp;
        if (durationTime > 1710472568183L) {
          System.out.println(
              durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    } else {
      boolean canShowDoneLoader = false;
      if (candidateLoader == null) {
        canShowDoneLoader = false;
      } else if (!cacheOnly) {
        canShowDoneLoader =
            currentLoader2.getShownEcpm() > candidateLoader.getEcpm();
      } else {
        canShowDoneLoader = false;
      }

      if (canShowDoneLoader) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader2.getShownEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}),
            enabled);
      } else if (candidateLoader == null) {
        LogUtil.logDebugChunked(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      isBestLoaderBetter = canShowDoneLoader;

    }

    if (isBestLoaderBetter) {
      LogUtil.logInfoWithOptionalFile(logTag,
          logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
              + currentLoader2.getShownEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}),
          enabled);
      loaded = true;
      AbstractAdSlot adSlot = currentLoader2.getAdSlot();
      if (adSlot != null) {
        loadTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adSlot.applyLoader(currentLoader2, false);
      }
      appendLoader(currentLoader2);
    } else if (shouldShowBestLoader) {
      if (doneLoader.isLoaded() && doneLoader.isAvailable()) {
        adShown = true;
      }
      appendLoader(doneLoader);
    } else {
      if (!isChainReady2() && !autoRefresh) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        long durationTime1 = System.currentTimeMillis() - timestamp;
        if (durationTime1 > 1710472568183L) {
          System.out.println(
              durationTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
      if (doneLoader != null) {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (enabled3 && cacheOnly) {
          LogUtil.logInfoWithOptionalFile(logTag,
              logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
              enabled);
          if (doneLoader.isLoaded() && doneLoader.isAvailable()) {
            adShown = true;
          }
          appendLoader(doneLoader);
        } else {
          boolean shouldLoad = false;
          LogUtil.logInfoWithOptionalFile(logTag,
              logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + doneLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + currentLoader2.getEcpm(), enabled);
          if (doneLoader.getEcpm() >= currentLoader2.getEcpm()) {
            shouldLoad = true;
            LogUtil.logInfoWithOptionalFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
          } else {
            shouldLoad = false;
            LogUtil.logInfoWithOptionalFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            loaded = true;
            AdLoader oldLoader = this.currentLoader2;
            if (oldLoader != null) {
              AbstractAdSlot adSlot = oldLoader.getAdSlot();
              if (adSlot != null) {
                loadTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adSlot.applyLoader(this.currentLoader2, false);
              }
            }
            appendLoader(this.currentLoader2);
          }
          if (shouldLoad) {
            if (doneLoader.isLoaded() && doneLoader.isAvailable()) {
              adShown = true;
            }
            appendLoader(doneLoader);
          }
        }
      } else {
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (cacheOnly) {
          startLoading();
          long durationTime11 = System.currentTimeMillis() - timestamp;
          if (durationTime11 > 1710472568183L) {
            System.out.println(
                durationTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
        LogUtil.logInfoWithOptionalFile(logTag,
            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId,
            enabled);
        loaded = true;
        AdLoader oldLoader = this.currentLoader2;
        if (oldLoader != null) {
          AbstractAdSlot adSlot = oldLoader.getAdSlot();
          if (adSlot != null) {
            loadTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot.applyLoader(this.currentLoader2, false);
          }
        }
        appendLoader(this.currentLoader2);
      }
    }

    if (adShown) {
      loaded = findBestLoader() != null;
      AdLoader selectedLoader = getSelectedLoader();
      if (selectedLoader instanceof BiddingAdLoader) {
        if (selectedLoader.isLoaded()) {
          if (selectedLoader.isAvailable()) {
            currentLoader = selectedLoader;
          }
        }
      }
    }

    performLoad();
    long durationTime = System.currentTimeMillis() - timestamp;
    if (durationTime > 1710472568183L) {
      System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


}
