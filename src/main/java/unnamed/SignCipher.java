package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SignCipher {
    /** AES-encrypts the body with a key made from the user's token and the request time; Base64 out. */
    public static String encrypt(String body, String token, String time) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((token + time).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return Base64.encodeToString(cipher.doFinal(body.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
