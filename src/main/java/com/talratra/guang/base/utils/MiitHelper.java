package com.talratra.guang.base.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.MdidSdkHelper;

/** Asks the MSA SDK for the device's OAID as soon as it is made; the listener hears the id or an error code. */
public class MiitHelper {

    public interface IdListener {
        void onSuccess(@NonNull String oaid);

        void onError(int errCode);
    }

    public MiitHelper(IdListener listener) {
        int code = MdidSdkHelper.InitSdk(Utils.getApp(), false, (isSupport, supplier) -> {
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
