package unnamed;

/**
 * 配置参数
 */
public final class KvConfig {


    /**
     * 包名
     */
    public static final String kvPackage = "com.nativekv";

    /**
     * 是否允许调试
     */
    public static final boolean debugEnabled = false;

    /**
     * 编译类型
     */
    public static final String buildType = "release";

}
