/*
 * Extends ContentHolder with access to a Fragment and an argument-free activity-start call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHost extends ContentHolder {
    Fragment getFragment();

    void startActivity();
}
