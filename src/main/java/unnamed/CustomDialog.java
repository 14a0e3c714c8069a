/*
 * Dialog that inflates a given layout resource once at construction and installs it as its content
 * when created, while absorbing exceptions from show and dismiss. onStop records that the dialog
 * has stopped, which callers read through isStopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomDialog extends Dialog {



    private int layoutId;
    private boolean stopped;

    public View contentView;

    public CustomDialog(Activity context, int layoutId) {
        // Uses the customDialog style from R as the theme.
        this(context, R.style.customDialog, layoutId);
    }

    public CustomDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // Inflated with a null parent here so contentView can be reached and filled in before the
        // dialog is shown; onCreate later installs this same view.
        contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutId,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // Exceptions from showing are swallowed, and a warning with the message is logged only
            // when FeatureFlags2.getSound() returns true.
            if(FeatureFlags2.getSound()) {
                Logger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        // Set once and never cleared, so isStopped stays true after the first stop even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }
}
