/*
 * Builds a horizontal, vertically centred bar in code. It holds an ImageButton showing the
 * platform's revert icon, followed by a single-line title. The title takes all the width the
 * button leaves, through zero width and weight 1. The button does nothing until
 * setBackButtonOnClickListener gives it a listener.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title bar: a back button and a title. */
public class CommonActionBar extends LinearLayout {
    private final ImageButton backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        // Removing the background leaves only the icon visible, without the default button frame
        // and padding look.
        backButton.setBackground(null);
        addView(backButton);
        titleView = new TextView(context);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
