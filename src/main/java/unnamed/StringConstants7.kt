/*
 * Each constant is computed once, when the object is first loaded, from StringDecoder.decode with
 * empty byte arrays; @JvmField exposes each one to Java as a plain static field.
 */
package unnamed

/**
 * 字符串常量集中管理类
 */
object StringConstants7 {
    @JvmField
    val decodedValue1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val decodedValue2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val decodedValue3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val decodedValue4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())

}
