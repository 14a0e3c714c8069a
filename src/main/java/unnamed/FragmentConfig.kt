/*
 * Mutable settings for showing a fragment, with zero or false defaults and a null title. Equality
 * and hashing use only the six settings and never the fragment, so configs for different fragments
 * can be equal.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentConfig(var fragment: Fragment) {
    var requestCode = 0
    var width = 0
    var height = 0
    var cancelable = false
    var enterAnim = 0
    var title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is FragmentConfig)
            return false

        if (cancelable != other.cancelable)
            return false
        if (title != other.title)
            return false
        if (height != other.height)
            return false
        if (enterAnim != other.enterAnim)
            return false
        if (width != other.width)
            return false
        if (requestCode != other.requestCode)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = cancelable.hashCode()
        // A null title hashes to 0 through Kotlin's nullable hashCode, so this line never throws.
        result = 31 * result + title.hashCode()
        result = 31 * result + height
        result = 31 * result + enterAnim
        result = 31 * result + width
        result = 31 * result + requestCode
        return result
    }

}
