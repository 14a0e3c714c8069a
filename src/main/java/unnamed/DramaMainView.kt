/*
 * View contract of the main drama screen. It covers award receipt, the new-user red-pocket dialog
 * with its open timer and two loading views, tab pages, tips and the float window.
 * showNewUserGuide is the only member with a default body, and that body does nothing.
 */
package unnamed

interface DramaMainView {

    fun receiveAward(showGuideView: Boolean, selfInfo: UserInfo3?)

    fun dismissNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView2()

    fun goToInnerBuyPage(isNewUser: Boolean)

    fun showTabPage(mainTabs: MutableList<FragmentConfig>)

    fun showNewUserTip(show: Boolean)

    fun showNewUserUnLockSuccessTip()

    fun showFloatWindow()

    fun showNewUserGuide(show: Boolean) {
    }

    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    fun startNewUserRedPocketDialogOpenTimber()

    fun showNewUserRedPocketDialog(enableStartOpenTimber: Boolean)

    fun showNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView2()
}
