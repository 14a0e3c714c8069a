// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
