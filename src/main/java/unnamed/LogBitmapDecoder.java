/*
 * Decodes an ImageSource into a Bitmap with BitmapFactory's default options, with no sampling.
 * Undecodable data comes back to the caller as null, and only the debug line tells that case apart
 * from a success.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/** Decodes the image's bytes; with logging on, it says what it decoded. */
public class LogBitmapDecoder implements BitmapDecoder {
    private static final String TAG = "ImageLoader";
    private final boolean loggingEnabled;

    public LogBitmapDecoder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public Bitmap decode(ImageSource imageSource) throws IOException {
        InputStream in = imageSource.openStream();
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            // Closing in finally releases the stream even when decodeStream throws. An IOException
            // from openStream propagates before any stream exists.
            BundleParser.closeQuietly(in);
        }
        if (loggingEnabled) {
            Log.d(TAG, bitmap == null ? "Image can't be decoded [" + imageSource.getImageKey() + "]"
                    : "Decoded " + bitmap.getWidth() + "x" + bitmap.getHeight() + " [" + imageSource.getImageKey() + "]");
        }
        return bitmap;
    }
}
