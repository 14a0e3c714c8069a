/*
 * View contract of the drama home screen, with callbacks for heat-type lists, watch history,
 * balance, user mode, bound user icon URL and user level.
 */
package unnamed

interface DramaHomeView {

    fun allDramaListByHeatTypeCallback(dramaTypeList: List<PagedResult>)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    fun balanceInfoCallback(balanceInfo: UserInfo4.BalanceInfo)

    fun userModeCallback(userMode: String?)

    fun userBindInfoCallback(userIconUrl: String?)

    fun userLevelCallback(userLevel: Int)
}
