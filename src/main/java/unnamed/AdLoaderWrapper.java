/*
 * Wraps an ad loader together with the moment its load began (read from
 * SystemClock.elapsedRealtime when built through createNow), an in-use flag and a log tag, so that
 * loaded ads can be ordered and aged out. Instances come only from create or createNow, and
 * creation also writes the load time into the loader, which lets the static isLoaderExpired
 * rebuild a wrapper from the loader alone. compareLoaders defines the sort order: loaders of the
 * same pricing kind go by eCPM, then load time; mixed kinds go by status and priority when neither
 * is ready, otherwise by eCPM. isExpired picks a lifetime in minutes from the global config or
 * from the loader and, for ready auto-requested loaders, rechecks against the loader's own
 * lifetime, while getRemainingTime uses only the loader's lifetime.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * desc   : 对AdLoader的包装，记录加载时间并判断广告是否过期
 */
public class AdLoaderWrapper implements Comparable {

    /**
     * Built once in the constructor with the loader's position id as suffix; used only as the tag
     * for the debug logs written by isExpired.
     */
    private final String logTag;
    /**
     * Public so that compareLoaders, and callers, can reach another wrapper's loader directly.
     */
    public final AdLoader loader;
    /**
     * isExpired and getRemainingTime subtract this from SystemClock.elapsedRealtime, so a caller
     * of create must pass a value on that same clock or the computed age will be meaningless.
     */
    private final long loadTime;  // 加载开始时间
    /**
     * Changed only through setInUse and read only through getInUse; it plays no part in ordering
     * or expiry here.
     */
    private boolean inUse; // 是否已被获取

