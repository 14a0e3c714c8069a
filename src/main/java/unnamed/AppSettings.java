/*
 * Keeps the app's settings and consent flags behind one lazily created singleton, spread over four
 * stores: user preferences opened through SpHelper, an MMKV store looked up by mmkvId through
 * CacheStore2, a MediaStoreSettingsStore entry, and an in-memory HashMap. Apart from the cache,
 * count and store-id keys held as fields, each key is built by StringDecoder.decode at the point
 * of use. Privacy consent ties several of these together. isAgreed lets the app component override
 * the stored answer. Failing that, it honours the stored answer only after opt-in has been
 * recorded through setOptIn. setPrivacyAndNotify writes the answer and, when opted in, announces
 * it on EventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppSettings {
    /**
     * Key of a boolean in the in-memory cache; getBoolCache reads it and falls back to false while
     * the entry is absent.
     */
    private final String boolCacheKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    /**
     * Key of the flag written by setFlagCache and read by isFlagCacheEnabled.
     */
    private final String flagCacheKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    /**
     * Per-instance and in memory only, so values put here are not persisted and are gone once the
     * process ends.
     */
    private HashMap<String, Object> cache = new HashMap<>();
    /**
     * Volatile is required for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile AppSettings instance;

    /**
     * Key of the launch-style counter kept in the MMKV store by getCount and incrementCount.
     */
    private static final String countKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private static final String intCacheKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    /**
     * Id of the one MMKV store that every MMKV-backed accessor in this class opens through
     * CacheStore2.
     */
    private static final String mmkvId = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * The last character is widened to its char code, not parsed as a digit: '4' is code 52, so
     * true; '7' is 55, so false; a letter such as 'b' (98) also counts as even. A null or empty id
     * returns false before charAt is reached.
     */
    public static boolean isDeviceIdEven(Context context) {
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(context);
        return !TextUtils.isEmpty(deviceId) && 
               Integer.valueOf(deviceId.charAt(deviceId.length() - 1)) % 2 == 0;
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Yields 0 both when the store cannot be obtained and when the counter was never written.
     */
    public static long getCount() {
        MMKV mmkv = CacheStore2.getInstance().getStore(mmkvId);
        return mmkv != null ? mmkv.decodeLong(countKey, 0L) : 0L;
    }

    /**
     * Reads the current value through getCount and writes back one more, so the first call stores
     * 1; nothing is written when the store is unavailable.
     */
    public static void incrementCount() {
        MMKV mmkv = CacheStore2.getInstance().getStore(mmkvId);
        if (mmkv != null) {
            long count = getCount() + 1;
            mmkv.encode(countKey, count);
        }
    }

    public long getStoredLong() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getLong(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), 0L);
    }

    /**
     * True only when the preference checked by hasKey exists and isAgreed reports no consent, for
     * example when the component override is false or opt-in has not been recorded.
     */
    public boolean isReadyToShow() {
        return getInstance().hasKey() && !getInstance().isAgreed();
    }

    public String getStringValue() {
        return CacheStore2.getInstance().getStore(mmkvId).
            decodeString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    public boolean getBooleanValue() {
        return CacheStore2.getInstance().getStore(mmkvId).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false);
    }

    public void setIntCache(int value) {
        cache.put(intCacheKey, value);
    }

    public boolean isAgreed() {
        // A value provided by the component takes precedence over the stored one
        Boolean override = ComponentManager.Companion.getInstance().getAppComponent().isPrivacyAgreed();
        if (override != null) {
            return override;
        } else if (isOptedIn()) {
            // An answer that was never written reads as true, so an opted-in user with no stored
            // answer counts as agreed.
            boolean agreed = SpHelper.openUserPrefs(AppUtils2.getApplication()).
                getBoolean(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), true);
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            String message = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + agreed;
            return agreed;
        } else {
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            // Without an override and without opt-in, consent is always reported as false,
            // whatever answer is stored.
            return false;
        }
    }

    /**
     * Reads as true while the preference has never been written.
     */
    public boolean isPolicyAccepted() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), true);
    }

    /**
     * Writes only in two cases: when nothing is stored (the empty-string default) or when the
     * stored string equals one particular value; any other stored value is left untouched.
     */
    public void resetDateIfNeeded() {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        String stored = spm.getString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), "");
        
        if (TextUtils.isEmpty(stored)) {
            spm.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            spm.commit();
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
            spm.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            spm.commit();
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
        }
        
    }

    public void setStringValue(String value) {
        CacheStore2.getInstance().getStore(mmkvId).encode(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}), value);
    }

    /**
     * The answer is stored even when the user has not opted in; only the event depends on
     * isOptedIn.
     */
    public void setPrivacyAndNotify(boolean accepted) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), accepted);
        spm.commit();
        // Commit comes before the post, so the write is issued before any subscriber runs.
        if (isOptedIn()) {
            // Sticky posting makes EventBus keep this latest event, so subscribers that register
            // afterwards still receive it.
            EventBus.getDefault().postSticky(new PrivacyChangedEvent(accepted));
        }
    }

    public void setStoredText(String value) {
        CacheStore2.getInstance().getStore(mmkvId).encode(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}), value);
    }

    public void setDeviceIdValue(String value) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), value);
        spm.commit();
    }

    public void setLongValue(long value) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putLong(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), value);
        spm.commit();
    }

    /**
     * Returns -1 when the entry is absent, holds null, or holds something that is not an Integer,
     * since the failed cast is caught. After setIntCache(7) it returns 7.
     */
    public int getIntCache() {
        if (cache.containsKey(intCacheKey)) {
            Object value = cache.get(intCacheKey);
            if (value != null) {
                try {
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public void setBooleanValue(boolean value) {
        CacheStore2.getInstance().getStore(mmkvId).encode(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}), value);
    }

    /**
     * Stored as text; getRemoteValue parses it back with Integer.parseInt.
     */
    public void setRemoteValue(int value) {
        MediaStoreSettingsStore.getInstance().put(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
            String.valueOf(value));
    }

    public void setStringConfig(String value) {
        SpHelper.openUserPrefs(AppUtils2.getApplication()).
            putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), value);
    }

    public void setBooleanConfig(boolean value) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), value);
        spm.commit();
    }

    public void markAgreed() {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), true);
        spm.commit();
    }

    /**
     * True when no date is stored, when today's formatted date is empty, or when
     * DateUtils2.daysBetweenStrings(today, stored) exceeds 55. A result of 56 expires; 55 does
     * not.
     */
    public boolean isDateExpired() {
        String storedDate = SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
        String today = DateUtils2.formatDate(new Date());
        return TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(today) || 
               DateUtils2.daysBetweenStrings(today, storedDate) > 55;
    }

    /**
     * Unlike isFlagCacheEnabled, an absent entry reads as false here.
     */
    public boolean getBoolCache() {
        if (cache.containsKey(boolCacheKey)) {
            return (Boolean) cache.get(boolCacheKey);
        }
        return false;
    }

    /**
     * Opt-in flag, false until setOptIn stores true; it gates both the stored answer in isAgreed
     * and the event in setPrivacyAndNotify.
     */
    public boolean isOptedIn() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false);
    }

    /**
     * Reads as true until a false value is stored under its key.
     */
    public boolean isEnabledByDefault() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), true);
    }

    public void setIntValue(int value) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putInt(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), value);
        spm.commit();
    }

    public void setEnabled(boolean enabled) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), enabled);
        spm.commit();
    }

    public String getSavedString() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
    }

    /**
     * Tests for presence only, so a stored false still counts.
     */
    public boolean hasKey() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            contains(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    /**
     * Returns null when the key is absent, whereas getStoredString and getSavedString fall back to
     * an empty string.
     */
    @Nullable
    public String getNullableString() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), null);
    }

    public String getStoredString() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
    }

    /**
     * Falls back to 0 when never written.
     */
    public int getIntValue() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), 0);
    }

    public void setBooleanFlag(boolean value) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), value);
        spm.commit();
    }

    /**
     * Recording opt-in changes what isAgreed returns for the stored answer and lets
     * setPrivacyAndNotify post its event.
     */
    public void setOptIn(boolean activo) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), activo);
        spm.commit();
    }

    /**
     * Returns a constant false and reads no store.
     */
    public boolean isFeatureOff() {
        return false;
    }

    /**
     * Defaults to true while setFlagCache has not been called in this process.
     */
    public boolean isFlagCacheEnabled() {
        if (cache.containsKey(flagCacheKey)) {
            return (Boolean) cache.get(flagCacheKey);
        }
        return true;
    }

    /**
     * Returns false only when the stored string equals one specific value; a missing entry reads
     * as an empty string and so gives true.
     */
    public boolean isNotInitialized() {
        String stored = SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stored)) {
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            );
            return false;
        }
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
        return true;
    }

    public String getStringCache() {
        return CacheStore2.getInstance().getStore(mmkvId).
            decodeString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    /**
     * Falls back to false when never written.
     */
    public boolean isNotified() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false);
    }

    public void setStringCache(String value) {
        CacheStore2.getInstance().getStore(mmkvId).encode(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}), value);
    }
    public String getStoredText() {
        return CacheStore2.getInstance().getStore(mmkvId).
            decodeString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public void setFlagCache(boolean value) {
        cache.put(flagCacheKey, value);
    }

    public boolean isFeatureEnabled() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false);
    }

    /**
     * Uses apply rather than commit, unlike the other setters in this class that persist through
     * SpHelper.
     */
    public void saveStringConfig(String value) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), value);
        spm.apply();
    }

    /**
     * Integer.parseInt throws NumberFormatException if the stored text, or the fallback passed to
     * get, is not an integer. For example, "30" returns 30 and "0" returns
     * DefaultValue.DEFAULT_INT.
     */
    public int getRemoteValue() {
        String remote = MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(
            new byte[]{},
            new byte[]{}),
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        int number = Integer.parseInt(remote);
        // Zero means no value was set, so the default is used
        return number == 0 ? DefaultValue.DEFAULT_INT : number;
    }

    /**
     * Falls back to false when never written.
     */
    public boolean isPrivacyFlag() {
        return SpHelper.openUserPrefs(AppUtils2.getApplication()).
            getBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), false);
    }

    /**
     * Committed at once, like the other boolean setters except setStringConfig and
     * saveStringConfig.
     */
    public void setRewardUploaded(boolean uploaded) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putBoolean(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), uploaded);
        spm.commit();
    }

    /**
     * The value is stored as the string it was given, with no parsing or check.
     */
    public void setLastEcpm(String ecpm) {
        SpHelper spm = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spm.putString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ), ecpm);
        spm.commit();
    }
}
