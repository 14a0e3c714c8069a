/*
 * A Dialog that optionally inflates a layout as its own content and also manages a second, lazily
 * created progress dialog for its Activity. onStart and onStop keep a stopped flag. showDialog
 * checks that flag, creates the second dialog on first use and shows it only if it is not already
 * showing, while dismissDialog hides it. show and dismiss of this dialog log exceptions instead of
 * throwing them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
   private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * The constructor's context cast to Activity, passed on when the second dialog is created.
    */
   public Activity activity;
   /**
    * Last view set as content, whether inflated in onCreate or passed to setContentView.
    */
   public View contentView;
   /**
    * The second dialog, separate from this Dialog itself; null until showDialog first runs.
    */
   public Dialog dialog;
   /**
    * Layout to inflate in onCreate; 0, as the one-argument constructor passes, skips inflation.
    */
   private int layoutRes;
   /**
    * True between onStop and the next onStart; false initially, so showDialog works before this
    * dialog has ever started.
    */
   private boolean stopped;

   public LoadingDialog(Context context) {
      this(context, R.style.SSdkCustomDialog, 0);
   }

   public LoadingDialog(Context context, int layoutRes) {
      this(context, R.style.SSdkCustomDialog, layoutRes);
   }

   public LoadingDialog(Context context, int themeRes, int layoutRes) {
      super(context, themeRes);
      // The cast throws ClassCastException when context is not an Activity, such as an application
      // context.
      this.activity = ((Activity)context);
      this.layoutRes = layoutRes;
   }

   /**
    * Builds a fresh dialog on every call; showDialog calls it only while dialog is null, so one
    * instance is kept and reused.
    */
   public Dialog createDialog() {
      long startTime = System.currentTimeMillis();
      AlertDialog progressDialog = ProgressDialogFactory.createDialog(this.activity);
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return progressDialog;
   }

   @Override
   public void dismiss() {
      long startTime = System.currentTimeMillis();
      try {
         super.dismiss();
      }
      catch(Exception e) {
         // Exceptions from the platform dismiss are logged with their stack trace rather than
         // rethrown, so callers need no guard.
         LogUtil.logThrowable(TAG, e);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void dismissDialog() {
      long startTime = System.currentTimeMillis();
      // Only hides the second dialog and keeps the reference, so a later showDialog shows the same
      // instance again.
      Dialog current = this.dialog;
      if(current != null) {
         current.dismiss();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public View getContentView() {
      long startTime = System.currentTimeMillis();
      View view = this.contentView;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return view;
   }

   public boolean isDialogShowing() {
      long startTime = System.currentTimeMillis();
      Dialog current = this.dialog;
      // False when the second dialog has not been created yet.
      boolean showing = current != null && current.isShowing();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return showing;
   }

   public boolean isStopped() {
      long startTime = System.currentTimeMillis();
      boolean result = this.stopped;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      long startTime = System.currentTimeMillis();
      super.onCreate(savedInstanceState);
      // Resource ids are positive, so 0 means no layout. The inflated view has no parent and goes
      // through setContentView below, which also records it.
      if(this.layoutRes > 0) {
         this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutRes, null);
         this.setContentView(this.contentView);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onStart() {
      long startTime = System.currentTimeMillis();
      // Cleared before super.onStart, so showDialog calls made during start are not skipped.
      this.stopped = false;
      super.onStart();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void onStop() {
      long startTime = System.currentTimeMillis();
      this.stopped = true;
      super.onStop();
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void setContentView(@NonNull View view) {
      long startTime = System.currentTimeMillis();
      super.setContentView(view);
      // Recorded after super, so if the platform call throws, contentView keeps its old value.
      this.contentView = view;
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void show() {
      long startTime = System.currentTimeMillis();
      try {
         super.show();
      }
      catch(Exception e) {
         // Only the message is logged here, unlike dismiss, which logs the whole throwable.
         LogUtil.logError(TAG, e.getMessage());
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void showDialog() {
      long startTime = System.currentTimeMillis();
      // While stopped, nothing is created or shown.
      if(this.stopped) {
         long elapsed = System.currentTimeMillis() - startTime;
         if(elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      Dialog current = this.dialog;
      if(current == null) {
         this.dialog = this.createDialog();
      }

      // isDialogShowing rereads dialog, which is non-null by now, so show is skipped only when it
      // is already visible.
      if(!this.isDialogShowing()) {
         this.dialog.show();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
