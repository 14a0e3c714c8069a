/*
 * Acts as an ad chain loader that never requests, fills or shows ads itself, but keeps available
 * loaders and caches those that report ready. The constructor builds a log tag from the inherited
 * group id and priority, the profile description and a suffix picked from the current switch mode;
 * addLoader and notifyAdReady then write that tag to the log. Ready loaders are cached under the
 * current request id before the superclass is notified, so the cache is filled by the time the
 * superclass handles the ready ad.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdDisplayAdapter extends AdChainLoader {
    public AdDisplayAdapter(Profile2 profile) {
        super(profile);
        // The mode checks run in order and the first match wins; only closed mode also replaces
        // the title, and when no mode matches the suffix is empty.
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        String postfix;
        if (AdSwitchConfig.isForcedMode()) {
            postfix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isFullLoadMode()) {
            postfix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isRequestMode()) {
            postfix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isClosedMode()) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            postfix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            postfix = "";
        }
        // groupId and priority are read here, after the superclass constructor has run with the
        // profile.
        logTag = title + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + postfix
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always returns false, so this adapter never reports that it may start a request.
     */
    @Override
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568202L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568202L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, leaving the given loader unfilled by this adapter.
     */
    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568202L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not available is only logged and is never passed on to the superclass
        // list.
        if (!loader.isAvailable()) {
            LogUtil.logInfo(logName, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710472568202L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568202L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no observers the loader is only cached; otherwise it is unlinked, cached under the
        // same request id and appended again, in that order.
        if (observers == null) {
            cacheLoader(requestId, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(loader, false);
            cacheLoader(requestId, loader);
            appendLoader(loader);
        }
        super.notifyAdReady(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568202L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
