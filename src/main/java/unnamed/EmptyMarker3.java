/*
 * Declares an empty public class with no members or behavior.
 */
package unnamed;

public class EmptyMarker3 {
}
