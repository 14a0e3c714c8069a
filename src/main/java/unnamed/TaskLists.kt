package unnamed

/** The two id lists DataCenter.parseTaskLists reads from its JSON. */
class TaskLists {
    var firstList: List<String>? = null
    var secondList: List<String>? = null
}
