/*
 * Sends Runnables either to the main thread through a main-looper Handler or to one background
 * thread. runTask and runWhenReady always post, so even a main-thread caller gets the task later.
 * execute and runOnUiThread run the task at once when the caller is already on the main thread.
 */
package com.syvetor.basis.componentprovider.impl

import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.provider.IMainService
import java.util.concurrent.Executors

/** Main-thread work goes through a main Handler, background work through one worker thread. */
class MainServiceImpl : IMainService {

    private val main = Handler(Looper.getMainLooper())
    /**
     * One thread, so postTask work runs one task at a time, in submission order.
     */
    private val worker = Executors.newSingleThreadExecutor()

    override fun runTask(task: Runnable) {
        main.post(task)
    }

    override fun execute(task: Runnable) = runOnUiThread(task)

    override fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    override fun postTask(task: Runnable) {
        worker.execute(task)
    }

    override fun runWhenReady(task: Runnable) {
        main.post(task)
    }
}
