package unnamed

/** The play report's fields (see DramaNetModel.postReport). */
class ResultData {
    var token: String? = null
    var code: Int = 0
    var level: Int = 0
    var message: String? = null
    var count: Int? = null
    var status: Int = 0
}
