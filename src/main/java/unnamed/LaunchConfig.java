package unnamed;

import android.app.Activity;

/** What the bootstrap hands to the launch and ad providers. */
public class LaunchConfig {
    public boolean checkRequired;
    public boolean soundEnabled;
    public DrawOptions drawOptions;
    public Class<? extends Activity> targetActivity;
}
