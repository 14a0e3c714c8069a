/*
 * Runs one HTTP request described by a Tokenizer and returns the response body as a string.
 * execute calls openConnection2, which picks a GET or POST connection by the request method. Both
 * openers add the request headers and a 10-second connect timeout; GET puts the parameters in the
 * query string and POST writes them as the body. execute then checks the status: a 2xx answer is
 * read as UTF-8 text, and any other code disconnects and raises HttpException with the code and
 * message.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpRequestExecutor extends Task {

    @Override
    public String execute(Tokenizer request) throws Exception {
        // 打开连接
        HttpURLConnection conn = openConnection2(request);
        // 获取响应码
        int responseCode = conn.getResponseCode();
        // Accepts codes 200 through 299 only; 300 and above, such as 404, go to the exception
        // branch.
        if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line breaks, so a body "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            conn.disconnect(); // 断开连接
            return builder.toString();
        } else {
            conn.disconnect(); // 断开连接
            throw new HttpException(responseCode, conn.getResponseMessage());
        }
    }

    @Override
    public boolean isCacheable() {
        // Reports false for every request.
        return false;
    }

    /**
     * 创建连接
     *
     * @return HttpUrlConnection实例
     */
    private HttpURLConnection openConnection2(Tokenizer request) throws IOException {
        // Any method other than GET, in any letter case, is sent as POST.
        if (request.getMethod().equalsIgnoreCase("GET")) {
            return openGetConnection(request);
        } else {
            return openPostConnection(request);
        }
    }

    /**
     * 添加Http Header
     */
    private void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    private String buildQuery(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            // Keys and values are appended exactly as given, in the map's key iteration order.
            builder.append(key).append("=").append(params.get(key)).append("&");
        }
        // Drops the trailing '&', so {a=1, b=2} yields "a=1&b=2".
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 创建GET连接
     *
     * @return HttpURLConnection实例
     */
    private HttpURLConnection openGetConnection(Tokenizer request) throws IOException {
        StringBuilder builder = new StringBuilder(request.getUrl());
        Map<String, String> params = request.getParams();
        // The '?' is added only when there are parameters, so an empty map leaves the URL
        // unchanged.
        if (params.size() > 0) {
            builder.append("?");
            builder.append(buildQuery(params));
        }
        String urlString = builder.toString(); // 接口地址
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true); // 允许输入
        conn.setUseCaches(false); // 不使用缓存
        conn.setConnectTimeout(10 * 1000); // 连接超时时间
        conn.setRequestMethod("GET");
        applyHeaders(request.getHeaders(), conn); // 添加header
        conn.connect();
        return conn;
    }

    /**
     * 创建POST连接
     *
     * @return HttpURLConnection实例
     */
    private HttpURLConnection openPostConnection(Tokenizer request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        conn.setDoOutput(true); // 允许输出
        conn.setConnectTimeout(10 * 1000); // 连接超时时间
        conn.setRequestMethod("POST");
        applyHeaders(request.getHeaders(), conn); // 添加header

        // buildQuery returns an empty string for null or empty parameters, so an empty body is
        // written.
        String params = buildQuery(request.getParams());
        OutputStream os = conn.getOutputStream();
        byte[] body = params.getBytes("utf-8");
        os.write(body); // 写入post参数

        // The body is written but no response is read here; execute's getResponseCode call
        // completes the exchange.
        return conn;
    }
}
