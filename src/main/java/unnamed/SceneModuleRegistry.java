/*
 * Maps interface names to module objects that implement AppInfo. The static block registers each
 * known module when the class loads. register tries to create the class named by the decoded
 * string, falls back to the key plus a suffix, and stores the instance only if one was made.
 * getModule looks modules up by canonical name, and initAll passes the application and settings to
 * the init of each stored module.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

/**
 *  管理内部模块组件
 */
public final class SceneModuleRegistry {

    /**
     * Hashtable synchronizes each get and put; the keys are canonical class names and the values
     * are the created instances.
     */
    private static final Map<String, AppInfo> modules = new Hashtable<>();

    static {
        register(ExtendedInfo.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(AdLoader4.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(ContentLoader2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(SceneLoader.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(ContentLauncher.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取模块
     */
    public static <T extends AppInfo> T getModule(final Class<T> type) {
        long start = System.currentTimeMillis();
        // This cast is unchecked: a missing module gives null, and a stored object of the wrong
        // type fails only where the caller uses it as T.
        T val = (T) modules.get(type.getCanonicalName());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472573346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * 初始化所有模块
     */
    public static void initAll(final Application application, final ConfigHolder2 settings) {
        long start = System.currentTimeMillis();
        // Modules are visited in the Hashtable's own iteration order, which is not the
        // registration order.
        for (Map.Entry<String, AppInfo> entry : modules.entrySet()) {
            AppInfo appInfo = entry.getValue();
            if (appInfo != null) {
                appInfo.init(application, settings);
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472573346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void register(final String key, final String clazz) {
        long start = System.currentTimeMillis();
        AppInfo info = null;
        try {
            // newInstance needs an accessible no-argument constructor; any failure, including a
            // wrong type at the cast, leads to the fallback.
            info = (AppInfo) Class.forName(clazz).newInstance();
        } catch (Exception e1) {
            // 回退：按键名加后缀加载实现类
            try {
                info = (AppInfo) Class.forName(key + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception e2) {
                // When both attempts fail, the key is left out, so getModule returns null for it.
                info = null;
            }
        }
        if (info != null) {
            modules.put(key, info);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1710472573346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
