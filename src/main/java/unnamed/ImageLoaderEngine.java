/*
 * Routes image-loading tasks to executors and keeps shared loading state: a URL map keyed by
 * target, a lock per URL, and pause, cancel and force-network flags. Display tasks first run on a
 * display executor, which checks the disk cache and then hands each task to the cached-task
 * executor or the main task executor. Executors the engine created itself are recreated on the
 * next submission after shutdown. Custom executors from the configuration are neither recreated
 * nor shut down here.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {
   public final ImageLoaderConfig configuration;
   private Executor taskExecutor;
   private Executor fileExecutor;
   private Executor displayExecutor;
   private final Map<Integer, String> urlById = Collections.synchronizedMap(new HashMap<>());
   private final Map<String, ReentrantLock> lockMap = new WeakHashMap<>();
   private final AtomicBoolean paused = new AtomicBoolean(false);
   private final AtomicBoolean cancelled = new AtomicBoolean(false);
   private final AtomicBoolean forceNetwork = new AtomicBoolean(false);
   private final Object pauseLock = new Object();

   public ImageLoaderEngine(ImageLoaderConfig configuration) {
      this.configuration = configuration;
      this.taskExecutor = configuration.taskExecutor;
      this.fileExecutor = configuration.cachedTaskExecutor;
      this.displayExecutor = ImageLoaderFactory.createCachedThreadPool();
   }

   /**
    * Returns the executor that started as configuration.cachedTaskExecutor, which runs disk-cached
    * display tasks and post-process tasks.
    */
   public static Executor getTaskExecutor(ImageLoaderEngine engine) {
      return engine.fileExecutor;
   }

   /**
    * Returns the executor that started as configuration.taskExecutor, used for display tasks whose
    * image isn't on disk.
    */
   public static Executor getFileExecutor(ImageLoaderEngine engine) {
      return engine.taskExecutor;
   }

   private Executor createExecutor() {
      return ImageLoaderFactory.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
   }

   private void checkShutdownExecutors() {
      // Only engine-created executors are replaced, and they must be ExecutorService instances for
      // the cast; replacements use the configured pool size, priority and processing type.
      if (!this.configuration.customTaskExecutor && ((ExecutorService) this.taskExecutor).isShutdown()) {
         this.taskExecutor = createExecutor();
      }

      if (!this.configuration.customCachedTaskExecutor && ((ExecutorService) this.fileExecutor).isShutdown()) {
         this.fileExecutor = createExecutor();
      }
   }

   public boolean isCancelled() {
      return cancelled.get();
   }

   public AtomicBoolean getPaused() {
      return paused;
   }

   public Object getPauseLock() {
      return pauseLock;
   }

   public boolean isForceNetwork() {
      return forceNetwork.get();
   }

   public void setCancelled(boolean cancelled) {
      this.cancelled.set(cancelled);
   }

   public void setForceNetwork(boolean forceNetwork) {
      this.forceNetwork.set(forceNetwork);
   }

   public void submitDisplayTask(LoadAndDisplayImageTask task) {
      this.displayExecutor.execute(new Runnable() {
         @Override
         public void run() {
            File diskCacheFile = configuration.diskCache.get(task.getLoadingUri());
            boolean onDisk = diskCacheFile != null && diskCacheFile.exists();
            // Executors are refreshed on the display thread just before use, so a task submitted
            // after shutdown still finds a running executor.
            refreshExecutors(ImageLoaderEngine.this);
            // images already cached on disk run on the cached-image executor
            if (onDisk) {
               getTaskExecutor(ImageLoaderEngine.this).execute(task);
            } else {
               getFileExecutor(ImageLoaderEngine.this).execute(task);
            }
         }
      });
   }

   public void submitTask(PostProcessTask task) {
      checkShutdownExecutors();
      this.fileExecutor.execute(task);
   }

   public void pause() {
      paused.set(true);
   }

   public void resume() {
      paused.set(false);
      // The flag is cleared before notifyAll, so threads woken from waiting on the pause lock see
      // it as false; those waiters must hold this same monitor.
      synchronized (pauseLock) {
         pauseLock.notifyAll();
      }
   }

   public void postDisplay(Runnable display) {
      this.displayExecutor.execute(display);
   }

   /**
    * Returns the same lock for equal URLs while the map keeps the entry. WeakHashMap can drop the
    * entry once the stored key string is no longer referenced elsewhere, and a new lock is then
    * created.
    */
   public ReentrantLock getLock(String url) {
      ReentrantLock lock = lockMap.get(url);
      if (lock == null) {
         lock = new ReentrantLock();
         lockMap.put(url, lock);
      }
      return lock;
   }

   /**
    * URLs are keyed by the target's id, so targets sharing an id share one entry.
    */
   public String getUrl(ImageTarget target) {
      return urlById.get(target.getId());
   }

   public void putUrl(ImageTarget target, String url) {
      urlById.put(target.getId(), url);
   }

   public void removeUrl(ImageTarget target) {
      urlById.remove(target.getId());
   }

   public static void refreshExecutors(ImageLoaderEngine engine) {
      engine.checkShutdownExecutors();
   }

   public void shutdown() {
      if (!this.configuration.customTaskExecutor) {
         ((ExecutorService) this.taskExecutor).shutdownNow();
      }
      if (!this.configuration.customCachedTaskExecutor) {
         ((ExecutorService) this.fileExecutor).shutdownNow();
      }
      // Clearing both maps drops all per-target URLs and per-URL locks; the display executor keeps
      // running.
      this.urlById.clear();
      this.lockMap.clear();
   }
}
