/*
 * Lists the files under an asset directory and opens them by URL path, through a single shared
 * instance. init must run first, because every asset read goes through the stored Context. With
 * caching off, openPath maps a URL path straight onto assetDir. With caching on, preloadAssets
 * walks the asset tree on a background thread into assetPaths, and openPath opens only paths
 * matched against that set; cancel stops a running walk and empties the set.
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

/**
 * 扫描Asset中所有文件
 */
public class AssetScanner {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AssetScanner instance;

    private boolean cancelled = false;

    private boolean cacheEnabled = false;

    private Context context;
    private CopyOnWriteArraySet<String> assetPaths;
    private String assetDir = "";

    public static AssetScanner getInstance() {
        if (instance == null) {
            synchronized (AssetScanner.class) {
                if (instance == null) {
                    instance = new AssetScanner();
                }
            }
        }
        return instance;
    }

    public static String getAssetDir(AssetScanner assetScanner) {
        return assetScanner.assetDir;
    }

    /**
     * Replaces assetPaths with a new empty set and clears cancelled; after a cancel, only a fresh
     * init lets a later walk go past the top level.
     */
    public AssetScanner init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetScanner setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    public static AssetScanner scanAssetsOf(AssetScanner scanner, String parent) {
        return scanner.scanAssets(parent);
    }

    private AssetScanner scanAssets(String parent) {

        try {
            LinkedList<String> folders = new LinkedList<>();

            String prefix = "";
            // AssetManager.list gives no entries for a file, so a zero-length listing marks a leaf
            // to record; an empty folder is recorded the same way. For example, web/js/app.js is
            // added when listing it returns nothing.
            String[] list = context.getAssets().list(parent);
            for (String file : list) {
                prefix = parent + File.separator + file;
                String[] list2 = context.getAssets().list(prefix);
                if (list2.length == 0) {
                    addAssetPath(prefix);
                } else {
                    folders.add(prefix);
                }
            }

            // Breadth-first: folders are taken from the head and their subfolders appended to the
            // tail. cancelled is checked before each folder, so a cancel stops the walk between
            // folders, while the top-level pass above always runs to the end.
            while (!folders.isEmpty() && !cancelled) {

                String folder = folders.remove(0);
                String[] folderFiles = context.getAssets().list(folder);
                if(folderFiles.length == 0){
                    addAssetPath(folder);
                    continue;
                }
                for (String folderFile : folderFiles) {
                    String path = folder + File.separator + folderFile;
                    String[] subfiles = context.getAssets().list(path);

                    if (subfiles.length == 0) {
                        addAssetPath(path);
                    } else {
                        folders.add(path);
                    }

                }
            }

        } catch (IOException e) {
            // An IOException ends the walk early; paths already added stay in the set.
            return this;
        }

        return this;
    }

    private void addAssetPath(String path) {

        // Cuts everything up to and including the first assetDir plus separator, so with assetDir
        // web the path web/js/app.js is stored as js/app.js. With an empty assetDir the path is
        // stored unchanged, and the set drops duplicates.
        String prefix = assetDir + File.separator;

        if (!TextUtils.isEmpty(assetDir)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }

        assetPaths.add(path);

    }

    private String toAssetPath(String uriPath) {
        String assetPath = "";
        try {
            URL url = new URL(uriPath);
            assetPath = url.getPath();

            // One leading slash is removed, so a URL path /js/app.js becomes js/app.js. A bare /
            // is returned as is, and a malformed URL leaves the empty string.
            if (assetPath.startsWith("/")) {
                if (assetPath.length() == 1) {
                    return assetPath;
                }
                assetPath = assetPath.substring(1);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return assetPath;
    }

    public AssetScanner preloadAssets() {

        if (!cacheEnabled) {
            return this;
        }

        // Starts a walk only while the set is empty, so once results exist a repeated call does
        // nothing; a call made before the first walk has added anything starts another walk.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    scanAssetsOf(AssetScanner.this, getAssetDir(AssetScanner.this));

                }
            }).start();
        }

        return this;
    }

    /**
     * Returns null when the asset cannot be opened, so callers must check the result.
     */
    public InputStream openAsset(String assetPath) {

        try {
            return context.getAssets().open(assetPath);

        } catch (IOException e) {
            return null;
        }
    }

    public AssetScanner setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public void cancel() {
        cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

    public InputStream openPath(String url) {

        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        if (!cacheEnabled) {
            return TextUtils.isEmpty(assetDir) ?
                    openAsset(assetPath)
                    : openAsset(assetDir + File.separator + assetPath);
        }

        if (assetPaths != null) {
            // Uses a plain suffix test in insertion order, and the first stored path that ends the
            // requested path wins. Paths the background walk has not yet added are not found, and
            // the method then falls through to null.
            for (String path :
                    assetPaths) {
                if (assetPath.endsWith(path)) {
                    return TextUtils.isEmpty(assetDir) ?
                            openAsset(path)
                            : openAsset(assetDir + File.separator + path);
                }
            }
        }

        return null;
    }


}
