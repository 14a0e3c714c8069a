/*
 * Declares a single method that supplies a Fragment to callers.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    /**
     * 获取 Fragment
     */
    Fragment getFragment();
}
