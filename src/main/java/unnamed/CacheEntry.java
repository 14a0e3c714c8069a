/*
 * Wraps an AppTask with the time it was wrapped and the footnote it had then, forming a
 * timestamped cache record. create is the only way to build one, and it returns null instead of
 * throwing for items that would give no usable key.
 */
package unnamed;

import android.text.TextUtils;

public class CacheEntry {
   public final AppTask item;
   private final long createdAt;
   /**
    * Copied from the footnote at construction, so later footnote changes on the item do not change
    * this key.
    */
   private final String key;
   
   private CacheEntry(AppTask item, long createdAt) {
      this.createdAt = createdAt;
      this.key = item.getFootnote();
      this.item = item;
   }
   
   public long getCreatedAt() {
      long _start = System.currentTimeMillis();
      long _ret = this.createdAt;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568176L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public String getKey() {
      long _start = System.currentTimeMillis();
      String _ret = this.key;
      long _elapsed = System.currentTimeMillis() - _start;
      if (_elapsed > 1710472568176L) {
         System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return _ret;
   }
   
   public static CacheEntry create(AppTask item) {
      long _start = System.currentTimeMillis();
      // Callers must handle null, which is returned for a null item and also for a null or empty
      // footnote, since TextUtils.isEmpty treats both alike.
      if (item == null) {
         long _elapsed = System.currentTimeMillis() - _start;
         if (_elapsed > 1710472568176L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else if (TextUtils.isEmpty(item.getFootnote())) {
         long _elapsed = System.currentTimeMillis() - _start;
         if (_elapsed > 1710472568176L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         // The timestamp is taken here, at wrap time, in wall-clock milliseconds.
         CacheEntry entry = new CacheEntry(item, System.currentTimeMillis());
         long _elapsed = System.currentTimeMillis() - _start;
         if (_elapsed > 1710472568176L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return entry;
      }
   }
}
