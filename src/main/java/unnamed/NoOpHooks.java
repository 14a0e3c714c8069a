/*
 * Static reporting hooks with empty bodies, so every call to them has no effect.
 */
package unnamed;

public class NoOpHooks {

    public static void reportStart() {}

    public static void reportSize(int size) {}

    public static void reportLevel(int level) {}

    public static void reportIndex(int index) {}

    public static void reportMessage(String message) {}

    public static void reportEnd() {}
}
