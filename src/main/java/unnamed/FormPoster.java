package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormPoster {
    /** Tag for log messages. */
    private static final String LOG_TAG = StringDecoder.decode(new byte[] { }, new byte[] { });

    /** Timeout for connection. */
    private static final int TIMEOUT_MILLIS = 3000;

    private static URLConnection openTrustedConnection(URL url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = url.openConnection();
        if (conn instanceof HttpsURLConnection)
        {
            SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[] { }, new byte[] { }));
            // Null trust managers select the platform's default certificate validation.
            context.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = context.getSocketFactory();
            ((HttpsURLConnection)conn).setSSLSocketFactory(socketFactory);
        }

        // Set connection and read timeouts.
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);

        return conn;
    }

    /**
     * Method for posting with form.
     *
     * @param parameters form parameters
     * @param destination destination to post to
     * @throws UnsupportedEncodingException if encoding throws error
     * @throws IOException if IO stream error
     * @throws KeyManagementException if error in connecting with trusted SSL server
     * @throws NoSuchAlgorithmException if error in connecting with trusted SSL server
     */
    public static void postForm(Map<?, ?> parameters, URL destination)
            throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        // Build the post URL request.
        URLConnection connection = openTrustedConnection(destination);

        // Populate the post data and build the post.
        StringBuilder postData = new StringBuilder();
        for (Object paramName : parameters.keySet())
        {
            if (postData.length() != 0)
            {
                postData.append('&');
            }
            final String key = (String) paramName;
            postData.append(URLEncoder.encode(key, StringDecoder.decode(new byte[] { }, new byte[] { })));
            postData.append('=');
            postData.append(URLEncoder.encode((String)parameters.get(paramName),
                    StringDecoder.decode(new byte[] { }, new byte[] { })));
        }

        // Output parameters.
        connection.setDoOutput(true);
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }));
        writer.write(postData.toString());
        writer.flush();
        writer.close();

        AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[] { }, new byte[] { }));
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String inLine;
        while ((inLine = reader.readLine()) != null) {
            AppLog.logDebug(LOG_TAG, inLine);
        }
        reader.close();
    }
}
