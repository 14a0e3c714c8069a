package unnamed

// Kotlin forms of the BigDecimalUtils and DimenUtil helpers that the screens call on their values.

fun Double.divideDoubles(divisor: Double): Double = BigDecimalUtils.divideDoubles(this, divisor)

fun String?.divideStringsDefault(divisor: String?): String? = BigDecimalUtils.divideStringsDefault(this, divisor)

fun String?.divideStringsScaled(divisor: String?, scale: Int): String? =
    BigDecimalUtils.divideStringsScaled(this, divisor, scale)

fun String?.formatNumberString(): String? = BigDecimalUtils.formatNumberString(this)

/** A dimension resource id as pixels. */
val Int.dimenPx: Int
    get() = DimenUtil.getDimenPx(this)
