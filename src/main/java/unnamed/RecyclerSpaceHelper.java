/*
 * Holds a fragment, a theme flag, a color mode and three colors loaded once from application
 * resources in the constructor. It manages a single SpaceItemDecoration on a RecyclerView.
 * findRecyclerView searches a view tree depth first for a RecyclerView. addSpaceDecoration
 * installs the shared decoration and clears any others, unless it already sits first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.basis.widget.SpaceItemDecoration;
import com.hh.dsfgg.R;

public class RecyclerSpaceHelper {
    private static final int SPACE_SMALL = 1;
    private static final int SPACE_LARGE = 2;

    private final Fragment fragment;
    private final boolean isLightTheme;
    private RecyclerView recyclerView;
    private SpaceItemDecoration spaceDecoration;
    private int colorMode;
    private final int transparentColor;
    private final int whiteColor;
    private final int semiWhiteColor;
    private boolean isScrollable;
    private boolean isDecorated;

    public RecyclerSpaceHelper(Fragment fragment, boolean isLightTheme, int colorMode) {
        this.fragment = fragment;
        this.isLightTheme = isLightTheme;
        this.colorMode = colorMode;
        transparentColor = AppUtils2.getApplication().getColor(R.color.color_00000000);
        whiteColor = AppUtils2.getApplication().getColor(R.color.color_ffffff);
        semiWhiteColor = AppUtils2.getApplication().getColor(R.color.color_80ffffff);
    }

    public static RecyclerSpaceHelper create(Fragment fragment, boolean isLightTheme,
            int colorMode) {
        return new RecyclerSpaceHelper(fragment, isLightTheme, colorMode);
    }

    private RecyclerView findRecyclerView(ViewGroup view) {
        // A null group or a group with no children ends the search at once.
        if (view == null || view.getChildCount() <= 0) {
            return null;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            // Children are visited in order, and each ViewGroup is searched fully before its next
            // sibling. A RecyclerView nested in an earlier child therefore wins over one that is a
            // later direct child.
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView childRcv = findRecyclerView((ViewGroup) child);
                if (childRcv != null) {
                    return childRcv;
                }
            }
        }
        return null;
    }

    private void onResume() {
    }

    private void onPause() {}

    public void release() {
    }

    private void addSpaceDecoration() {
        // 添加或者替换SpaceDecoration时，采用清空重置的机制
        int count = recyclerView.getItemDecorationCount();
        if (count > 0) {
            if (spaceDecoration != null) {
                // If the cached decoration already sits at index 0, nothing changes, so repeated
                // calls do not stack copies.
                if (recyclerView.getItemDecorationAt(0) == spaceDecoration) {
                    return;
                }
            }
            // Removes from the last index down so the remaining indices stay valid while deleting.
            for (int i = count - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (spaceDecoration == null) {
            // Created once with 0.5 dp of spacing converted to whole pixels, then reused on later
            // calls.
            spaceDecoration = new SpaceItemDecoration(DisplayHelper.dpToPxRounded(0.5f));
        }
        recyclerView.addItemDecoration(spaceDecoration);
    }


}
