/*
 * Creates a new SuccessMovieTicketDramaDialog1 for the given activity each time it is invoked.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog1Factory(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog1 {
    override fun invoke(): SuccessMovieTicketDramaDialog1 {
        return  SuccessMovieTicketDramaDialog1(activity)

    }
}
