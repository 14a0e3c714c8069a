/*
 * Configures the image loader singleton with two parts. The disk cache names each file with a hash
 * of the image URI, plus the URI's last path segment when that segment has a distinct extension.
 * The downloader turns an IOException into a null stream. After init, a marker file is created in
 * the cache directory. One DisplayOptions instance, with disk caching and EXIF handling on, is
 * built when the class loads and is handed out by getConfig, so it is usable even before
 * initImageLoader runs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderSetup {

    /**
     * Built once at class load; getConfig returns this same instance to every caller.
     */
    private static final DisplayOptions config = new DisplayOptions.DisplayOptionsBuilder()
            .setCacheOnDiskFlag(true)
            .setConsiderExifParams(true)
            .build();

    /**
     * True only when both checked permissions are granted; checkSelfPermission returns 0
     * (PERMISSION_GRANTED) for a grant, and && skips the second check when the first fails.
     */
    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        boolean result = ContextCompat.checkSelfPermission(ApplicationHolder2.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && ContextCompat.checkSelfPermission(ApplicationHolder2.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        long endTime = System.currentTimeMillis();
        // The elapsed milliseconds are printed only when they exceed the fixed threshold; the
        // result is unaffected either way.
        if (endTime - startTime > 1710472568473L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initImageLoader(Context context) {
        long startTime = System.currentTimeMillis();
        ImageLoader2.getInstance().init(new ImageLoaderConfig.Builder(context)
                .diskCache(new FileCache(new File(((StoragePaths.StorageDirs) null).cachePath), null, new HashCodeFileNameGenerator() {
                    @Override
                    public String transform(String imageUri) {
                        long startTime = System.currentTimeMillis();
                        // 计算哈希码
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            // A null or empty URI skips hashing and gets a fixed decoded name, so
                            // every such URI maps to the same cache name.
                            String hashCodeTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1710472568473L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return hashCodeTemp;
                        } else {
                            // 获取url的文件名
                            Uri uri = Uri.parse(imageUri);
                            // For a path ending /a/photo.jpg the last segment is photo.jpg; a URI
                            // with no path segments gives null and falls through to the hash-only
                            // name.
                            String lastSegment = uri.getLastPathSegment();
                            if (lastSegment != null) {
                                String extension = FileUtils5.getExtensionSafe(lastSegment);

                                // If getExtensionSafe returns null or the whole segment unchanged,
                                // the hash-only name below is used instead.
                                if (extension != null && !extension.equals(lastSegment)) {
                                    // 传过来的imageUri路径中有文件的名称和扩展名
                                    String hashCodeTemp = super.transform(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSegment;
                                    long endTime = System.currentTimeMillis();
                                    if (endTime - startTime > 1710472568473L) {
                                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return hashCodeTemp;
                                }
                            }
                        }

                        // 图片路径中没有文件名称和扩展名
                        String hashCodeTemp = super.transform(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Reached when the last segment is missing or has no distinct extension:
                        // the name is the hash plus a decoded suffix, with no original segment.
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568473L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return hashCodeTemp;
                    }
                })).downloader(new ImageDownloader2(context) {
                    @Override
                    public InputStream getStream(String imageUri, Object extra) throws IOException {
                        long startTime = System.currentTimeMillis();
                        InputStream inputStream;
                        try {
                            // An IOException from the base downloader is swallowed and null is
                            // returned, so whatever consumes getStream must handle a null stream;
                            // other exceptions still propagate.
                            inputStream = super.getStream(imageUri, extra);
                        } catch (IOException e) {
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1710472568473L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }

                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1710472568473L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return inputStream;
                    }
                }).build());
        // Runs after the loader is initialised and uses the same cache path as the disk cache
        // above.
        FileUtils5.createMarkerFile(((StoragePaths.StorageDirs) null).cachePath);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568473L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static DisplayOptions getConfig() {
        long startTime = System.currentTimeMillis();
        DisplayOptions displayOptions = config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710472568473L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayOptions;
    }
}
