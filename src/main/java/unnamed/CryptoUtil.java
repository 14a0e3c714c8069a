/*
 * Gives callers one static entry point that decrypts data with a private key by handing both
 * strings to ConvertR.decryptByPrivate and returning its result unchanged.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class CryptoUtil {
    public static String decryptWithPrivateKey(String data, String key) {
      long start = System.currentTimeMillis();
      String result = ConvertR.decryptByPrivate(data, key);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1710472573356L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
}
