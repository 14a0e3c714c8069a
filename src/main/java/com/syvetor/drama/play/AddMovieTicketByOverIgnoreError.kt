/*
 * Failure callback that discards the error message and does nothing.
 */
package com.syvetor.drama.play

object AddMovieTicketByOverIgnoreError : Function1<String, Unit> {
    override fun invoke(message: String) {
        // Ignore failure results
    }
}
