/*
 * Decides whether the current user belongs to test groups by comparing a key from
 * StringValidator.currentCheckDigit() against delimited lists. Each list is a nullable property
 * that loads from LocalPrefsStore on its first read and writes back to it whenever a non-null
 * value is set, so values persist between runs. isInList does the membership check for most lists,
 * and isInAnyGroup combines four of them. matchTestGroup instead reads brandList as key/id pairs
 * and caches both the outcome and the parsed id. One shared instance is handed out through the
 * companion object.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.LocalPrefsStore
import unnamed.StringDecoder
import unnamed.StringValidator

/**
 * 用户分组测试管理类
 */
class UserGroupTestManager private constructor(){

    /**
     * Starts true and is changed only by setEnabled; isEnabledFlag and isEnabled both return it.
     */
    private var enabled = true
    /**
     * Null means matchTestGroup has not finished yet; once it holds a value, every later call
     * returns it without reading brandList again.
     */
    private var groupMatched: Boolean? = null
    /**
     * Set only when a brand entry matches and its id parses; otherwise getTestGroupId falls back
     * to 30.
     */
    private var testGroupId: Int? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is built once even across
         * threads; getInstance, instance and getLazyInstance all return it.
         */
        private val lazyInstance = lazy { UserGroupTestManager() }
        fun getInstance() = lazyInstance.value

        val instance: UserGroupTestManager
            @JvmName("instanceValue") get() = getInstance()

        fun getLazyInstance() = getInstance()
    }

    fun isInAnyGroup(): Boolean {
        // Stops at the first list that matches; the user-id, channel, model, OS and app-version
        // lists are not consulted here.
        return isInRegionList() || isInCountryList() || isInVersionList() || isInDeviceList()
    }

    fun isSupported(): Boolean {
        return true
    }

    fun isEnabledFlag(): Boolean {
        return enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isInList(listStr: String?): Boolean {
        if (listStr == null || TextUtils.isEmpty(listStr)) {
            return false
        }
        // The key is compared as text, so an entry must equal it exactly: "7" matches "7" but not
        // " 7".
        val inviteKey = StringValidator.currentCheckDigit().toString()
        return try {
            // dropLastWhile removes empty entries left by a trailing delimiter; any exception
            // while splitting makes the check return false.
            val split = listStr.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }
            for (id in split) {
                if (inviteKey == id) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    fun setEnabled(b: Boolean) {
        this.enabled = b
    }

    /**
     * Setting null clears only the in-memory field and leaves the stored value, so the next read
     * reloads the old stored value.
     */
    var regionList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.secondValue
            return field
        }
        set(regions) {
            field = regions
            if (regions != null) LocalPrefsStore.setSecondValue(regions)
        }
    fun isInRegionList(): Boolean {
        return isInList(regionList)
    }

    var countryList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.getSession()
            return field
        }
        set(country) {
            field = country
            if (country != null) LocalPrefsStore.setSession(country)
        }
    fun isInCountryList(): Boolean {
        return isInList(countryList)
    }

    var userIdList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.getDeviceCode()
            return field
        }
        set(userId) {
            field = userId
            if (userId != null) LocalPrefsStore.setDeviceCode(userId)
        }
    fun isInUserIdList(): Boolean {
        return isInList(userIdList)
    }

    var versionList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.getLastDay()
            return field
        }
        set(version) {
            field = version
            if (version != null) LocalPrefsStore.setLastDay(version)
        }
    fun isInVersionList(): Boolean {
        return isInList(versionList)
    }

    var deviceList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.url
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setUrl(id)
        }
    fun isInDeviceList(): Boolean {
        return isInList(deviceList)
    }

    /**
     * Returns the cached outcome when present; otherwise scans brandList for an entry whose first
     * part equals the key and whose second part is an integer group id.
     */
    fun matchTestGroup(): Boolean {
        if (groupMatched != null) {
            return groupMatched!!
        }
        if (brandList == null) {
            groupMatched = false
            return false
        }
        val brand = brandList
        if (brand == null || brand.isEmpty()) {
            groupMatched = false
            return false
        }

        val key = StringValidator.currentCheckDigit().toString()
        val brandSplit = brand.split(*arrayOf<String>())
        for (item in brandSplit) {
            val ids = item.split(*arrayOf<String>())
            // An entry needs at least two parts, and its first part must equal the key.
            if (ids.size > 1 && key == ids[0]) {
                try {
                    // If toInt throws, the catch lets the loop continue; groupMatched is then set
                    // back to false at the end unless a later entry matches.
                    groupMatched = true
                    testGroupId = ids[1].toInt()
                    return true
                } catch (e: Exception) {
                }
            }
        }
        groupMatched = false
        return false
    }

    var channelList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.path
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setPath(id)
        }
    fun isInChannelList(): Boolean {
        return isInList(channelList)
    }

    var brandList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.title
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setTitle(id)
        }

    fun getTestGroupId(): Int {
        // For example, when no entry matched or matchTestGroup was never called, this returns 30.
        return this.testGroupId ?: 30
    }

    var modelList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.getValue()
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setValue(id)
        }
    fun isInModelList(): Boolean {
        return isInList(modelList)
    }

    var osList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.getUserId()
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setUserId(id)
        }
    fun isInOsList(): Boolean {
        return isInList(osList)
    }

    var appVersionList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.altUrl
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setAltUrl(id)
        }

    fun isInAppVersionList(): Boolean {
        return isInList(appVersionList)
    }

    /**
     * No membership check reads this list; it is only loaded and persisted.
     */
    var accountList: String? = null
        get() {
            if (field == null) field = LocalPrefsStore.getAdKey()
            return field
        }
        set(id) {
            field = id
            if (id != null) LocalPrefsStore.setAdKey(id)
        }
}
