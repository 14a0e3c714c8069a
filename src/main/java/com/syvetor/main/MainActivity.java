/*
 * Main screen that hands most of its work to the main business service from ComponentManager.
 * onCreate sets up the layout, registers for EventBus, lets the service handle the intent, and
 * requests the container fragment only once permission is granted. New intents, returned values,
 * results and the ResultHolder event each pass to the service, which is then asked to dispatch any
 * pending route. Back presses go to the fragment, then the service, then an exit dialog. Several
 * sticky events are removed once handled.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.zenlalia.ydlr.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExitEvent;
import unnamed.Flag;
import unnamed.NetworkEvent;
import unnamed.PermissionCallback;
import unnamed.ResultHolder;
import unnamed.RouteInfo;
import unnamed.RunnableHolder;
import unnamed.ThemeEvent;

/** The main screen: hosts the fragment that {@link IMainBusinessService#requestFragment} hands it. */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        mainService = ComponentManager.getInstance().getMainProvider();
        // mainService is set first because EventBus delivers stored sticky events to the
        // subscribers below during register, and they use mainService.
        EventBus.getDefault().register(this);
        mainService.applyDefaultBarStyle(this);
        mainService.onMainCreated(this);
        mainService.handleIntent(this, getIntent());
        mainService.initNotifyBuilder();
        // The fragment is only requested from onGranted (or later from onNetwork), so without
        // permission the container stays empty.
        mainService.checkPermission(new PermissionCallback() {
            @Override
            public void onRequest() {
            }

            @Override
            public void onGranted() {
                requestFragment();
            }
        });
    }

    private void requestFragment() {
        RouteInfo routeInfo = new RouteInfo();
        // The intent's data URI, which may be null, becomes the route link.
        routeInfo.link = getIntent().getDataString();
        mainService.requestFragment(this, routeInfo, fragment -> {
            // commitAllowingStateLoss lets the replace go through even if the state was already
            // saved when the fragment arrives; pending routes are dispatched only after the
            // fragment is in place.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
            mainService.dispatchPendingRoute(this);
        });
    }

    /** A value that the app hands back to this screen ({@code MainActivityCallback}). */
    public void onValueReceived(String value) {
        // The value is put into the current intent as EXTRA_TEXT, and the intent is handled again.
        mainService.handleIntent(this, getIntent().putExtra(Intent.EXTRA_TEXT, value));
        mainService.dispatchPendingRoute(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls, such as the link in requestFragment, see
        // it.
        setIntent(intent);
        mainService.handleIntent(this, intent);
        mainService.dispatchPendingRoute(this);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The fragment handles back first; if it returns true, nothing else runs.
        if (fragment instanceof LayoutBaseFragment && ((LayoutBaseFragment) fragment).onBackPressed()) {
            return;
        }
        if (mainService.interceptExit()) {
            return;
        }
        // Confirming the dialog finishes the activity; the third argument is passed as null.
        mainService.showExitDialog(this, this::finish, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onActivityResult(requestCode, resultCode, data);
        mainService.onFragmentResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRunnable(RunnableHolder holder) {
        // Removing the sticky event stops it from being delivered again on a later register; the
        // runnable then runs on the main thread.
        EventBus.getDefault().removeStickyEvent(holder);
        holder.runnable.run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(ResultHolder holder) {
        mainService.dispatchPendingRoute(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNetwork(NetworkEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // A fragment is only requested while the container is empty, so a fragment already shown
        // is not replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            requestFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTheme(ThemeEvent event) {
        mainService.applyDefaultBarStyle(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFlag(Flag flag) {
        EventBus.getDefault().removeStickyEvent(flag);
        // The flag's enabled value is passed on to the service.
        mainService.setDebugMode(flag.getEnabled());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onExit(ExitEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so no event reaches this activity while the service tears
        // down.
        EventBus.getDefault().unregister(this);
        mainService.onMainDestroy(this);
        super.onDestroy();
    }
}
