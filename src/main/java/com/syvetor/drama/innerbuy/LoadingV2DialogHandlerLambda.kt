/*
 * Singleton function that builds a new Handler on the main looper on each call, so work posted to
 * it runs on the UI thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object LoadingV2DialogHandlerLambda : Lambda<Handler>(0),
        Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())


}
