/*
 * Contract for draw-video pages.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.DrawPageController;

/** Draw-video pages of the content SDK. */
public interface IAdComponentService {
    /**
     * ContentProviderImpl forwards every argument unchanged to the SDK's buildDrawWidget; the
     * callback receives the fragment together with its page navigation.
     */
    void loadDrawWidget(Context context, boolean hideClose, int type, DrawPageController controller, Function2<? super Fragment, ? super DrawPageController.PageNavigation, Unit> callback);
}
