/*
 * Signs a user in through the account service from ComponentManager and loads the bound user info,
 * either from the JsonStore cache or from that service. login checks a permission on the
 * application, runs the account login, binds a non-null result and then calls fetchUserInfo with
 * caching off, so a fresh request follows each successful bind. fetchUserInfo answers from the
 * store when asked and a non-empty entry exists; otherwise it requests the info and saves it as
 * JSON before passing it on. One shared instance is exposed through the companion's lazy property.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.ConfigCallback
import unnamed.JsonStore
import unnamed.LoginListener2
import unnamed.LoginResult
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserBindInfo

class UserCenter {

    /**
     * The callback gets the bound info after a successful bind and null on cancel or error; a
     * failed permission check, a null result or a failed bind shows only a toast and never calls
     * it.
     */
    fun login(callback: ((userBindInfo: UserBindInfo?) -> Unit)?) {
        // No login is attempted when the permission check on the application fails.
        if (!AppUtils2.hasPermissionIn(AppUtils2.getApplication())) {
            ToastUtils2.showShortToast(
                AppUtils2.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        ComponentManager.getInstance().getAccountService()
            .login(AppUtils2.getApplication(), object : LoginListener2 {
                override fun onLoginSuccess(loginResult: LoginResult?) {
                    // A success without a result has nothing to bind, so it ends with a toast.
                    if (loginResult == null) {
                        ToastUtils2.showShortToast(
                            AppUtils2.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        // Bind the login result to the account, then reload the user info without cache
                        ComponentManager.getInstance().getAccountService().bindAccount(
                            loginResult,
                            {
                                fetchUserInfo(false, callback)
                            },
                            {
                                ToastUtils2.showShortToast(
                                    AppUtils2.getApplication(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            })
                    }
                }

                override fun onCancel() {
                    ToastUtils2.showShortToast(
                        AppUtils2.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )

                    // Null tells the caller that no user info is available.
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastUtils2.showShortToast(
                        AppUtils2.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    callback?.invoke(null)

                }

            })
    }

    fun fetchUserInfo(
        useCache: Boolean,
        callback: ((userBindInfo: UserBindInfo?) -> Unit)?
    ) {
        // With caching on, a non-empty stored entry is parsed and returned without contacting the
        // service; an empty or missing entry falls through to the request.
        if (useCache) {
            val key = JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            val cachedValue = JsonStore.get(key)
            if (!TextUtils.isEmpty(cachedValue)) {
                val userBindInfo = JSON.parseObject(cachedValue, UserBindInfo::class.java)
                callback?.invoke(userBindInfo)
                return
            }
        }
        ComponentManager.getInstance().getAccountService().requestUserInfo(object : ConfigCallback {
            override fun onSuccess(data: UserBindInfo?) {
                // A null payload ends here, without saving or calling back.
                data ?: return
                // Store the fetched info so later cached lookups can use it
                JsonStore.save(JSONObject().apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // The info goes through a fastjson string into an org.json object so it nests
                    // inside the stored JSONObject.
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        JSONObject(JSON.toJSONString(data))
                    )
                })
                callback?.invoke(data)
            }

            override fun onFailure(msg: String?) {
            }

        }, useCache)
    }

    companion object {
        const val MODE_ONE = 1
        const val MODE_TWO = 2

        private val cachedLabel: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Durations in milliseconds: 10 * 60 * 1000 = 600000 and 30 * 1000 = 30000.
         */
        private val TIEN_MINUTES = 10 * 60 * 1000L
        private val THIRTY_SECONDS = 30 * 1000L
        private val MAX_LONG = Long.MAX_VALUE
        private val MIN_LONG = Long.MIN_VALUE

        /**
         * Kotlin's default lazy mode is synchronized, so instance creates one UserCenter on first
         * access even across threads.
         */
        private val lazyInstance: Lazy<UserCenter> = lazy { UserCenter() }
        val instance: UserCenter by lazyInstance

    }
}
