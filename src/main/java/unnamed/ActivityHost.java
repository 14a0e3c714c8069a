/*
 * Interface through which other code reaches its hosting activity without depending on the
 * activity class: the GL surface, window and back-press behaviour, posting work to threads, the
 * feed ad container and resources.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface ActivityHost {
    GLSurfaceView getGlSurfaceView();

    void enableOnBackPressed(boolean enable);

    void postTask(Runnable runnable);

    void runOnUiThread(Runnable runnable);

    void setFullscreen(boolean isEnable);

    void setRetained(boolean retained);

    FeedAdContainerView getFeedAdContainer();

    Resources getResources();

    Activity getActivity();
}
