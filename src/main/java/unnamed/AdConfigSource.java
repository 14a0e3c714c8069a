/*
 * Looks up integer settings and AdSource configurations by string key.
 */
package unnamed;

public interface AdConfigSource {
    int getIntValue(String str);

    AdSource getConfig(String str);
}
