/*
 * Key and ciphertext are both Base64 text; the plaintext bytes are read as UTF-8.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA decryption with a Base64 PKCS#8 private key; null when the key or the data don't fit. */
public final class ConvertR {
    private ConvertR() {
    }

    public static String decryptByPrivate(String data, String key) {
        try {
            byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            // With PKCS#1 padding the ciphertext must be a single block no longer than the key, so
            // longer data fails.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
