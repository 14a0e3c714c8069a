/*
 * Exposes two static string fields, each decoded once by StringDecoder at class initialization.
 */
package unnamed

class AppConstants2 {
    companion object {
        @JvmField
        val PREF_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val PREF_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
