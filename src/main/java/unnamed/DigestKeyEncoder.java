/*
 * Turns a string into a compact key. The string's bytes are hashed with the configured
 * MessageDigest, and the hash is written as an unsigned base-36 string.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestKeyEncoder implements StringTransformer {
	private final static String algorithm = "";
	private final static int radix = 36;

	@Override
	public String transform(String str) {
		final byte[] digest = digest(str.getBytes());
		// BigInteger reads the digest as two's complement, so a first byte of 0x80 or more gives a
		// negative number; abs() drops the sign so the key never starts with a minus.
		final BigInteger bi = new BigInteger(digest);
		return bi.abs().toString(radix);
	}

	private byte[] digest(byte[] bytes) {
		byte[] array = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			digest.update(bytes);
			array = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			DebugLogger.logException(e);
		}
		return array;
	}

}
