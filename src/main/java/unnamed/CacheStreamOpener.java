/*
 * Opens a cached response body from a directory holding key.0 (headers) and key.1 (body), where
 * the key is the MD5 hex of the URL. The header file is scanned for a gzip Content-Encoding line.
 * The body is then returned raw or wrapped in an Okio gzip decoder. Null comes back for an empty
 * URL, for missing files, or after any exception.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class CacheStreamOpener {
    private static final int GZIP_TRUE = 1;
    private static final int GZIP_FALSE = 0;

    public static InputStream openCacheStream(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Any URL maps to a 32-character lowercase hex name, giving one file with .0 and one with
        // .1 after that name.
        String cacheKey = ByteString.encodeUtf8(url.toString()).md5().hex();

        File headFile = new File(cacheDir.getAbsolutePath(), cacheKey + ".0");
        File dataFile = new File(cacheDir.getAbsolutePath(), cacheKey + ".1");

        if( headFile.exists() && dataFile.exists()){
            try {
                int gzip_flag = GZIP_FALSE;
                BufferedReader bufferedReader = new BufferedReader(new FileReader(headFile), 1024);
                String readLine = null;
                while ((readLine = bufferedReader.readLine()) != null) {
                    // Matching is by substring on a single line, so any header line that names
                    // both words counts as gzip.
                    if (readLine.contains("Content-Encoding") && readLine.contains("gzip")) {
                        gzip_flag = GZIP_TRUE;
                        break;
                    }
                }
                bufferedReader.close();
                FileInputStream dataFileInput = new FileInputStream(dataFile);

                if(gzip_flag==GZIP_FALSE){
                    return dataFileInput;
                }else{
                    // The plain stream is closed before Okio reopens the file; the caller owns
                    // closing whichever stream is returned.
                    dataFileInput.close();
                    Source source = okio.Okio.source(dataFile);
                    BufferedSource buffer = Okio.buffer(new GzipSource(source));
                    return  buffer.inputStream();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        return  null;
    }

}
