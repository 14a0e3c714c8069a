/*
 * Popup image settings that fastjson fills from the JSON keys named in the annotations. It can
 * also warm Glide's cache for its three image URLs. preload passes the work to ThreadHelper to run
 * on the main thread. preloadImages then asks Glide to fetch each URL at immediate priority.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PopupImageConfig {

    @JSONField(name = "img")
    public String image;

    @JSONField(name = "movieImg")
    public String movieImage;

    @JSONField(name = "subImg")
    public String subImage;

    @JSONField(name = "erlouImgDispalyCondition")
    public int displayCondition;

    @JSONField(name = "action")
    public String action;

    /**
     * One RequestOptions serves all three loads; DiskCacheStrategy.DATA keeps the original
     * downloaded data on disk.
     */
    private void preloadImages() {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(AppContextHolder.getApplication()).load(this.image).apply(options).preload();
        Glide.with(AppContextHolder.getApplication()).load(this.subImage).apply(options).preload();
        Glide.with(AppContextHolder.getApplication()).load(this.movieImage).apply(options).preload();
    }

    public void preload() {
        Runnable preloadTask = () -> {
            preloadImages();
        };
        ThreadHelper.runOnMainThreadImmediately(preloadTask);
    }

    public static class PopupImageItem extends BaseParams {
    }
}
