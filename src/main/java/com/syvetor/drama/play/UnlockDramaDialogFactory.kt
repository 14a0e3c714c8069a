/*
 * Creates a new UnlockDramaDialog for the given activity on each call.
 */
package com.syvetor.drama.play

class UnlockDramaDialogFactory(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog {
    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(activity)

    }
}
