/*
 * Builds and shows toasts with custom inflated layouts, keeping one static currentToast that each
 * show method cancels before replacing it. Every show method posts its work through
 * ThreadHelper.runOnMainThread and creates an empty toast of the chosen length. It then sets a
 * common, audit, three-level styled or HTML view and shows the toast. On API 25 each new toast
 * goes through ToastHandlerHook.hook first. makeToast and makeToastFromResource instead return an
 * unshown toast that is never stored, so the caller must show it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvetor.basis.R;

public class ToastUtils2 {
    /**
     * Replaced by each show method after the old toast is cancelled, so at most one tracked toast
     * is on screen at a time.
     */
    private static Toast currentToast;

    private static View createCommonToastView(Context context, CharSequence text) {
        // The layout is inflated without a parent, because the view becomes the toast's own root
        // view.
        View createView = LayoutInflater.from(context).inflate(R.layout.common_toast_image_view, null);
        ((TextView) createView.findViewById(R.id.text)).setText(text);
        return createView;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration){
        // Resources.getText keeps any styling spans in the string resource. An unknown resId
        // throws Resources.NotFoundException before any toast is made.
        Resources resource = context.getResources();
        CharSequence text = resource.getText(resId);
        return makeToast(context, text, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Null text becomes an empty string, so makeText and the custom view both receive a
        // non-null value.
        if (text == null) {
            text = "";
        }
        Toast toast = Toast.makeText(context, text, duration);
        // API 25 (Android 7.1.1) 上需对 Toast 额外处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook.hook(toast);
        }
        // Replaces the default view, so the text passed to makeText above is not what is
        // displayed. The returned toast is not stored in currentToast, so cancelCurrentToast never
        // cancels it.
        toast.setView(createCommonToastView(context, text));
        return toast;
    }

    /**
     * 通用toast
     * @param message
     */
    public static void showCommonToast(Context context, String message, boolean isLong) {
        // An empty or null message shows nothing and leaves any current toast alone.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // All toast work runs on the main thread. The old toast is cancelled before the new one is
        // created and stored.
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.cancelCurrentToast();
                Context applicationContext = context.getApplicationContext();
                // Empty text is used here only to get a toast of the chosen duration. The visible
                // text comes from the custom view set below.
                ToastUtils2.setCurrentToast(Toast.makeText(applicationContext, "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));

                // API 25 (Android 7.1.1) 上需对 Toast 额外处理
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastHandlerHook.hook(ToastUtils2.getCurrentToast());
                }

                // The view is inflated with the caller's context rather than the application
                // context, so the caller's theme styles the layout.
                ToastUtils2.getCurrentToast().setView(ToastUtils2.createCommonView(context, message));
                ToastUtils2.getCurrentToast().show();
            }
        }, false);
    }

    /**
     * 审核toast
     * @param message
     */
    public static void showAuditToast(Context context, String message) {
        // Same flow as showCommonToast, but always LENGTH_LONG and using the audit layout.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.cancelCurrentToast();
                Context applicationContext = context.getApplicationContext();
                ToastUtils2.setCurrentToast(Toast.makeText(applicationContext, "", Toast.LENGTH_LONG));

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastHandlerHook.hook(ToastUtils2.getCurrentToast());
                }

                ToastUtils2.getCurrentToast().setView(ToastUtils2.createAuditToastView(context, message));
                ToastUtils2.getCurrentToast().show();
            }
        }, false);
    }

    /**
     * 通用样式toast
     * @param message
     */
    public static void showShortToast(Context context, String message) {
        // Always uses LENGTH_LONG with the common layout. It is otherwise the same flow as
        // showCommonToast.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.cancelCurrentToast();
                Context applicationContext = context.getApplicationContext();
                ToastUtils2.setCurrentToast(Toast.makeText(applicationContext, "", Toast.LENGTH_LONG));
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastHandlerHook.hook(ToastUtils2.getCurrentToast());
                }
                ToastUtils2.getCurrentToast().setView(ToastUtils2.createCommonView(context, message));
                ToastUtils2.getCurrentToast().show();

            }
        }, false);
    }

    /**
     * 大字体toast
     * @param context
     * @param level1Text 一级字
     * @param level2Text 二级字
     * @param level3Text 三级字
     * @param level1Color 一级字的颜色（#ffff22）
     * @param level2Color 二级字的颜色（#ff123456）
     * @param level3Color 三级字的颜色（#99ffffff）
     * @param sizeLevel1  一级字大小 sp单位
     * @param sizeLevel2  二级字大小 sp单位
     * @param sizeLevel3  三级字大小 sp单位
     */
    public static void showStyledToast(Context context, final String level1Text, final String level2Text, final String level3Text, final String level1Color, final String level2Color, final String level3Color, final int sizeLevel1, final int sizeLevel2, final int sizeLevel3) {
        // There is no empty-text check here. A level with empty text is hidden by
        // createBigTextView, so a call with all three texts empty still shows a toast whose rows
        // are all gone.
        ThreadHelper.runOnMainThread(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            // API 25 (Android 7.1.1) 上需对 Toast 额外处理
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastHandlerHook.hook(currentToast);
            }
            currentToast.setView(createBigTextView(context, level1Text, level2Text, level3Text, level1Color, level2Color, level3Color, sizeLevel1, sizeLevel2, sizeLevel3));
            // Centred with zero offsets instead of the toast's default position.
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        }, false);
    }

    /**
     * Each level is styled and shown only when its text is non-empty, and its color is parsed only
     * then, so a hidden level's color is never read. Color.parseColor accepts forms such as
     * #RRGGBB and #AARRGGBB and throws IllegalArgumentException for an unknown value. For example,
     * #99ffffff is white with alpha 0x99, which is 153 of 255. setTextSize with a plain number
     * treats it as sp.
     */
    private static View createBigTextView(Context context, final CharSequence level1Text, final CharSequence level2Text, final CharSequence level3Text, final String level1Color, final String level2Color, final String level3Color, final int sizeLevel1, final int sizeLevel2, final int sizeLevel3) {
        View v = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view, null);
        TextView tvLevel1 = v.findViewById(R.id.text1);
        TextView tvLevel2 = v.findViewById(R.id.text2);
        TextView tvLevel3 = v.findViewById(R.id.text3);
        if (!TextUtils.isEmpty(level1Text)) {
            tvLevel1.setTextColor(Color.parseColor(level1Color));
            tvLevel1.setTextSize(sizeLevel1);
            tvLevel1.setText(level1Text);
            tvLevel1.setVisibility(View.VISIBLE);
        } else {
            tvLevel1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(level2Text)) {
            tvLevel2.setTextColor(Color.parseColor(level2Color));
            tvLevel2.setTextSize(sizeLevel2);
            tvLevel2.setText(level2Text);
            tvLevel2.setVisibility(View.VISIBLE);
        } else {
            tvLevel2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(level3Text)) {
            tvLevel3.setTextColor(Color.parseColor(level3Color));
            tvLevel3.setTextSize(sizeLevel3);
            tvLevel3.setText(level3Text);
            tvLevel3.setVisibility(View.VISIBLE);
        } else {
            tvLevel3.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * 大字体toast 居中显示
     * @param context
     * @param text 显示文字，HTML格式
     */
    public static void showBigTextToast(Context context, String text) {
        // Centred toast whose text is parsed as HTML. Empty text hides the label, but the toast is
        // still shown.
        ThreadHelper.runOnMainThread(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            // API 25 (Android 7.1.1) 上需对 Toast 额外处理
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastHandlerHook.hook(currentToast);
            }
            currentToast.setView(createBigTextView3(context, text));
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();
        }, false);
    }

    private static View createBigTextView3(Context context, String text) {
        View v = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view3, null);
        TextView mTvTip = v.findViewById(R.id.text1);
        if (!TextUtils.isEmpty(text)) {
            // Html.fromHtml turns the markup into styled spans, so for example <b>5</b> shows a
            // bold 5.
            mTvTip.setText(Html.fromHtml(text));
            mTvTip.setVisibility(View.VISIBLE);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * 大字体toast 顶部显示
     * @param context
     * @param text 显示文字，HTML格式
     */
    public static void showBigTextToastTop(Context context, String text) {
        // Same as showBigTextToast, but anchored to the top with zero offsets and built on the
        // big_text_toast_view2 layout.
        ThreadHelper.runOnMainThread(() -> {
            cancelCurrentToast();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
            // API 25 (Android 7.1.1) 上需对 Toast 额外处理
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastHandlerHook.hook(currentToast);
            }
            currentToast.setView(createBigTextView2(context, text));
            currentToast.setGravity(Gravity.TOP, 0,0);
            currentToast.show();
        }, false);
    }

    private static View createBigTextView2(Context context, String text) {
        View v = LayoutInflater.from(context).inflate(R.layout.big_text_toast_view2, null);
        TextView mTvTip = v.findViewById(R.id.text1);
        if (!TextUtils.isEmpty(text)) {
            // Parsed the same way as in createBigTextView3.
            mTvTip.setText(Html.fromHtml(text));
            mTvTip.setVisibility(View.VISIBLE);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
        return v;
    }

    private static View createAuditView(Context context, CharSequence text) {
        // Audit counterpart of createCommonToastView, differing only in the layout it inflates.
        View createView = LayoutInflater.from(context).inflate(R.layout.audit_toast_image_view, null);
        ((TextView)createView.findViewById(R.id.text)).setText(text);
        return createView;
    }

    /**
     * Public aliases, so callers can build the same views for toasts they manage themselves.
     */
    public static View createCommonView(Context context, CharSequence text) {
        return createCommonToastView(context, text);
    }

    public static View createAuditToastView(Context context, CharSequence text) {
        return createAuditView(context, text);
    }

    public static Toast getCurrentToast() {
        return ToastUtils2.currentToast;
    }

    /**
     * Returns its argument so the call can be chained. It does not cancel the toast it replaces.
     */
    public static Toast setCurrentToast(Toast currentToast) {
        ToastUtils2.currentToast = currentToast;
        return currentToast;
    }

    public static void cancelCurrentToast() {
        // Only cancels the toast. currentToast keeps pointing at the cancelled toast until a show
        // method replaces it.
        Toast toast = ToastUtils2.currentToast;
        if (toast != null) {
            toast.cancel();
        }
    }
}
