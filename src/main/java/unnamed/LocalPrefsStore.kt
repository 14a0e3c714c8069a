/*
 * Keeps the app's preferences, counters and cached values in key-value stores that CacheStore2
 * looks up by id. Data is split across three stores: one for counters and records, one for user
 * and config strings, one for per-drama cache times. Every accessor looks its store up again on
 * each call, and when the store is unavailable a write is skipped and a read returns a fallback.
 * App-start and view statistics are saved as JSON objects whose daily counter restarts at 1 on a
 * new calendar day. Cache times are saved as "current,time" text and are only returned while the
 * episode marker still matches.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object LocalPrefsStore {
    /**
     * Store ids and keys are decoded once, when the object is first used. Each getter/setter pair
     * must use the same key and the same store id, or a value written through one will not be
     * found by the other.
     */
    private val mainStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countRecordKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val viewRecordKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val prefStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceCodeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userIdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pathKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val titleKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val adKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Written by setLastTime and read by getSessionTime, both in the main store.
     */
    private val lastTimeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cacheStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastSeenPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val listKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordedDateKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val hashKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val secondValueKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDayKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val urlKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val altUrlKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val enabledKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceHashKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val valueKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns the saved time only if the saved marker matches the drama's current value. For
     * example, with "3,1500" stored and current 3 it returns 1500, but with current 4 it returns
     * 0. It also returns 0 for a null drama, a missing store or no record.
     */
    fun getSavedCacheTime(drama: DramaItem?): Long {
        val store = CacheStore2.getInstance().getStore(cacheStoreId) ?: return 0
        if (drama?.gzdpDrama != null) {
            val record = store.decodeString(drama.gzdpDrama.id.toString(), "") ?: ""
            if (!TextUtils.isEmpty(record)) {
                // Record format: "<current>,<time>"
                val parts = record.split(",", ignoreCase = true)
                if (parts[0] == drama.gzdpDrama.current.toString()) {
                    try {
                        // If the record has no comma, parts[1] throws an index exception; if the
                        // text is not numeric, toLong throws. Both are caught below and give 0.
                        return parts[1].toLong()
                    } catch (e: Exception) {
                        return 0
                    }
                }
            }
        }
        return 0
    }

    /**
     * Reads the current value through getLastSeen, so a key that was never written counts from 0
     * and the first call stores 1.
     */
    fun incrementLastSeen(id: String) {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        val count = getLastSeen(id) + 1
        store.encode(lastSeenPrefix + id, count)
    }

    /**
     * Returns today's count exactly as last saved. A day change only takes effect in the stored
     * count after the next recordView, so this can still show the previous day's count.
     */
    fun getViewCount(): Int {
        val s = loadViewRecord()
        return if (s != null) s.todayAppStartCount else 0
    }

    /**
     * Stored as a JSON array string, which the list getter parses back.
     */
    fun setList(content: List<String>) {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        store.encode(listKey, JSON.toJSONString(content))
    }

    fun getHash(): String? {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(hashKey, null)
    }

    fun setSecondValue(v: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(secondValueKey, v)
    }

    /**
     * Overwrites any earlier entry for the same drama id with "<current>,<time>", the format
     * getSavedCacheTime splits on the comma.
     */
    fun saveCacheTime(drama: DramaItem?, time: Long) {
        val store = CacheStore2.getInstance().getStore(cacheStoreId) ?: return
        if (drama?.gzdpDrama != null) {
            val content = drama.gzdpDrama.current.toString() + "," + time
            store.encode(drama.gzdpDrama.id.toString(), content)
        }
    }

    fun setLastDay(day: String) {
        val store =
            CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(lastDayKey, day)
    }

    /**
     * A read-then-write on countKey. The count getter reads this key and resetCount sets it back
     * to 0.
     */
    fun incrementCount() {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        val current = store.decodeInt(countKey, 0)
        store.encode(countKey, current + 1)
    }

    /**
     * Saves the identifier unchanged, so isDeviceChanged can later compare the live identifier
     * against it.
     */
    fun saveDeviceHash() {
        val store =
            CacheStore2.getInstance().getStore(prefStoreId) ?: return
        val content = DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication())
        store.encode(deviceHashKey, content)
    }

    fun setAltUrl(v: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(altUrlKey, v)
    }

    fun setSession(content: String) {
        val store =
            CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(sessionKey, content)
    }

    fun getSession(): String? {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(sessionKey, null)
    }

    fun getLastDay(): String? {
        val store =
            CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(lastDayKey, null)
    }

    fun getDeviceCode(): String? {
        val store =
            CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(deviceCodeKey, null)
    }

    /**
     * Called only by updateCountRecord, which always passes a record it has already updated.
     */
    private fun saveCountRecord(obj: AppStartStats2) {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        store.encode(countRecordKey, JSON.toJSONString(obj))
    }

    /**
     * Reports a change when the store is unavailable, or when the saved value does not match the
     * identifier computed now.
     */
    fun isDeviceChanged(): Boolean {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return true
        val newCode = DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication())
        val currentHash = store.decodeString(deviceHashKey, "")
        return !StringCompare.textEquals(currentHash, newCode, false)
    }

    fun getLastSeen(id: String): Long {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return 0
        return store.decodeLong(lastSeenPrefix + id, 0)
    }

    fun getValue(): String? {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(valueKey, null)
    }

    /**
     * If nothing has been stored, or the store is missing, it returns the current time, so an
     * unrecorded session looks as if it just happened.
     */
    fun getSessionTime(): Long {
        val store =
            CacheStore2.getInstance().getStore(mainStoreId) ?: return System.currentTimeMillis()
        return store.decodeLong(lastTimeKey, System.currentTimeMillis())
    }

    fun getAdKey(): String? {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(adKey, null)
    }

    /**
     * Returns 0 when either the store or the key is missing.
     */
    val count: Int
        get() {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return 0
        return store.decodeInt(countKey, 0)
    }

    val secondValue: String?
        get() {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(secondValueKey, null)
    }

    val url: String?
        get() {
            val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
            return store.decodeString(urlKey, null)
        }

    fun setUrl(url: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(urlKey, url)
    }

    /**
     * Returns an empty list when the store is missing, when nothing has been saved, or when the
     * saved text is not a valid JSON string array.
     */
    val list: List<String>
        get() {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return emptyList()
        val raw = store.decodeString(listKey, "") ?: ""
        if (TextUtils.isEmpty(raw)) return emptyList()
        try {
            return JSON.parseArray(raw, String::class.java)
        } catch (e: Exception) {
            return emptyList()
        }
    }

    fun setTitle(title: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(titleKey, title)
    }

    fun setEnabled(enabled: Boolean) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(enabledKey, enabled)
    }

    /**
     * Any parse failure is swallowed and gives null, so callers such as recordView start over with
     * a fresh record.
     */
    private fun loadViewRecord(): AppStartStats? {
        val store = CacheStore2.getInstance().getStore(mainStoreId)
        try {
            if (store != null) {
                val existingRecord = store.decodeString(viewRecordKey, "") ?: ""
                if (!TextUtils.isEmpty(existingRecord)) {
                    return JSON.parseObject(existingRecord, AppStartStats::class.java)
                }
            }
        } catch (_: Exception) { }
        return null
    }

    private fun saveViewRecord(obj: AppStartStats) {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        store.encode(viewRecordKey, JSON.toJSONString(obj))
    }

    val path: String?
        get() {
        val store = CacheStore2.getInstance().getStore(prefStoreId)
        return store?.decodeString(pathKey, null)
    }

    /**
     * One hour from now: 60 * 60 * 1000 = 3,600,000 ms.
     */
    fun resetExpire() {
        setExpireTime(System.currentTimeMillis() + 60 * 60 * 1000L)
    }

    fun setExpireTime(time: Long) {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        store.encode(expireKey, time)
    }

    val title: String?
        get() {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(titleKey, null)
    }

    fun setPath(url: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(pathKey, url)
    }

    /**
     * Returns null only when the store is unavailable. When the store exists but the key was never
     * set, it returns true.
     */
    val isEnabled: Boolean?
        get() {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeBool(enabledKey, true)
    }

    fun setDeviceCode(deviceCode: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(deviceCodeKey, deviceCode)
    }

    fun getUserId(): String? {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(userIdKey, null)
    }

    /**
     * Compares today's date, formatted in YYYY_MM_DD style, with the string saveRecordedDate
     * stored in that same style. It is true only on the same calendar day, and false while nothing
     * has been recorded.
     */
    fun isToday(): Boolean {
        val recorded = recordedDate
        return DateUtils2.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD) == recorded
    }

    /**
     * A stored 0, which is also the result for a missing store or key, means the value was never
     * set. In that case a fresh expiry one hour ahead is saved and returned.
     */
    val expireTime: Long
        get() {
        val store = CacheStore2.getInstance().getStore(mainStoreId)
        var time: Long = 0
        if (store != null) {
            time = store.decodeLong(expireKey, 0)
        }
        if (time == 0L) {
            resetExpire()
            // Computed separately from the value resetExpire saved, so the two can differ by a few
            // milliseconds. When the store is missing nothing is saved, and each read returns a
            // new now-plus-one-hour value.
            return System.currentTimeMillis() + 60 * 60 * 1000
        }
        return time
    }

    /**
     * Returns null when the store is missing, no record exists or the JSON fails to parse.
     * updateCountRecord then starts from a new AppStartStats2.
     */
    fun loadCountRecord(): AppStartStats2? {
        val store = CacheStore2.getInstance().getStore(mainStoreId)
        try {
            if (store != null) {
                val existingRecord = store.decodeString(countRecordKey, "") ?: ""
                if (!TextUtils.isEmpty(existingRecord)) {
                    return JSON.parseObject(existingRecord, AppStartStats2::class.java)
                }
            }
        } catch (_: Exception) {
        }
        return null
    }

    fun setHash(hash: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(hashKey, hash)
    }

    fun setAdKey(adKey: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        // The name is qualified with the object because the parameter adKey shadows the key
        // property.
        store.encode(LocalPrefsStore.adKey, adKey)
    }

    fun setUserId(userId: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(userIdKey, userId)
    }

    val altUrl: String?
        get() {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return null
        return store.decodeString(altUrlKey, null)
    }

    val recordedDate: String?
        get() {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return null
        return store.decodeString(recordedDateKey, null)
    }

    fun saveRecordedDate() {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        val dateStr = DateUtils2.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)
        store.encode(recordedDateKey, dateStr)
    }

    /**
     * Example: a record last saved yesterday with today=5 and total=20 becomes today=1, total=21.
     * If it was saved earlier today, it becomes today=6, total=21.
     */
    fun updateCountRecord() {
        val r = loadCountRecord() ?: AppStartStats2()

        val today = r.todayAppStartCount
        val total = r.totalAppStartCount

        if (DateUtils.isToday(r.insertTime)) {
            r.todayAppStartCount = today + 1
        } else {
            r.todayAppStartCount = 1
        }
        r.totalAppStartCount = total + 1
        // Updated after the isToday check, so that check always compares against the previous
        // save's time.
        r.insertTime = System.currentTimeMillis()

        this.saveCountRecord(r)
    }

    fun setValue(data: String) {
        val store = CacheStore2.getInstance().getStore(prefStoreId) ?: return
        store.encode(valueKey, data)
    }

    fun setLastTime(time: Long) {
        val store = CacheStore2.getInstance().getStore(mainStoreId) ?: return
        store.encode(lastTimeKey, time)
    }

    /**
     * Uses the same daily-reset logic as updateCountRecord, but on a separate record that keeps
     * its timestamp in insertTimeMiss.
     */
    fun recordView() {
        val r = loadViewRecord() ?: AppStartStats()

        val today = r.todayAppStartCount
        val total = r.totalAppStartCount

        if (DateUtils.isToday(r.insertTimeMiss)) {
            r.todayAppStartCount = today + 1
        } else {
            r.todayAppStartCount = 1
        }
        r.totalAppStartCount = total + 1
        r.insertTimeMiss = System.currentTimeMillis()

        this.saveViewRecord(r)
    }

    /**
     * Here the store is asserted non-null, so an unavailable store throws NullPointerException
     * instead of being skipped.
     */
    fun resetCount() {
        CacheStore2.getInstance().getStore(mainStoreId)!!.encode(countKey, 0)
    }
}
