/*
 * Maps file extensions to MIME types through Android's MimeTypeMap, and handles URLs by first
 * extracting their extension.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeType(String fileExtension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }

    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionFromUrl(url));
    }

    public static String getExtensionFromUrl(String url) {
        // url must be non-null, since it is lowercased before the emptiness check.
        String resolveUrl = url.toLowerCase();
        if (TextUtils.isEmpty(resolveUrl)) {//空问题
            return "";
        }

        int fragment = resolveUrl.lastIndexOf('#');//去掉#后面的东西
        if (fragment > 0) {
            resolveUrl = resolveUrl.substring(0, fragment);
        }

        int query = resolveUrl.lastIndexOf('?');//去掉?后面的东西
        if (query > 0) {
            resolveUrl = resolveUrl.substring(0, query);
        }

        int filenamePos = resolveUrl.lastIndexOf('/');//获取链接里的文件名
        String filename = (0 <= filenamePos) ? resolveUrl.substring(filenamePos + 1) : resolveUrl;

        if (!filename.isEmpty()) {
            int dotPos = filename.lastIndexOf('.');
            if (0 <= dotPos) {
                return filename.substring(dotPos + 1);
            }
        }

        return "";
    }
}
