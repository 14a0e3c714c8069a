/*
 * Prepares ad loaders for display by attaching a backup loader to a main loader. The two entry
 * points differ in which setter they call and in how the backup is chosen. Each method logs on
 * entry and returns early when the main loader is null. It attaches the backup only when the main
 * loader reports ready, and otherwise just logs. Both methods time themselves with the system
 * clock and print the elapsed milliseconds only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示辅助工具类
 * <p>
 * 提供统一的广告展示逻辑，包括主备广告源切换
 */
public class AdShowHelper {
    
    /**
     * Tag passed to every LogUtil call in both methods, decoded once when the class loads.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTagAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 展示广告（支持主备广告源）
     * 
     * @param mainLoader 主广告加载器
     * @param bidFallbackLoader 备用广告加载器，fallbackLoader 为空时使用
     * @param fallbackLoader 备用广告加载器，不为空时优先使用
     */
    public static void showWithBackup(AdLoader mainLoader, AdLoader bidFallbackLoader,
                                      AdLoader fallbackLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // A null main loader ends the call after logging and the elapsed-time check, so no backup
        // is attached and neither backup argument is read.
        if (mainLoader == null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            // The elapsed time is printed to stdout only when it exceeds this constant; below it
            // the timing has no visible effect.
            if (totalTime > 1710472568209L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // fallbackLoader wins whenever it is non-null, bidFallbackLoader is used only when
        // fallbackLoader is null, and the result is null when both are null.
        AdLoader actualBackupLoader = (fallbackLoader != null) ? fallbackLoader : bidFallbackLoader;
        
        // The backup is attached only to a ready loader; when it is not ready, the same source
        // type, position id and ad key are logged but the loader is left unchanged.
        if (mainLoader.isReady()) {
            mainLoader.setBackupLoader(actualBackupLoader);
            LogUtil.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getSource().getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                mainLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                mainLoader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mainLoader.getSource().getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                mainLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                mainLoader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1710472568209L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 展示广告（简单版本，支持备用广告源）
     * 
     * @param loader 主广告加载器
     * @param backupLoader 备用广告加载器，为空时使用主广告加载器
     */
    public static void showAd(AdLoader loader, AdLoader backupLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;
            if (totalTime > 1710472568209L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Unlike showWithBackup, a null backup falls back to the main loader itself, so
        // setShowLoader always receives a non-null loader here.
        AdLoader actualBackupLoader = (backupLoader != null) ? backupLoader : loader;
        
        if (loader.isReady()) {
            // This path calls setShowLoader rather than setBackupLoader and logs no loader
            // details.
            loader.setShowLoader(actualBackupLoader);
            LogUtil.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1710472568209L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
