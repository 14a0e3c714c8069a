package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 穿山甲小说内容模块
 */
public interface CsjNovelLoader extends AppInfo {

    void load(Activity activity, RequestConfig requestConfig, ContentConfig contentConfig);
}
