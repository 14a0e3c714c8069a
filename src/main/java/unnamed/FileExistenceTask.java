/*
 * A cache task whose execute step fails with FileNotFoundException when the package check on the
 * cached file's absolute path returns false; process always reports false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceTask extends FileCacheTask {
    @Override
    public void execute() throws java.lang.Exception {
        if(!AppUtils4.isArchivePackageValid(AppUtils2.getApplication(), cacheFile.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean process() throws Exception {
        return false;
    }
}
