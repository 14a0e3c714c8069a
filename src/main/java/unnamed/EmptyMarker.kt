/*
 * Declares an empty class that has no members and no behavior.
 */
package unnamed

class EmptyMarker {
}
