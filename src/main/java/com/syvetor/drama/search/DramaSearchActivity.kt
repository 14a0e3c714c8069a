/*
 * A drama search screen that swaps between three panels in one layout: recommendations (history
 * tags plus two lists), live suggestions while typing, and full search results. switchShow makes
 * one panel visible at a time and records which one in curShowType. Text changes in inputEt update
 * mSearchKey and either return to recommendations or request suggestions; the confirm button and
 * history tags request full results behind a blocking loading dialog. The presenter answers
 * through the DramaSearchView callbacks, which fill the matching DramaSearchAdapter and then post
 * a panel switch. onResume and the scroll-stop listeners pass events to the adapters of the panels
 * they belong to.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsEvents
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TitleBarOptions

/**
 * 短剧搜索页
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {

    companion object {
        fun startActivity(context: Context){
            context.apply {
                val intent = Intent(context, DramaSearchActivity::class.java)
                // Starting an activity from a non-Activity context such as the Application throws
                // unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }

        //显示类型（推荐界面）
        const val SHOW_TYPE_RECOMMEND = 1
        //显示类型（输入中界面）
        const val SHOW_TYPE_INPUTTING = 2
        //显示类型（搜索结果界面）
        const val SHOW_TYPE_SEARCH_RESULT = 3
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    //0、当前界面（1-推荐界面、2-输入中界面、3-搜索结果界面）
    private var curShowType = 0

    //1、backV
    private val backV by lazy { findViewById<View>(R.id.back_v) }

    //2、inputEt
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }

    //3、clearSearchKeyV
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }

    //4、searchConfirmTv
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }

    //5、searchRecordTextTv
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }

    //6、recommendScrollView
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }

    //7、deleteRecordV
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }

    //8、searchRecordEmptyTextTv
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }

    //9、guestYouLikeTextTv
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }

    //10.searchResultTextTv
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }

    //11、searchRecordCfl
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }

    //12、guestYouLikeRecyclerView
    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }

    //13、inputtingRecyclerView
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }

    //14、searchResultScrollView
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }

    //15、searchResultNumberTv
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }

    //16、searchResultRecyclerView
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }

    //17、allSeeRecyclerView
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }

    //18、noResultTv
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }

    //19、allSeeTextTv
    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    //mSearchKey
    private var mSearchKey = ""

    /**
     * Set to true around programmatic setText calls. The watcher still runs setSearchKey before it
     * checks this flag, so mSearchKey follows the new text, but no suggestion request is sent.
     * TextView notifies its watchers synchronously inside setText, so resetting the flag right
     * after setText is enough.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Created lazily and not cancelable, so the back key cannot close it while a result search is
     * pending. Only hideLoading, called from searchDramaResultCallback, dismisses it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    /**
     * 显示加载层
     */
    private fun showLoading() {
        // Any exception from show is swallowed, such as a bad window token when the activity is
        // already finishing, so a late call cannot crash the page.
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {

        }
    }


    /**
     * 隐藏加载层
     */
    private fun hideLoading() {
        // Exceptions from dismiss are swallowed as well, for example when the dialog was never
        // attached to a window.
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {

        }
    }

    /**
     * 输入框初始化
     *
     */
    private fun initInputEditText() {
        // 1、设置提示值、以及监听事件
        inputEt.hint = DramaUtil.instance.getSource()
        // Each change runs these steps in order: clear-button visibility, blank check, key update,
        // ignore-flag check, suggestion request.
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 2.1、控制清空按钮的显示
                if (!TextUtils.isEmpty(s)) {
                    // The clear button follows emptiness, not blankness. Input of only spaces
                    // still shows the button, even though the next check sends the page back to
                    // recommendations.
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // 2.2、如果输入框为空白,则显示推荐界面
                if (s.isBlank()) {
                    // Blank input such as "   " returns before setSearchKey runs, so mSearchKey
                    // keeps the last non-blank text.
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                } else {
                    // 2.3、保存用户当前输入的搜索词
                    setSearchKey(s.toString())
                }

                // 2.4、根据isIgnoreInputChange的标志决定是否继续执行搜索短剧相关的逻辑
                if (isIgnoreInputChange.get()) {
                    // The key was already updated above, so callers that set the flag can read the
                    // new text from mSearchKey right after setText.
                    return
                }
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s

                // 2.5、如果输入框为空时，则显示推荐界面
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    // One analytics call and one suggestion request are made for every accepted
                    // text change. The answer comes back through searchDramaTipCallback.
                    AnalyticsEvents.trackBackClick()
                    // 2.6、开始搜索相关短剧（联想词、相关词语）
                    presenter.searchDramaTip(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * 初始化输入提示列表
     *
     */
    private fun initInputTipRecyclerView() {
        // 1、设置布局竖向设置
        val linearLayoutManager = LinearLayoutManager(this)
        // Unlike the other three lists, this one keeps the default scrolling layout manager, so it
        // reports its own scroll state to the listener below.
        inputtingRecyclerView.layoutManager = linearLayoutManager
        // 2、设置适配器
        val adapter = DramaSearchAdapter().apply {
            setRecyclerView(inputtingRecyclerView)
            setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Spannable mode is turned on only for this adapter and the search result adapter.
            // These are the same two adapters that receive mSearchKey in setSearchKey.
            setNeedSpannableString(true)
        }
        inputtingRecyclerView.adapter = adapter

        // 3、设置布局
        inputtingRecyclerView.setHasFixedSize(true)
        // A vertical divider 0.5dp high is drawn between rows. The same divider is set up for
        // every list on this page.
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DimenUtil.getDimenPixels(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // 4.监听滑动事件
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (recyclerView.adapter as? DramaSearchAdapter)?.apply {
                    val lastState = getRecyclerViewOnScrollStateChangedLastState()

                    // onScrollStop fires only on a move into IDLE from another state. For example,
                    // DRAGGING, then SETTLING, then IDLE gives one call, while a repeated IDLE
                    // gives none.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        onScrollStop()
                    }

                    // The last state is kept in the adapter, not in this listener, and it is
                    // updated after the comparison so the next event is compared with this one.
                    setRecyclerViewOnScrollStateChangedLastState(newState)
                }
            }
        })
    }

    /**
     * 推荐列表初始化
     *
     */
    private fun initRecommendRecyclerView() {
        // 1、设置布局竖向设置
        val linearLayoutManger = object : LinearLayoutManager(this) {
            // Vertical scrolling is turned off, so the list never scrolls by itself. Its
            // scroll-stop events come from recommendScrollView's listener in initScrollView.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        guestYouLikeRecyclerView.layoutManager = linearLayoutManger
        // 2、设置适配器
        val adapter = DramaSearchAdapter().apply {
            setRecyclerView(guestYouLikeRecyclerView)
            setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        guestYouLikeRecyclerView.adapter = adapter
        // 3、设置间距
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DimenUtil.getDimenPixels(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        //2、allSee列表初始化
        // 2.1、设置布局竖向设置
        val allSeeLinearLayoutManger = object : LinearLayoutManager(this) {
            // Scrolling is off here too. Scroll-stop for this list comes from
            // searchResultScrollView's listener, not from its own scroll state.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        allSeeRecyclerView.layoutManager = allSeeLinearLayoutManger
        // 2.2、设置Adapter适配器
        val allSeeAdapter = DramaSearchAdapter().apply {
            setRecyclerView(allSeeRecyclerView)
            setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        allSeeRecyclerView.adapter = allSeeAdapter
        // 2.3、设置列间距
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DimenUtil.getDimenPixels(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * 初始化搜索结果列表
     *
     */
    private fun initSearchResultRecyclerView() {
        // 1.设置竖方向的布局设置结果
        val linearLayoutManger = object : LinearLayoutManager(this) {
            // Scrolling is off here, and searchDramaResultCallback sets this list's height
            // explicitly, so every row is laid out at full height.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        searchResultRecyclerView.layoutManager = linearLayoutManger
        // 2.设置适配器的设置
        val searchResultAdapter = DramaSearchAdapter().apply {
            setRecyclerView(searchResultRecyclerView)
            setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setNeedSpannableString(true)
        }
        searchResultRecyclerView.adapter = searchResultAdapter
        // 3.分隔符设置
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DimenUtil.getDimenPixels(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * 设置搜索关键词
     *
     * @param searchKey
     */
    private fun setSearchKey(searchKey: String) {
        // 1、如果输入内容中出现变化（相对之前），则更新界面内容
        if (mSearchKey != searchKey) {
            // Only a changed key is stored and pushed to the adapters, so an identical key from a
            // repeated setText is a no-op.
            mSearchKey = searchKey
            // 1.1、同步将搜索词输入到输出引导适配器类中
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(mSearchKey)
            // 1.2、同步将搜索词输入到搜索结果中
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setMSearchKey(mSearchKey)
        }
    }

    /**
     * 切换搜索记录相关的布局
     * 当showNoRecord=true时，隐藏搜索记录布局和删除视图，显示一个提示文本，说明没有搜索记录。当为false时，显示搜索记录布局和删除视图，隐藏提示文本。
     * @param showNoRecord
     */
    private fun showSearchRecordNoDataView(showNoRecord: Boolean) {
        // With no history, the delete button is hidden together with the tag layout, so clearing
        // is offered only when tags exist.
        if (showNoRecord) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * 切换显示界面函数
     * 该函数根据传入的showType参数，控制搜索应用中不同的搜索结果显示界面的显示和隐藏，并更新当前显示类型。
     * @param showType
     */
    private fun switchShow(showType: Int) {
        // 1.当前界面已经等于指定值，则直接返回（表明不用运行下面的代码）
        if (curShowType == showType) {
            // Because of this early return, posted switches to the panel already shown cost
            // nothing. It also means switchShow does not re-check the history state while
            // recommendations are already showing. The delete handler and searchRecordListCallback
            // update that state directly instead.
            return
        }

        // 2.根据不同的值，选择对应的显示策略
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // 是否需要显示搜索记录为空的提示信息
                if (searchRecordCfl.tags.isNotEmpty()) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                // 同步更新当前状态
                curShowType = SHOW_TYPE_RECOMMEND
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                // 同步更新当前状态
                curShowType = SHOW_TYPE_INPUTTING
            }

            // No data is loaded here. searchDramaResultCallback fills the list and sets its height
            // before it posts this switch.
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                // 同步更新当前状态
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }

            else -> {

            }
        }
    }


    /************************************************* 业务逻辑实现 ************************************************************/
    /**
     * allSee短剧结果回调函数
     *
     * @param data
     */
    override fun allSeeDramaListCallback(data: List<DramaItem>) {
        val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.size}"
        val allSeeAdapter = allSeeRecyclerView.adapter as? DramaSearchAdapter
        // The adapter's data is replaced with the new list.
        allSeeAdapter?.setNewData(data)
    }

    /**
     * 猜你喜欢的短剧结果回调函数
     *
     * @param data 本函数将接收到的数据源，更新Adapter，也就是最后渲染到列表中。
     */
    override fun guestYouLikeDramaListCallback(data: List<DramaItem>) {
        val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.size}"
        val guestYouLikeAdapter = guestYouLikeRecyclerView.adapter as? DramaSearchAdapter
        // The adapter's data is replaced with the new list.
        guestYouLikeAdapter?.setNewData(data)
    }

    /**
     * 初始化视图
     *
     */
    override fun initView() {
        // 0、设置底部导航栏的颜色
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // The setup steps below run in a set order. Listeners and all four adapters are created
        // before the first switchShow and before the presenter loads, so the callbacks find
        // adapters to fill. From curShowType 0, the first switch to recommendations always goes
        // through.
        val rootRl: ViewGroup = findViewById(R.id.root_rl)
        rootRl.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        // 1、1初始化返回按钮
        backV.setOnClickListener {
            finish()
        }

        // 2、初始化输入框
        initInputEditText()

        // 3、初始化输入框删除按钮
        clearSearchKeyV.setOnClickListener {
            // setText("") fires the watcher. The empty text counts as blank, so the watcher
            // already switches to recommendations, and the explicit call on the next line then
            // returns early.
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        // 4、初始化文本框
        searchConfirmTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchRecordEmptyTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        guestYouLikeTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        searchResultTextTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        noResultTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 5、点击确定按钮的点击事件触发
        searchConfirmTv.setOnClickListener {
            // Blank input falls back to the hint. For example, with input "  " and a non-empty
            // hint, the hint is written into the field with the flag set. The watcher then copies
            // it into mSearchKey without a suggestion request, and the result search uses that
            // key. If the hint is empty, nothing happens.
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // 设置文本时忽略输入变化，避免触发联想搜索
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(
                        mSearchKey,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // 当执行搜索操作后，将isIgnoreInputChange标志再次设置为false
                    // 表明会响应后续的文本输入变化
                    isIgnoreInputChange.set(false)
                    // The flag is cleared before the loading dialog appears. A search made from
                    // the hint is never added to the history tags.
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                // The watcher has already copied the non-blank text into mSearchKey, so the
                // request uses exactly what is in the field.
                presenter.searchDramaResult(
                    mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The history is saved only when addTag reports true. The full current tag list is
                // then passed to the presenter, not just the new key.
                ThreadHelper.execute {
                    // 如果需要，保存搜索记录
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveRecordListAsync(searchRecordCfl.tags)
                    }
                }
            }
        }

        // 6、删除搜索记录
        deleteRecordV.setOnClickListener {
            // The placeholder is shown and the presenter is told to clear its copy before the
            // local tags are emptied.
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecord()
            searchRecordCfl.tags = listOf()
        }

        // 7、搜索词标签的点击事件触发
        searchRecordCfl.setOnTagClickListener { key ->
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)

            // 设置文本时忽略输入变化，避免触发联想搜索
            isIgnoreInputChange.set(true)
            // Same pattern as the hint path: setting the text with the flag on puts the tag into
            // mSearchKey without a suggestion request. Searching from a tag does not add it to the
            // history again.
            inputEt.setText(key)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 当执行搜索操作后，将isIgnoreInputChange标志再次设置为false
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // 8、初始化推荐列表
        initRecommendRecyclerView()
        // 9、初始化输入结果列表
        initInputTipRecyclerView()
        // 10、初始化搜索结果列表
        initSearchResultRecyclerView()

        // 11、scrollView设置滚动监听
        initScrollView()

        // 12、展现推荐界面
        switchShow(SHOW_TYPE_RECOMMEND)

        // 13、加载搜索记录
        presenter.loadSearchRecord()

        // 14、获取推荐短剧列表
        presenter.getRecommendDramaList()
    }

    /**
     * 滚动视图的布局初始化
     *
     */
    private fun initScrollView() {
        // 1、推荐视图
        recommendScrollView.regListenerOnScrollStateListener(object :
            ScrollStateScrollView.OnScrollStateListener {

            override fun onScrollStart() {

            }

            // Scroll-stop from the recommendation container goes to the guess-you-like adapter,
            // since that list does not scroll on its own.
            override fun onScrollStop() {
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
            }
        })

        // 2、搜索结果滚动视图
        searchResultScrollView.regListenerOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            // The result container holds two non-scrolling lists, so both of their adapters get
            // the stop event.
            override fun onScrollStop() {
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
                (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
            }
        })
    }
    
    override fun layoutResID(): Int {
        // The layout must contain every view id looked up by the lazy fields above.
        return R.layout.gz_drama_search_activity
    }

    /**
     * 使用newBasePresenter方法创建DramaSearchPresenter对象，并将当前的Activity实例作为参数传递给DramaSearchPresenter的构造函数，以便Presenter可以与Activity进行交互
     * @return DramaSearchPresenter
     */
    override fun newBasePresenter(): DramaSearchPresenter {
        // The presenter gets this activity as its DramaSearchView, so its results come back
        // through the callbacks below.
        return DramaSearchPresenter(this)
    }

    /**
     * 页面恢复时，通知当前显示界面对应列表的适配器
     */
    override fun onResume() {
        super.onResume()
        // 1、根据当前显示的界面，调用对应适配器的onResume
        when (curShowType) {
            // Each branch resumes only the adapters of the panel that is showing. A curShowType of
            // 0 matches the else branch and resumes nothing.
            SHOW_TYPE_RECOMMEND -> {
                val guestYouLikeAdapter = guestYouLikeRecyclerView.adapter
                if (guestYouLikeAdapter is DramaSearchAdapter) {
                    guestYouLikeAdapter.onResume()
                }
            }

            SHOW_TYPE_INPUTTING -> {
                val inputtingAdapter = inputtingRecyclerView.adapter
                if (inputtingAdapter is DramaSearchAdapter) {
                    inputtingAdapter.onResume()
                }
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                val searchResultAdapter = searchResultRecyclerView.adapter
                if (searchResultAdapter is DramaSearchAdapter) {
                    searchResultAdapter.onResume()
                }
                // The result panel has two lists, so both adapters are resumed.
                val allSeeAdapter = allSeeRecyclerView.adapter
                if (allSeeAdapter is DramaSearchAdapter) {
                    allSeeAdapter.onResume()
                }
            }

            else -> {

            }
        }
    }

    /**
     * 搜索短剧结果回调
     * @param data 搜索到的短剧信息
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(data: List<DramaItem>) {
        val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.size}"
        // The loading dialog is hidden first, for any result, including an empty list.
        hideLoading()
        searchResultNumberTv.setText("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.size}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}")
        // Empty results show the no-result text and hide the list, and the list's height and data
        // are left as they were.
        if (data.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            val searchResultAdapter = searchResultRecyclerView.adapter as? DramaSearchAdapter
            searchResultAdapter?.setNewData(data)
            val layoutParams = searchResultRecyclerView.layoutParams
            // 动态高度计算
            layoutParams.height = (data.size - 1).coerceAtLeast(0) * DimenUtil.getDimenPixels(R.dimen.gz_dp_0_5) + data.size * DimenUtil.getDimenPixels(R.dimen.gz_dp_101)
            searchResultRecyclerView.requestLayout()
        }

        // 页面切换处理
        searchResultRecyclerView.post {
            // The switch is posted, so it runs after this callback returns and after the height
            // change has been requested.
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * 搜索提示词回调
     * @param data 联想到的短剧信息
     */
    override fun searchDramaTipCallback(data: List<DramaItem>) {
        val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data.size}"
        // 1、短剧信息设置到Adapter中去
        val adapter = inputtingRecyclerView.adapter as? DramaSearchAdapter
        // Suggestions replace the adapter's data, and the panel switches after that.
        adapter?.setNewData(data)
        // 2、切换到输入中状态（给用户提供自动补全效果）
        inputtingRecyclerView.post {
            // The switch is posted, so the new data is set before the suggestion panel appears.
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * 搜索记录回调，显示历史词条
     *
     * @param data 历史词条，字符串列表
     */
    override fun searchRecordListCallback(data: List<String>) {
        val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${data}"
        // With an empty list, only the placeholder is shown, and the existing tags are left
        // unchanged.
        if (data.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            // The tags are set after the placeholder is hidden. switchShow later reads these tags
            // to decide whether the placeholder should appear.
            searchRecordCfl.tags = data
        }
    }

    /**
     * 不使用标题栏
     *
     * @return
     */
    override fun titleBarOptions(): TitleBarOptions? {
        // Returning null means the base activity shows no title bar for this page.
        return null
    }
}
