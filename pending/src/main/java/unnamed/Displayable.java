package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface Displayable {
    void launch(Activity activity, AdContainer2 container, ContentConfig config);
}
