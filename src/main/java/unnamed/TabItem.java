package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of a pager: its page and title. */
public interface TabItem {
    Fragment getFragment();

    String title();
}