    /**
     * 构造方法用于初始化AdLoaderWrapper实例。
     *
     * @param loader   AdLoader实例，用于加载广告数据。
     * @param loadTime 加载广告的开始时间，用于判断广告是否过期。
     */
    private AdLoaderWrapper(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // isLoaderExpired later reads this value back; a loader that was never wrapped keeps a
        // load time of 0 and is then reported as not expired.
        this.loader.setLoadTime(loadTime);  // 记录SDK层的加载开始时间
        inUse = false;
        // The loader is dereferenced here and above, so a null loader makes construction throw a
        // NullPointerException.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * A loader counts as ready only when it is non-null and its status is exactly 0; any other
     * status, or null, is not ready.
     */
    private boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean isReady = (adLoader != null && adLoader.getStatus() == 0);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * The only path to the private constructor; loadTime is stored as given, without any check.
     */
    public static AdLoaderWrapper create(AdLoader adLoader, long loadTime) {
        long startTime = System.currentTimeMillis();
        AdLoaderWrapper wrapper = new AdLoaderWrapper(adLoader, loadTime);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Stamps the wrapper with the current elapsedRealtime, so at creation its age is zero and
     * getRemainingTime returns the loader's full lifetime.
     */
    public static AdLoaderWrapper createNow(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoaderWrapper wrapper = create(adLoader, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * 判断采用Loader的time加载时间来判断它上一次加载时是否已经过期
     *
     * @param loader 要判断的AdLoader
     * @return 已过期返回true
     */

    public static boolean isLoaderExpired(AdLoader loader) {
        // A stored load time of 0 is taken to mean the loader was never stamped, and the result
        // stays false; otherwise a temporary wrapper is built with the stored time, which writes
        // the same value back into the loader, and its isExpired answer is returned.
        long startTime = System.currentTimeMillis();
        boolean isExpired = false;
        if (loader != null && loader.getLoadTime() != 0) {
            isExpired = create(loader, loader.getLoadTime()).isExpired();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    public void setInUse(boolean inUse) {
        long startTime = System.currentTimeMillis();
        this.inUse = inUse;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // The argument is cast without a check, so comparing with an object of another type throws
        // ClassCastException, and null fails inside compareLoaders.
        int result = compareLoaders((AdLoaderWrapper) o);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A negative result sorts this wrapper before the other one; the branches below choose which
     * rule decides, based on whether both loaders share a pricing kind.
     */
    public int compareLoaders(AdLoaderWrapper other) {
        long startTime = System.currentTimeMillis();
        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;

        // Only reference identity of the loaders counts here, so two wrappers of the same loader
        // compare equal even when their load times differ.
        if (thisLoader == otherLoader) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1710472568224L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 两者属于同一类型时
        if (thisLoader.isSdkBidding() && otherLoader.isSdkBidding() ||
                thisLoader.isServerBidding() && otherLoader.isServerBidding() ||
                thisLoader.isFixedPrice() && otherLoader.isFixedPrice()) {

            // 按价格由高到低排，价格相同时先加载的在前
            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1710472568224L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Higher eCPM sorts first: with this at 12.5 and the other at 8.0 the result is
                // -1, so this wrapper goes ahead.
                return -1;
            } else if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1710472568224L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1710472568224L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With equal eCPM the smaller load time, meaning the earlier load on the
                // elapsedRealtime clock, sorts first; equal load times fall back to loader hash
                // codes, and colliding hashes of distinct loaders give 0.
                return loadTime != other.getLoadTime() ? Long.compare(loadTime, other.getLoadTime()) : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            }
        } else {
            // 两者都未就绪时按状态、优先级、哈希码升序排，否则按价格由高到低排
            if (!isLoaderReady(thisLoader) && !isLoaderReady(otherLoader)) {
                // Reached only when the two loaders are of different pricing kinds and neither is
                // ready; the lower status sorts first, for example status 1 before status 3.
                if (thisLoader.getStatus() < otherLoader.getStatus()) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1710472568224L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (thisLoader.getStatus() > otherLoader.getStatus()) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1710472568224L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else {
                    // With equal status, the lower priority value sorts first.
                    if (thisLoader.getPriority() < otherLoader.getPriority()) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1710472568224L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (thisLoader.getPriority() > otherLoader.getPriority()) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1710472568224L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        // 状态和优先级相同时，比较对象的哈希码
                        int hashCodeThis = thisLoader.hashCode();
                        int hashCodeOther = otherLoader.hashCode();
                        // Distinct loaders whose hash codes collide compare as 0 here, so sorted
                        // collections may treat them as equal.
                        int compareResult = Integer.compare(hashCodeThis, hashCodeOther);
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1710472568224L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return compareResult;
                    }
                }
            } else {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1710472568224L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Used when at least one loader is ready, even if the other is not, so readiness
                // itself does not move a loader ahead. Arguments are swapped to sort by descending
                // eCPM: this 5.0 and other 9.0 give Double.compare(9.0, 5.0) = 1, so this wrapper
                // goes after.
                return thisLoader.getEcpm() != otherLoader.getEcpm() ? Double.compare(otherLoader.getEcpm(), thisLoader.getEcpm()) : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            }
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        boolean loaderReady = isLoaderReady(loader);
        int controlFetchCacheTime;
        // The global fetch cache time replaces the loader's lifetime only when the loader is
        // ready, the global switch is on and a current global config exists; every other case uses
        // the loader's expire minutes.
        if (loaderReady && AdConfigManager.getInstance().isGlobalCacheTimeEnabled()) {
            if (GlobalAdConfig.getCurrent() != null) {
                controlFetchCacheTime = GlobalAdConfig.getCurrent().fetchCacheTime;
            } else {
                controlFetchCacheTime = loader.getExpireMinutes();
            }
        } else {
            controlFetchCacheTime = loader.getExpireMinutes();
        }

        // Same clock as createNow, so loadDuration is the age of the load in milliseconds.
        long currentTime = SystemClock.elapsedRealtime();
        long loadDuration = currentTime - loadTime;
        // With a lifetime of 30 minutes the limit is 1,800,000 ms, and a load made 31 minutes ago
        // (1,860,000 ms) counts as expired; a lifetime of 0 makes any non-negative age expired.
        boolean sdkExpire = loadDuration >= TimeUnit.MINUTES.toMillis(controlFetchCacheTime);
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderReady + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loadDuration / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controlFetchCacheTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        result = sdkExpire;
        AdSlotController adSlotController = loader.getAdSlotController();
        // The second check runs only for ready loaders that failed the first one; a loader that is
        // not ready keeps the first result.
        if (sdkExpire && loaderReady) {
            // True when there is no slot controller or the slot is any of the listed ad kinds; it
            // chooses which controller decides auto-request below.
            boolean cacheExpired = adSlotController == null || adSlotController.isSplashAd() || adSlotController.isInterstitialAd() || adSlotController.isRewardVideoAd() || adSlotController.isFullVideoAd() || adSlotController.isNativeAd() || adSlotController.isBannerAd();
            // When cacheExpired is true only the shared controller can answer yes; otherwise the
            // shared controller answers if present, else the slot controller, and with neither
            // present the answer is false.
            boolean isAutoRequest = cacheExpired ? (loader.getSharedController() != null && loader.getSharedController().isAutoRequest(loader)) : (loader.getSharedController() != null ? loader.getSharedController().isAutoRequest(loader) : (adSlotController != null && adSlotController.isAutoRequest(loader)));
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isAutoRequest);
            if (isAutoRequest) {
                int loaderExpireTime = loader.getExpireMinutes();
                // Auto-requested ready loaders are judged by their own lifetime instead: with a
                // global 30 minutes and a loader lifetime of 60, an ad loaded 45 minutes ago
                // becomes not expired.
                boolean loaderExpired = loadDuration >= TimeUnit.MINUTES.toMillis(loaderExpireTime);
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpireTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpired);
                result = loaderExpired;
            } else {
                // Not auto-requested, so the result stays true from the first check and only a log
                // line is written.
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + controlFetchCacheTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (sdkExpire) {
            // Expired but not ready: the result stays true, and there is no second check.
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + controlFetchCacheTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 计算距离广告过期剩余的时间
     *
     * @return 返回距离过期的毫秒数，如果已经过期或达到过期时间，则返回0。
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long currentTime = SystemClock.elapsedRealtime();
        long timeSinceLoad = currentTime - loadTime;
        // Uses only the loader's expire minutes, never the global fetch cache time, so this can
        // disagree with isExpired; the int minutes are promoted to long by the 60_000L factor.
        long expirationTime = loader.getExpireMinutes() * 60_000L; // 将分钟转换为毫秒
        // Clamped at zero: with 10 minutes (600,000 ms) and an age of 240,000 ms the result is
        // 360,000, and any age past the lifetime gives 0.
        long remainingTime = Math.max(0, expirationTime - timeSinceLoad);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTime;
    }

    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        // Read by other wrappers in compareLoaders as the tie-break for equal eCPM.
        long result = loadTime;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getInUse() {
        long startTime = System.currentTimeMillis();
        boolean result = inUse;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Builds a debug description from the loader's ad id, status, priority, source name, ad
        // type and eCPM; the slot name is left empty when the loader has no slot controller.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getAdId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getStatus() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getAdType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getEcpm() +
                '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (loader.getAdSlotController() == null ? "" : loader.getAdSlotController().getSlotName()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1710472568224L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
