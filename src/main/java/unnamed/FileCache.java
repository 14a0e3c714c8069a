/*
 * Exposes BaseDiskCache's three constructors unchanged and adds no behaviour of its own.
 */
package unnamed;

import java.io.File;

public class FileCache extends BaseDiskCache {
    public FileCache(File d) {
        super(d);
    }

    public FileCache(File d, File d2) {
        super(d, d2);
    }

    public FileCache(File f, File f2, StringTransformer i) {
        super(f, f2, i);
    }
}
