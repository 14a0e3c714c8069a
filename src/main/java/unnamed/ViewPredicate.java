/*
 * Two yes-or-no checks on a View; implementations decide what counts as visible or clickable.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {

    boolean isViewVisible(View view);

    boolean isViewClickable(View view);

}
