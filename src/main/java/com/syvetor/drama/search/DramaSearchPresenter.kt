/*
 * Serves a SearchView with recommendation lists, saved search records, search results and
 * as-you-type tips, each handed back through a view callback. Lookups go through DataCenter
 * callbacks, and records are read from and written to LocalPrefsStore off the calling thread. The
 * two disposables and the nullable view are the shared state: destroy disposes both and nulls the
 * view, so later callbacks reach no view.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AnalyticsEvents
import unnamed.DramaItem
import unnamed.Lifecycle2
import unnamed.LocalPrefsStore
import unnamed.SearchView
import unnamed.StringCompare
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * Define：搜索Presenter
 */
class DramaSearchPresenter(private var view: SearchView? = null) : Lifecycle2 {

    private var recordDisposable: Disposable? = null
    /**
     * Holds only the latest tip query, so searchDramaTip can cancel it before starting another.
     */
    private var tipDisposable: Disposable? = null

    /**
     * 查询推荐剧列表
     */
    fun getRecommendDramaList() {
        // 全部观看
        DataCenter.getInstance().requestTagLists({ allSeeIdList ->
            DataCenter.getInstance().fetchDramaItems(allSeeIdList) { dataList ->
                if(allSeeIdList.size > dataList.size){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // When fewer items came back than IDs were requested (say 10 IDs, 8 items),
                    // DramaUtil.fetchUpDpDramaAtTheEnd receives the IDs, the partial items and 1,
                    // and the list it calls back with replaces the partial one; the guess-you-like
                    // branch passes 2.
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, dataList, 1){ newTargetList ->
                        view?.allSeeDramaListCallback(newTargetList)
                    }
                }else{
                    // Taken when the item count equals or exceeds the ID count, e.g. 10 IDs and 10
                    // items.
                    view?.allSeeDramaListCallback(dataList)
                }
            }
        }) { guessYouLikeIdList ->
            DataCenter.getInstance().fetchDramaItems(guessYouLikeIdList) { dataList ->
                if(guessYouLikeIdList.size > dataList.size){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, dataList, 2){ newTargetList ->
                        view?.guestYouLikeDramaListCallback(newTargetList)
                    }
                }else{
                    view?.guestYouLikeDramaListCallback(dataList)
                }
            }
        }
    }

    /**
     * 读取搜索记录s
     */
    fun loadSearchRecord(){
        // The read runs on an io thread and the list is delivered on the main thread.
        recordDisposable = Observable.create { emitter: ObservableEmitter<List<String>> ->
            fetchRecordList(emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dataList -> notifyRecordList(this, dataList) }
    }

    /**
     * 搜索
     */
    fun searchDramaResult(searchKey: String, searchSource: String) {
        // An empty key returns an empty list at once, with no analytics event and no DataCenter
        // search.
        if (StringCompare.isEmptyString(searchKey)) {
            view?.searchDramaResultCallback(emptyList())
        } else {
            // 发送埋点
            AnalyticsEvents.trackSearchClick(searchKey, searchSource)
            DataCenter.getInstance().searchDrama(searchKey) {
                // 发送埋点
                AnalyticsEvents.trackSearchResult(searchKey,searchSource,it.size)
                view?.searchDramaResultCallback(it)
            }
        }
    }

    /**
     * 搜索提示
     */
    fun searchDramaTip(key: String){
        // Disposing first makes the create emitter drop a pending onNext from the older query, so
        // a slow earlier result cannot replace a newer one.
        tipDisposable?.dispose()
        if (StringCompare.isEmptyString(key)) {
            view?.searchDramaTipCallback(emptyList())
        } else {
            // 发送埋点
            val source = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AnalyticsEvents.trackSearchClick(key, source)
            // No schedulers are set here, so deliverSearchTip runs on whatever thread DataCenter
            // invokes its callback on.
            tipDisposable = Observable.create { emitter: ObservableEmitter<List<DramaItem>> ->
               queryDramaTip(key, emitter)
            }.subscribe { dataList -> deliverSearchTip(key, this, dataList) }
        }
    }

    /**
     * 清除搜索记录
     */
    fun clearSearchRecord() {
        // Clearing does not notify the view; the empty list shows only on a later
        // loadSearchRecord.
        ThreadHelper.execute{ clearRecordList() }
    }

    /**
     * 保存搜索记录
     */
    fun saveRecordListAsync(dataList: List<String>){
        // Replaces the whole stored list with dataList rather than appending to it.
        ThreadHelper.execute{
            saveRecordList(dataList)
        }
    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    private fun deliverSearchTip(key: String, presenter: DramaSearchPresenter, it: List<DramaItem>) {
        val source = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AnalyticsEvents.trackSearchResult(key, source,it.size)
        presenter.view?.searchDramaTipCallback(it)
    }

    private fun fetchRecordList(emitter: ObservableEmitter<List<String>>) {
        // Emits the stored list once and never completes; the subscription ends only when
        // disposed.
        emitter.onNext(LocalPrefsStore.list)
    }

    private fun queryDramaTip(key: String, emitter: ObservableEmitter<List<DramaItem>>){
        DataCenter.getInstance().searchDrama(key) {
            emitter.onNext(it)
        }
    }

    private fun clearRecordList(){
        LocalPrefsStore.setList(emptyList())
    }

    private fun notifyRecordList(presenter: DramaSearchPresenter, dataList: List<String>){
        presenter.view?.searchRecordListCallback(dataList)
    }

    private fun saveRecordList(dataList: List<String>){
        LocalPrefsStore.setList(dataList)
    }
}
