/*
 * Creates a new SuccessMovieTicketDramaDialog5 for the given activity each time it is invoked.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog5Factory(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog5 {
    override fun invoke(): SuccessMovieTicketDramaDialog5 {
        return SuccessMovieTicketDramaDialog5(activity)
    }

}
