package unnamed;

import java.io.File;

/** Where the file of an update goes. */
public abstract class DiskCache {
    public abstract File getFile(UpdateInfo info);

    public abstract File getTempFile(UpdateInfo info);

    /** The file that the download of this update is written to. */
    public File download(UpdateInfo info, RequestBuilder2 config) {
        return getFile(info);
    }
}
