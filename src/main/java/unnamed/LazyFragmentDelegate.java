package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentDelegate {

    private Fragment fragment;

    public LazyFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    private Boolean isVisibleToUser = false;
    public Boolean isViewCreated = false;
    public Boolean isDataPending = true;

    private void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            if (isDataPending) {
                loadData();
                isDataPending = false;
            }
        }
    }

    public void restoreVisibility() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * Marks the fragment's view as created.
     */
    public void onViewCreated() {
        isViewCreated = true;
    }

    /**
     * Updates the state from the fragment's user visible hint.
     */
    public void onVisibilityChanged() {
        if (fragment.getUserVisibleHint()) {
            isVisibleToUser = true;
            if(isViewCreated) {
                onLazyLoad();
            }
            tryLoadData();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
    }

    /**
     * To call in visible to user + view created
     */
    public abstract void onLazyLoad();
    /**
     * To call in invisible to user
     */
    public abstract void onInvisible();

    public abstract void loadData();
}
