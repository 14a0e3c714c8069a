package com.syvetor.basis.componentprovider.impl

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.provider.IAccountProvider
import com.syvetor.basis.componentprovider.provider.IUserComponent
import com.syvetor.basis.componentprovider.provider.IUserProvider
import com.syvetor.basis.componentprovider.provider.IUserService
import com.syvetor.basis.componentprovider.provider.IWithdrawProvider
import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserInfo

/** The user as this device knows it: no account is signed in, so the record is an empty one. */
class UserProviderImpl : IUserProvider, IUserService, IUserComponent, IAccountProvider, IWithdrawProvider {

    private val userInfo = UserInfo()

    override fun getPrimaryId(): String = ComponentManager.getInstance().getDeviceProvider().getAndroidId()

    override fun getSecondaryId(): String = ComponentManager.getInstance().getMdidProvider().getMdidInfo().oaid ?: ""

    override fun getUserInfo(): UserInfo = userInfo

    override fun getInviteLottery(): IUserService.InviteLottery = IUserService.InviteLottery { "" }

    override fun refresh() {}

    override fun getAccountId(): String = ""

    override fun getChannelId(): String = ComponentManager.getInstance().getAppComponent().getChannel()

    /** Whether the current balance can be withdrawn, as the app's [DataCenter] finds it. */
    override fun currentReward(callback: Function1<in Boolean, Unit>) =
        DataCenter.getInstance().currentBalanceCouldWithDraw { callback.invoke(it) }
}
