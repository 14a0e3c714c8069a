package com.syvetor.basis.componentprovider.impl

import android.content.Context
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.provider.IAccountService
import org.json.JSONObject
import unnamed.ConfigCallback
import unnamed.LoginListener
import unnamed.LoginListener2
import unnamed.LoginResult

/** WeChat sign-in is not available here: a login is refused, and binding and the bound user can't be fetched. */
class AccountServiceImpl : IAccountService {

    override fun login(context: Context?, listener: LoginListener2?) {
        listener?.onCancel()
    }

    override fun login(context: Context?, listener: LoginListener?) {
        listener?.onCancel()
    }

    override fun bindAccount(
        loginResult: LoginResult?,
        onSuccess: Function1<in JSONObject, Unit>?,
        onError: Function1<in VolleyError, Unit>?
    ) {
        onError?.invoke(VolleyError())
    }

    override fun requestUserInfo(callback: ConfigCallback?, useCache: Boolean) {
        callback?.onError("")
    }

    override fun requestUserBindInfo(callback: ConfigCallback?, useCache: Boolean) {
        callback?.onError("")
    }
}
