/*
 * Each event is a JSON object holding a tag, a numeric kind and the AnalyticsReporter enabled
 * flag, and it goes to AnalyticsInitializer.track under a decoded event name. The kind numbers are
 * 1 for init, 2 for click, 3 for error, 4 for state, 5 for progress and 6 for detail. The
 * once-only flags sit in a singleton and no code here resets them, so they hold for the whole
 * process. Progress, state and detail events are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * Sends stat events through [AnalyticsInitializer].
 *
 * [reportInit], [reportClick] and [reportError] each send their event at most once,
 * guarded by an [AtomicBoolean].
 */
object StatsReporter {

    private val initSent = AtomicBoolean(false)
    private val clickSent = AtomicBoolean(false)
    private val errorSent = AtomicBoolean(false)
    private val closeSent = AtomicBoolean(false)

    /**
     * A JSONException from put is printed and swallowed, so the returned event can lack the keys
     * after the failing put.
     */
    private fun buildEvent(tag: String, stat: Int): JSONObject {
        val event = JSONObject()
        try {
            event.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), tag)
            event.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), stat)
            event.put(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), AnalyticsReporter.isEnabled)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return event
    }

    fun reportClick(tag: String) {
        // compareAndSet flips the flag atomically, so only the first caller on any thread sends,
        // and later calls do nothing even with another tag.
        if (clickSent.compareAndSet(false, true)) {
            val event = buildEvent(tag, 2)
            AnalyticsInitializer.track(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), event
            )
        }
    }

    fun reportError(tag: String) {
        if (errorSent.compareAndSet(false, true)) {
            val event = buildEvent(tag, 3)
            AnalyticsInitializer.track(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), event
            )
        }
    }

    fun reportInit() {
        if (initSent.compareAndSet(false, true)) {
            val event = buildEvent(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), 1)
            AnalyticsInitializer.track(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), event
            )
        }
    }

    fun reportProgress(state: Int) {
        // The tag is a decoded string with state appended; for example, state 3 appends "3".
        val event = buildEvent(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + state, 5)
        AnalyticsInitializer.track(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), event)
    }

    fun reportState(stat: Int, displayed: Boolean) {
        // The tag joins stat, a decoded string, and one of two decoded strings chosen by
        // displayed.
        val event = buildEvent("$stat${StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )}${if (displayed) StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) else StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )}", 4)
        AnalyticsInitializer.track(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), event)
    }

    fun reportDetail(showAdIndex: Int, status: Boolean, displayed: Boolean, isCycleOutTrustAd: Boolean) {
        // The tag joins showAdIndex, a decoded string, and then status, displayed and
        // isCycleOutTrustAd as true/false text separated by underscores. For example, index 2 with
        // true, false, true ends in "true_false_true".
        val event = buildEvent("$showAdIndex${StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )}${status}_${displayed}_$isCycleOutTrustAd", 6)
        AnalyticsInitializer.track(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), event)
    }
}
