/*
 * Encrypts and decrypts strings using the cipher transformation, key algorithm, key and IV that
 * the caller passes in, and carries the ciphertext as Base64 text. Callers get the shared instance
 * from getInstance, which creates it on first use. Encryption errors reach the caller, but
 * decryption errors are caught, reported as JSON to the AppConfig module when one is registered,
 * and turned into a null result.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesHelper {
  private static AesHelper instance;

  private AesHelper() {
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static AesHelper getInstance() {
    if (instance == null) {
      instance = new AesHelper();
    }
    return instance;
  }

  public String encrypt(String content,
                        String keyStr,
                        String ivParameter,
                        String transformation,
                        String algorithm)
      throws Exception {
    // Null or empty content returns an empty string at once, without creating a cipher.
    if (TextUtils.isEmpty(content)) {
      return "";
    }
    Cipher cipher = Cipher.getInstance(transformation);
    // Key and IV bytes come straight from the strings, so their byte lengths must fit the
    // algorithm and transformation, or init throws.
    byte[] key = keyStr.getBytes();
    SecretKey secretKey = new SecretKeySpec(key, algorithm);
    IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
    byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8.name()));
    // NO_WRAP keeps the Base64 text on a single line with no line breaks.
    String message =
        new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8.name());
    return message.trim();
  }

  public String decrypt(String encryptContent,
                        String keyStr,
                        String ivParameter,
                        String transformation,
                        String algorithm)
      throws Exception {
    if (TextUtils.isEmpty(encryptContent)) {
      return "";
    }
    // Stays null if any step below throws, so a failed decryption returns null instead of
    // throwing.
    String content = null;
    try {
      final byte[] key = keyStr.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
      SecretKey secretKey = new SecretKeySpec(key, algorithm);
      Cipher cipher = Cipher.getInstance(transformation);
      IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
      cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
      // DEFAULT decoding accepts the single-line Base64 that encrypt produces.
      byte[] bytes =
          cipher.doFinal(Base64.decode(encryptContent, Base64.DEFAULT));
      content = new String(bytes, StandardCharsets.UTF_8.name());
    } catch (Exception e) {
      // On failure, the exception message and the undecryptable input go into a JSON object passed
      // to AppConfig.updateConfig; a JSONException while building it is ignored.
      AppConfig mAppConfig = ModuleManager.get(AppConfig.class);
      if (mAppConfig != null) {
        try {
          JSONObject obj = new JSONObject();
          String message = e.getMessage();
          obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
          obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptContent);
          mAppConfig.updateConfig(obj);
        } catch (JSONException exception) {
        }
      }
    }
    return content;
  }
}
