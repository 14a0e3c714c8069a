/*
 * Callback contract for a drama detail screen: detail results, the detail widget, a listener
 * lookup per item, and the close click.
 */
package unnamed

interface DramaDetailCallback {
    fun requestDramaDetailResult(item: DramaItem?);

    fun requestDramaDetailResultDpWidget(item: DramaDetailDpWidget)

    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DramaDetailListener

    fun closeOnClick()
}
