/*
 * Subclasses name a layout and fill in initView and initData; onCreateView inflates the layout and
 * onViewCreated then calls those two hooks.
 */
package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** A fragment built from its layout: the views are set up first, then the data. */
public abstract class BaseFragment extends Fragment {

    private View contentView;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view
        // itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initData so that data code can use views already looked up.
        initView();
        initData();
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
