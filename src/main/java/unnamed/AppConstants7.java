/*
 * Holds build constants and three string keys that the static initializer fills exactly once, when
 * the class is first loaded, by passing byte arrays through StringDecoder.decode.
 */
package unnamed;

public final class AppConstants7 {
   public static final boolean DEBUG = false;
   public static final String KEY_PRIMARY;
   public static final String KEY_SECONDARY;
   public static final String KEY_TERTIARY;
   public static final int VERSION_CODE = 3010209;

   static {
      byte[] encoded = new byte[]{};
      byte[] key = new byte[]{};
      KEY_PRIMARY = StringDecoder.decode(encoded, key);
      KEY_SECONDARY = StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      );
      KEY_TERTIARY = StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      );
   }
}
