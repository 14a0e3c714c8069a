/*
 * Implements every ad event callback as an empty body wrapped in the same timing check. Each
 * method records the start time, computes the elapsed milliseconds and prints only when that
 * exceeds a large fixed constant. No callback changes state or passes data on, so the class
 * behaves as a listener that ignores all events.
 */
package unnamed;

/**
 * 广告请求监听
 */
public class AdEventLogger implements AdEventListener4 {
    /**
     * The start and end times bracket an empty body, so elapsed is normally a few milliseconds at
     * most, far below the threshold that triggers the print.
     */
    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onLoadFinish() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onLoadError() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onLoadCancel() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    public void onResult(Object o) {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    /**
     * The failure message is ignored; only the timing check runs.
     */
    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568181L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } 
    }
}
