/*
 * Controller that never starts requests of its own and only takes loaders passed to it. canRequest
 * and tryFillLoader always return false, needsRefresh always returns true, and showAd does
 * nothing. Invalid loaders are dropped, and each loader that reports ready is cached under
 * requestId before the base class is notified.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends BaseAdController {

    public FallbackAdLoader(Profile2 adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        // The prefix is built after super returns, from fields the base class set, so the base
        // constructor cannot use it.
        logPrefix = StringCipher.decode(new byte[]{}, new byte[]{})
                + positionId
                + StringCipher.decode(new byte[]{}, new byte[]{}) + adContext.getDescription()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + levelLabel
                + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean needsRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int positionNo) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Invalid loaders are logged and returned early, so they never reach the base class list.
        if (!loader.isValid()) {
            LogUtil.logInfo(logTag, logPrefix + loader
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710472568198L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), verbose);
        // With no tail loader the ready loader is only cached. Otherwise it is unlinked, cached
        // and appended again, in that order, before super.notifyAdReady runs on either path.
        if (tailLoader == null) {
            cacheLoader(requestId, loader);
        } else {
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(loader, false);
            cacheLoader(requestId, loader);
            appendLoader(loader);
        }
        super.notifyAdReady(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
