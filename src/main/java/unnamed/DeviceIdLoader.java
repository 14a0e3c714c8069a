/*
 * Obtains a device identifier through one of two helper libraries, caches it in preferences,
 * publishes it through AppContext and then triggers a remote-config request. load chooses between
 * using the cached id, the server-set fallback mode, or a first fetch. The first fetch's outcome
 * goes through reportResult, which sends a stats event only if none has been recorded yet and may
 * switch the fallback on. The cached and fallback paths start one quiet background fetch through
 * beginLoad that only refreshes the cache. The static requestStartTime marks a reported fetch in
 * flight.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdLoader {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * loader.
     */
    private static volatile DeviceIdLoader instance;

    /**
     * Preferences from which the constructor restores cachedId, reported and useFallback, and into
     * which the id and both flags are written.
     */
    private PrefsStore store;
    private String cachedId;
    /**
     * Once true, reportResult still logs but sends no further stats event; it is stored to
     * preferences when set.
     */
    private boolean reported;
    /**
     * Set after a reporting fetch fails with code 500 while the network is up; load then skips the
     * fetch, requests config and starts only the background refresh.
     */
    private boolean useFallback;
    /**
     * Guards beginLoad and is never reset, so the background refresh starts at most once per
     * instance.
     */
    private boolean loading = false;

    /**
     * Elapsed-realtime start of the reporting fetch, or -1 when none is in flight; load starts no
     * new fetch while it is set, and reportResult clears it.
     */
    public static long requestStartTime = -1;

    public DeviceIdLoader(Context context) {
        store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedId = store.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        reported = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        useFallback = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}), false);
    }

    /**
     * Only the first caller's context builds the loader; contexts passed later are ignored.
     */
    public static DeviceIdLoader getInstance(Context context) {
        long millis0 = System.currentTimeMillis();

        if (instance == null) {
            synchronized (DeviceIdLoader.class) {
                if (instance == null) {
                    instance = new DeviceIdLoader(context);
                }
            }
        }
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return instance;
    }

    /**
     * callback runs at once in the cached-id case, and later from a successful reporting fetch in
     * the first-fetch case. It is not run in the fallback case, on a failed fetch, or when a fetch
     * is already in flight.
     */
    public void load(Context context, Runnable callback) {
        // 有缓存id -> 直接使用缓存并后台刷新
        // 服务端建议兜底 -> 直接兜底并后台刷新
        // 否则 -> 发起获取并上报结果
        long millis0 = System.currentTimeMillis();

        // The cached id is published and callback run first; the refresh that follows only
        // rewrites the cache and never calls back.
        if (!TextUtils.isEmpty(cachedId)) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + cachedId);
            saveId(cachedId, callback);
            beginLoad(context);
            long millis1 = System.currentTimeMillis();
            if(millis1 - millis0 > 1710472568277L){
                System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }

        if (useFallback) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            ConfigManager.getInstance().requestConfigAsync(4);
            beginLoad(context);
            long millis1 = System.currentTimeMillis();
            if(millis1 - millis0 > 1710472568277L){
                System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }

        if (requestStartTime != -1) {
            long millis1 = System.currentTimeMillis();
            if(millis1 - millis0 > 1710472568277L){
                System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }

        // 标记本次请求开始时间，同时防止重复请求
        requestStartTime = SystemClock.elapsedRealtime();
        // loadOnly false means the result is reported and, on success, delivered to callback.
        fetchId(context, false, callback);
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Always returns false, so the choice of helper in fetchId rests on the config alone.
     */
    private boolean isUnsupported() {
        long millis0 = System.currentTimeMillis();
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return false;
    }

    /**
     * With loadOnly true the fetch only refreshes AppContext, cachedId and the stored id. With
     * false it reports the outcome, delivers the id on success, and on failure requests config
     * with argument 4.
     */
    private void fetchId(Context context, boolean loadOnly, Runnable callback) {
        long millis0 = System.currentTimeMillis();

        AdConfig config = AppContext.getAdConfig();
        // Without a config, or with empty button text, MiitHelper is used after the manufacturer
        // check; otherwise OaidHelper is initialised with the button text.
        if (isUnsupported() || config == null || TextUtils.isEmpty(config.getButtonText())) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is replaced by a fixed string, and a present one is trimmed;
            // both are compared ignoring case.
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{},new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // For the two matching manufacturers no helper is called: a reporting fetch records
            // code 1008611 and requests config, and a background fetch does nothing.
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!loadOnly) {
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().requestConfigAsync(4);
                }
                long millis1 = System.currentTimeMillis();
                if(millis1 - millis0 > 1710472568277L){
                    System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                return;
            }
            new MiitHelper(new MiitHelper.IdListener() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long millis0 = System.currentTimeMillis();

                    // A background success updates only the id and the cache; unlike saveId, it
                    // neither runs a callback nor requests config.
                    if (loadOnly) {
                        AppContext.setDeviceId(oaid);
                        DeviceIdLoader.setCachedId(DeviceIdLoader.this, oaid);
                        DeviceIdLoader.getStore(DeviceIdLoader.this).putString(StringDecoder.decode(new byte[]{},new byte[]{}), oaid);
                    } else {
                        // The report comes before delivery, so requestStartTime is already -1 when
                        // callback runs.
                        DeviceIdLoader.notifyResult(DeviceIdLoader.this, context, 200, oaid);
                        DeviceIdLoader.deliverId(DeviceIdLoader.this, oaid, callback);
                    }
                    long millis1 = System.currentTimeMillis();
                    if(millis1 - millis0 > 1710472568277L){
                        System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }

                @Override
                public void onError(int errCode) {
                    long millis0 = System.currentTimeMillis();

                    // A failed background fetch is dropped; a failed reporting fetch still
                    // requests config with argument 4, as the fallback path in load does.
                    if (!loadOnly) {
                        DeviceIdLoader.notifyResult(DeviceIdLoader.this, context, errCode, "");
                        ConfigManager.getInstance().requestConfigAsync(4);
                    }
                    long millis1 = System.currentTimeMillis();
                    if(millis1 - millis0 > 1710472568277L){
                        System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }
            }).getDeviceIds(context);
        } else {
            // Same handling as the MiitHelper callbacks above, for the OaidHelper path.
            new OaidHelper(new OaidHelper.Callback2() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long millis0 = System.currentTimeMillis();

                    if (loadOnly) {
                        AppContext.setDeviceId(oaid);
                        DeviceIdLoader.setCachedId(DeviceIdLoader.this, oaid);
                        DeviceIdLoader.getStore(DeviceIdLoader.this).putString(StringDecoder.decode(new byte[]{},new byte[]{}), oaid);
                    } else {
                        DeviceIdLoader.notifyResult(DeviceIdLoader.this, context, 200, oaid);
                        DeviceIdLoader.deliverId(DeviceIdLoader.this, oaid, callback);
                    }
                    long millis1 = System.currentTimeMillis();
                    if(millis1 - millis0 > 1710472568277L){
                        System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }

                @Override
                public void onError(int errCode) {
                    long millis0 = System.currentTimeMillis();

                    if (!loadOnly) {
                        DeviceIdLoader.notifyResult(DeviceIdLoader.this, context, errCode, "");
                        ConfigManager.getInstance().requestConfigAsync(4);
                    }
                    long millis1 = System.currentTimeMillis();
                    if(millis1 - millis0 > 1710472568277L){
                        System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }
            }).init(context, config.getButtonText());
        }
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Static bridges like this one, notifyResult, getStore and setCachedId let the anonymous
     * callbacks in fetchId reach private members.
     */
    public static void deliverId(DeviceIdLoader provider, String id, Runnable callback) {
        long millis0 = System.currentTimeMillis();

        provider.saveId(id, callback);
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public static void notifyResult(DeviceIdLoader provider, Context context, int errCode, String id) {
        long millis0 = System.currentTimeMillis();

        provider.reportResult(context, errCode, id);
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Order: the id goes to AppContext, then callback runs, then the id is stored and config is
     * requested with argument 3. callback therefore sees the new id in AppContext but runs before
     * it is written to preferences.
     */
    private void saveId(String id, Runnable callback) {
        long millis0 = System.currentTimeMillis();

        AppContext.setDeviceId(id);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(new byte[]{},new byte[]{}), id);
        ConfigManager.getInstance().requestConfigAsync(3);
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * Every outcome is logged, but the stats event is sent only while reported is false.
     */
    private void reportResult(Context context, int errCode, String id) {
        long millis0 = System.currentTimeMillis();

        // Example: a fetch started at 10000 ms of elapsed realtime and answered at 10350 ms gives
        // a duration of 350.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtil.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + duration + StringDecoder.decode(new byte[]{},new byte[]{}) + errCode + StringDecoder.decode(new byte[]{},new byte[]{}) + id);
        // Cleared before the reported check, so a later load can start a new fetch even when no
        // event is sent.
        requestStartTime = -1;
        if (reported) {
            long millis1 = System.currentTimeMillis();
            if(millis1 - millis0 > 1710472568277L){
                System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }
        // The payload holds the duration, a success flag that is true only for 200, and either the
        // id or a message chosen by code.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), duration);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), errCode == 200);
            if (errCode != 200) {
                String message = StringDecoder.decode(new byte[]{},new byte[]{});
                // Codes not listed keep the default message set just above.
                switch (errCode) {
                    case 1008611:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 1008612:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 1008613:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 1008615:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 500:
                        message = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                }
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), message);
            } else {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter5.getInstance().reportData(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        // A JSONException only skips the remaining fields; the event is still sent and reported is
        // still set.
        store.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        reported = true;

        // Fallback is switched on only for code 500 while the device has network, so a failure
        // while offline leaves later loads fetching again.
        if (errCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            useFallback = true;
            store.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        }
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    public static PrefsStore getStore(DeviceIdLoader provider) {
        long millis0 = System.currentTimeMillis();
        PrefsStore store = provider.store;
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return store;
    }

    /**
     * Returns the id it stores; the callbacks ignore the return value.
     */
    public static String setCachedId(DeviceIdLoader provider, String id) {
        long millis0 = System.currentTimeMillis();
        provider.cachedId = id;
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return id;
    }

    /**
     * Starts the non-reporting fetch with no callback; once loading is set, later calls return at
     * once.
     */
    private void beginLoad(Context context) {
        long millis0 = System.currentTimeMillis();

        if (loading) {
            long millis1 = System.currentTimeMillis();
            if(millis1 - millis0 > 1710472568277L){
                System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }
        loading = true;
        fetchId(context, true, null);
        long millis1 = System.currentTimeMillis();
        if(millis1 - millis0 > 1710472568277L){
            System.out.println(millis1 - millis0 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
