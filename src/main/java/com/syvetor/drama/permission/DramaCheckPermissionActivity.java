/*
 * Requests storage permissions, plus phone-state where required, behind a statement screen, and
 * reports the outcome to a static PermissionCallback. Callers check needRequestPermission, then
 * call requestPermission, which stores the callback and starts this activity. onCreate rejects at
 * once if a denial was recorded in the last 24 hours. Otherwise it shows the statement and hands
 * the request to DramaPermissionHelper. The PermissionsDispatcher-annotated handlers then receive
 * grant, denial, never-ask-again or rationale events and end in allowAndFinish or rejectAndFinish.
 * Denials store a timestamp in user prefs, and analytics stages are reported along the way.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsReporter;
import unnamed.AppSettings;
import unnamed.AppUtils2;
import unnamed.Cancelable;
import unnamed.DramaPermissionHelper;
import unnamed.OrientationFixer;
import unnamed.SpHelper;
import unnamed.StringDecoder;

/**
 * - SD卡存储权限
 * - 手机设备状态权限
 */
@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Only one callback is held at a time, so a second requestPermission call replaces the first.
     * It is read when the activity finishes.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * A missing timestamp defaults to 0, so the elapsed time is huge and the result is false.
     * Denied at T: at T+23h, 82,800,000 < 86,400,000 gives true; at T+25h it gives false. A clock
     * set back before T also gives true.
     */
    private static boolean hasDenied() {
        long denied = SpHelper.openUserPrefs(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long now = System.currentTimeMillis();
        return now - denied < 1000 * 60 * 60 * 24; // 被拒绝了，就一天内不提示了
    }

    /**
     * Checks two permissions when the phone-state one isn't required, and three otherwise.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is the grant state of a single permission.
     */
    public static boolean hasPhoneStatePermission() {
        boolean has = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + has;
        return has;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * need is true only below Android Q and when AppSettings reports it is not initialized. The
     * method returns the negation, so on Q or later it always returns true and phone state isn't
     * required.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean need = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppSettings.getInstance().isNotInitialized();
        if (!need) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return !need;
    }

    /**
     * True only when a permission is missing and no denial was stored within the last day.
     */
    public static boolean needRequestPermission(Context context) {
        boolean has = hasPermission(context);
        return !has && !hasDenied();
    }

    /**
     * The callback must be stored before the activity starts, because onCreate may reject
     * immediately. The activity is started from the application context.
     */
    public static void requestPermission(PermissionCallback callback) {
        DramaCheckPermissionActivity.mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppUtils2.getApplication(), DramaCheckPermissionActivity.class));
    }

    /**
     * Stores the current time under the key that hasDenied reads, which starts the 24-hour
     * suppression.
     */
    private static void saveDenied() {
        SpHelper spHelper = SpHelper.openUserPrefs(AppUtils2.getApplication());
        spHelper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        spHelper.apply();
    }

    /**
     * finish runs first, so reportStage3 is sent before the caller hears onAllowed.
     */
    public void allowAndFinish() {
        finish();
        if (DramaCheckPermissionActivity.mDramaPermissionCallback != null) {
            DramaCheckPermissionActivity.mDramaPermissionCallback.onAllowed();
        }
    }

    /**
     * Granted path when phone state is also required; both analytics choices are reported as true.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AnalyticsReporter.reportChoiceStage2_1x(true);
        AnalyticsReporter.reportChoiceStage2_2x(true);
        allowAndFinish();
    }

    /**
     * Granted path for storage only, so just the first choice stage is reported.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportChoiceStage2_1x(true);
        allowAndFinish();
    }

    @Override
    public void finish() {
        // Reported as true on every exit, allowed or rejected. overridePendingTransition(0, 0)
        // drops the close animation.
        AnalyticsReporter.reportStage3(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientationOnOreo(this);
        super.onCreate(savedInstanceState);
        // A recent denial short-circuits before any layout is inflated or request is made.
        if (DramaCheckPermissionActivity.hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);

        TextView tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView tvPermissionStorage = findViewById(R.id.permission_storage);
        SpannableString statementLabelText = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 5 characters, so the decoded text must be at least 5 long or setSpan
        // throws.
        statementLabelText.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPermissionStorage.setText(statementLabelText);

        TextView tvPermissionPhoneState = findViewById(R.id.permission_phonestate);
        SpannableString deviceLabelText = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 8 characters, with the same length requirement.
        deviceLabelText.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPermissionPhoneState.setText(deviceLabelText);

        // The branch decides which of the helper's request entry points is used and which
        // analytics stages are reported.
        if (isNotNeedImeiPermission()) {
            // 不需要手机状态权限，隐藏其说明
            tvPermissionPhoneState.setVisibility(View.GONE);

            DramaPermissionHelper.requestPhoneStatePermission(this);
            AnalyticsReporter.reportStage2_1();
        } else {
            // 都要申请了
            DramaPermissionHelper.requestStoragePermission(this);
            AnalyticsReporter.reportStage2_1();
            AnalyticsReporter.reportStage2_2();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed on to DramaPermissionHelper, which is tied to the annotated
        // handlers below by the same permission sets.
        DramaPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Only denial stores a timestamp; never-ask-again does not. The real grant state of each
        // group is reported, since the user may have granted only some permissions.
        saveDenied();
        AnalyticsReporter.reportChoiceStage2_1x(hasStoragePermission());
        AnalyticsReporter.reportChoiceStage2_2x(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // No timestamp is saved here, so a later needRequestPermission still depends on the grant
        // state alone.
        AnalyticsReporter.reportChoiceStage2_1x(hasStoragePermission());
        AnalyticsReporter.reportChoiceStage2_2x(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Storage-only denial, reported directly as false.
        AnalyticsReporter.reportChoiceStage2_1x(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportChoiceStage2_1x(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Cancelable request) {
        // 不需要提示
        request.run();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Cancelable request) {
        // 不需要提示
        request.run();
    }

    /**
     * finish runs before onRejected, mirroring allowAndFinish. This path is also taken from
     * onCreate for a recent denial.
     */
    public void rejectAndFinish() {
        finish();
         if (DramaCheckPermissionActivity.mDramaPermissionCallback != null) {
            DramaCheckPermissionActivity.mDramaPermissionCallback.onRejected();
        }
    }

    /**
     * 权限申请结果回调
     */
    public interface PermissionCallback {
        /**
         * Invoked from allowAndFinish once the requested set is granted, after the activity has
         * begun finishing.
         */
        void onAllowed();

        /**
         * Invoked from rejectAndFinish on denial, on never-ask-again, or when a denial was
         * recorded within the past day.
         */
        void onRejected();
    }
}
