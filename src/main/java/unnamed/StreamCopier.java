package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copier utility using chunked reads.
 */
public final class StreamCopier {
    /** Buffer size for input/output streams. */
    public static final int BUFFER_SIZE = 0x8000;

    /** Default stream length estimate. */
    public static final int DEFAULT_AVAILABLE = 500 * 1024;

    /** Copy progress threshold (percent). */
    public static final int PROGRESS_THRESHOLD = 75;

    // Private constructor to prevent instantiation
    private StreamCopier() {}

    /**
     * Copies stream contents with optional progress callback.
     * Aborts copying if the callback returns false while progress is below 75%.
     *
     * @param input  source stream
     * @param output destination stream
     * @param listener progress callback
     * @return true if copy completed, false if aborted
     */
    public static boolean copy(final InputStream input, final OutputStream output,
                               final ProgressListener listener) throws IOException {
        return copy(input, output, listener, BUFFER_SIZE);
    }

    /**
     * Exhausts an InputStream (reads and discards all bytes).
     *
     * @param input InputStream to drain
     */
    public static void drain(final InputStream input) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead;

        try {
            do {
                bytesRead = input.read(buffer, 0, BUFFER_SIZE);
            } while (bytesRead != -1);
        } catch (IOException ignored) {
            // Intentionally ignore read failures
        } finally {
            closeQuietly(input);
        }
    }

    /**
     * Copies stream contents to target stream.
     *
     * @param input    input stream
     * @param output   output stream
     * @param listener progress callback
     * @param bufferSize internal buffer size
     * @return true if copy completed successfully
     */
    public static boolean copy(final InputStream input, final OutputStream output,
                               final ProgressListener listener, int bufferSize) throws IOException {
        // Estimate total length
        int contentLength = input.available();
        if (contentLength <= 0) {
            contentLength = DEFAULT_AVAILABLE;
        }

        byte[] buffer = new byte[bufferSize];
        int totalBytesCopied = 0;
        int bytesRead = 0;

        // Check if copying should be cancelled
        if (shouldContinueCopy(listener, totalBytesCopied, contentLength)) {
            return false;
        }

        // Start writing
        while ((bytesRead = input.read(buffer, 0, bufferSize)) != -1) {
            output.write(buffer, 0, bytesRead);
            totalBytesCopied += bytesRead;

            // Check if copying should stop
            if (shouldContinueCopy(listener, totalBytesCopied, contentLength)) {
                return false;
            }
        }

        output.flush();
        return true;
    }

    /**
     * Returns true if the copy should be aborted: the listener declined and progress is below the threshold.
     */
    private static boolean shouldContinueCopy(final ProgressListener listener,
                                              final int bytesOut, final int contentLength) {
        return listener != null && !listener.onBytesCopied(bytesOut, contentLength)
                && (bytesOut * 100 / contentLength) < PROGRESS_THRESHOLD;
    }

    /**
     * Closes the given Closeable quietly (no exceptions).
     */
    public static void closeQuietly(final Closeable c) {
        if (c == null) {
            return;
        }

        try {
            c.close();
        } catch (Exception ignored) {
            // Intentionally ignore exceptions on close
        }
    }

    /**
     * Interface for monitoring copy progress.
     */
    public interface ProgressListener {
        /**
         * Called when bytes are copied.
         * Return false to stop copying while progress is below 75%.
         */
        boolean onBytesCopied(final int bytesOut, final int contentLength);
    }
}
