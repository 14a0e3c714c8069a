/*
 * Abstract AdLoader for bidding sources. initPrice stores the bid data, sets the bid price and
 * starts the reporter clock. onBidWon and onBidLost then flip the win/loss status, compute a cent
 * amount and call a subclass hook. When the session token or source tag is non-empty, they report
 * that amount through AnalyticsReporter2. Both bid callbacks stop right after the superclass call
 * when the loader is not active. logAndRunLoad runs prepareLoad before the onLoadReport hook.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {
    public String requestId;
    public String sessionToken;
    public String sourceTag;
    public Double price;

    public AdLoader pendingLoader;

    /**
     * Set in onBidLost to the loader passed in as the winner; its bid price becomes priceCents.
     */
    public AdLoader lowerLoader;
    @Deprecated
    public boolean isBidWinner;

    /**
     * Set in onBidWon to the loader passed in; calculateFloorPrice uses its bid as an upper bound.
     */
    public AdLoader higherLoader;
    public int floorPriceCents;
    public int priceCents;

    public BiddingAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem strategyInfo, AdEventListener4 listener, ContainerState containerState, String uniqueId) {
        super(context, adBase, strategyInfo, listener, containerState, uniqueId);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public void logAndRunLoad() {
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        onLoadReport();
    }

    public abstract void onLoadReport();

    public void sendTrackingUrls() {
    }

    public boolean isSupportedAdType() {
        return true;
    }

    public void onResume() {
    }

    public boolean hasActivity() {
        return false;
    }

    public AdViewHolder wrapBidCallback(AdViewHolder viewHolder) {
        return viewHolder;
    }

    public AdListenerHolder wrapAdListener(AdListenerHolder listenerHolder) {
        return listenerHolder;
    }

    /**
     * The bid price is set before onPriceInitialized runs, so calculateFloorPrice can later read
     * it through getBidPrice. uptimeMillis is monotonic and is not moved by wall-clock changes.
     */
    public void initPrice(String requestId, Double price, String sessionToken, String sourceTag) {
        this.requestId = requestId;
        this.price = price;
        this.sessionToken = sessionToken;
        this.sourceTag = sourceTag;
        setBidPrice(price);
        updateLoadState();
        adReporter.setStartTime(SystemClock.uptimeMillis());
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        onPriceInitialized();
    }

    @Override
    public void onBidWon(AdLoader winningLoader) {
        super.onBidWon(winningLoader);

        // An inactive loader keeps its status, prices and reports unchanged.
        if (!isActive()) return;

        isBidWinner = true;
        // Adds 4 and removes 8, the reverse of onBidLost, so these two calls leave only the latest
        // outcome's flag set.
        addStatus(4);
        removeStatus(8);
        // 高价
        higherLoader = winningLoader;
        // 当前分
        floorPriceCents = calculateFloorPrice();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPriceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after floorPriceCents is assigned, so the hook can read it.
        onPriceApplied();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPriceCents);

        // The win report is gated on sessionToken from initPrice.
        if (!TextUtils.isEmpty(sessionToken)) {
            AnalyticsReporter2.reportTaskResult(adReporter,
                    true, floorPriceCents);
        }
    }

    public abstract void onPriceApplied();

    @Override
    public void onBidLost(AdLoader winningLoader) {
        super.onBidLost(winningLoader);

        if (!isActive()) return;

        isBidWinner = false;
        addStatus(8);
        removeStatus(4);
        lowerLoader = winningLoader;
        // This throws if a null winner was passed, because lowerLoader is dereferenced here.
        priceCents = toCents(lowerLoader.getBidPrice());
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after priceCents is assigned, so the hook can read it.
        onPriceRankChanged();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);

        // With preload disabled in AdConfigManager, the loss is also recorded as a failure.
        if (!AdConfigManager.getInstance().isPreloadEnabled()) {
            recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unlike the win path, the loss report is gated on sourceTag, not sessionToken.
        if (!TextUtils.isEmpty(sourceTag)) {
            AnalyticsReporter2.reportTaskResult(adReporter,
                    false, priceCents);
        }

    }

    public abstract void onPriceRankChanged();

    /**
     * Adds the configured max price, scales by 100 and truncates toward zero. For example, a price
     * of 1.234 with a max of 0.5 gives 1.734, then 173.4, then 173. BigDecimal.valueOf goes
     * through the decimal string of the double, which avoids binary artifacts such as 1.15 times
     * 100 becoming 114.99999.
     */
    public int toCents(double price) {
        BigDecimal bigDecimal = BigDecimal.valueOf(price)
                .add(AdConfigManager.getInstance().getMaxPrice())
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN);
        return bigDecimal.intValue();
    }

    public int calculateFloorPrice() {
        BigDecimal minPrice = AdConfigManager.getInstance().getMinPrice();
        // 随机下调 0.01~0.05
        Double floorBasePrice = 1 + Math.random() * 5;
        floorBasePrice = Math.floor(floorBasePrice);
        Double upperPrice = higherLoader != null ? higherLoader.getBidPrice() : getBidPrice();
        // Example: own bid 2.00 with a step of 3 gives 1.97. A higher bid of 2.10 with a min price
        // of 0 caps it at 2.10, so the minimum is 1.97.
        Double adjPrice = Math.min(getBidPrice() - 0.01 * floorBasePrice, upperPrice + minPrice.doubleValue());
        BigDecimal bigDecimal = BigDecimal.valueOf(adjPrice).multiply(BigDecimal.valueOf(100));
        // Continuing the example, 1.97 times 100 is 197. Any fraction is truncated, and a negative
        // result is clamped to 0.
        return Math.max(0, bigDecimal.intValue());
    }

}
