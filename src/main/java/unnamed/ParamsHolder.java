/*
 * Wraps a single mutable parameters string given at construction.
 */
package unnamed;

public class ParamsHolder {

    public String params;

    public ParamsHolder(String mainParams) {
        params = mainParams;
    }
}
