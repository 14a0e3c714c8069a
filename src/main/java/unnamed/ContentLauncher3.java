/*
 * Contract for starting content from an Activity, using cache settings and a content
 * configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher3 {

    void launchContent(Activity activity, CacheSettings cacheSettings, ContentConfig contentConfig);
}
