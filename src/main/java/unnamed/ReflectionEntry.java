/*
 * A plain data holder naming two classes, a method, a property and flags.
 */
package unnamed;

public class ReflectionEntry {

    public Class<?> ownerType;

    public Class<?> targetType;

    public String methodName;

    public String propertyName;

    public int flags;

}
