/*
 * Builds full episode state for the requested drama ids once unlock data arrives. On a
 * TaskExecutor thread it looks up each id through the DataCenter, creates one entry per episode up
 * to the drama's total, swaps in unlocked entries from unlockEpisodes and indexUnlock, then flags
 * finished episodes by position. Each finished item goes to center.refreshDramaState, and the
 * collected list goes to successCallback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.TaskExecutor
import unnamed.ThreadHelper

class DramaDetailCallback(
    private val dramaId: List<String>,
    private val center: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : Function1<List<DramaItem>, Unit> {

    override fun invoke(unlockItems: List<DramaItem>) {
        TaskExecutor.getInstance().execute(Runnable {
            val listItems = ArrayList<DramaItem>()
            dramaId.forEach { item: String ->
                val dramaItem = center.findDramaItem(item, unlockItems)
                // Ids with no match or no gzdpDrama are dropped, so the result can be shorter than
                // dramaId; it keeps dramaId order.
                if (dramaItem != null && dramaItem.gzdpDrama != null) {
                    val temp = sortedSetOf<DramaItem.EpisodeItem>()
                    // Episode numbers run from 1 to total; a total of 0 or less gives no episodes.
                    for (li in 1..dramaItem.gzdpDrama.total) {
                        temp.add(DramaItem.EpisodeItem.create(li, true))
                    }

                    val unlockSet = sortedSetOf<DramaItem.EpisodeItem>()
                    dramaItem.unlockEpisodes?.forEach { zd: String ->
                        try {
                            val split = zd.split(*arrayOf<String>())
                            // Two parts are read as an inclusive start and end, one part as a
                            // single episode number; a non-numeric part throws and the catch skips
                            // the entry.
                            if (split.isNotEmpty()) {
                                if (split.size > 1) {
                                    var start = split[0].toInt()
                                    val end = split[1].toInt()
                                    if (start > end) {
                                        // return@forEach skips only this reversed entry and moves
                                        // on to the next.
                                        return@forEach
                                    }

                                    do {
                                        unlockSet.add(DramaItem.EpisodeItem.create(start, false))
                                        start++
                                    } while (start <= end)
                                } else {
                                    unlockSet.add(DramaItem.EpisodeItem.create(split[0].toInt(), false))
                                }
                            }
                        } catch (e: Exception) {
                            // 忽略异常
                        }
                    }
                    if (dramaItem.indexUnlock > 0) {
                        // An indexUnlock of 3 unlocks episodes 1, 2 and 3.
                        for (i in 1..dramaItem.indexUnlock) {
                            unlockSet.add(DramaItem.EpisodeItem.create(i, false))
                        }
                    }

                    // Replace the locked entries with their unlocked counterparts
                    temp.removeAll(unlockSet)
                    temp.addAll(unlockSet)

                    ArrayList<DramaItem.EpisodeItem>().also {
                        it.addAll(temp)
                        // episodes is rebuilt in the sorted set's iteration order.
                        dramaItem.episodes = it
                    }

                    dramaItem.finishEpisodes?.forEach { finish ->
                        try {
                            val split = finish.split(*arrayOf<String>())
                            if (split.isNotEmpty()) {
                                if (split.size > 1) {
                                    var start = split[0].toInt()
                                    val end = split[1].toInt()
                                    if (start > end) {
                                        return@forEach
                                    }

                                    do {
                                        // List index is episode number minus one, so episode 3
                                        // marks episodes[2]; a number past the end throws, the
                                        // catch ends the entry, and earlier marks stay.
                                        dramaItem.episodes[start - 1].finished = true
                                        start++
                                    } while (start <= end)
                                } else {
                                    dramaItem.episodes[split[0].toInt() - 1].finished = true
                                }
                            }
                        } catch (e: Exception) {
                            // 忽略异常
                        }
                    }

                    center.refreshDramaState(dramaItem)
                    listItems.add(dramaItem)
                }
            }
            ThreadHelper.runOnMainThreadImmediately(Runnable { successCallback.invoke(listItems) })
        })
    }
}
