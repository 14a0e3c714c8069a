/*
 * Passes each MotionEvent given to onTouch to a GestureDetector that reports back to this same
 * object. The boolean callbacks here all return false and the others do nothing, so onTouch
 * reports gestures as not consumed unless a subclass overrides these methods.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHelper implements GestureDetector.OnGestureListener{

    private GestureDetector gestureDetector;

    public GestureHelper(Context context) {
        gestureDetector = new GestureDetector(context,this);
    }

    public boolean onTouch(MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
