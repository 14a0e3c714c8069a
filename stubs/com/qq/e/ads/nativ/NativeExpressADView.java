// Stand-in for the Tencent GDT (YLH) ad SDK (vendor AAR, served by no registry): only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * Blank view whose render draws nothing and posts success then exposure, unlike the real GDT view;
 * bidding calls do nothing.
 */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return 0;
            }

            @Override
            public String getECPMLevel() {
                return "";
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
