/*
 * Hosts a child fragment obtained from an ARouter route in its container, and keeps a gate shared
 * across instances that runs queued callbacks once that child reports a load result. onViewCreated
 * closes the gate, builds the route from StringDecoder output with the game path and a true flag,
 * and passes the result to addFragment. addFragment waits for the child to start and, if it is a
 * CommonWebViewFragment, hooks its web view's load result so that a false result posts a
 * MessageEvent and any result opens the gate. Back presses are forwarded to the child.
 */
package com.syvetor.drama.mine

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
import unnamed.MessageEvent
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    private var mineFragment: LayoutBaseFragment? = null

    /**
     * Returns true only when the child handles the back press; with no child it returns false.
     */
    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() == true
    }

    /**
     * The flag and queue live in the companion, so every instance of this fragment shares them;
     * both methods hold the same lock, so checking the flag and queuing cannot interleave with
     * flushing the queue and setting the flag.
     */
    companion object LoadGate {
        private val isFragmentLoadFinish = AtomicBoolean(false)
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * Returns the flag object itself, so callers can read or change it without taking the
         * lock.
         */
        fun getLoadFinishFlag(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        /**
         * If loading has already finished, onLoaded runs at once on the calling thread; otherwise
         * it waits in the queue for markLoadFinished.
         */
        fun whenFragmentLoaded(onLoaded: () -> Unit) {
            synchronized(this) {
                if (isFragmentLoadFinish.get()) {
                    onLoaded()
                } else {
                    fragmentLoadFinishCallbacks.add(onLoaded)
                }
            }
        }

        /**
         * Queued callbacks run in the order they were added and under the lock; the flag turns
         * true only after the queue is cleared.
         */
        fun markLoadFinished() {
            synchronized(this) {
                fragmentLoadFinishCallbacks.forEach { it.invoke() }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

    }

    private fun addFragment(fragment: Fragment) {
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {

                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    // Only the fragment passed in is matched, and only when it is a
                    // CommonWebViewFragment, so other fragment types never open the gate on this
                    // path.
                    if (fragment == f && f is CommonWebViewFragment) {
                        f.mQuanWebView.setOnLoadResultCallback(object : BooleanCallback<Boolean> {
                            override fun onResult(result: Boolean?) {
                                // A null result posts nothing, and only an explicit false posts
                                // the event; either way the gate opens.
                                if (result != null && !result) {
                                    EventBus.getDefault()
                                        .post(MessageEvent(false, "", 0, ""))
                                }
                                markLoadFinished()
                            }
                        })
                    }
                }
            }, false
        )
        childFragmentManager.run {
            // Caps the child at RESUMED, and commitAllowingStateLoss lets the replace go through
            // even after state is saved, though the change is then not restored.
            beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(
                fragment, Lifecycle.State.RESUMED
            ).commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the shared gate each time the view is created, so callers queue until the new
        // child reports; callbacks already queued are kept.
        isFragmentLoadFinish.set(false)
        // The navigation result is cast with a plain as, so a null result or one that is not a
        // LayoutBaseFragment throws here.
        mineFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getGamePath()).withBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
            ).navigation() as LayoutBaseFragment

        mineFragment?.let {
            addFragment(it)
        }
    }
}
