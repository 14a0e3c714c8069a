/*
 * Declares callbacks for uploading a heap dump, recording an entry per URL, and parsing a
 * JSONObject into strings.
 */
package unnamed;

import org.json.JSONObject;

public interface UploadCallback {
    void uploadHeapDump(long heapDumpTime, long size, String url, ReportConfig config);
    void recordEntry(String url, String entry);
    String[] parseFiles(JSONObject jsonObject);

}
