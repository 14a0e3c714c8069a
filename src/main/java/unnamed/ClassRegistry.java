/*
 * Registers alias pairs with ModuleManager, one pair per call. registerAll is the single entry
 * point and runs a fixed list of five pairings through registerClassAlias. Each pairing is keyed
 * by the first class's canonical name and maps to the second class object.
 */
package unnamed;

public class ClassRegistry {

    private static void registerClassAlias(Class<?> cls, Class<?> proxyCls) {
        long currentTimeMillis = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        proxyCls.getCanonicalName();
        // The key is the canonical name of cls, such as unnamed.AuthManager, and never the alias's
        // name, so lookups must use the replaced type's name.
        ModuleManager.register(canonicalName, proxyCls);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567608L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calling registerAll again repeats all five registrations under the same keys; what a
        // repeated key does is up to ModuleManager.
        registerClassAlias(AuthManager.class, AlipayAuthManager.class);
        registerClassAlias(ContentFunctions.class, TimedAdProxy.class);
        registerClassAlias(CacheKeys.class, ModuleDelegate.class);
        registerClassAlias(AdLifecycle2.class, AdBootstrap.class);
        registerClassAlias(WechatEventHandler.class, WxApiManager.class);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472567608L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
