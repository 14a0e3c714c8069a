/*
 * Adjusts how an ad slot controller treats loaders according to the price strategy switches in
 * switchConfig, on top of the AdLoaderController base. A loader that has failed or timed out and
 * whose eCPM passes isHigherPrice is kept out of both clearSlotResult and cacheLoader, and only
 * logged. Every other loader goes to the base behaviour. linkLoaders uses the same price test to
 * decide whether a loader is only recorded, or also cached under requestId and appended.
 * canRequest and tryFillLoader return false, and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdHandler extends AdLoaderController {

    public BiddingAdHandler(Profile2 profile) {
        super(profile);
        // the log tag's prefix and suffix depend on the active price strategy
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String postFix = "";
        // The checks run in a fixed order, so when several strategies are on, the first match
        // picks the suffix: bidding, then price limit, waterfall, min price. Only min price also
        // replaces the prefix, and with none enabled the suffix stays empty.
        if (switchConfig.isBiddingEnabled()) {
            postFix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (switchConfig.isPriceLimitEnabled()) {
            postFix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (switchConfig.isWaterfallEnabled()) {
            postFix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (switchConfig.isMinPriceEnabled()) {
            postFix = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // logTag is built once from the prefix, groupId, the profile description, priority and the
        // suffix, and every log line in this class starts with it.
        logTag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + postFix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Despite the name, this returns true when the eCPM is at or under a configured ceiling (price
     * limit mode) or below a floor (min price mode). Price limit is checked first, so it wins when
     * both switches are on.
     */
    private boolean isHigherPrice(AdLoader adLoader) {
    long StartTime=System.currentTimeMillis();
        double price = adLoader.getEcpmPrice();
        LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        if (switchConfig.isPriceLimitEnabled()) {

            // A null limit becomes 0, so only prices of 0 or less pass; with a limit of 2.0, a
            // price of 1.5 gives true and 2.5 gives false.
            Double targetPrice = switchConfig.getPriceLimit() == null ? 0 : switchConfig.getPriceLimit();
            LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPrice);
            boolean b = price <= targetPrice;
            long LastTime=System.currentTimeMillis() - StartTime;
            if (LastTime>1710472568199L){
                System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else if (switchConfig.isMinPriceEnabled()) {
            Double targetPrice = switchConfig.getMinPrice();
            LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPrice);
            // A null min price makes this false for any price; with a min of 3.0, a price of 2.5
            // gives true and 3.0 gives false.
            boolean b = targetPrice != null && price < targetPrice;
            long LastTime=System.currentTimeMillis() - StartTime;
            if (LastTime>1710472568199L){
                System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else {
            // With neither price limit nor min price enabled, no loader passes the price test.
            long LastTime=System.currentTimeMillis() - StartTime;
            if (LastTime>1710472568199L){
                System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * True only for a non-null loader that has failed or timed out, so null gives false and sends
     * callers down the base-class path.
     */
    private boolean isLoaderAvailable(AdLoader loader) {
        long StartTime=System.currentTimeMillis();
        boolean b = loader != null && (loader.isFailed() || loader.isTimeout());
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Always refuses requests, so this controller never starts one through this check.
     */
    @Override
    public boolean canRequest() {

        long StartTime=System.currentTimeMillis();
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Deliberately empty: showing goes through nothing in this class.
     */
    @Override
    public void showAd(Activity activity, int position) {

        long StartTime=System.currentTimeMillis();

        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Clears a slot result through the base class unless the loader is both failed or timed out
     * and passes the price test.
     */
    @Override
    public void clearSlotResult(AdLoader adLoader) {
        long StartTime=System.currentTimeMillis();
        LogUtil.logDebugLong(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For example, with a price limit of 2.0, a timed-out loader at 1.5 skips super and is
        // only logged, while a successful loader at 1.5 is cleared normally.
        if (!isLoaderAvailable(adLoader) || !isHigherPrice(adLoader)) {
            super.clearSlotResult(adLoader);
            long LastTime=System.currentTimeMillis() - StartTime;
            if (LastTime>1710472568199L){
                System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader's position key, summary and eCPM are logged so the skipped clear can be
        // traced.
        LogUtil.logWarn(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpmPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides how a loader joins this controller; matchedLoader is not used here, and a null
     * loader returns at once.
     */
    @Override
    public void linkLoaders(AdLoader loader, AdLoader matchedLoader) {
        long StartTime=System.currentTimeMillis();
        if (loader == null) {
            long LastTime=System.currentTimeMillis() - StartTime;
            if (LastTime>1710472568199L){
                System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        double price = loader.getEcpmPrice();
        LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loaders passing the price test are only recorded, with a log note that depends on which
        // strategy is on.
        if (isHigherPrice(loader)) {
            if (switchConfig.isPriceLimitEnabled()) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (switchConfig.isMinPriceEnabled()) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIIIIii + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            recordLoader(loader);
        } else {
            // Here isHigherPrice was false, so the cacheLoader override below delegates straight
            // to super.cacheLoader under requestId before the loader is appended.
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader(loader);
            cacheLoader(requestId, loader);
            appendLoader(loader);
        }
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never fills a loader, so callers always see a failed fill.
     */
    @Override
    public boolean tryFillLoader(AdLoader adLoader) {
        long StartTime=System.currentTimeMillis();

        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Mirrors clearSlotResult: failed or timed-out loaders that pass the price test are not
     * cached, and everything else is cached by the base class under key.
     */
    @Override
    public void cacheLoader(String key, AdLoader loader) {
        long StartTime=System.currentTimeMillis();
        LogUtil.logDebugLong(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isLoaderAvailable(loader) || !isHigherPrice(loader)) {
            super.cacheLoader(key, loader);
            long LastTime=System.currentTimeMillis() - StartTime;
            if (LastTime>1710472568199L){
                System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logWarn(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpmPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long LastTime=System.currentTimeMillis() - StartTime;
        if (LastTime>1710472568199L){
            System.out.println(LastTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
