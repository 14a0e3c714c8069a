/*
 * Answers, for a touch point, whether the view under it can scroll, by hit-testing down the view
 * hierarchy. isPointInChild turns parent coordinates into a child's local ones and reports the
 * shift. isTouchBlocked and canScrollAtPoint use it to recurse into the child under the point,
 * moving the shared PointF by that shift and moving it back afterwards. A child tagged "fixed"
 * stops either search with false. Despite their names, canScrollUp and canScrollDown test
 * horizontal scrolling on API 14 and above.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 判断View滚动的工具方法
 */
public class ViewScrollUtils {
    /**
     * 判断坐标是否落在child上
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float pointX, float pointY, PointF offsetPoint) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float localPointX = pointX;
        float localPointY = pointY;

        // Example: parent scrollX 0, child left 100 and point x 150 give a local x of 50, which is
        // a hit if the child is wider than 50; the offset written is then 50 - 150 = -100.
        localPointX += parent.getScrollX() - child.getLeft();
        localPointY += parent.getScrollY() - child.getTop();

        final boolean isInViewScope = localPointX >= 0 && localPointY >= 0 && localPointX < child.getWidth() && localPointY < child.getHeight();
        // The offset is written only on a hit, which is the only case in which callers read it.
        if (null != offsetPoint && isInViewScope) {
            offsetPoint.set(localPointX - pointX, localPointY - pointY);
        }
        return isInViewScope;
    }

    public static boolean isTouchBlocked(@NonNull View targetView, PointF point) {
        // A visible view that can still scroll backward is not blocked; a non-group view or a
        // missing point is blocked.
        if (canScrollUp(targetView) && targetView.getVisibility() == View.VISIBLE) {
            return false;
        } else if (!(targetView instanceof ViewGroup) || null == point) {
            return true;
        }

        final ViewGroup parentView = (ViewGroup) targetView;
        int count = parentView.getChildCount();
        View childView;
        PointF offsetPoint = new PointF();
        // Walks children from the highest index down, so a later-added child that overlaps an
        // earlier one is tested first.
        while (count > 0) {
            childView = parentView.getChildAt(count - 1);

            if (isPointInChild(parentView, childView, point.x, point.y, offsetPoint)) {
                if (fixedTag.equals(childView.getTag())) {
                    return false;
                }

                // track offset
                point.offset(offsetPoint.x, offsetPoint.y);

                final boolean result = isTouchBlocked(childView, point);
                // Undoing the shift leaves the caller's point as it was, so checks higher up still
                // see parent coordinates.
                point.offset(-offsetPoint.x, -offsetPoint.y);
                return result;
            }
            --count;
        }

        return true;
    }

    private static final String fixedTag = "fixed";

    /**
     * Check if the view can scroll forward (horizontally on API 14+)
     */
    public static boolean canScrollDown(@NonNull View targetView) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (targetView instanceof AbsListView) {
                final ViewGroup parentView = (ViewGroup)targetView;
                final AbsListView absListView = (AbsListView)targetView;
                final int count = parentView.getChildCount();
                if (count > 0) {
                    int lastVisiblePos = absListView.getLastVisiblePosition();
                    int listLength = count - 1;
                    if (lastVisiblePos < listLength
                            || parentView.getChildAt(listLength).getBottom() > targetView.getPaddingBottom()) {
                        return true;
                    }
                }
                return false;
            } else {
                // Before API 14, views that are not lists count a negative scrollY as room to
                // scroll forward.
                return targetView.getScrollY() < 0;
            }
        } else {
            return targetView.canScrollHorizontally(1);
        }
    }

    /**
     * Check if the view can scroll backward (horizontally on API 14+)
     */
    public static boolean canScrollUp(@NonNull View targetView) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (targetView instanceof AbsListView) {
                final ViewGroup parentView = (ViewGroup)targetView;
                final AbsListView absListView = (AbsListView)targetView;
                final int count = parentView.getChildCount();
                // An empty list can never scroll back. Otherwise it can if the first visible
                // position is past 0 or the first child sits above the top padding.
                return count > 0 && (absListView.getFirstVisiblePosition() > 0
                        || parentView.getChildAt(0).getTop() < targetView.getPaddingTop());
            } else {
                return targetView.getScrollY() > 0;
            }
        } else {
            return targetView.canScrollHorizontally(-1);
        }
    }

    /**
     * Returns false as soon as a visible view can scroll forward. At a leaf, without a point, or
     * where NestedScrollHelper says to skip children, the answer is allowScrollDown or whether the
     * view can scroll back.
     */
    public static boolean canScrollAtPoint(@NonNull View targetView, PointF point, boolean allowScrollDown) {
        if (canScrollDown(targetView) && targetView.getVisibility() == View.VISIBLE) {
            return false;
        } else if (!(targetView instanceof ViewGroup) || point == null || NestedScrollHelper.shouldSkipChildren(targetView)) {
            return allowScrollDown || canScrollUp(targetView);
        }

        final ViewGroup parentView = (ViewGroup) targetView;
        int count = parentView.getChildCount();
        View childView;
        final PointF offsetPoint = new PointF();
        // Unlike isTouchBlocked, children are tested in index order, so the lowest-index child
        // containing the point wins.
        for (int i = 0; i < count; ++i) {
            childView = parentView.getChildAt(i);

            if (isPointInChild(parentView, childView, point.x, point.y, offsetPoint)) {
                if (fixedTag.equals(childView.getTag())) {
                    return false;
                }

                // track offset
                point.offset(offsetPoint.x, offsetPoint.y);

                final boolean result = canScrollAtPoint(childView, point, allowScrollDown);
                point.offset(-offsetPoint.x, -offsetPoint.y);
                return result;
            }
        }

        // When no child is under the point, the same rule as for a leaf applies.
        return allowScrollDown || canScrollUp(targetView);
    }
}
