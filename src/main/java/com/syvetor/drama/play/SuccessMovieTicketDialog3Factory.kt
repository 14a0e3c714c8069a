/*
 * Creates a new SuccessMovieTicketDramaDialog3 for the given activity each time it is invoked.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog3Factory(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog3 {
    override fun invoke(): SuccessMovieTicketDramaDialog3 {
        return  SuccessMovieTicketDramaDialog3(activity)
    }

}
