/*
 * A centered, self-dismissing message view that places itself over the content area of whichever
 * activity is currently on top. show optionally sets HTML-formatted text, then showOnTopActivity
 * posts attachToView onto that activity's content view. attachToView tags the view with its class
 * name, swaps out any other view carrying that tag, adds itself and schedules a dismissal. After
 * the wait (2000 ms when none is given), alpha fades linearly from 1 to 0 and hide sets it GONE
 * and detaches it.
 */
package com.syvetor.drama.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

import unnamed.ThreadHelper;

public class DramaToastDialogView extends FrameLayout{

    /**
     * Bound once in initViews; if the inflated layout has no R.id.toast_text it stays null and
     * show leaves the text untouched.
     */
    private TextView toastText;

    /**
     * The parent is cast to ViewGroup unchecked, so callers must pass one. When this same instance
     * is already attached under the tag, it is not re-added and only another dismissal is
     * scheduled.
     */
    private void attachToView(View parent, String tag, long waitDuration, long dismissAnimatorDuration) {
        ViewGroup contentView = (ViewGroup) parent;
        DramaToastDialogView dialogBaseView = parent.findViewWithTag(tag);
        if (dialogBaseView != null) {
            if (dialogBaseView == this) {
                scheduleDismiss(waitDuration, dismissAnimatorDuration);
                return;
            } else {
                contentView.removeView(dialogBaseView);
            }
        }
        setTag(tag);
        // Detach first, because addView throws IllegalStateException for a child that still has a
        // parent.
        removeFromParent();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        contentView.addView(DramaToastDialogView.this, params);
        bringToFront();
        scheduleDismiss(waitDuration, dismissAnimatorDuration);
    }

    /**
     * A positive duration fades out and hides when the animator ends. Zero or negative hides at
     * once with no animation.
     */
    private void dismissWithAnimation(long dismissAnimatorDuration) {
        if (dismissAnimatorDuration > 0) {
            ValueAnimator alpha = ValueAnimator.ofFloat(1.0F, 0.0F);
            alpha.setDuration(dismissAnimatorDuration);
            alpha.addUpdateListener(this::applyAnimatedAlpha);
            alpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hide();
                }
            });
            alpha.setInterpolator(new LinearInterpolator());
            alpha.start();
        } else {
            hide();
        }
    }

    private void scheduleDismiss(long waitDuration, long dismissAnimatorDuration) {
        // Non-positive waits fall back to 2000 ms: 0 gives 2000, while 3500 stays 3500.
        long delay = waitDuration <= 0 ? 2000L : waitDuration;
        ThreadHelper.postDelayed(() -> dismissDelayed(dismissAnimatorDuration), delay);
    }

    public DramaToastDialogView(@NonNull Context context) {
        this(context, null);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this frame as the parent, so the layout's views become this view's
        // children.
        View.inflate(context, R.layout.drama_toast_dialog_view, this);
        initViews();
    }

    private void initViews() {
        toastText = findViewById(R.id.toast_text);
    }

    private void dismissDelayed(long dismissAnimatorDuration) {
        dismissWithAnimation(dismissAnimatorDuration);
    }

    private void applyAnimatedAlpha(ValueAnimator animation) {
        float alphaValue = (float) animation.getAnimatedValue();
        setAlpha(alphaValue);
    }

    /**
     * Does nothing when not attached; the instanceof test already rejects a null parent.
     */
    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(DramaToastDialogView.this);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void show(String toastStr, long waitDuration, long dismissAnimatorDuration) {
        if (!TextUtils.isEmpty(toastStr) && toastText != null) {
            toastText.setText(Html.fromHtml(toastStr));
        }
        showOnTopActivity(waitDuration, dismissAnimatorDuration);
    }

    public void hide() {
        setVisibility(View.GONE);
        removeFromParent();
    }

    public void showOnTopActivity(long waitDuration, long dismissAnimatorDuration) {
        // With no top activity, or a content view that is not a ViewGroup, nothing is shown and no
        // dismissal is scheduled.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        final View top = activity.findViewById(android.R.id.content);
        // Every instance of this class shares the class name as its tag, which is how attachToView
        // finds one already on screen.
        final String className = getClass().getName();
        if (top instanceof ViewGroup) {
            // Posting defers attaching to the content view's message queue rather than doing it
            // inside this call.
            top.post(() -> attachToView(top, className, waitDuration, dismissAnimatorDuration));
        }
    }
}
