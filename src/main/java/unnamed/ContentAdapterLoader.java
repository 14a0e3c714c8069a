/*
 * Resolves one ad adapter by its key from the shared ad config and starts its initialisation,
 * remembering whether a load went through. setUnitId and setMinVersion return the loader for
 * chaining and must be called before load to affect its version check and log text. load runs a
 * chain of checks (context, config, adapter lookup, adapter type, platform version) and stops at
 * the first failure. Only past all of them does it set loadRequested and, unless the adapter is
 * paused, call doInit. isReady reads that flag and verify can clear it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ContentAdapterLoader {

    private final String adapterKey;
    private boolean loadRequested;
    private AdBase adBase;
    private String unitId;
    /**
     * Defaults to the smallest int, so no platform code fails the check in load until
     * setMinVersion is called.
     */
    private int minVersion = Integer.MIN_VALUE;

    public ContentAdapterLoader(final String adapterKey) {
        this.adapterKey = adapterKey;
        this.loadRequested = false;
    }

    /**
     * True only when a load reached the end of its checks and the resolved adapter reports paused;
     * a fresh loader, or one whose verify saw an empty key, answers false.
     */
    public boolean isReady() {
        final long qqq = System.currentTimeMillis();
        boolean ret = false;
        if (loadRequested && adBase != null && adBase.isPaused()) {
            ret = true;
        }
        final long rrr = System.currentTimeMillis() - qqq;
        if (rrr > 1710472573356L) System.out.println(rrr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public ContentAdapterLoader setUnitId(final String unitId) {
        final long yyy = System.currentTimeMillis();
        this.unitId = unitId;
        final long eee = System.currentTimeMillis() - yyy;
        if (eee > 1710472573356L) System.out.println(eee + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one logs the message and clears
     * loadRequested; a non-empty key changes nothing.
     */
    public void verify(final String key, final String log) {
        final long ooo = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            Logger4.logErrorWithDump(log);
            loadRequested = false;
        }
        final long uuu = System.currentTimeMillis() - ooo;
        if (uuu > 1710472573356L) System.out.println(uuu + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null context returns without logging; every other early return logs the adapter key.
     */
    public void load(final Context context) {
        final long fff = System.currentTimeMillis();
        final AdConfig adConfig = AppContext.getAdConfig();
        if (context == null) {
            final long hhh = System.currentTimeMillis() - fff;
            if (hhh > 1710472573356L) System.out.println(hhh + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adConfig == null) {
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long jjj = System.currentTimeMillis() - fff;
            if (jjj > 1710472573356L) System.out.println(jjj + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Runs only once both the context and the config are present, and before the adapter is
        // looked up.
        AdConfigCenter.initConfig(context);
        // adBase is replaced before the checks that follow, so a failed lookup leaves it null and
        // isReady false.
        adBase = AdSourceManager.getInstance(adConfig).getAdapter(adapterKey);
        if (adBase == null) {
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long kkk = System.currentTimeMillis() - fff;
            if (kkk > 1710472573356L) System.out.println(kkk + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Adapters of these two types are refused, and loadRequested is left as it was.
        if (adBase instanceof DefaultHook || adBase instanceof PlacementCallback) {
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long lll = System.currentTimeMillis() - fff;
            if (lll > 1710472573356L) System.out.println(lll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Skip adapters whose platform version is below the required minimum
        final AdPlatformRegistry.PlatformInfo adPlatform = AdPlatformRegistry.loadInfo(adapterKey);
        // Missing platform info skips the check. Example: minVersion 5 and code 3 rejects the
        // adapter and logs the unit id, while code 5 passes.
        if (adPlatform != null && adPlatform.getCode() < minVersion) {
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
            final long mmm = System.currentTimeMillis() - fff;
            if (mmm > 1710472573356L) System.out.println(mmm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the paused test, so an adapter that is already paused counts as loaded
        // without doInit being called again.
        loadRequested = true;
        if (adBase.isPaused()) {
            final long nnn = System.currentTimeMillis() - fff;
            if (nnn > 1710472573356L) System.out.println(nnn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        adBase.doInit(context, adConfig);
        final long ppp = System.currentTimeMillis() - fff;
        if (ppp > 1710472573356L) System.out.println(ppp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ContentAdapterLoader setMinVersion(final int minVersion) {
        final long www = System.currentTimeMillis();
        this.minVersion = minVersion;
        final long ttt = System.currentTimeMillis() - www;
        if (ttt > 1710472573356L) System.out.println(ttt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }
}
