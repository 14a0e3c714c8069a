/*
 * Base presenter bound to an ActivityHost; destroy drops the host, after which getActivity returns
 * null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGamePresenter {
    public ActivityHost mGamePage;
    private Application mApplication;

    public BaseGamePresenter(ActivityHost gamePage) {
        this.mGamePage = gamePage;
        // The Application is read once here, so getApplication still works after destroy; the
        // host's activity must be non-null at construction.
        this.mApplication = gamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
