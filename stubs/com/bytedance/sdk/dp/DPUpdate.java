// Stand-in for the Pangle content ("dp") SDK (vendor repository, served by no registry): only the members the app calls.
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static boolean personalRec = true;

    private DPUpdate() {
    }

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean enable) {
        personalRec = enable;
    }
}
