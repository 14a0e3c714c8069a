/*
 * Downloads a URL to a file with HttpURLConnection, resuming from a partial temp file when the
 * server advertises byte ranges. saveFile opens a first GET and reads the content length, skipping
 * the transfer if the target already has that length. Otherwise it opens the temp file, using a
 * second ranged request when ranges are supported, and copies the body in 8 KB chunks. It then
 * replaces the target with the temp file. The connection, files and length are instance state that
 * saveFile sets and the private helpers use.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class ResumableDownloader extends DownloadTask2 {
    private HttpURLConnection connection;
    private File targetFile;
    private File tempFile;
    private long totalLength;

    public ResumableDownloader() {
    }

    /**
     * Deletes the target first so the rename can move the temp file into its place, then reports
     * the target as the result.
     */
    private void finishDownload() {
        this.targetFile.delete();
        this.tempFile.renameTo(this.targetFile);
        this.notifySuccess(this.targetFile);
    }

    private void setupConnection() throws IOException {
        this.connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        this.connection.setRequestMethod("GET");
        this.connection.setConnectTimeout(10000);
    }

    private void createTempFile() {
        this.tempFile = new File(String.format("", this.targetFile.getAbsolutePath(), this.totalLength));
    }

    /**
     * getContentLength gives -1 when the length is unknown; requiring a positive length keeps an
     * empty or missing target from counting as complete.
     */
    private boolean isDownloaded() {
        long length = this.targetFile.length();
        return length == this.totalLength && this.totalLength > 0L;
    }

    private FileOutputStream openOutputStream(URL url) throws IOException {
        String str = this.connection.getHeaderField("Accept-Ranges");
        boolean isEmpty = TextUtils.isEmpty(str);
        // Resume from the partial file when the server accepts byte ranges
        if (!isEmpty && str.startsWith("bytes")) {
            // Example: a temp file of 4096 bytes with a total of 10000 sends "bytes=4096-10000" on
            // a fresh connection, because the first one is already connected.
            long l = this.tempFile.length();
            this.connection.disconnect();
            this.connection = (HttpURLConnection) url.openConnection();
            this.connection.setRequestProperty("RANGE", "bytes=" + l + "-" + this.totalLength);
            this.setupConnection();
            this.connection.connect();
            int r = this.connection.getResponseCode();
            if (r >= 200 && r < 300) {
                // only a partial (206) answer continues the file; a full answer starts it again
                return new FileOutputStream(this.tempFile, r == HttpURLConnection.HTTP_PARTIAL);
            } else {
                throw new HttpException(r, this.connection.getResponseMessage());
            }
        } else {
            // Without range support the old partial file is discarded, and the first connection's
            // stream is written from the start.
            this.tempFile.delete();
            return new FileOutputStream(this.tempFile, false);
        }
    }

    @Override
    public void saveFile(String urlString, File file) throws Exception {
        this.targetFile = file;
        URL url = new URL(urlString);
        this.connection = (HttpURLConnection) url.openConnection();
        this.setupConnection();
        this.connection.connect();
        int responseCode = this.connection.getResponseCode();
        if (responseCode >= 200 && responseCode < 300) {
            this.totalLength = (long) this.connection.getContentLength();
            if (this.isDownloaded()) {
                this.connection.disconnect();
                this.connection = null;
                this.notifySuccess(this.targetFile);
            } else {
                this.createTempFile();
                FileOutputStream outputStream = this.openOutputStream(url);
                // Read after the stream is opened, so a truncating open counts from 0 and an
                // appending one counts from the bytes already saved.
                long downloaded = this.tempFile.length();
                InputStream inputStream = this.connection.getInputStream();
                byte[] buffer = new byte[8192];
                long lastNotifyTime = System.currentTimeMillis();

                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        this.connection.disconnect();
                        outputStream.close();
                        this.connection = null;
                        this.finishDownload();
                        return;
                    }

                    outputStream.write(buffer, 0, read);
                    downloaded += (long) read;
                    // Progress goes out at most about once a second, not once per 8 KB chunk.
                    if (System.currentTimeMillis() - lastNotifyTime > 1000L) {
                        this.notifyProgress(downloaded, this.totalLength);
                        lastNotifyTime = System.currentTimeMillis();
                    }
                }
            }
        } else {
            this.connection.disconnect();
            throw new HttpException(responseCode, this.connection.getResponseMessage());
        }
    }
}
