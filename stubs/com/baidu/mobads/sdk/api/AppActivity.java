// Stand-in for the Baidu Mobads SDK (vendor AAR, served by no registry): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean show) {
    }
}
