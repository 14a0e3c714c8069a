/*
 * Wraps two string transforms from Convert, aEn1 and aDe1, behind static encrypt and decrypt
 * methods that turn null or empty input into an empty string. Each path reads the clock before and
 * after its work and prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CryptoUtils {

    public static String encrypt(String value) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and zero-length strings, so either returns ""
        // and Convert is never called with them.
        if (TextUtils.isEmpty(value)) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1710472568495L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception from Convert propagates to the caller, and the timing check after it is
        // then skipped.
        String encrypted = Convert.aEn1(value);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    public static String decrypt(String value) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1710472568495L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String decrypted = Convert.aDe1(value);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1710472568495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }
}
