/*
 * Answers visibility and clickability queries by forwarding to delegate when one is set, otherwise
 * to ViewTouchUtils with the current touchPoint and allowOverflow. These public fields are read at
 * query time, so they must be set before each call.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * 一个ViewPredicate实现类.
 * <p/>
 * 用户可设置一个delegate, 设置后由这个delegate定奪, 否则使用ViewTouchUtils的默认判断.
 */
public class ScrollCheckDelegate implements ViewPredicate {

    public ViewPredicate delegate; //代理
    public boolean allowOverflow = true; //传给ViewTouchUtils.canNestedScroll的标志, 默认为true
    public PointF touchPoint;

    /**
     * On the default path, "visible" means the view can nested-scroll at touchPoint.
     */
    @Override
    public boolean isViewVisible(View view) {
        if (delegate != null) {
            return delegate.isViewVisible(view);
        } else {
            return ViewTouchUtils.canNestedScroll(view, touchPoint, allowOverflow);
        }
    }

    /**
     * allowOverflow plays no part here.
     */
    @Override
    public boolean isViewClickable(View view) {
        if (delegate != null) {
            return delegate.isViewClickable(view);
        } else {
            return ViewTouchUtils.canPassTouch(view, touchPoint);
        }
    }
}
