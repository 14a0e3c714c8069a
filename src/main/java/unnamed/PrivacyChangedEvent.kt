package unnamed

/** Posted (sticky) when the user answers the privacy dialog. */
class PrivacyChangedEvent(val accepted: Boolean)
