package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/** Asks the MSA SDK for the device's OAID; the listener hears the id or an error code. */
public class MiitHelper {

    public interface IdListener {
        void onSuccess(@NonNull String oaid);

        void onError(int errCode);
    }

    private final IdListener listener;

    public MiitHelper(IdListener listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
            String oaid = supplier == null ? null : supplier.getOAID();
            if (isSupport && oaid != null && !oaid.isEmpty()) {
                listener.onSuccess(oaid);
            }
        });
        if (code != 0) {
            listener.onError(code);
        }
    }
}
