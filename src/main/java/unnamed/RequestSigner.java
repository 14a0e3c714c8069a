/*
 * Adds a signature pair to a request JSON object: attachSignature puts an encrypted key and an
 * uppercase hex HMAC of selected request fields into that same object. The HMAC key is AppConfig's
 * version name. The attached key is AppConfig's package name after CryptoUtils.encrypt, cached in
 * a static volatile field. Field names, algorithm, charset and separators all come from
 * StringDecoder. Each method times itself and prints the elapsed time only when it passes a fixed
 * limit.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * Stays null until a non-empty key encrypts successfully. An empty key or a failed encryption
     * leaves it null, so the next call tries again.
     */
    private static volatile String cachedSecretKey;
    private static final String SIGN_KEY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String SIGN_VALUE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static void attachSignature(JSONObject fullJson) {
        long startTime = System.currentTimeMillis();
        String secretKey = getSecretKey();
        String signature = signParams(fullJson);
        // Both values must be non-empty, otherwise the object is left untouched. A JSONException
        // is printed and swallowed, so the caller gets no signal.
        if (!TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(signature)) {
            try {
                fullJson.put(SIGN_KEY_NAME, secretKey);
                fullJson.put(SIGN_VALUE_NAME, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String buildSignSource(JSONObject params) {
        long startTime = System.currentTimeMillis();
        // optString returns an empty string when the field is absent, which triggers the fallback
        // field below.
        String httpMethod = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(httpMethod)) {
            if (params.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String encrypted = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                httpMethod = encrypted;
                try {
                    // If decryption throws, httpMethod keeps the raw fallback value.
                    httpMethod = CryptoUtils.decrypt(encrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        // The order of the pieces decides the signed text. A missing string field adds an empty
        // string and a missing or non-numeric long field adds 0, so the signature is still
        // produced.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(httpMethod)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(params.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String source = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    private static String signParams(JSONObject params) {
        long startTime = System.currentTimeMillis();
        String secret = loadAppKey();
        // Without an HMAC key nothing is signed. The null return makes attachSignature skip both
        // puts.
        if (TextUtils.isEmpty(secret)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568471L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String raw = buildSignSource(params);
        String signature = null;
        try {
            // Any failure in the charset, algorithm or MAC setup leaves the signature null.
            signature = hmacHex(secret, raw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    private static String getSecretKey() {
        long startTime = System.currentTimeMillis();
        if (cachedSecretKey == null) {
            try {
                synchronized (RequestSigner.class) {
                    String key = loadSecretKey();
                    try {
                        cachedSecretKey = TextUtils.isEmpty(key) ? null : CryptoUtils.encrypt(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw t;
            }
        }
        String secretKey = cachedSecretKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    private static String hmacHex(String key, String payload) throws Exception {
        long startTime = System.currentTimeMillis();
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(charsetName), hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(signingKey);
        byte[] hashed = mac.doFinal(payload.getBytes(charsetName));
        StringBuilder hex = new StringBuilder();

        for (byte b : hashed) {
            // For example, byte -1 gives 0x1FF, which is "1ff" and becomes "ff", and byte 5 gives
            // 0x105, which is "105" and becomes "05". The hex string is always twice the digest
            // length.
            int value = 0x100 | (b & 0xFF);
            String chunk = Integer.toHexString(value);
            // each byte is appended as two hex digits, the leading 1 of 0x100 dropped
            hex.append(chunk.substring(1, 3));
        }
        String result = hex.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String loadAppKey() {
        long startTime = System.currentTimeMillis();
        // The version name serves as the HMAC key in signParams.
        String appKey = ModuleManager.get(AppConfig.class).getAppVersionName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    private static String loadSecretKey() {
        long startTime = System.currentTimeMillis();
        // The package name is the raw key. getSecretKey encrypts it before caching and attaching
        // it.
        String secretKey = ModuleManager.get(AppConfig.class).getPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }
}
