package unnamed

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

/**
 * 泛型 数据类，T->value，Duration->duration
 */
@SinceKotlin("1.3")
@ExperimentalTime
data class TimedValue<out T>(val value: T, val duration: Duration)
