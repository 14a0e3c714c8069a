/*
 * Works out and caches two app-wide mode codes: an operating mode and a "real" operating mode. The
 * first request for each reads a user mode string from DataCenter, matches it against decoded
 * markers, stores the code and passes it to a callback on the main thread. Later requests skip
 * DataCenter and replay the cached value. Both codes live in companion fields, so every instance
 * and the singleton share them. The synchronous checks only read those fields, so they return
 * false until a resolution or a setter has stored a code.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreadHelper

/**
 * Instances hold no state of their own; each instance reads and writes the companion fields.
 */
class OperateModeUtil {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     * The single shared instance is created when this holder is first initialized; the companion's
     * getInstance and instance return it.
     */
    object SingletonHolder {
        private val instance = OperateModeUtil()

        fun getInstance(): OperateModeUtil {
            return instance
        }
    }

    companion object {
        /**
         * Zero means "not yet resolved"; both resolvers query DataCenter only while their field
         * still holds it.
         */
        private const val MODE_NONE = 0 //默认

        const val MODE_WEAK_NET_EARN = 1 //弱网快赚多开
        const val MODE_VIP = 2 //VIP模式
        const val MODE_BIG_CASHBACK = 3 //超A大现返模式
        const val MODE_LOTTERY_LEVEL_WITHDRAW = 4 //抽奖档位提现模式
        const val MODE_BIG_CASHBACK_TRYOUT = 5 //批量补录付费模式
        const val MODE_REAL_6 = 6 // 弱网多开
        const val MODE_REAL_7 = 7 // 模拟现返模式

        /**
         * Set by getOperateMode's branches or setOperateMode; it never holds 6 or 7.
         */
        private var operateMode: Int = MODE_NONE

        /**
         * Set by getRealOperateMode's branches or setRealOperateMode; it never holds MODE_VIP.
         */
        private var realOperateMode: Int = MODE_NONE

        fun getInstance(): OperateModeUtil {
            return SingletonHolder.getInstance()
        }

        val instance: OperateModeUtil
            /**
             * The JvmName stops this property's JVM getter from clashing with the getInstance()
             * function above.
             */
            @JvmName("instanceValue") get() = getInstance()

        /**
         * 获取真实的运营模式
         * @return
         * @see MODE_REAL_6 弱网多开
         * @see MODE_REAL_7 模拟现返模式
         */
        @JvmStatic
        fun getCurrentRealOperateMode(): Int {
            // Returns 0 until getRealOperateMode has resolved or a caller has set a value.
            return realOperateMode
        }

        @JvmStatic
        fun setOperateMode(mode: @OperateMode Int) {
            // No range check is done. Any non-zero value makes getOperateMode replay it without a
            // lookup, and 0 makes the next call query DataCenter again.
            operateMode = mode
        }

        /**
         * 设置真实的运营模式 包括弱网多开模式和一些模拟现返的运营模式
         * @param mode
         */
        @JvmStatic
        fun setRealOperateMode(mode: Int) {
            realOperateMode = mode
        }
    }

