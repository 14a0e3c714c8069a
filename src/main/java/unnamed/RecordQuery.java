/*
 * Extends ValueSupplier with a query returning strings for a timestamp range and JSON parameters.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public interface RecordQuery extends ValueSupplier {

    public List<String> queryRecords(long minTs, long maxTs, JSONObject params);
}
