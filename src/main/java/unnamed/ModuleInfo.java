/*
 * Declares an empty public class: no fields, constructors or methods of its own.
 */
package unnamed;

public class ModuleInfo {
}
