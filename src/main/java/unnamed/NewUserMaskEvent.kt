package unnamed

import android.view.View

/** Asks the main screen to show the new-user guide over [view]. */
class NewUserMaskEvent(val view: View, val offset: Int)
