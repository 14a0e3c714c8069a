package unnamed;

public class Flags {
	public static boolean isPrimaryMatch() {
		long startTime = System.currentTimeMillis();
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
				version = Integer.parseInt(v);
			} catch (Exception ignored) {
				// a non-numeric version stays 0
			}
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
			return true;
		}

	}
}
