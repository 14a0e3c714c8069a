package unnamed;

/** MD5 of a text as hex, for ids and signatures. */
public final class Md5Utils2 {
    private Md5Utils2() {
    }

    public static String md5(String text) {
        return Md5Utils.stringMd5(text);
    }
}
