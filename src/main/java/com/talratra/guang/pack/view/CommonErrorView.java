package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shown when content failed to load; a tap asks to load again. */
public class CommonErrorView extends FrameLayout {

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
