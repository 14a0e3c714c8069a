package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.4")
public inline fun Short.countLeadingZeroBits(): Int = (toInt() and 0xFFFF).countLeadingZeroBits() - 16

/** Returns the count of trailing zero bits in this value. */
@SinceKotlin("1.4")
public inline fun Byte.countTrailingZeroBits(): Int = (toInt() or 0x100).countTrailingZeroBits()

@SinceKotlin("1.4")
public inline fun Short.takeLowestOneBit(): Short = toInt().takeLowestOneBit().toShort()

@SinceKotlin("1.4")
public inline fun Short.countOneBits(): Int = (toInt() and 0xFFFF).countOneBits()

@SinceKotlin("1.4")
public inline fun Short.takeHighestOneBit(): Short = (toInt() and 0xFFFF).takeHighestOneBit().toShort()

/** Returns a value with the bits of this value rotated to the right by the specified [bitCount] number of bit positions. */
@SinceKotlin("1.6")
public fun Short.rotateRight(bitCount: Int): Short {
    val shift = bitCount and 0xF
    return ((toInt() and 0xFFFF) ushr shift or (toInt() shl (16 - shift))).toShort()
}

@SinceKotlin("1.4")
public inline fun Byte.countOneBits(): Int = (toInt() and 0xFF).countOneBits()

/** Returns a value with the bits of this value rotated to the left by the specified [bitCount] number of bit positions. */
@SinceKotlin("1.6")
public fun Byte.rotateLeft(bitCount: Int): Byte {
    val shift = bitCount and 7
    return ((toInt() and 0xFF) ushr (8 - shift) or (toInt() shl shift)).toByte()
}

@SinceKotlin("1.4")
public inline fun Byte.takeLowestOneBit(): Byte = toInt().takeLowestOneBit().toByte()

@SinceKotlin("1.4")
public inline fun Byte.takeHighestOneBit(): Byte = (toInt() and 0xFF).takeHighestOneBit().toByte()

/** Returns a value with the bits of this value rotated to the left by the specified [bitCount] number of bit positions. */
@SinceKotlin("1.6")
public fun Short.rotateLeft(bitCount: Int): Short {
    val shift = bitCount and 0xF
    return ((toInt() and 0xFFFF) ushr (16 - shift) or (toInt() shl shift)).toShort()
}

/** Returns the count of leading zero bits in this value. */
@SinceKotlin("1.4")
public inline fun Byte.countLeadingZeroBits(): Int = (toInt() and 0xFF).countLeadingZeroBits() - 24

/** Returns the count of trailing zero bits in this value. */
@SinceKotlin("1.4")
public inline fun Short.countTrailingZeroBits(): Int = (toInt() or 0x10000).countTrailingZeroBits()

/** Returns a value with the bits of this value rotated to the right by the specified [bitCount] number of bit positions. */
@SinceKotlin("1.6")
public fun Byte.rotateRight(bitCount: Int): Byte {
    val shift = bitCount and 7
    return ((toInt() and 0xFF) ushr shift or (toInt() shl (8 - shift))).toByte()
}
