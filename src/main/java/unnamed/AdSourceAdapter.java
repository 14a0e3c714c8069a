/*
 * Wraps a position ad loader for an ad source whose request and display hooks have fixed answers:
 * it always reports that a refresh is needed, never allows a request, never fills a loader, and
 * shows nothing. The real work happens when loaders arrive. Unavailable loaders are dropped with a
 * log line, and available ones go to the superclass. A loader that reports ready is cached under
 * the current request id before the superclass handles the ready notice.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源请求适配器。
 */
public class AdSourceAdapter extends PositionAdLoader {


    /**
     * Reads the positionId and priority fields only after the superclass constructor has run, and
     * joins them with the profile description into the tag that prefixes this adapter's log lines.
     */
    public AdSourceAdapter(Profile2 profile, PositionConfigBean positionConfig) {
        super(profile, positionConfig);
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean needsRefresh() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a constant, so every caller sees a refresh as needed regardless of state.
        return true;
    }

    @Override
    public boolean canRequest() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a constant, so requests through this adapter are always refused.
        return false;
    }

    @Override
    public void showAd(Activity activity, int showCount) {
        // no-op
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a constant, so no loader is ever filled here and callers must rely on loaders
        // added through addLoader.
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader reporting itself unavailable is logged with this adapter's tag and returned
        // early, so it never reaches the superclass's addLoader.
        if (!loader.isAvailable()) {
            LogUtil.logInfo(logName, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472568198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAdReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no observers the loader is only cached. Otherwise it is first unlinked with false,
        // then cached, then appended. In both branches the loader is cached under requestId before
        // super.notifyAdReady runs.
        if (observers == null) {
            cacheLoader(requestId, loader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(loader, false);
            cacheLoader(requestId, loader);
            appendLoader(loader);
        }
        super.notifyAdReady(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710472568198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
