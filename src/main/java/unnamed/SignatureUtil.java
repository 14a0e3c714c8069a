/*
 * Computes a digest of the app's first signing certificate and either compares it with an expected
 * value or posts it to a server. checkSignature and reportSignature both call getSignatureHash,
 * which reads the package signatures, parses the certificate and hashes its encoded form, with
 * toHexString formatting the digest bytes. checkSignature passes that hex through Convert.encode
 * before comparing, while reportSignature sends the hex as is in a JSON body with a timestamp and
 * device id. Both absorb failures: checkSignature turns them into false, and reportSignature sends
 * nothing when the hash cannot be computed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureUtil {

    /**
     * Three strings produced by StringDecoder when the interface is first initialized.
     */
    public interface SignatureConstants {
        public static final String DIGEST = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String CERTIFICATE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when the encoded digest equals str exactly; a null or empty str, or any
     * failure while reading, parsing or hashing the certificate, yields false.
     */
    public static boolean checkSignature(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs before the input check, so it happens even when str is null or empty.
        StandardManager.markItemRead(2);
        if (str == null || str.length() == 0) {
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568280L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean equals;
        try {
            // str is known to be non-empty here, and the digest goes through Convert.encode first,
            // so callers must pass the value in that encoded form rather than the colon-separated
            // hex.
            equals = TextUtils.equals(Convert.encode(getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}))), str);
        } catch (Exception e) {
            // The check fails when the signature cannot be read
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710472568280L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1710472568280L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    // Digest of the app's signing certificate with the given algorithm, as colon-separated hex
    private static String getSignatureHash(Context context, String str) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES; only signatures[0] is used, so any further
        // signers are ignored, and a missing package throws an exception that propagates to the
        // caller.
        byte[] byteArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        // Parses the raw signature bytes as an X.509 certificate; the certificate type name comes
        // from a decoded string.
        X509Certificate generateCertificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(byteArrayInputStream);
        // The digest covers the certificate's DER encoding; an unknown algorithm name makes
        // MessageDigest.getInstance throw NoSuchAlgorithmException, which also propagates.
        String hexString = toHexString(MessageDigest.getInstance(str).digest(generateCertificate.getEncoded()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568279L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hexString;
    }

    /**
     * Posts the current signature digest to a server when the global config is enabled and returns
     * at once otherwise; any exception while hashing or building the request is swallowed, so
     * nothing is sent.
     */
    public static void reportSignature(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppContext.getConfig().isEnabled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710472568280L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Uses its own decoded algorithm name, and the hex result is sent without the
            // Convert.encode step that checkSignature applies.
            String signatureHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatCurrentTime());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppContext.getDeviceId(context));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Platform id 0 selects the first decoded string as the first argument and any other
            // id the second; the other two arguments are decoded strings as well.
            String url = UrlBuilder2.buildUrl(ModuleManager.get(AppConfig.class).getPlatformId() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The success and fail handlers only log, so the caller learns nothing about the
            // outcome of the request.
            JsonApi.newBuilder(context).url(url).body(jSONObject).method(1).success(response -> {
                long currentTimeMillis3 = System.currentTimeMillis();
                // A missing field defaults to -1, so only an explicit value of 1 takes the
                // error-log branch; every other value, including an absent one, is logged as info.
                if (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1710472568280L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).fail(error -> {
                long currentTimeMillis3 = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1710472568280L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build().execute();
        } catch (Exception unused) {
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1710472568280L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons; for example the bytes {-85,
     * 18} give "AB:12", and an empty array gives an empty string.
     */
    private static String toHexString(byte[] bArr) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            // Integer.toHexString works on the sign-extended int, so -85 becomes "ffffffab"
            // (length 8), while 0 to 15 give one digit and 16 to 127 give two.
            String hexString = Integer.toHexString(bArr[i]);
            int length = hexString.length();
            // One-digit values get a decoded prefix prepended.
            if (length == 1) {
                hexString = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString;
            }
            // Uses the length measured before any prefix, so only sign-extended negatives are cut,
            // keeping the last two digits, e.g. "ffffffab" becomes "ab".
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            // The colon goes between bytes only, so no colon follows the last byte.
            if (i < bArr.length - 1) {
                sb.append(':');
            }
        }
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568280L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }
}
