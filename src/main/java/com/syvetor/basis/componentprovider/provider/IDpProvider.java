/*
 * News page loading and fragment setup.
 */
package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ChannelParams;

/** News pages of the Pangle content SDK. */
public interface IDpProvider {
    /**
     * ContentProviderImpl hands this to the SDK's buildNewsOneTabWidget.
     */
    void loadNewsFragment(Context context, String channel, ChannelParams params, Function1<? super Fragment, Unit> callback);

    /**
     * ContentProviderImpl ignores a null fragment here.
     */
    void setupDpFragment(Fragment fragment, boolean needRefresh, int type);
}