    /**
     * 是否是超A大现返模式
     *
     * @return
     */
    fun isOperateModeBigCashBack(m: (Boolean) -> Unit) {
        // The answer is delivered through getOperateMode, so it can arrive after this method
        // returns.
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK) {
                m(true)
            } else {
                m(false)
            }

        }
    }

    /**
     * 是否是弱网快赚 多开模式
     */
    fun isWeakNetEarnMode(): Boolean {
        // This reads the cache synchronously and gives false before resolution, even for a user
        // who will resolve to mode 1.
        val mode = operateMode == MODE_WEAK_NET_EARN
        return mode
    }

    /**
     * 是否是 抽奖档位提现模式分成模式
     *
     * @return
     */
    fun isOperateModeLotteryAndLevelWithdraw2(m: (Boolean) -> Unit) {
        // This ignores operateMode and relies only on DataCenter's version flag; it gives true
        // only when status is true and the level is 2.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { status, i ->
            if (status && i == 2) {
                m(true)
            } else {
                m(false)
            }
        }
    }

    /**
     * 是否是补录付费模式
     *
     * @return
     */
    fun isBigCashbackTryOutMode(m: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK_TRYOUT) {
                m(true)
            } else {
                m(false)
            }
        }
    }

    /**
     * 是否是弱网多开模式 6
     */
    fun isRealOperateMode6(): Boolean {
        return realOperateMode == MODE_REAL_6
    }

    /**
     * 是否是 抽奖档位提现模式
     *
     * @return
     */
    fun isOperateModeLotteryAndLevelWithdraw(m: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_LOTTERY_LEVEL_WITHDRAW) {
                m(true)
            } else {
                m(false)
            }
        }
    }

    /**
     * 获取运营模式 只获取 默认模式
     * @return
     */
    fun getOperateMode(m: (Int) -> Unit) {
        // The cached path still posts to the main thread, so the callback runs later rather than
        // inside this call.
        if (operateMode != MODE_NONE) {
            ThreadHelper.runOnMainThread({ dispatchOperateMode(m) }, false)
            return
        }
        DataCenter.getInstance()
            .getUserMode { s ->
                ThreadHelper.runOnMainThread({
                    // A missing or empty string falls back to the membership check: members get
                    // MODE_VIP (2) and everyone else gets MODE_WEAK_NET_EARN (1).
                    if (s == null || s.isEmpty()) {
                        DataCenter.getInstance().checkMemberUser {
                            if (it) {
                                setOperateMode(MODE_VIP)
                                m(MODE_VIP)
                            } else {
                                setOperateMode(MODE_WEAK_NET_EARN)
                                m(MODE_WEAK_NET_EARN)
                            }
                        }
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setOperateMode(MODE_BIG_CASHBACK)
                        m(MODE_BIG_CASHBACK)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setOperateMode(MODE_LOTTERY_LEVEL_WITHDRAW)
                        m(MODE_LOTTERY_LEVEL_WITHDRAW)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setOperateMode(MODE_BIG_CASHBACK_TRYOUT)
                        m(MODE_BIG_CASHBACK_TRYOUT)
                    } else {
                        // Any string that matches no marker resolves to 1.
                        setOperateMode(MODE_WEAK_NET_EARN)
                        m(MODE_WEAK_NET_EARN)
                    }
                }, false)
            }
        // This starts the real-mode lookup with no callback, right after the request above is
        // issued and not after it completes. The cached path returns before this line.
        getRealOperateMode(null)
    }

    /**
     * 是否是补录付费模式
     *
     * @return
     */
    fun isOperateModeBigCashbackTryOut(): Boolean {
        // Like isWeakNetEarnMode, this gives false before resolution.
        return operateMode == MODE_BIG_CASHBACK_TRYOUT
    }

    /**
     * 获取生效的运营模式
     */
    fun getAllOperateMode(q: ((Int, Int) -> Unit)? = null) {

        // The real mode is resolved only after the operating mode. The second value passed on
        // equals realMode, because both branches store realOperateMode before invoking. With q
        // null, both lookups still run.
        getOperateMode { mode ->
            getRealOperateMode { realMode ->
                q?.invoke(mode, getCurrentRealOperateMode())
            }
        }
    }

    /**
     * 是否是模拟现返模式 7
     */
    fun isRealOperateMode7(): Boolean {
        return realOperateMode == MODE_REAL_7
    }

    /**
     * 是否是 弱网快赚多开模式
     */
    fun isOperateModeWeakNetEarn(m: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_WEAK_NET_EARN) {
                m(true)
            } else {
                m(false)
            }
        }
    }

    /**
     * 是否是 抽奖档位提现模式优选模式
     *
     * @return
     */
    fun isOperateModeLotteryAndLevelWithdraw1(m: (Boolean) -> Unit) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { status, i ->
            if (status && i == 1) {
                m(true)
            } else {
                m(false)
            }
        }
    }

    /**
     * 获取真实的运营模式 包括弱网多开模式和一些模拟现返的运营模式
     */
    fun getRealOperateMode(m: ((Int) -> Unit)? = null) {
        // A null callback still resolves and caches the value.
        if (realOperateMode != MODE_NONE) {
            ThreadHelper.runOnMainThread({ dispatchRealOperateMode(m) }, false)
            return
        }
        DataCenter.getInstance()
            .getRealUserMode { s ->
                ThreadHelper.runOnMainThread({
                    // Here a missing or empty string defaults to 3 without asking about
                    // membership.
                    if (s == null || s.isEmpty()) {
                        setRealOperateMode(MODE_BIG_CASHBACK)
                        m?.invoke(MODE_BIG_CASHBACK)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setRealOperateMode(MODE_REAL_6)
                        m?.invoke(MODE_REAL_6)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setRealOperateMode(MODE_REAL_7)
                        m?.invoke(MODE_REAL_7)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setRealOperateMode(MODE_BIG_CASHBACK)
                        m?.invoke(MODE_BIG_CASHBACK)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setRealOperateMode(MODE_LOTTERY_LEVEL_WITHDRAW)
                        m?.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                    } else if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setRealOperateMode(MODE_BIG_CASHBACK_TRYOUT)
                        m?.invoke(MODE_BIG_CASHBACK_TRYOUT)
                    } else {
                        setRealOperateMode(MODE_WEAK_NET_EARN)
                        m?.invoke(MODE_WEAK_NET_EARN)
                    }
                }, false)

            }
    }

    /**
     * 是否是 抽奖和档位体现按天模式
     */
    fun isLotteryAndLevelWithdrawEnabled(): Boolean {
        // Both conditions are needed: the cached mode must be 4 and DataCenter must report ready.
        return operateMode == MODE_LOTTERY_LEVEL_WITHDRAW && DataCenter.getInstance().isReady();
    }

    /**
     * 是否是 VIP 模式
     *
     * @return
     */
    fun isOperateModeVIP(m: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_VIP) {
                m(true)
            } else {
                m(false)
            }
        }
    }

    fun isBigCashbackTryOutCode(code: Int): Boolean {
        // The literal 5 equals MODE_BIG_CASHBACK_TRYOUT; the code is compared directly, without
        // reading any cached state.
        return code == 5
    }

    private fun dispatchOperateMode(m: (Int) -> Unit) {
        // This replays whatever operateMode holds when the posted task runs.
        m(operateMode)
    }

    private fun dispatchRealOperateMode(m: ((Int) -> Unit)?) {
        // A null callback makes this a no-op.
        m?.invoke(realOperateMode)
    }
}
