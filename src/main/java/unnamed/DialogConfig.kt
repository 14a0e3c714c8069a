/*
 * Mutable dialog settings: both flags default to false, message defaults to an empty string, and
 * every other field defaults to null.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class DialogConfig {
    var fullscreen: Boolean = false
    var cancelable: Boolean = false
    var context: Context? = null
    var container: ViewGroup? = null
    var callback: DialogCallback? = null
    var title: String? = null
    var listener: AdListenerAdapter? = null
    var message: String? = ""
}
