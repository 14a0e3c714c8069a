/*
 * Contract for starting content from an activity using request and content configurations.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 {

    void launch(Activity activity,
                RequestConfig config,
                ContentConfig contentConfig);

}
