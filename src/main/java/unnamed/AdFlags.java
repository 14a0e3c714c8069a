/*
 * Two global mutable switches, enabled and debug, both false until assigned.
 */
package unnamed;

public class AdFlags {
    public static boolean enabled;
    public static boolean debug;
}
