/*
 * Holds listeners of the full-screen ad state and pushes the state to each of them on refresh;
 * since isActive returns a constant false, every refresh reports false.
 */
package com.syvetor.basis.componentprovider.impl

import com.syvetor.basis.componentprovider.provider.IStateProvider
import unnamed.BooleanCallback
import java.util.concurrent.CopyOnWriteArrayList

/** Whether a full-screen ad is up; its listeners hear the state on each refresh. */
class StateProviderImpl : IStateProvider {

    /**
     * Copy-on-write, so a listener may remove itself inside onResult during refresh; addIfAbsent
     * keeps each listener only once.
     */
    private val listeners = CopyOnWriteArrayList<BooleanCallback<Boolean>>()

    override fun isActive(): Boolean = false

    override fun addStateListener(listener: BooleanCallback<Boolean>) {
        listeners.addIfAbsent(listener)
    }

    override fun removeStateListener(listener: BooleanCallback<Boolean>) {
        listeners.remove(listener)
    }

    override fun refresh() {
        val active = isActive()
        listeners.forEach { it.onResult(active) }
    }
}
