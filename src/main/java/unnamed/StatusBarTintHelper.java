package unnamed;

import android.app.Activity;
import android.view.View;

/** A status bar tint that also sets whether the status bar icons are dark (light mode). */
public class StatusBarTintHelper extends StatusBarTint {
    private final Activity activity;

    public StatusBarTintHelper(Activity activity) {
        super(activity);
        this.activity = activity;
        setStatusBarTintEnabled(true);
    }

    public void setLightMode(boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public void setTintColor(int color) {
        setStatusBarTintColor(color);
    }
}
