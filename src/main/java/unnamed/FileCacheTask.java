/*
 * Base for tasks tied to a cache file and an UpdateInfo callback: setup stores both, and
 * isCacheValid asks the subclass's process only when the file exists, turning any exception into
 * false.
 */
package unnamed;

import java.io.File;

public abstract class FileCacheTask {
   public File cacheFile;
   public UpdateInfo callback;

   public final void setup(UpdateInfo callback, File cacheFile) {
      this.callback = callback;
      this.cacheFile = cacheFile;
   }

   public final boolean isCacheValid() {
      if (this.cacheFile != null && this.cacheFile.exists()) {
         try {
            return this.process();
         } catch (Exception ex) {
            ex.printStackTrace();
            return false;
         }
      }
      return false;
   }

   public abstract void execute() throws Exception;

   public abstract boolean process() throws Exception;
}
