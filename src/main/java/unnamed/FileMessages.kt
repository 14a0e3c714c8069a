/*
 * Builds a message from a file, then an optional second file after an arrow and an optional reason
 * after a colon, such as "a -> b: denied".
 */
package unnamed

import java.io.File

internal object FileMessages {
    internal fun formatFileInfo(file: File, other: File?, reason: String?): String {
        val sb = StringBuilder(file.toString())
        if (other != null) {
            sb.append(" -> ").append(other)
        }
        if (reason != null) {
            sb.append(": ").append(reason)
        }
        return sb.toString()
    }
    
}
