package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** The log cache files to clear. */
public class CacheFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".cache_");
    }
}
