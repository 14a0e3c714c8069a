/*
 * Keeps one user's red-pocket, user-type, new-user and guide answers in a singleton. It answers
 * callback queries from those cached values or, on a miss, from DataCenter requests.
 * needShowNewUserRedPocket, needShowNewUserGuide and isWithdrawGuideTestGroup all go through
 * checkNewUserRedPocket and share redPocketFlag and userType, so whichever runs first fills the
 * cache the others read. isNewUser uses checkNewUser and newUserFlag alone. The guide check first
 * asks OperateModeUtil for an operate mode, then maps that mode and the user type to a show flag
 * and a guide state.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {

    /**
     * Returns this same object, for callers that use the getInstance style.
     */
    val instance: UserUtil
        get() = this

    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 缓存用户信息
    var redPocketFlag: Boolean? = null
    /**
     * -1 means no reply has arrived yet; it is written only from checkNewUserRedPocket replies,
     * always with the latest type.
     */
    private var userType: Int = -1
    /**
     * Stays null until isNewUser gets its first reply, then answers every later call without a
     * request.
     */
    var newUserFlag: Boolean? = null
    /**
     * Starts at 0 and is set to 2 or 3 only when operate mode 4 or 5 runs; other modes return 0
     * without storing it.
     */
    var guideStatus: Int = 0
    /**
     * When true, the guide check returns (false, 3) with no mode lookup or request.
     */
    var guideShown: Boolean = false

    /**
     * A cache hit needs both a stored flag and a userType above zero, so a stored type of 0 or
     * less repeats the request every time.
     */
    fun needShowNewUserRedPocket(callback: (needShow: Boolean, userType: Int) -> Unit) {
        // 如果已有缓存，直接使用
        if (redPocketFlag != null && userType > 0) {
            callback(redPocketFlag!!, userType)
            return
        }
        
        // 否则从接口获取
        DataCenter.getInstance().checkNewUserRedPocket { needCheck, type ->
            // 缓存结果
            if (redPocketFlag == null) {
                // Only the first reply sets the flag, while userType takes each reply. For
                // example, replies (true, 0) then (false, 3) leave the flag true and the type 3,
                // so the second caller gets false, 3 and a third call hits the cache with true, 3.
                redPocketFlag = needCheck
            }
            userType = type
            callback(needCheck, type)
        }
    }

    /**
     * 检查是否需要显示新用户引导弹窗
     * 回调参数：(是否需要显示, 引导弹窗状态)
     * 引导弹窗状态：0-不显示，2-弹引导，3-不弹引导
     */
    fun needShowNewUserGuide(callback: (needShow: Boolean, guideState: Int) -> Unit) {
        // 如果已经显示过，直接返回不显示
        if (guideShown) {
            callback(false, 3) // guideState=3表示不弹引导
            return
        }
        
        // 通过OperateModeUtil获取operateMode
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                // Mode 4 always makes a request, even when redPocketFlag and userType are already
                // cached.
                4 -> {
                    // operateMode=4，调用接口后根据userType判断
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketFlag + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().checkNewUserRedPocket { checkNewUser, type ->
                        // 缓存结果
                        if (redPocketFlag == null) {
                            redPocketFlag = checkNewUser
                        }
                        userType = type
                        // With a new user, type 1 and types 5, 6, 7 give (false, 3), and every
                        // other type gives (true, 2). For example, type 2 falls to the not-5/6/7
                        // branch and gets guideStatus 2. A user who is not new always gets (false,
                        // 3).
                        var needShow = true
                        if (checkNewUser) {
                            if (isCode1(type)) {
                                guideStatus = 3 // 不弹引导
                                needShow = false
                            } else if (isCode4(type) || isCode9(type) || isCode11(type) || isCode12(type) || isCode10(type)) {
                                guideStatus = 2
                            } else if (!isCode5(type) && !isCode6(type) && !isCode7(type)) {
                                if (isCode8(type)) {
                                    guideStatus = 2
                                } else {
                                    guideStatus = 2
                                }
                            } else {
                                guideStatus = 3 // 不弹引导
                                needShow = false
                            }
                        } else {
                            guideStatus = 3 // 不弹引导
                            needShow = false
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needShow + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        callback(needShow, guideStatus)
                    }
                }
                // Mode 5 ignores the type and decides only by the new-user flag from the reply.
                5 -> {
                    // operateMode=5，调用接口后根据是否新用户判断
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketFlag + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().checkNewUserRedPocket { checkNewUser, type ->
                        // 缓存结果
                        if (redPocketFlag == null) {
                            redPocketFlag = checkNewUser
                        }
                        userType = type
                        if (checkNewUser) {
                            val needShow = true
                            guideStatus = 2
                            callback(needShow, guideStatus)
                        } else {
                            val needShow = false
                            guideStatus = 3 // 不弹引导
                            callback(needShow, guideStatus) // guideState=3表示不弹引导
                        }
                    }
                }
                else -> {
                    // 其他operateMode不显示
                    callback(false, 0)
                }
            }
        }
    }

    /**
     * This cache check uses != -1 rather than > 0, so a stored type of 0 is reused here. The test
     * group is types 1 to 4.
     */
    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        if (userType != -1) {
            val isTestGroup = isCode1(userType) || isCode2(userType) || isCode3(userType) || isCode4(userType)
            callback(isTestGroup)
            return
        }
        DataCenter.getInstance().checkNewUserRedPocket { _, type ->
            // 更新缓存的 userType
            userType = type
            
            // 判断是否为引导提现测试组（code 1、2、3、4 都是引导提现测试组）
            val isTestGroup = isCode1(type) || isCode2(type) || isCode3(type) || isCode4(type)
            callback(isTestGroup)
        }
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        if (newUserFlag != null) {
            callback(newUserFlag!!)
            return
        }
        // Any reply, true or false, is cached, so the request runs once until a reply arrives.
        DataCenter.getInstance().checkNewUser { res ->
            newUserFlag = res
            callback(res)
        }
    }

    // 检查是否为 code 1005
    fun isCode1005(userType: Int): Boolean {
        return userType == 1005
    }

    // 检查是否为 code 1001
    fun isCode1001(userType: Int): Boolean {
        return userType == 1001
    }

    // 检查是否为 code 5
    fun isCode5(userType: Int): Boolean {
        return userType == 5
    }

    // 检查是否为 code 9
    fun isCode9(userType: Int): Boolean {
        return userType == 9
    }

    // 检查是否为 code 2
    fun isCode2(userType: Int): Boolean {
        return userType == 2
    }

    // 检查是否为 code 1002
    fun isCode1002(userType: Int): Boolean {
        return userType == 1002
    }

    // 检查是否为 code 8
    fun isCode8(userType: Int): Boolean {
        return userType == 8
    }

    // 检查是否为 code 7
    fun isCode7(userType: Int): Boolean {
        return userType == 7
    }

    // 检查是否为 code 11
    fun isCode11(userType: Int): Boolean {
        return userType == 11
    }

    // 检查是否为 code 1004
    fun isCode1004(userType: Int): Boolean {
        return userType == 1004
    }

    // 检查是否为 code 6
    fun isCode6(userType: Int): Boolean {
        return userType == 6
    }

    // 检查是否为 code 1003
    fun isCode1003(userType: Int): Boolean {
        return userType == 1003
    }

    // 检查是否为 code 4
    fun isCode4(userType: Int): Boolean {
        return userType == 4
    }

    // 检查是否为 code 10
    fun isCode10(userType: Int): Boolean {
        return userType == 10
    }

    // 检查是否为 code 12
    fun isCode12(userType: Int): Boolean {
        return userType == 12
    }

    // 检查是否为 code 1
    fun isCode1(userType: Int): Boolean {
        // Type 1 blocks the guide in mode 4 and also counts as a withdraw test group member.
        return userType == 1
    }

    // 检查是否为 code 2001
    fun isCode2001(userType: Int): Boolean {
        return userType == 2001
    }

    // 检查是否为 code 3
    fun isCode3(userType: Int): Boolean {
        return userType == 3
    }

}
