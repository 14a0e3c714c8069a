/*
 * Hosts a web page fragment and tracks, through companion state shared by every instance, whether
 * that page has finished loading. onViewCreated resets the flag, gets a URL from DramaRouterPath,
 * builds the child through ARouter with it and places it in the container. A lifecycle callback
 * hooks the web view's load callback once the child starts; that callback posts an event on
 * failure and then calls markFragmentLoadFinished. whenFragmentLoaded runs work at once if loading
 * is done, or queues it until markFragmentLoadFinished runs and clears the queue.
 */
package com.syvetor.drama.fuli

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BooleanCallback
import unnamed.FragmentUtils
import unnamed.MessageEvent
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {

    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    /**
     * Back presses go to the child page; with no child the press is not consumed.
     */
    override fun onBackPressed(): Boolean {
        return fuliFragment?.onBackPressed() ?: false
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // Nothing is added once FragmentUtils reports this fragment or its parent as inactive.
        if (FragmentUtils.isFragmentInactive(this, parentFragment)) return

        // Registered non-recursively, so only direct children of this manager reach the callback.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Only the fragment passed to this call is matched; other children that start are
                // ignored.
                if (fragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setLoadCallback(object :BooleanCallback<Boolean>{
                            override fun onResult(result: Boolean?) {
                                // Only an explicit false posts the event; true or null skip it,
                                // but every result still marks loading finished.
                                if (result != null && !result) {
                                    EventBus.getDefault().post(MessageEvent(false, "", 0L, ""))
                                }
                                markFragmentLoadFinished()
                            }
                        })
                    }
                }
            }
        }, false)
        childFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the shared flag makes later whenFragmentLoaded calls queue until the new page
        // reports.
        isFragmentLoadFinish.apply { set(false) }
        DramaRouterPath.fetchFuLiUrl { lastViewedUrl ->
            fuliFragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastViewedUrl)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation() as LayoutBaseFragment?
            fuliFragment?.let { addFragment(it) }
        }
    }

    companion object {

        private val isFragmentLoadFinish = AtomicBoolean(false)
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        fun markFragmentLoadFinished() {
            // Holding the companion lock keeps whenFragmentLoaded from adding a callback between
            // the run and the clear, so none is lost.
            synchronized(this@Companion) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    for (c in fragmentLoadFinishCallbacks) {
                        c.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }


        fun whenFragmentLoaded(b: () -> Unit) {
            synchronized(this@Companion) {
                // The same lock as markFragmentLoadFinished makes the flag check and the queue add
                // one step.
                if (isFragmentLoadFinish.get()) {
                    b.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(b)
                }
            }
        }

        /**
         * Hands out the shared flag itself, so callers can read or change it outside the lock.
         */
        fun getFragmentLoadFinish(): AtomicBoolean {
            return isFragmentLoadFinish
        }
    }
}
