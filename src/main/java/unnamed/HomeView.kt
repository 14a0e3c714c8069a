/*
 * A view with a single callback, through which its implementer receives a UserInfo4 balance.
 */
package unnamed

interface HomeView {

    fun balanceInfoCallback(balanceInfo: UserInfo4.BalanceInfo)
}
