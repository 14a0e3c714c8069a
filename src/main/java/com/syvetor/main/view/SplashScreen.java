/*
 * Launch screen that gates entry to the app. onCreate lets the main business service, found by its
 * route, prepare the screen. It then enters at once when AppSettings reports the notice done;
 * otherwise it shows PrivacyPolicyDialog, whose first callback starts AppLauncher and enters and
 * whose second finishes the screen. An accepted sticky PrivacyChangedEvent also enters. enterApp
 * is the only way on to MainActivity, and its body runs at most once.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.zenlalia.ydlr.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLauncher;
import unnamed.AppSettings;
import unnamed.PrivacyChangedEvent;

/** The launcher: asks for privacy consent once (the app's own dialog), then starts the app and opens {@link MainActivity}. */
public class SplashScreen extends AppCompatActivity {

    private static final String MAIN_SERVICE = "/main_business/service/main";

    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash_screen);
        // the app's main business service, by its route; null while its class is not in the build
        IMainBusinessService mainService = (IMainBusinessService) ARouter.getInstance().build(MAIN_SERVICE).navigation();
        if (mainService != null) {
            mainService.onSplashCreate(this, savedInstanceState);
            mainService.applySplashBarStyle(this);
        }
        // A sticky event posted earlier reaches onPrivacyChanged during this call, so an accepted
        // one can enter before the check below runs; enterApp's flag then makes the second call
        // return.
        EventBus.getDefault().register(this);
        if (AppSettings.getInstance().isNotified()) {
            enterApp();
        } else {
            new PrivacyPolicyDialog(this).show(() -> {
                AppLauncher.getInstance().start();
                enterApp();
            }, this::finish);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrivacyChanged(PrivacyChangedEvent event) {
        // Removed so the same sticky event is not delivered again to the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getAccepted()) {
            enterApp();
        }
    }

    private void enterApp() {
        if (entered || isFinishing()) {
            return;
        }
        entered = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
