/*
 * Both login overloads start the app's account login through LoginManager, passing the caller's
 * listener. Binding and both user-info requests never contact a server. They answer at once, on
 * the caller's thread, with an error (an empty VolleyError or an empty message), and a success
 * callback is never called.
 */
package com.syvetor.basis.componentprovider.impl

import android.content.Context
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.provider.IAccountService
import org.json.JSONObject
import unnamed.ConfigCallback
import unnamed.LoginListener
import unnamed.LoginListener2
import unnamed.LoginManager
import unnamed.LoginResult

/** WeChat sign-in goes to the app's [LoginManager]; binding and the bound user can't be fetched. */
class AccountServiceImpl : IAccountService {

    override fun login(context: Context?, listener: LoginListener2?) {
        LoginManager.getInstance().startAccountLogin(context, listener)
    }

    override fun login(context: Context?, listener: LoginListener?) {
        LoginManager.getInstance().startAccountLogin(context, listener)
    }

    override fun bindAccount(
        loginResult: LoginResult?,
        onSuccess: Function1<in JSONObject, Unit>?,
        onError: Function1<in VolleyError, Unit>?
    ) {
        onError?.invoke(VolleyError())
    }

    override fun requestUserInfo(callback: ConfigCallback?, useCache: Boolean) {
        // useCache makes no difference here, and the error is delivered before this method
        // returns.
        callback?.onError("")
    }

    override fun requestUserBindInfo(callback: ConfigCallback?, useCache: Boolean) {
        callback?.onError("")
    }
}
