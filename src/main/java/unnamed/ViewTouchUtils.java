/*
 * Decides whether a touch at a point should be passed on or kept by a scrollable view, walking
 * down the view tree to the child under the point. hitTestChild converts a point from parent to
 * child coordinates and reports the offset. canPassTouch and canNestedScroll recurse with that
 * offset applied to the shared PointF and undo it afterwards, so the caller's point is the same on
 * return. canScrollUp and canScrollDown supply the scroll state both walks depend on.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewTouchUtils {

    /**
     * Adds the parent's scroll and subtracts the child's left and top; for example, x=50 with
     * scrollX 0 and child left 30 gives 20 in child coordinates. outLocation then receives the
     * offset (-30, 0 here), but only on a hit.
     */
    public static boolean hitTestChild(@NonNull View parent, @NonNull View child, float x, float y, PointF outLocation) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] point = new float[]{x, y};
        float scrollX = (float) (parent.getScrollX() - child.getLeft());
        float scrollY = (float) (parent.getScrollY() - child.getTop());
        point[0] += scrollX;
        point[1] += scrollY;
        // Right and bottom edges are exclusive, so a child of width w covers x from 0 up to but
        // not including w.
        boolean inChild = point[0] >= 0 && point[1] >= 0 && point[0] < (float) child.getWidth() && point[1] < (float) child.getHeight();

        if (inChild && outLocation != null) {
            outLocation.set(point[0] - x, point[1] - y);
        }
        return inChild;
    }

    public static boolean canPassTouch(@NonNull View view, PointF point) {
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {//可见且仍可向上滚动时返回 false
            return false;
        }
        if (view instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childPoint = new PointF();
            // Scans children from last to first, so where siblings overlap the last-added child,
            // drawn on top by default, wins; only the first hit is explored.
            for (int i = childCount; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (hitTestChild(viewGroup, child, point.x, point.y, childPoint)) {
                    // A child tagged "fixed" under the point blocks passing the touch, whatever
                    // its own scroll state.
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    point.offset(childPoint.x, childPoint.y);
                    boolean pass = canPassTouch(child, point);
                    point.offset(-childPoint.x, -childPoint.y);
                    return pass;
                }
            }
        }
        return true;
    }

    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                return viewGroup.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || viewGroup.getChildAt(0).getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks whether the content can still move toward its top.
            return view.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                int childCount = viewGroup.getChildCount();
                return childCount > 0 && (absListView.getLastVisiblePosition() < childCount - 1 || viewGroup.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }

    public static boolean canNestedScroll(@NonNull View child, PointF point, boolean intercepted) {
        if (canScrollDown(child) && child.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Recursion stops at views that NestedScrollHelper.isScrollableView accepts, so their
        // children are not inspected. Unlike canPassTouch, this scan runs first to last, so among
        // overlapping children the earliest added is chosen.
        if (child instanceof ViewGroup && point != null && !NestedScrollHelper.isScrollableView(child)) {
            ViewGroup viewGroup = (ViewGroup) child;
            int childCount = viewGroup.getChildCount();
            PointF childPoint = new PointF();
            for (int i = 0; i < childCount; i++) {
                View subView = viewGroup.getChildAt(i);
                if (hitTestChild(viewGroup, subView, point.x, point.y, childPoint)) {
                    if ("fixed".equals(subView.getTag())) {
                        return false;
                    }

                    point.offset(childPoint.x, childPoint.y);
                    boolean could = canNestedScroll(subView, point, intercepted);
                    point.offset(-childPoint.x, -childPoint.y);
                    return could;
                }
            }
        }

        // Reached when this view cannot scroll down and no child under the point decided; the
        // result is true if the caller already intercepted or this view can still scroll up.
        return intercepted || canScrollUp(child);
    }
}
