/*
 * A non-cancelable dialog that shows the user's current level and a withdrawal amount, then
 * decides whether that level meets the first withdrawal condition. The caller stores the withdraw
 * info with refreshWithdrawInfo and sets the two callbacks before the dialog starts. Each onStart
 * resets gotoWithdrawPage and fetches the level asynchronously, then fills in the texts and the
 * flag. A click on close or on the confirm view picks which callback runs, and callDismiss hands
 * that callback the flag.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder
import unnamed.TextStyler2
import unnamed.UserInfo4

class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null
    private var ivClose: View? = null

    private var withdrawInfo: UserInfo4.WithdrawInfo? = null

    var iSeeRunnable: ((Boolean) -> Unit)? = null
    var closeRunnable: ((Boolean) -> Unit)? = null
    /**
     * Holds the callback chosen by the most recent click, and stays null until a click happens.
     */
    private var runnable: ((Boolean) -> Unit)? = null

    private var gotoWithdrawPage = false

    /**
     * The callback runs before super so that it receives gotoWithdrawPage as it stands at
     * dismissal.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        ivClose = findViewById(R.id.iv_close)

        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyler2.applyGradient(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        ivClose?.setOnClickListener {
            // This is assigned before dismiss() so that callDismiss finds the close callback in
            // place.
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvISee?.setOnClickListener {
            // This is assigned before dismiss() so that callDismiss finds the confirm callback in
            // place.
            runnable = iSeeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The flag is cleared so that a true value from an earlier show is not reported while the
        // fetch below is still pending.
        gotoWithdrawPage = false
        DataCenter.getInstance().fetchUserExpAndLevel { _, currentUserLevel ->
            tvLevel?.text = currentUserLevel.toString()
        }

        // When no info has been set, the dialog shows only the current level.
        val withdrawInfo = withdrawInfo ?: return
        tvTargetQian?.text = withdrawInfo.amount.toString()
        DataCenter.getInstance().fetchUserExpAndLevel { _, currentUserLevel ->

            val withdrawConditions = withdrawInfo.withdrawConditions
            // Only the first condition counts; if the list is null or empty, the target and
            // description stay as they were and the flag stays false.
            if (withdrawConditions.isNullOrEmpty()) return@fetchUserExpAndLevel
            val withdrawConditionsItem = withdrawConditions[0]
            tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    withdrawConditionsItem.targetNum
            // For example, with a target of 5 and a level of 3, the else branch shows 2 as the
            // remaining gap and leaves the flag false, while a level of 5 or more sets the flag to
            // true.
            if (currentUserLevel >= withdrawConditionsItem.targetNum) {
                tvDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${withdrawInfo.amount}" + ""

                tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                gotoWithdrawPage = true

            } else {
                tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                gotoWithdrawPage = false
                tvDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            "${(withdrawConditionsItem.targetNum - currentUserLevel)}" +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            "${withdrawInfo.amount}" + ""

            }
        }
    }


    /**
     * The info is read only in onStart, so it must be set before the dialog starts.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo4.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }


}
