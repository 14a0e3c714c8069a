/*
 * Base64-decodes the input, AES-decrypts it in ECB mode without padding using the key string's
 * bytes, and keeps the text before the first '$'. Each failure returns an empty string instead of
 * throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
  public static String decrypt(byte[] data, String key){
    String strResult = "";
    byte[] aesData = null;

    try {
      aesData = Base64.decode(data, Base64.DEFAULT);
    } catch (Exception e) {
      return strResult;
    }

    if(TextUtils.isEmpty(key)){
      return "";
    }

    try {
      SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
      // With NoPadding, doFinal throws unless the decoded data is a multiple of 16 bytes; the
      // catch then returns the still-empty result.
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      byte[] aesEncData = cipher.doFinal(aesData);
      strResult = new String(aesEncData);
    } catch (Exception e) {
      return strResult;
    }

    // The plaintext is cut at the first '$' marker
    try {
      int nullIndex = strResult.indexOf("$");
      if(nullIndex != -1){
        strResult = strResult.substring(0, nullIndex);
      }
    } catch (Exception e) {
    }
    return strResult;
  }
}
