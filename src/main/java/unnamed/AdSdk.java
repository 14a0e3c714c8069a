/*
 * Static entry point that sets up the SDK once per process. init returns early on repeat calls and
 * outside the main process; otherwise it checks requirements, initializes scene modules with the
 * config, sets logging, and installs a DefaultAdLoader that getConfig then hands out. Call init
 * before getConfig, or callers get a fresh fallback callback.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

final public class AdSdk {

    private static AdCallback config;

    private static boolean initialized;

    private AdSdk() {
        // Throwing here blocks instantiation even through reflection.
        throw new RuntimeException(AdSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * SDK 初始化
     *
     * @param app    Application实例
     * @param config SDK配置类
     */
    public static void init(Application app, ConfigHolder2 config) {
        if (initialized) {
            Logger4.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!AppContext.isMainProcess(app)) {
            Logger4.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Marked before module setup so nested or repeated calls hit the early return.
        initialized = true;
        // Runs while Logger4 still has its previous enabled state, since setEnabled comes after.
        checkRequirements();
        SceneModuleRegistry.initAll(app, config);
        Logger4.setEnabled(config != null && config.isEnabled());
        AdSdk.config = new DefaultAdLoader();

        ContentNetworkController.update(app);
    }

    /**
     * 检查是否满足要求
     */
    private static void checkRequirements() {
        // The checks only apply when logging is enabled; otherwise nothing is verified.
        if (!Logger4.isEnabled()) return;
        if (!AppContext.isPrivacyAgreed()) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        int versionCode = ModuleManager.get(AppConfig.class).getSDKVersionCode();
        if (versionCode < 30001) {
            Logger4.logErrorWithDump(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getSdkName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int getSdkVersionCode() {
        return 3001;
    }

    @NonNull
    public static AdCallback getConfig() {
        if (config == null) {
            Logger4.logErrorSimple(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Not cached: each call before init builds a new fallback.
            return new AdCallback.DefaultAdCallback();
        }
        return config;
    }
}
