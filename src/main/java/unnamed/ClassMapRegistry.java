/*
 * Registers fixed source-to-target class pairs with ModuleManager, keyed by each source class's
 * canonical name. registerAll runs four such registrations in order through registerMapping, and
 * both methods time themselves, printing only past a fixed threshold.
 */
package unnamed;

public class ClassMapRegistry {

    private static void registerMapping(Class<?> sourceClass, Class<?> targetClass) {
        long startTime = System.currentTimeMillis();
        String sourceName = sourceClass.getCanonicalName();
        targetClass.getCanonicalName();
        // getCanonicalName returns null for local or anonymous classes, so such a source would be
        // registered under a null name.
        ModuleManager.register(sourceName, targetClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472568327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerMapping(AppConfig.class, ModernViewModel.class);
        registerMapping(AdSourceProvider.class, AdProvider.class);
        registerMapping(AdLoader3.class, SceneAdDelegate.class);
        registerMapping(UserService.class, SdkApiImpl.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472568327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
