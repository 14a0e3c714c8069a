/*
 * Shows an episode picker that slides up from the bottom, with the drama title, its episode total
 * and the user's movie ticket count at the top. init splits the episodes into pages of 21, builds
 * one TabEpisodePageFragment per page and links the pages to a TabLayout through
 * TabLayoutMediator, opening on the page that holds the current episode. Picking an episode closes
 * the dialog and passes that episode to onEpisodeClickListener, while cancelling passes null.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationUtils
import unnamed.DramaItem
import unnamed.ListChunks
import unnamed.StatusHolder
import unnamed.StringDecoder

/**
 * The three callbacks cover an episode pick (null on cancel), a tap on the ticket area and each
 * tab selection after the dialog opens.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.EpisodeItem?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit,
) : AnimationDialog(
    activity,
    R.style.drama_common_animation_dialog
) {

    /**
     * Holds the mediator attached in init, which keeps tab titles and styles in step with the
     * pager pages.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getInAnimation(): AnimationSet? {
        return AnimationUtils.createSlideUpAnimation(context)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationUtils.createSlideDownAnimation(context)
    }

    override fun init() {
        // Colours and hides the navigation bar of the dialog's own window; this is skipped when
        // there is no window.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it, false)
        }
        val dramaTitle: TextView? = findViewById(R.id.drama_title)
        val dramaEpisodeTotal: TextView? = findViewById(R.id.drama_episode_total)
        val currentTickectCount: TextView? = findViewById(R.id.current_tickect_count)
        val tabLayout: TabLayout? = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gTickect = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaTitle?.text = dramaItem.gzdpDrama.title
        dramaEpisodeTotal?.let {
            // Status 0 puts the total first with a decoded suffix. Any other status puts a decoded
            // prefix before the total and ends with the episode unit.
            if (dramaItem.gzdpDrama.status == 0) {
                it.text = "${dramaItem.gzdpDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            } else {
                it.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzdpDrama.total}集"
            }
        }
        // The dialog is dismissed and the caller told before the StatusHolder event is posted.
        // Navigation waits for fetchFuLiUrl's callback, which appends the drama id to the returned
        // URL.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(StatusHolder(1))
            DramaRouterPath.fetchFuLiUrl { fuliUrl ->
                val url = fuliUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.id
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }
        // Modes 4 and 5 hide the ticket group. INVISIBLE rather than GONE keeps its space, so the
        // rest of the layout does not shift.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 4 || it == 5) {
                gTickect?.visibility = View.INVISIBLE
            } else {
                gTickect?.visibility = View.VISIBLE
            }
        }
        // Fills the ticket count once the request answers.
        DataCenter.instance.requestUserMovieTicket { ticket, _ ->
            currentTickectCount?.text = ticket.toString()
        }

        val tabs = ArrayList<TabItem>()
        // Episodes are grouped into tabs of 21
        val chunkedList = ListChunks.chunked(dramaItem.episodes, 21)
        val currentIndex = dramaItem.gzdpDrama.current
        // Index of the tab that holds the current episode
        var tabSelectIndex = 0
        // A chunk's title is its first and last episodeIndex joined by a dash, or a single number
        // for a one-item chunk. tabSelectIndex counts the chunks whose last index is below
        // current, so it finds the right tab only when the episodes are in ascending order.
        // Example: indexes 1 to 50 give tabs 1-21, 22-42 and 43-50. With current 30, only the
        // first chunk ends below 30, so tab 1 is selected.
        for (list in chunkedList) {
            val listSize = list.size
            val lastIndex = list[listSize - 1].episodeIndex
            var tabTitle: String = if (listSize > 1) {
                list[0].episodeIndex.toString() + "-" + lastIndex.toString()
            } else {
                list[0].episodeIndex.toString()
            }
            if (lastIndex < currentIndex) {
                tabSelectIndex++
            }
            val tabFragment = TabEpisodePageFragment()
            // Each page gets its own copy of the chunk plus the current index. Its item click
            // closes the dialog without the exit animation, which is not a cancel, so the chosen
            // episode reaches onEpisodeClickListener.
            tabFragment.episodes = ArrayList(list)
            tabFragment.currentIndex = currentIndex
            tabFragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener(it)
            }
            tabs.add(TabItem(tabTitle, tabFragment))
        }
        viewPager?.adapter = TabPagerAdapter(activity, tabs)
        // Both views are asserted non-null, so a layout missing either id throws here.
        tabLayout!!.let { tabLayoutNonNull ->
            viewPager!!.let { viewPagerNonNull ->
                tabLayoutMediator = TabLayoutMediator(
                    tabLayoutNonNull, viewPagerNonNull
                ) { tab, position ->
                    tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                    // The selection listener is not registered yet, so the starting tab is styled
                    // as selected by its position.
                    updateTabTextView(tab, position == tabSelectIndex)
                    tab.text = tabs[position].title
                    tab.view.setOnLongClickListener {
                        true
                    }
                    tab.view.setOnClickListener {

                    }

                }
                tabLayoutMediator?.attach()
                // Posted so the jump to the current tab runs after the pager is laid out. The
                // selection listener is added only after that jump is requested; from then on it
                // restyles tabs and reports each new selection to onTabChangeClickListener, and
                // reselecting a tab does nothing.
                viewPagerNonNull.post {
                    viewPagerNonNull.setCurrentItem(tabSelectIndex)
                    tabLayoutNonNull.addOnTabSelectedListener(object :
                        TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.let {
                                updateTabTextView(it, true)
                            }
                            onTabChangeClickListener()
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            tab?.let {
                                updateTabTextView(it, false)
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }
                    })
                }

            }
        }
        // A back press or outside touch cancels the dialog and reports null as the episode; plain
        // dismiss calls do not reach this listener.
        setOnCancelListener {
            onEpisodeClickListener(null)
        }
    }

    /**
     * Needs the custom view set in the mediator callback, because customView is asserted non-null.
     * A selected tab gets bold text, one decoded colour and a visible underline. An unselected tab
     * gets normal text, another colour and a hidden underline.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Hands back, by position, the fragments built in init; the page count is the number of
     * chunks.
     */
    class TabPagerAdapter(
        activity: FragmentActivity,
        var tabs: List<TabItem>
    ) : FragmentStateAdapter(
        activity
    ) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    class TabItem(
        var title: String,
        var fragment: TabEpisodePageFragment
    )

    companion object {

        /**
         * Builds the dialog from its arguments, shows it at once and returns it so the caller can
         * keep a reference.
         */
        fun showDialog(
            activity: FragmentActivity,
            drama: DramaItem,
            onEpisodeClickListener: (DramaItem.EpisodeItem?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit,
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                drama,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }


}
