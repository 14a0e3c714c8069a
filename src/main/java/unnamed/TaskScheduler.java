/*
 * Runs a Runnable repeatedly through a Handler message loop, choosing the first wait from a paused
 * flag kept in a PrefsStore and reloaded at construction. start stores the task and two waits and
 * calls scheduleNext, which posts one START or DELAY message. The handler turns that message into
 * a TICK, and each TICK runs the task and posts the next TICK after delay, so the task keeps
 * running until cancelMessages removes the pending TICK. runTask runs the task directly, and such
 * a run while not paused persists paused as true, so later schedules take the DELAY path. The
 * armed flag lets only one schedule through between cancellations.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TaskScheduler {
   private static final int MSG_RESET = 0;
   private static final int MSG_START = 1;
   private static final int MSG_DELAY = 2;
   private static final int MSG_TICK = 3;
   /**
    * The no-argument Handler binds to the Looper of the thread that builds this object, so
    * construction needs a thread with a Looper, and every message, including task runs, is handled
    * on that thread.
    */
   private TaskScheduler.TaskHandler handler = new TaskScheduler.TaskHandler();
   private Runnable task;
   private long interval;
   private long delay;
   private PrefsStore store;
   private boolean paused;
   /**
    * True after construction and after cancelMessages; scheduleNext clears it, so further
    * scheduleNext or start calls post nothing until cancelMessages runs again.
    */
   private boolean armed;
   
   public TaskScheduler() {
      this.store = new PrefsStore(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.paused = this.store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      this.armed = true;
   }
   
   public void scheduleNext() {
      long _start = System.currentTimeMillis();
      // Whether or not a message is sent here, armed is cleared below.
      if (this.armed) {
         if (!this.paused) {
            this.handler.sendEmptyMessage(MSG_START);
         } else {
            this.handler.sendEmptyMessage(MSG_DELAY);
         }
      }

      LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.armed = false;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   /**
    * The second argument is stored as interval and the third as delay; with paused false, start(r,
    * 5000, 1000) runs r after 5000 ms and then every 1000 ms.
    */
   public void start(Runnable task, long delay, long initialDelay) {
      long _start = System.currentTimeMillis();
      this.task = task;
      this.interval = delay;
      this.delay = initialDelay;
      this.scheduleNext();
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   public void runTask() {
      long _start = System.currentTimeMillis();
      // Pending ticks are removed first so the direct run is not followed by a queued tick from
      // the old loop, and scheduling is re-armed.
      this.cancelMessages();
      this.task.run();
      if (!this.paused) {
         this.markStopped();
      }

      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   public void cancelMessages() {
      long _start = System.currentTimeMillis();
      // Only TICK messages are removed, because START and DELAY are sent without delay and become
      // a TICK as soon as they are handled.
      this.handler.removeMessages(MSG_TICK);
      LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.armed = true;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   private void markStopped() {
      long _start = System.currentTimeMillis();
      this.paused = true;
      this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
      LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   public static long intervalOf(TaskScheduler scheduler) {
      long _start = System.currentTimeMillis();
      long _ret = scheduler.interval;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public static long delayOf(TaskScheduler scheduler) {
      long _start = System.currentTimeMillis();
      long _ret = scheduler.delay;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public static Runnable taskOf(TaskScheduler scheduler) {
      long _start = System.currentTimeMillis();
      Runnable _ret = scheduler.task;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public static void markStoppedOf(TaskScheduler scheduler) {
      long _start = System.currentTimeMillis();
      scheduler.markStopped();
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568047L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   public class TaskHandler extends Handler {
      private TaskHandler() {
      }
      
      @Override
      public void handleMessage(Message msg) {
         long _start = System.currentTimeMillis();
         switch(msg.what) {
         case MSG_RESET:
            this.removeMessages(MSG_TICK);
            // Restarts the wait by dropping any pending tick and posting a new one after delay.
            this.sendEmptyMessageDelayed(MSG_TICK, TaskScheduler.delayOf(TaskScheduler.this));
            break;
         case MSG_START:
            Message newMessage = Message.obtain();
            newMessage.what = MSG_TICK;
            // arg1 carries the interval narrowed to int, so values above Integer.MAX_VALUE are
            // truncated, while the wait itself uses the full long.
            newMessage.arg1 = (int)TaskScheduler.intervalOf(TaskScheduler.this);
            this.sendMessageDelayed(newMessage, TaskScheduler.intervalOf(TaskScheduler.this));
            break;
         case MSG_DELAY:
            // The paused path skips the interval and starts ticking after delay, so start(r, 5000,
            // 1000) first runs r after 1000 ms.
            this.sendEmptyMessageDelayed(MSG_TICK, TaskScheduler.delayOf(TaskScheduler.this));
            break;
         case MSG_TICK:
            // The next tick is posted only after run returns, so an exception from the task ends
            // the loop.
            TaskScheduler.taskOf(TaskScheduler.this).run();
            if (msg.what == TaskScheduler.intervalOf(TaskScheduler.this)) {
               TaskScheduler.markStoppedOf(TaskScheduler.this);
            }

            // Every tick reschedules itself after delay, so the loop ends only when cancelMessages
            // removes it; a delay of 0 reposts at once.
            this.sendEmptyMessageDelayed(MSG_TICK, TaskScheduler.delayOf(TaskScheduler.this));
         }

         long _elapsed = System.currentTimeMillis() - _start;
         if (_elapsed > 1710472568046L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
