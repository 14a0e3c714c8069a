/*
 * Keeps a process-wide counter and an on/off flag, both loaded from an MMKV store when the single
 * instance is built and written back to MMKV on each change. increment and setEnabled update the
 * atomic in-memory value first and then persist it, while getCount and isEnabled read only memory.
 * fetchStatus sends a one-off report through StatsReporter5 when the flag is off. Success persists
 * the flag as on, and failure clears it in memory only, so a later fetchStatus tries again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists, because the constructor is private and only InstanceHolder calls it,
 * so getInstance() and this always refer to the same object.
 */
public final class AdLimitStore {
   private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Atomic wrappers let callers and request callbacks on different threads read and update these
    * values without locks.
    */
   private final AtomicLong count;
   private final AtomicBoolean enabled;
   
   private AdLimitStore() {
      this.count = new AtomicLong(0L);
      this.enabled = new AtomicBoolean(false);
      // Both fields start at 0 and false and are then overwritten with the stored values; MMKV
      // returns the given defaults for a key that has never been written.
      MMKV mmkv = MmkvFactory.createStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.count.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
      this.enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
   }
   
   public long getCount() {
      long _start = System.currentTimeMillis();
      LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
      long _ret = this.count.get();
      // Each method times its own body and prints the elapsed milliseconds only when they exceed
      // the fixed threshold.
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public boolean isEnabled() {
      long _start = System.currentTimeMillis();
      boolean _ret = this.enabled.get();
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public void fetchStatus() {
      long _start = System.currentTimeMillis();
      // The flag is turned on in memory before the request is sent, so calls made while the
      // request is pending skip the report; only the success callback persists it.
      if (!getInstance().isEnabled()) {
         this.enabled.set(true);
         JSONObject query = new JSONObject();

         try {
            query.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            // The success callback goes through setEnabled(true) so the flag reaches MMKV, while
            // the error callback leaves MMKV untouched.
            StatsReporter5.getInstance().reportWithCallbacks(query, (response) -> {
               long _start_lh = System.currentTimeMillis();
               getInstance().setEnabled(true);
               long _elapsed_lh = System.currentTimeMillis() - _start_lh;
               if (_elapsed_lh > 1710472568237L) {
                  System.out.println(_elapsed_lh + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }, (error) -> {
               this.onRequestError(error);
            });
         } catch (JSONException e) {
            RuntimeException _ret_err = new RuntimeException(e);
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1710472568237L) {
               System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw _ret_err;
         }
      }

      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   /**
    * Memory is written before MMKV, and each call gets a fresh store handle from MmkvFactory.
    */
   public void setEnabled(boolean enabled) {
      long _start = System.currentTimeMillis();
      this.enabled.set(enabled);
      MmkvFactory.createStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(ENABLED_KEY, enabled);
      LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   public void increment() {
      long _start = System.currentTimeMillis();
      // incrementAndGet returns the value after this call's own increment, and that value is what
      // gets stored and logged; for example, 4 becomes 5 and 5 is written.
      long newValue = this.count.incrementAndGet();
      MmkvFactory.createStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(COUNT_KEY, newValue);
      LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   public static AdLimitStore getInstance() {
      long _start = System.currentTimeMillis();
      AdLimitStore _ret = AdLimitStore.InstanceHolder.getInstance();
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   /**
    * Only the in-memory flag is cleared, without touching MMKV, so the next fetchStatus call sends
    * the report again.
    */
   private void onRequestError(VolleyError error) {
      long _start = System.currentTimeMillis();
      this.enabled.set(false);
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568237L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
   
   /**
    * The JVM creates INSTANCE, and so reads MMKV, on first access to InstanceHolder, and class
    * initialisation makes that creation thread-safe.
    */
   public static class InstanceHolder {
      private static final AdLimitStore INSTANCE = new AdLimitStore();
      
      private InstanceHolder() {
      }
      
      public static AdLimitStore getInstance() {
         long _start = System.currentTimeMillis();
         AdLimitStore _ret = INSTANCE;
         long _elapsed = System.currentTimeMillis() - _start;
         if (_elapsed > 1710472568237L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return _ret;
      }
   }
}
