/*
 * Wraps a java.net URLConnection behind the HttpConnection interface so download code can add
 * headers, connect, read the body and inspect status and headers. Every constructor ends in the
 * URL-and-options one, which opens the connection through an optional proxy, turns off redirect
 * following for HTTP connections and applies any configured timeouts. ConnectionOptions holds
 * those settings, and ConnectionFactory passes one options object to each wrapper it builds as a
 * DownloadDispatch.FileOpener. Headers and request method must be set before execute(), since a
 * connected URLConnection rejects such changes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionWrapper implements HttpConnection {

    /**
     * The connection.
     */
    public URLConnection connection;

    /**
     * Creates a new instance of HttpUrlConnectionWrapper.
     *
     * @param urlText the URL text.
     * @throws IOException if an error occurs.
     */
    public HttpUrlConnectionWrapper(String urlText) throws IOException {
        // With null options the connection opens without an explicit proxy and keeps its default
        // timeouts.
        this(urlText, null);
    }

    /**
     * Creates a new instance of HttpUrlConnectionWrapper.
     *
     * @param urlText           the URL text.
     * @param connectionOptions the connection options to use.
     * @throws IOException if an error occurs.
     */
    public HttpUrlConnectionWrapper(String urlText, ConnectionOptions connectionOptions) throws IOException {
        // Malformed text makes new URL throw MalformedURLException, a subclass of IOException,
        // before anything is opened.
        this(new URL(urlText), connectionOptions);
    }

    /**
     * Creates a new instance of HttpUrlConnectionWrapper.
     *
     * @param url               the URL.
     * @param connectionOptions the connection options to use.
     * @throws IOException if an error occurs.
     */
    public HttpUrlConnectionWrapper(URL url, ConnectionOptions connectionOptions) throws IOException {
        // A null proxy falls back to plain openConnection(), which leaves proxy choice to the
        // runtime's defaults.
        if (connectionOptions != null && ConnectionOptions.getProxy(connectionOptions) != null) {
            this.connection = url.openConnection(ConnectionOptions.getProxy(connectionOptions));
        } else {
            this.connection = url.openConnection();
        }
        // Redirects are not followed automatically.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
        // Timeouts are boxed Integers so null means unset; only values given through
        // ConnectionOptions replace the connection's own, in milliseconds.
        if (connectionOptions != null) {
            if (ConnectionOptions.getReadTimeout(connectionOptions) != null) {
                connection.setReadTimeout(ConnectionOptions.getReadTimeout(connectionOptions));
            }
            if (ConnectionOptions.getConnectTimeout(connectionOptions) != null) {
                connection.setConnectTimeout(ConnectionOptions.getConnectTimeout(connectionOptions));
            }
        }
    }

    @Override
    public void addHeader(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    @Override
    public void execute() throws IOException {
        connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }

        // Non-HTTP connections, such as file: URLs, report 0 in place of an HTTP status.
        return 0;
    }

    @Override
    public String getResponseHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public void close2() {
        // Fetching the stream may itself connect or throw for an error status; each IOException
        // here is swallowed, so closing never fails outward.
        try {
            connection.getInputStream().close();
        } catch (IOException ignore) {
        }
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        // URLConnection throws IllegalStateException for this call once connected, so request
        // headers must be read before execute().
        return connection.getRequestProperties();
    }

    @Override
    public boolean setRequestMethod2(String method) throws ProtocolException {
        // Returns false and changes nothing for non-HTTP connections; HttpURLConnection throws
        // ProtocolException for an unsupported method or once connected.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        }
        return false;
    }

    @Override
    public boolean setChunkSize(String method, long length) {
        // Ignores both arguments and reports false, leaving the connection's streaming mode
        // untouched.
        return false;
    }

    /**
     * Each setting stays null until its setter runs, so the wrapper can tell an unset timeout from
     * a zero one.
     */
    @SuppressWarnings("unused")
    public static class ConnectionOptions {
        private Proxy proxy;
        private Integer readTimeout;
        private Integer connectTimeout;

        /**
         * The accessors are static and take the options object, so callers must check it for null
         * first, as the wrapper constructor does.
         */
        public static Integer getReadTimeout(HttpUrlConnectionWrapper.ConnectionOptions connectionOptions) {
            return connectionOptions.readTimeout;
        }

        public static Integer getConnectTimeout(HttpUrlConnectionWrapper.ConnectionOptions connectionOptions) {
            return connectionOptions.connectTimeout;
        }

        public static Proxy getProxy(HttpUrlConnectionWrapper.ConnectionOptions connectionOptions) {
            return connectionOptions.proxy;
        }

        /**
         * Each setter returns this, so new ConnectionOptions().setProxy(p).setReadTimeout(5000)
         * sets two values in one expression.
         */
        public HttpUrlConnectionWrapper.ConnectionOptions setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public HttpUrlConnectionWrapper.ConnectionOptions setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public HttpUrlConnectionWrapper.ConnectionOptions setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }
    }

    @SuppressWarnings("unused")
    public static class ConnectionFactory implements DownloadDispatch.FileOpener {

        /**
         * Passed unchanged to every wrapper this factory creates; null yields default connections.
         */
        private final HttpUrlConnectionWrapper.ConnectionOptions options;

        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(HttpUrlConnectionWrapper.ConnectionOptions connectionOptions) {
            this.options = connectionOptions;
        }

        /**
         * Differs from open only in taking an already parsed URL instead of URL text.
         */
        public HttpConnection create(URL url) throws IOException {
            return new HttpUrlConnectionWrapper(url, options);
        }

        @Override
        public HttpConnection open(String url) throws IOException {
            return new HttpUrlConnectionWrapper(url, options);
        }
    }
}
