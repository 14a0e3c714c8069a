/*
 * Holds process-wide values for the download code in three groups: values from StringDecoder,
 * values copied from ConfigProvider's shared configuration, and literal build values. The decoded
 * and configuration-backed fields are computed once, in declaration order, when the class is first
 * initialized. ConfigProvider must therefore be able to return a configuration by then, and later
 * changes to that configuration are not seen. Literal fields are compile-time constants that
 * callers inline, and the nested Defaults class reads its two values separately, only when it is
 * first used.
 */
package unnamed;

/**
 * Holds only static fields, so using any non-constant field initializes every field in the class
 * at once. If one getter fails, Java throws ExceptionInInitializerError for that first failure,
 * and later accesses to the class get NoClassDefFoundError.
 */
public class DownloadConstants {

    /**
     * Each of these nine calls StringDecoder.decode with its own pair of byte arrays. They run
     * before any ConfigProvider read below, because static initializers execute in source order.
     */
    public static final String constant01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String constant09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Values read from the shared configuration at class initialization
    public static final int constant10 = ConfigProvider.getInstance().getConfig().getConstant10();
    /**
     * Each field in this block calls ConfigProvider.getInstance().getConfig() afresh, so it holds
     * whatever that configuration returned at initialization time. Changing the configuration
     * afterwards leaves these values stale for as long as the class stays loaded.
     */
    public static final String constant11 = ConfigProvider.getInstance().getConfig().getConstant11();
    public static final String constant12 = ConfigProvider.getInstance().getConfig().getConstant12();
    public static final String constant13 = ConfigProvider.getInstance().getConfig().getConstant13();
    public static final String constant14 = ConfigProvider.getInstance().getConfig().getConstant14();
    public static final String constant15 = ConfigProvider.getInstance().getConfig().getConstant15();
    public static final String constant16 = ConfigProvider.getInstance().getConfig().getConstant16();
    public static final String constant17 = ConfigProvider.getInstance().getConfig().getConstant17();
    public static final String constant18 = ConfigProvider.getInstance().getConfig().getConstant18();
    public static final String constant19 = ConfigProvider.getInstance().getConfig().getConstant19();
    public static final String constant20 = ConfigProvider.getInstance().getConfig().getConstant20();
    public static final String constant21 = ConfigProvider.getInstance().getConfig().getConstant21();
    public static final String constant22 = ConfigProvider.getInstance().getConfig().getConstant22();
    public static final String constant23 = ConfigProvider.getInstance().getConfig().getConstant23();
    public static final String constant24 = ConfigProvider.getInstance().getConfig().getConstant24();
    public static final String constant25 = ConfigProvider.getInstance().getConfig().getConstant25();
    public static final String constant26 = ConfigProvider.getInstance().getConfig().getConstant26();

    public static final String constant27 = ConfigProvider.getInstance().getConfig().getConstant27();
    public static final String constant28 = ConfigProvider.getInstance().getConfig().getConstant28();
    public static final String constant29 = ConfigProvider.getInstance().getConfig().getConstant29();
    public static final String constant30 = ConfigProvider.getInstance().getConfig().getConstant30();
    public static final String constant31 = ConfigProvider.getInstance().getConfig().getConstant31();
    public static final String constant32 = ConfigProvider.getInstance().getConfig().getConstant32();
    public static final String constant33 = ConfigProvider.getInstance().getConfig().getConstant33();
    public static final String constant34 = ConfigProvider.getInstance().getConfig().getConstant34();
    public static final String constant35 = ConfigProvider.getInstance().getConfig().getConstant35();
    public static final String constant36 = ConfigProvider.getInstance().getConfig().getConstant36();
    /**
     * Declared long. If this or a neighbour's type is changed, the matching getter's return type
     * must still be assignable to the field without an explicit cast.
     */
    public static final long constant37 = ConfigProvider.getInstance().getConfig().getConstant37();
    public static final String constant38 = ConfigProvider.getInstance().getConfig().getConstant38();
    public static final String constant39 = ConfigProvider.getInstance().getConfig().getConstant39();
    public static final String constant40 = ConfigProvider.getInstance().getConfig().getConstant40();
    public static final String constant41 = ConfigProvider.getInstance().getConfig().getConstant41();
    public static final String constant42 = ConfigProvider.getInstance().getConfig().getConstant42();
    public static final String constant43 = ConfigProvider.getInstance().getConfig().getConstant43();
    public static final String constant44 = ConfigProvider.getInstance().getConfig().getConstant44();
    public static final int constant45 = ConfigProvider.getInstance().getConfig().getConstant45();

