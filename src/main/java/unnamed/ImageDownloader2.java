/*
 * Serves Universal Image Loader with an input stream for an image URI, chosen by the URI's scheme.
 * http and https go over HttpURLConnection with fixed timeouts. file and assets open local data,
 * and content goes through the ContentResolver. Any other scheme throws.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载器：按 uri 的来源（网络、文件、content、assets）取输入流
 */
public class ImageDownloader2 implements ImageDownloader {
    /**
     * 5 s to connect and 20 s between reads, applied to every http or https image request.
     */
    private static final int CONNECT_TIMEOUT = 5 * 1000;
    private static final int READ_TIMEOUT = 20 * 1000;

    protected final Context context;

    public ImageDownloader2(Context context) {
        // Holds the application context so the downloader does not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        // A null URI gives a null scheme, matches no branch and ends in
        // UnsupportedOperationException.
        String scheme = imageUri == null ? null : Uri.parse(imageUri).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection conn = (HttpURLConnection) new URL(Uri.encode(imageUri, "@#&=*+-_.,:!?()/~'%")).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            // Any code other than 200 counts as failure, including 206 and a redirect left
            // unfollowed. The connection is released before the throw.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                throw new IOException("Image request failed with response code " + conn.getResponseCode());
            }
            // Wrapped in a 32 KB buffer, the same size as file streams. The caller must close it.
            return new BufferedInputStream(conn.getInputStream(), 32 * 1024);
        } else if ("file".equals(scheme)) {
            return new BufferedInputStream(new FileInputStream(Uri.parse(imageUri).getPath()), 32 * 1024);
        } else if ("content".equals(scheme)) {
            // The stream comes from the ContentResolver as is, without the 32 KB buffer.
            return context.getContentResolver().openInputStream(Uri.parse(imageUri));
        } else if ("assets".equals(scheme)) {
            return context.getAssets().open(imageUri.substring("assets://".length()));
        }
        throw new UnsupportedOperationException("Unsupported image uri: " + imageUri);
    }
}
