package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.router.DramaWebBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.DebugCreateJump;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base library's jobs as the app joins them: its services, the loading box, the debug panel. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {

    /** The locator hands out the services the router made from their routes, one instance each. */
    @Test
    public void servicesAreTheOnesTheRouterMade() {
        ComponentManager components = ComponentManager.getInstance();
        assertTrue(components.getMainProvider() instanceof DramaMainBusinessService);
        assertSame(ARouter.getInstance().build("/main_business/service/main").navigation(), components.getMainProvider());
        assertTrue(components.getWebBusinessService() instanceof DramaWebBusinessService);
        assertSame(components.getWebBusinessService(), ComponentManager.Companion.getInstance().getWebBusinessService());
        assertTrue(components.getThirdGGSdkService() instanceof ThirdGGSdkService);
        assertSame(ARouter.getInstance().build("/thridAd/provider/thridAdSdk").navigation(), components.getThirdGGSdkService());
    }

    /** The loading box that covers a page shows and goes when dismissed. */
    @Test
    public void loadingDialogShowsAndGoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new CoverPageLoadingDialog(activity, "Loading", false, false);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    /** The debug panel: the main service's own model, and the page item that opens an activity of the app by its class name. */
    @Test
    public void debugPanelOpensAPageByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModel main = ComponentManager.getInstance().getMainProvider().getDebugModel();
        assertFalse(main.getItems().isEmpty());
        DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit page = (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit)
                new DebugCreateJump().createDebugModel(activity).getItems().get(0).getIDebugModelItemSetting();
        assertTrue(page.onChangeValue(activity, " " + MainActivity.class.getName() + " "));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
