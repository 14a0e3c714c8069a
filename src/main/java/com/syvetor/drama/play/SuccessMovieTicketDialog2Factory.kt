/*
 * Creates a new SuccessMovieTicketDramaDialog2 for the given activity each time it is invoked.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog2Factory(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog2 {
    override fun invoke(): SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }
}
