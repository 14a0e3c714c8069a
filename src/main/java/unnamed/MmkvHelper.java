/*
 * Opens MMKV stores whose ids carry a per-process prefix, so the same logical id maps to separate
 * stores in processes whose names contain a marker. The prefix is computed once by initProcessName
 * on the first getMmkv call and is cached in a static field for all later calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvHelper {
   /**
    * Null until first computed; an empty string means no prefix.
    */
   private static String processName;

   public static MMKV getMmkv(String id) {
      long startTime = System.currentTimeMillis();
      MmkvHelper.initProcessName();
      // With an empty prefix, getMmkv("cfg") opens the store "cfg". MMKV must already be
      // initialized for mmkvWithID to work.
      MMKV mmkv = MMKV.mmkvWithID(processName + id);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568486L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return mmkv;
   }

   // Builds the per-process prefix used for MMKV ids
   private static void initProcessName() {
      long startTime = System.currentTimeMillis();
      if(MmkvHelper.processName != null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1710472568486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      String currentProcessName = ProcessUtils.getCurrentProcessName();
      // Process names without the marker get an empty prefix, so their ids are used unchanged.
      if(!currentProcessName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         MmkvHelper.processName = "";
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1710472568486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // replaceAll treats its first argument as a regular expression; the rewritten process name
      // plus a suffix becomes the prefix.
      MmkvHelper.processName = currentProcessName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}))
            + StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568486L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
