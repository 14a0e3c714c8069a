/*
 * Runs startup work after AppInitTask. Preloader preloads first, the inherited run follows, and
 * only then is a LaunchConfig built and passed to the init provider from ComponentManager.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ApplicationBootstrap extends AppInitTask {

    public ApplicationBootstrap(Application application) {
        super(application);
    }

    @Override
    public void run() {
        Preloader defaultManager = new Preloader();
        defaultManager.preload();
        super.run();

        LaunchConfig launchConfig = new LaunchConfig();
        launchConfig.checkRequired = false;
        // checkRequired stays false outside group A processes. Inside one, it turns true unless
        // the decoded string matches this build's version name.
        if (ProcessGuard.isGroupAProcess(application)) {
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(BuildConfig.VERSION_NAME)) {
                launchConfig.checkRequired = false;
            } else {
                launchConfig.checkRequired = true;
            }
        }

        launchConfig.soundEnabled = FeatureFlags2.getSound();

        DrawOptions drawOptions = new DrawOptions();
        launchConfig.drawOptions = drawOptions;
        drawOptions.enableDefaults();

        ComponentManager.Companion.getInstance()
            .getInitProvider()
            .init(launchConfig);
    }
}
