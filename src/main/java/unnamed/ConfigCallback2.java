/*
 * Single-method callback interface whose onResult receives a ConfigResponse2.
 */
package unnamed;

public interface ConfigCallback2 {
    void onResult(ConfigResponse2 response);
}
