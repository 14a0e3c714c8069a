package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * Injects the @Autowired fields of [DramaInnerBuyActivity] from its intent extras.
 * ARouter finds this class by its name.
 */
class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val mTar = target as DramaInnerBuyActivity
        mTar.activityPageEntry = if (null == mTar.intent.extras) mTar.activityPageEntry else mTar.intent.extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mTar.activityPageEntry)
    }
}
