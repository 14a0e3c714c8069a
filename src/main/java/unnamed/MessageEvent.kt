package unnamed

/** Shows or hides the main tab mask (posted by the web bridge and the tabs). */
class MessageEvent(val isShow: Boolean, val color: String?, val duration: Long, val tab: String?)
