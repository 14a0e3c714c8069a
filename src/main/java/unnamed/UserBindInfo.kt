package unnamed

/** The user's binding state as the server answers it. */
class UserBindInfo {
    var bindCode: String? = null
    var bindMessage: String? = null
    var bindDefaultMessage: String? = null
}
