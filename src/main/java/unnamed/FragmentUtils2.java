/*
 * Reports whether a fragment is unusable: no host activity, a destroyed activity, detached, or not
 * added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentUtils2 {

    public static boolean isFragmentInvalid(Fragment fragment) {
        // A null fragment throws here; the activity check comes first so isDestroyed is never
        // called on null.
        if (fragment.getActivity() == null) {
            return true;
        }
        if (fragment.getActivity().isDestroyed()) {
            return true;
        }
        if (fragment.isDetached()) {
            return true;
        }
        if (!fragment.isAdded()) {
            return true;
        }

        return false;
    }

}
