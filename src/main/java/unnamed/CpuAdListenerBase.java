/*
 * Supplies default bodies for the five callbacks of the ad SDK's NativeCPUManager.CPUAdListener,
 * so an abstract subclass needs to override only the events it handles. Each callback starts a
 * timer, does its work, then prints the elapsed milliseconds if they pass a fixed threshold. The
 * load and error callbacks do nothing else. The dislike and video-download callbacks also log
 * through Logger4.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class CpuAdListenerBase implements NativeCPUManager.CPUAdListener {

    @Override
    public void onAdError(String message, int errorCode) {
        // The time taken at entry is subtracted at the end. The elapsed value is printed only when
        // it passes the constant below, so this timing never affects what the callback does.
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1710472573373L) {
            System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1710472573373L) {
            System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
        long a = System.currentTimeMillis();
        // The dislike reason is appended to the second decoded string, and the pair goes to
        // verbose logging.
        Logger4.logVerbose(Global.getDecodeString(new byte[]{}, new byte[]{}), Global.getDecodeString(new byte[]{}, new byte[]{}) + reason);
        long b = System.currentTimeMillis() - a;
        if (b > 1710472573373L) {
            System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onVideoDownloadFailed() {
        long a = System.currentTimeMillis();
        // Neither download callback receives any data, so only the two decoded strings are logged.
        Logger4.logVerbose(Global.getDecodeString(new byte[]{}, new byte[]{}), Global.getDecodeString(new byte[]{}, new byte[]{}));
        long b = System.currentTimeMillis() - a;
        if (b > 1710472573373L) {
            System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onVideoDownloadSuccess() {
        long a = System.currentTimeMillis();
        Logger4.logVerbose(Global.getDecodeString(new byte[]{}, new byte[]{}), Global.getDecodeString(new byte[]{}, new byte[]{}));
        long b = System.currentTimeMillis() - a;
        if (b > 1710472573373L) {
            System.out.println(b + Global.getDecodeString(new byte[]{}, new byte[]{}));
        }

    }

}
