/*
 * Dismisses whatever toast is currently showing via ToastUtils2 when invoked.
 */
package com.syvetor.drama.play

import unnamed.ToastUtils2 as ToastUtils

object CancelToastAction : Function0<Unit>{
    override fun invoke() {
        ToastUtils.cancelCurrentToast()
    }
}
