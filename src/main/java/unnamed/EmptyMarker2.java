/*
 * Declares an interface with no members, so it carries no behavior.
 */
package unnamed;

public interface EmptyMarker2 {
}
