/*
 * Base for startup tasks: each keeps its Application and does its work in run().
 */
package unnamed;

import android.app.Application;

public abstract class BaseInitTask {

    public Application application;

    public BaseInitTask(Application application) {
        this.application = application;
    }

    public abstract void run();
}
