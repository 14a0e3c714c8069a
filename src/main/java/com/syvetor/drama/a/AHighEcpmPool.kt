/*
 * Singleton that owns four AHighEcpmDramaA placements and relays their load events to subscribers.
 * Every placement is built with the shared onAdLoaded lambda, which calls each registered callback
 * in the order it was added, passing the placement that loaded. loadAll starts every placement
 * loading, and each placement retries on its own after a failure. getValidCaches asks the ad
 * provider about each placement id and merges the answers into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {

    private val dramas = mutableListOf<AHighEcpmDramaA>()
    private val callbacks = mutableListOf<(AHighEcpmDramaA) -> Unit>()

    /**
     * Reads the callbacks list at the moment a load event arrives, so subscribers added later
     * still receive later events.
     */
    private val onAdLoaded = { drama: AHighEcpmDramaA ->
        callbacks.forEach {
            it(drama)
        }
    }


    companion object {
        /**
         * Created on first access through getInstance.
         */
        private val INSTANCE by lazy {
            AHighEcpmPool()
        }

        fun getInstance(): AHighEcpmPool {
            return INSTANCE
        }
    }

    init {
        dramas.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded)
        )
        dramas.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded)
        )
        dramas.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded)
        )
        dramas.add(
            AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded)
        )
    }

    fun loadAll(){
        dramas.forEach {
            it.load()
        }
    }

    fun removeCallback(callback: (AHighEcpmDramaA) -> Unit) {
        // Matches by equality, so the same lambda reference passed to addCallback must be passed
        // here; a callback added twice is removed only once per call.
        callbacks.remove(callback)
    }

    fun addCallback(callback: (AHighEcpmDramaA) -> Unit) {
        callbacks.add(callback)
    }

    fun getValidCaches(): Set<ValidCache> {
        // TreeSet ordering uses ValidCache's natural order, so entries that compare as equal, even
        // from different placements, are kept only once.
        val validCaches = sortedSetOf<ValidCache>()
        dramas.forEach {
            val caches =
                ComponentManager.getInstance().getAdProvider().getValidCaches(it.placementId, 6)
            if (!caches.isEmpty()) {
                validCaches.addAll(caches)
            }
        }
        return validCaches
    }
}
