/*
 * Declares a view contract: an Int from getDramaDataTop, plus show/hide loading.
 */
package unnamed

interface DramaListView {

    fun getDramaDataTop(): Int

    fun showLoading()

    fun hideLoading()

}
