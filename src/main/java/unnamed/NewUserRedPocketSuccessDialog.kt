/*
 * Shows a reward dialog that cannot be cancelled, with a balance gain and, when showExp is set, an
 * experience gain. setupNavBar binds the views and buttons. onStart fills the texts from listener
 * and the two string fields. onShow measures the icons in the window and starts the balance
 * animation. The button that closes the dialog decides whether onConfirm or onCancel is stored in
 * rectCallback. updateTicketRects then passes the measured rects to that callback before running
 * the parent's logic.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView

class NewUserRedPocketSuccessDialog(
    activity: Activity
) : PermissionDialog(activity) {

    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var titleView: ImageView? = null
    private var redPocketView: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null

    var goText:String=""

    var balanceDesc:String=""

    /**
     * Set this before onStart and onShow, which read it to show the experience views and to
     * measure the experience icon.
     */
    var showExp = false

    /**
     * Set only by the two buttons, just before dismiss. While it is null, updateTicketRects
     * reports nothing.
     */
    private var rectCallback: ((redPocketRect: IntArray?, expRect: IntArray?) -> Unit)? = null

    private var balanceView: DramaBalanceView? = null

    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null

    /**
     * Used by the close icon. It stores onConfirm so that a later updateTicketRects call passes
     * the rects to it.
     */
    private fun dismissWithCallback() {
        rectCallback = onConfirm
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun setupNavBar() {
        super.setupNavBar()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleView = findViewById(R.id.iv_title)
        redPocketView = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expView = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button stores onCancel, not onConfirm, before it dismisses.
        goView?.setOnClickListener {
            rectCallback = onCancel
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismissWithCallback()
        }
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setHidden(false)
        aniContainer = findViewById(R.id.fl_ani)
    }

    /**
     * 返回视图在窗口中的 [x, y, 宽, 高]，视图尚未布局时返回 null
     */
    private fun getViewRect(view: View): IntArray? {
        val rect = IntArray(2)
        // A zero size means the view is not laid out yet. For example, a view at (40, 120) sized
        // 200x80 yields [40, 120, 200, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(rect)
            return intArrayOf(rect[0], rect[1], view.width, view.height)
        }
        return null
    }

    override fun onShow() {
        super.onShow()
        // expRect is refreshed only when showExp is true. Otherwise it keeps its last value, which
        // is null by default.
        if (showExp) {
            expView?.let {
                expRect = getViewRect(it)
            }
        }
        redPocketView?.let {
            redPocketRect = getViewRect(it)
        }
        // The animation runs only if both listener and the animation container exist. The rects
        // passed to it may still be null.
        listener?.let { listener ->
            aniContainer?.let { container ->
                balanceView?.playBalanceAnimation(container, expRect, redPocketRect, listener)
            }
        }
    }

    /**
     * Measures both icons again instead of reusing the values from onShow, then calls the stored
     * callback before the parent's version.
     */
    override fun updateTicketRects() {
        redPocketView?.let {
            redPocketRect = getViewRect(it)
        }
        if (showExp) {
            expView?.let {
                expRect = getViewRect(it)
            }
        }
        rectCallback?.let {
            it(redPocketRect, expRect)
        }
        super.updateTicketRects()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        listener?.let { listener ->
            balanceNumView?.text = "+" + listener.userName
            balanceUnitView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (showExp) {
                expView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + listener.awardExp
                expUnitView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                expView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }
        if(balanceDesc.isNotEmpty()){
            balanceDescView?.text=balanceDesc
        }else{
            balanceDescView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())

        }
        // An empty goText or balanceDesc falls back to the decoded default text.
        if(goText.isNotEmpty()){
            goView?.text=goText
        }else{
            goView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

    }

}
