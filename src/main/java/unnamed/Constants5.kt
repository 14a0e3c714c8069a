/*
 * Collects application constants: one string VALUE on Constants5, thirty-one string keys on the
 * nested Keys class and two integer flags on Flags. Each string is produced by
 * StringDecoder.decode when its owning class is initialized, so decoding runs once per class
 * rather than on each read. Keys has its own companion, so reading Constants5.VALUE does not
 * decode the keys, and the first access to any KEY_ field decodes all thirty-one.
 */
package unnamed

/**
 * 应用常量定义类
 */
class Constants5 {
    companion object {
        /**
         * JvmField exposes VALUE to Java as a plain static field instead of a getter, and as a val
         * it cannot be reassigned after initialization.
         */
        @JvmField
        val VALUE = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

    /**
     * 字符串常量
     */
    class Keys {
        companion object {
            /**
             * Keys are initialized top to bottom in declaration order, and a decode call that
             * throws here would fail initialization of the whole Keys class.
             */
            @JvmField val KEY_01 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_02 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_03 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_04 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_05 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_06 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_07 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_08 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_09 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_10 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_11 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_12 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_13 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_14 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_15 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_16 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_17 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_18 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_19 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_20 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_21 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_22 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_23 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_24 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_25 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_26 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_27 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_28 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_29 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_30 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            @JvmField val KEY_31 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        }
    }

    /**
     * 整型常量
     */
    class Flags {
        companion object {
            /**
             * Const values are inlined into calling code at compile time, so changing one requires
             * recompiling every user.
             */
            const val FLAG_ONE = 1
            const val FLAG_TWO = 2
        }
    }
}
