package unnamed

/** UI settings shared with the reporters: the current operate mode's code. */
object UIConfigStore {
    @Volatile
    var operateModeCode: Int = 0
}
