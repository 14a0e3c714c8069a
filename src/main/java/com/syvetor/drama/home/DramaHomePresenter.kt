/*
 * Presenter for the drama home screen. It passes DataCenter results to the attached view and runs
 * the account binding flow. fetchUserInfo checks permission, logs in and binds the account; a
 * successful bind calls loadUserInfo(false), which reaches applyBindInfo. loadUserInfo can answer
 * from JsonStore or ask the account service, caching what it receives. The bindApplied flag is
 * shared by applyBindInfo and fetchUserInfo, and destroy detaches the view so later results are
 * dropped.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppUtils2 as AppHelper
import unnamed.ConfigCallback
import unnamed.DramaHomeView
import unnamed.JsonStore
import unnamed.LoginListener
import unnamed.LoginResult
import unnamed.PresenterLifecycle
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserBindInfo

class DramaHomePresenter : PresenterLifecycle {

    /**
     * Set from outside; every callback reaches it through a safe call, so results that arrive
     * while it is null are discarded.
     */
    var view: DramaHomeView? = null

    companion object {
        /**
         * Shows a short toast on the given context without inspecting the error.
         */
        private fun onBindError(context: Context, e: VolleyError) {
            ToastHelper.showShortToast(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Reloads bind info with useCache false, so the state after binding comes from the account
         * service rather than JsonStore.
         */
        private fun onBindSuccess(presenter: DramaHomePresenter, obj: JSONObject) {
            presenter.loadUserInfo(false)
        }

        /**
         * The companion helpers only forward to the private instance methods for the callbacks.
         */
        private fun bindUser(presenter: DramaHomePresenter, context: Context, i: LoginResult) {
            presenter.doBindUser(context, i)
        }

        private fun handleBindInfo(presenter: DramaHomePresenter, info: UserBindInfo) {
            presenter.applyBindInfo(info)
        }
    }

    override fun pause() {

    }

    override fun resume() {

    }

    /**
     * 是否已处于绑定状态
     */
    private var bindApplied = false

    /**
     * Example: code "A" while unbound sets bindApplied and sends bindMessage, or
     * bindDefaultMessage if that is null or empty. A later code "B" sends nothing. A later null or
     * empty code resets the flag and sends "". An empty code sends "" on every call, even when
     * already unbound.
     */
    private fun applyBindInfo(info: UserBindInfo) {
        val lastCode = info.bindCode
        if (lastCode.isNullOrEmpty()) {
            // 当停留在 绑定状态 时，绑定码为空时，应切换到 申请状态
            if (bindApplied) {
                bindApplied = false
            }
            view?.userBindInfoCallback("")
        } else if (!bindApplied) {
            // 首次获得绑定码时，切换到 绑定状态 并通知绑定说明
            bindApplied = true
            val message = info.bindMessage
            view?.userBindInfoCallback(
                if (message.isNullOrEmpty()) {
                    info.bindDefaultMessage
                } else {
                    message
                }
            )
        }
    }

    fun loadUserInfo(useCache: Boolean) {
        if (useCache) {
            // Builds a query object and asks JsonStore; only a non-empty result is parsed with
            // fastjson, and a hit is applied with no request.
            val cacheBindInfo = JSONObject()
                .put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .let { JsonStore.get(it) }.takeIf { !TextUtils.isEmpty(it) }
                ?.let { JSON.parseObject(it, UserBindInfo::class.java) }
            if (cacheBindInfo != null) {
                applyBindInfo(cacheBindInfo)
                return
            }
        }

        // Reached on a cache miss or when useCache is false; the flag is also passed on to
        // requestUserBindInfo.
        ComponentManager.getLogicProvider()
            .getAccountService().requestUserBindInfo(object : ConfigCallback {
                override fun onError(message: String?) {
                }

                override fun onSuccess(info: UserBindInfo?) {
                    // A null result leaves both the stored copy and bindApplied untouched.
                    if (info == null) {
                        return
                    }
                    // Stores the info, serialised by fastjson and rewrapped as an org.json object,
                    // under a second key in JsonStore before applying it.
                    JSONObject().put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ).put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        JSONObject(JSON.toJSONString(info))
                    ).let { JsonStore.save(it) }
                    handleBindInfo(this@DramaHomePresenter, info)
                }
            }, useCache)
    }

    fun loadDramaHistory() {
        DataCenter.getInstance().requestDramaListHistory { list ->
            view?.dramaListHistoryCallback(list)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().requestUserMode { mode ->
            view?.userModeCallback(mode)
        }
    }

    /**
     * 余额信息
     */
    fun requestBalanceInfo() {
        DataCenter.getInstance().requestBalanceInfo { balanceData ->
            view?.balanceInfoCallback(balanceData)
        }
    }

    /**
     * 刷新用户等级
     */
    fun checkAndRefreshUserLevel() {
        // Runs in two steps: the user level is fetched only when DataCenter finds the withdraw tag
        // in the user mode. Only the level reaches the view; the experience info is not passed on.
        DataCenter.getInstance().requestUserMode { mode ->
            if (DataCenter.getInstance().containsWithdrawTag(mode)) {
                DataCenter.getInstance().fetchUserExpAndLevel { expInfo, level ->
                    view?.userLevelCallback(level)
                }
            }
        }
    }

    /**
     * @description 获取剧列表 ByHeatType
     */
    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchDramaList { list ->
            view?.allDramaListByHeatTypeCallback(list)
        }
    }

    /**
     * Hands the login result to bindAccount: success reloads bind info, and failure toasts on the
     * given context.
     */
    private fun doBindUser(context: Context, loginResult: LoginResult) {
        ComponentManager.getLogicProvider().getAccountService().bindAccount(
            loginResult,
            { onBindSuccess(this, it) },
            { onBindError(context, it) }
        )
    }

    fun fetchUserInfo() {
        if (bindApplied) {
            return
        }
        // Every failure path here, and in the login listener, shows a toast and stops, so bindUser
        // runs only after a successful, non-null login.
        if (!AppHelper.hasPermissionIn(AppHelper.getApplication())) {
            ToastHelper.showShortToast(
                AppHelper.getApplication(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        ComponentManager.getLogicProvider().getAccountService()
            .login(AppHelper.getApplication(), object : LoginListener() {
                override fun onError(s: String?) {
                    ToastHelper.showShortToast(
                        AppHelper.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onCancel() {
                    ToastHelper.showShortToast(
                        AppHelper.getApplication(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onSuccess(loginResult: LoginResult?) {
                    if (loginResult == null) {
                        ToastHelper.showShortToast(
                            AppHelper.getApplication(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }
                    // Binds with the application context, so the error toast does not depend on
                    // the screen's lifetime.
                    bindUser(this@DramaHomePresenter, AppHelper.getApplication(), loginResult)
                }
            })
    }

    override fun destroy() {
        // Requests already in flight still finish, but their view calls become no-ops.
        view = null
    }
}
