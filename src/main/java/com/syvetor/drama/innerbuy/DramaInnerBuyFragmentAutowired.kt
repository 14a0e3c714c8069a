package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * Injects the @Autowired fields of [DramaInnerBuyFragment] from its arguments.
 * ARouter finds this class by its name.
 */
class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val mTar = target as DramaInnerBuyFragment
        mTar.activityPageEntry = mTar.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mTar.activityPageEntry)
    }
}
