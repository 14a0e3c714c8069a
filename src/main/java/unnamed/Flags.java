/*
 * Holds build-time constants and boolean checks that compare the app's version name against
 * ad-config texts or decoded strings. Each top-level check tests one equality, while RangeChecks
 * combines them, and isInVersionRange also parses the version name as an integer. Every check
 * reads its inputs from AppContext again on each call, so nothing is cached, and each one wraps
 * its result in the same elapsed-time print.
 */
package unnamed;

public final class Flags {
    public static final boolean ENABLED = false;
    public static final int VERSION_CODE = 30042;
    public static final String TOKEN_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TOKEN_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TOKEN_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This is a shared instance, although every RangeChecks method is static and can be called on
     * the class.
     */
    public static final RangeChecks rangeChecks = new RangeChecks();

	public static boolean isPrimaryMatch() {
		long startTime = System.currentTimeMillis();
		// A null version name throws NullPointerException here, because equals is called on it,
		// and the same holds in the other version checks.
		if (AppContext.getVersionName().equals(AppContext.getAdConfig().getDefaultText())) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568358L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710472568358L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return false;
	}

	public static boolean isSecondaryMatch() {
		long startTime = System.currentTimeMillis();
		// Works the same way as isPrimaryMatch but compares against the group name.
		if (AppContext.getVersionName().equals(AppContext.getAdConfig().getGroupName())) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568358L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710472568358L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return false;
	}

	public static boolean isDefaultMatch() {
		long startTime = System.currentTimeMillis();
		if (AppContext.getVersionName().equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568358L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1710472568358L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return false;
	}

	public static class RangeChecks {
		public static boolean isAllowedPair() {
			long startTime = System.currentTimeMillis();
			String v = AppContext.getVersionName();
			AdConfig adConfig = AppContext.getAdConfig();
			// Returns true when the version name equals the group name or the default text, and
			// returns false only when both inequalities hold.
			if (!v.equals(adConfig.getGroupName()) && !v.equals(adConfig.getDefaultText())) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				return false;
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}

		public static boolean matchesSecondary() {
			long startTime = System.currentTimeMillis();
			String v = AppContext.getVersionName();
			// Returns true when the version name equals the default text or the decoded constant.
			if (!v.equals(AppContext.getAdConfig().getDefaultText()) && !v.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				return false;
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}

		public static boolean isInVersionRange() {
			long startTime = System.currentTimeMillis();
			String v = AppContext.getVersionName();
			int version = 0;
			try {
				// Any parse failure, such as a decimal or empty name, leaves version at 0, which
				// lies outside 61..72, so the result is true unless the primary match applies.
				version = Integer.parseInt(v);
			} catch (Exception ignored) {
				// a non-numeric version stays 0
			}
			// The primary match is checked first. For example, a version name of "65" that is not
			// the default text parses to 65 and returns false, while "73" returns true.
			if (Flags.isPrimaryMatch()) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				return true;
			} else if (version >= 61 && version <= 72) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				return false;
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}

		public static boolean isEnabled() {
			long startTime = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1710472568357L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			// Returns true on every call, with only the timing print before it.
			return true;
		}

	}
}
