/*
 * Position loader that tries its ad loaders one after another. canRequest checks the current
 * loader and, when it is busy and not reusable, detaches it and appends the next one. It then
 * checks again recursively until a loader qualifies or none remain. With no loader of its own it
 * defers to its parent. needsRefresh always returns false, and showing an ad is handed to
 * AdWaterfallRequest.loadAndShowAd.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

//链式加载
public class ChainedAdLoader extends PositionAdLoader {

    public ChainedAdLoader(Profile2 adContext, PositionConfigBean adPositionBean) {
        // logTag is built after super returns, because groupId and priority are fields of
        // PositionAdLoader that the parent constructor sets up.
        super(adContext, adPositionBean);

        //日志TAG
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 是否需要刷新
     */
    @Override
    public boolean needsRefresh() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568197L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
        // Returns false on every call.
        return false;
    }

    @Override
    public boolean canRequest() {
        long startTime = System.currentTimeMillis();
        
        AdLoader loader = pollLoader(true);

        if (loader != null) {
            boolean inUse = loader.isLoading() || loader.isLoaded() || loader.isShown();
            // && binds tighter than ||, so this holds when the loader is idle, or when it is busy
            // but neither cacheable nor expired. For example, a loading, non-cacheable, unexpired
            // loader passes, while a loaded, cacheable loader falls through to the switch below.
            if (!inUse || !loader.isCacheable() && !AdLoaderWrapper.isLoaderExpired(loader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568197L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } 
                return true;
            }

            // Whether the current loader was already shown is passed on to pick the next loader.
            AdLoader nextLoader = fetchNextLoader(loader.isShown());
            if (nextLoader != null) {
                //切换到下一个加载器
                LogUtil.logInfoWithOptionalFile(logName, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getDescription(), this.enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The old loader is detached before the next is appended. The recursive call then
                // judges the new loader by the same rules, so recursion ends once a loader
                // qualifies or fetchNextLoader returns null, and it goes one level deeper per
                // switched loader.
                detachLoader(loader);
                appendLoader(nextLoader);

                //继续走一遍请求流程
                boolean result = canRequest();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568197L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } 
                return result;
            } else {
                //如果没有则直接忽略
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568197L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } 
                return false;
            }
        } else if (parent != null) {
            //父级实现
            boolean result = parent.canRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568197L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568197L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
        return false;
    }

    @Override
    public void showAd(Activity activity, int showAdTimes) {
        long startTime = System.currentTimeMillis();

        // This class adds no display logic of its own; loading and showing are both delegated,
        // along with the show count.
        AdWaterfallRequest.loadAndShowAd(this, activity, showAdTimes);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568197L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }
}
