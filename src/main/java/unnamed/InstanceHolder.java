/*
 * Keeps one shared EventReporter2, created on the first getInstance call and returned from then
 * on. Creation runs under a lock on EventReporter2.class and uses AppConfig from ModuleManager to
 * create either the configured class reflectively or a new SdkEventLogger.
 */
package unnamed;

public class InstanceHolder {
   /**
    * volatile so that a thread reading a non-null value without the lock also sees the object
    * fully constructed.
    */
   private static volatile EventReporter2 instance;

   // Lazily creates the shared reporter using double-checked locking
   public static EventReporter2 getInstance() {
      long start = System.currentTimeMillis();
      if (instance == null) {
         synchronized(EventReporter2.class) {
            try {
               // Checked again because another thread may have created the instance while this one
               // waited for the lock.
               if (instance == null) {
                  createInstance();
               }
            } catch (Throwable e) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1710472567754L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               throw e;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710472567754L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
         }
      } else {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472567754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return instance;
      }
   }

   private static void createInstance() {
      long start = System.currentTimeMillis();
      AppConfig appConfig = ModuleManager.get(AppConfig.class);
      // An initialized config or a missing class both lead to SdkEventLogger, even when a class is
      // configured.
      if (appConfig.isInitialized() || appConfig.getAdActivityClass() == null) {
         instance = new SdkEventLogger();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1710472567754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return;
      }

      try {
         instance = appConfig.getAdActivityClass().newInstance();
      } catch (Exception e) {
         instance = new SdkEventLogger();
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472567754L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
