package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of a pager: its title and its page. */
public interface FragmentTab {
    Fragment getFragment();

    String title();
}
