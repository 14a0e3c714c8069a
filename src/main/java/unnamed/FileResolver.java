package unnamed;

import java.io.File;

/** A disk cache of files by key. */
public interface FileResolver {
    File get(String key);
}
