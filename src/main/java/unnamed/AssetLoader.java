/*
 * Opens files from an Android app's assets, either directly under a base path or through a set of
 * relative paths gathered by a background scan. A shared singleton is configured by chained calls,
 * and init must come first because it supplies the context and the path set that the other methods
 * read. preload starts a breadth-first scan that fills the set, getAssetStream turns a URL into a
 * path and opens the matching asset, and cancel halts the scan and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader {
    private static volatile AssetLoader instance;
    private CopyOnWriteArraySet<String> assetPaths;
    private Context appContext;
    private String basePath = "";
    private boolean cancelled = false;
    private boolean cacheEnabled = false;

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    public AssetLoader init(Context context) {
        appContext = context;
        // Each init replaces the set, dropping paths from an earlier scan, and clears the cancel
        // flag.
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetLoader setBasePath(String path) {
        basePath = path;
        return this;
    }

    public AssetLoader setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        return this;
    }

    /**
     * Keeps only the part after the first basePath plus separator; e.g. basePath "web" turns
     * "web/js/app.js" into "js/app.js". With an empty basePath the path is stored whole.
     */
    private void addAssetPath(String path) {
        String baseDir = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int idx = path.indexOf(baseDir);
            if (idx >= 0) {
                path = path.substring(idx + baseDir.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * A malformed URL yields an empty string; a path starting with the decoded prefix loses its
     * first character unless that is its only character.
     */
    private String normalizePath(String url) {
        String path = "";
        try {
            path = new URL(url).getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * An entry whose own listing is empty is recorded as a leaf and anything else is queued;
     * cancelled is checked only between queued directories, and an IOException ends the walk
     * keeping what was found.
     */
    private AssetLoader collectAssets(String dir) {
        try {
            LinkedList<String> queue = new LinkedList<>();
            for (String child : appContext.getAssets().list(dir)) {
                String fullPath = dir + File.separator + child;
                if (appContext.getAssets().list(fullPath).length == 0) {
                    addAssetPath(fullPath);
                } else {
                    queue.add(fullPath);
                }
            }
            while (!queue.isEmpty() && !cancelled) {
                String currentDir = queue.removeFirst();
                String[] children = appContext.getAssets().list(currentDir);
                if (children.length == 0) {
                    addAssetPath(currentDir);
                } else {
                    for (String child : children) {
                        if (appContext.getAssets().list(currentDir + File.separator + child).length == 0) {
                            addAssetPath(currentDir + File.separator + child);
                        } else {
                            queue.add(currentDir + File.separator + child);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // ignore
        }
        return this;
    }

    public static AssetLoader scanAssets(AssetLoader loader, String dir) {
        return loader.collectAssets(dir);
    }

    public static String getBasePath(AssetLoader loader) {
        return loader.basePath;
    }

    /**
     * Returns at once when caching is off or paths are already cached; the scan runs on a new
     * thread, so getAssetStream may return null until the scan has added the needed paths.
     */
    public AssetLoader preload() {
        if (!cacheEnabled) {
            return this;
        }
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssets(AssetLoader.this, getBasePath(AssetLoader.this));
                }
            }).start();
        }
        return this;
    }

    public InputStream openAsset(String path) {
        try {
            return appContext.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public InputStream getAssetStream(String url) {
        String path = normalizePath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!cacheEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(path);
            }
            return openAsset(basePath + File.separator + path);
        }
        // Suffix match in insertion order: the first stored path the request ends with wins, e.g.
        // "a/js/app.js" matches "js/app.js" and opens "web/js/app.js".
        if (assetPaths != null) {
            for (String assetPath : assetPaths) {
                if (path.endsWith(assetPath)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(assetPath);
                    }
                    return openAsset(basePath + File.separator + assetPath);
                }
            }
        }
        return null;
    }

    public void cancel() {
        // The flag stays set until init runs again, so a later preload records only the top level
        // of the base directory.
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
