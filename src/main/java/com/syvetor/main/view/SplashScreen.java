package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.zenlalia.ydlr.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContext;
import unnamed.AppLauncher;
import unnamed.AppSettings;
import unnamed.StateCallback;
import unnamed.PrivacyChangedEvent;

/** The launcher: asks for privacy consent once, then starts the app and opens {@link MainActivity}. */
public class SplashScreen extends AppCompatActivity {

    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash_screen);
        IMainBusinessService mainService = ComponentManager.getInstance().getMainProvider();
        if (mainService != null) {
            mainService.onSplashCreate(this, savedInstanceState);
            mainService.applySplashBarStyle(this);
        }
        EventBus.getDefault().register(this);
        if (AppSettings.getInstance().isNotified()) {
            enterApp();
        } else {
            AppContext.checkPrivacyPolicy(this, new StateCallback() {
                @Override
                public void onStatusChanged(int status) {
                }

                @Override
                public void onFinished() {
                    AppLauncher.getInstance().start();
                    enterApp();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPrivacyChanged(PrivacyChangedEvent event) {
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
