/*
 * Declares control of a runnable task: query running state, pause, resume, stop and reset.
 */
package unnamed;

public interface TaskControl {
   Runnable getTask();
   
   boolean isRunning();
   
   void pause();
   
   void resume();
   
   void stop();
   
   void reset();
}
