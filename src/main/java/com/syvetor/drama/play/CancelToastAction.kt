package com.syvetor.drama.play

import unnamed.ToastUtils

object CancelToastAction : Function0<Unit>{
    override fun invoke() {
        ToastUtils.cancelCurrentToast()
    }
}
