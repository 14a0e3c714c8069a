/*
 * Initialization task whose run step fetches the shared ComponentManager instance, takes its
 * component and calls that component's init method.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitTask extends BaseInitTask {

    public AppInitTask(Application application) {
        super(application);
    }

    @Override
    public void run() {
        ComponentManager.Companion.getInstance().getComponent().init();
    }


}