    public static final String constant46 = ConfigProvider.getInstance().getConfig().getConstant46();
    public static final String constant47 = ConfigProvider.getInstance().getConfig().getConstant47();
    public static final String constant48 = ConfigProvider.getInstance().getConfig().getConstant48();
    public static final String constant49 = ConfigProvider.getInstance().getConfig().getConstant49();
    public static final String constant50 = ConfigProvider.getInstance().getConfig().getConstant50();
    public static final String constant51 = ConfigProvider.getInstance().getConfig().getConstant51();
    public static final String constant52 = ConfigProvider.getInstance().getConfig().getConstant52();
    public static final String constant53 = ConfigProvider.getInstance().getConfig().getConstant53();
    public static final String constant54 = ConfigProvider.getInstance().getConfig().getConstant54();
    public static final String constant55 = ConfigProvider.getInstance().getConfig().getConstant55();
    public static final String constant56 = ConfigProvider.getInstance().getConfig().getConstant56();
    public static final String constant57 = ConfigProvider.getInstance().getConfig().getConstant57();
    public static final String constant58 = ConfigProvider.getInstance().getConfig().getConstant58();
    public static final String constant59 = ConfigProvider.getInstance().getConfig().getConstant59();
    public static final String constant60 = ConfigProvider.getInstance().getConfig().getConstant60();
    public static final String constant61 = ConfigProvider.getInstance().getConfig().getConstant61();
    public static final String constant62 = ConfigProvider.getInstance().getConfig().getConstant62();
    public static final String constant63 = ConfigProvider.getInstance().getConfig().getConstant63();
    public static final String constant64 = ConfigProvider.getInstance().getConfig().getConstant64();
    public static final String constant65 = ConfigProvider.getInstance().getConfig().getConstant65();
    public static final String constant66 = ConfigProvider.getInstance().getConfig().getConstant66();
    public static final String constant67 = ConfigProvider.getInstance().getConfig().getConstant67();
    public static final String constant68 = ConfigProvider.getInstance().getConfig().getConstant68();
    public static final int constant69 = ConfigProvider.getInstance().getConfig().getConstant69();
    public static final String constant70 = ConfigProvider.getInstance().getConfig().getConstant70();
    public static final String constant71 = ConfigProvider.getInstance().getConfig().getConstant71();

    // Build values the code reads by these names; the backend hosts are the HostSettings default.
    public static final String DEFAULT_HOST = HostSettings.DEFAULT;
    /**
     * Both host fields copy HostSettings.DEFAULT, so they hold the same value; pointing the
     * alternate host elsewhere means changing only this line.
     */
    public static final String DEFAULT_ALT_HOST = HostSettings.DEFAULT;
    /**
     * Taken from the version code the Android build writes into its generated BuildConfig, so this
     * field follows the build's versionCode setting.
     */
    public static final int DEFAULT_VERSION_CODE = BuildConfig.VERSION_CODE;
    /**
     * The literal fields from here down are compile-time constants, and the Java compiler copies
     * their values into every class that reads them. Reading them therefore does not initialize
     * DownloadConstants or run the ConfigProvider calls above. A changed value only takes effect
     * in callers that are recompiled.
     */
    public static final int DEFAULT_VERSION = 0;
    public static final long DEFAULT_INTERVAL_MS = 0L;
    public static final int code = 0;
    public static final String key = "";
    public static final String CHANNEL = "";
    public static final String channelValue = "";
    public static final String prefix = "";
    public static final String SOURCE = "";
    public static final String PRODUCT_ID = "";
    public static final String PRD_ID = "";
    public static final String PUSH_SECRET = "";
    public static final String ID_PREFIX = "";
    public static final String NOTIFICATION_TAG = "";
    public static final String PATH_SEGMENT = "";
    public static final String FOLDER_NAME = "";
    public static final String LOG_FOLDER = "";
    public static final String ACTIVITY_FILTER = "";
    public static final String HELPER_CLASS = "";
    public static final String baiduNewsAppId = "";

    /**
     * Kept as its own nested class so its two ConfigProvider reads happen only when Defaults is
     * first touched, apart from the outer class's initialization. A failure here leaves the outer
     * constants usable.
     */
    public static class Defaults {
        /**
         * Read at Defaults initialization, which may come later than the outer class's, so these
         * can reflect a configuration set after DownloadConstants was loaded.
         */
        public static final String defaultKey = ConfigProvider.getInstance().getConfig().getDefaultKey();
        public static final int defaultFlag = ConfigProvider.getInstance().getConfig().getDefaultFlag();
    }
}
