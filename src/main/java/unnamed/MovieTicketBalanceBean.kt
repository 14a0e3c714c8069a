/*
 * Mutable result holder: the amount and count fields start null so missing values stay distinct,
 * while the balance, progress, state and reward fields default to zero. It adds no logic to what
 * UserProfile supplies.
 */
package unnamed

/** The answer of the add-movie-ticket request (see DataCenter.onAddMovieTicketResult). */
class MovieTicketBalanceBean : UserProfile() {
    var ticketAmount: Double? = null
    var cashAmount: Double? = null
    var ticketCount: Int? = null
    var cashCount: Int? = null
    var balanceAmount: Double = 0.0
    var balanceAmountText: String? = null
    var ticketAmountText: String? = null
    var progress: Int = 0
    var progressTarget: Int = 0
    var taskInfo: String? = null
    var items: List<String>? = null
    var state: Int = 0
    var rewardTime: Long = 0
    var rewardCount: Int = 0
}
