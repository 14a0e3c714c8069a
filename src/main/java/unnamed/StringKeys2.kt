/*
 * Holds five fields that Java reads directly, each set once by Placeholder.decode with two byte
 * arrays when the object is first loaded.
 */
package unnamed

object StringKeys2 {
    @JvmField
    val constantOne = Placeholder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantTwo = Placeholder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val constantThree = Placeholder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val constantFour = Placeholder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantFive = Placeholder.decode(byteArrayOf(), byteArrayOf())

}
