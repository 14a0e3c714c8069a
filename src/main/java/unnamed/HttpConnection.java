/*
 * The contract for a downloader connection. A caller sets the request method and headers, runs
 * execute, then reads the response code, headers and body stream. It releases the connection with
 * close2.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/** One HTTP connection of the downloader. */
public interface HttpConnection {
    /**
     * Adds one request header by name and value.
     */
    void addHeader(String name, String value);

    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseHeaderField(String name);

    Map<String, List<String>> getResponseHeaders();

    void close2();

    Map<String, List<String>> getRequestHeaders();

    boolean setRequestMethod2(String method) throws ProtocolException;

    boolean setChunkSize(String method, long length);
}
