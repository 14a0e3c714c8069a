/*
 * Extends ValueSupplier with one method that reads a string from a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonValueExtractor extends ValueSupplier {
    String extract(JSONObject objectInstance);
}
