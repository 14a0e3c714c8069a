/*
 * Creates a fresh DramaOverDramaDialog for the activity on every invocation; no instance is
 * cached.
 */
package com.syvetor.drama.play

class DramaOverDramaDialogProvider(
    private val activity: DramaPlayActivity,
) : Function0<DramaOverDramaDialog> {
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(activity)
    }
}
