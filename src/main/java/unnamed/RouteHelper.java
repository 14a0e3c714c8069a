/*
 * Opens a URI route through ARouter navigation; null or empty URLs return without doing anything.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteHelper {
    public static void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build(Uri.parse(url)).navigation();
    }
}
