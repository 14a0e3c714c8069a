package unnamed;

public final class AdConstants3 {
    public static final boolean debugEnabled = false;
    public static final int versionCode = 30042;
    public static final String sdkName = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String sdkKey = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});
    public static final String sdkUrl = il11lI1.li1llI1ll(new byte[]{}, new byte[]{});
}
