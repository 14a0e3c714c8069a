/*
 * Gives Lifecycle2 a second name; both refer to the same type.
 */
package unnamed

typealias PresenterLifecycle = Lifecycle2
