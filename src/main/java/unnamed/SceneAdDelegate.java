/*
 * Implements AdLoader3 by forwarding each of its five methods to the AdManager singleton: isReady,
 * getElapsedTime, requestAd, showAd and getPlacementId. Each method returns the manager's result
 * unchanged, or passes the callback on without wrapping it. The class keeps no state of its own,
 * so every call sees whatever AdManager.getInstance() holds at that moment.
 */
package unnamed;

public class SceneAdDelegate extends BaseApplicationProvider implements AdLoader3 {

    @Override
    public boolean isReady() {

        long startTime = System.currentTimeMillis();
        boolean result = AdManager.getInstance().isReady();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public long getElapsedTime() {

        long startTime = System.currentTimeMillis();
        long result = AdManager.getInstance().getElapsedTime();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void requestAd(String slotId, ResultCallback callback) {

        long startTime = System.currentTimeMillis();

        // The callback is passed straight through, so its results come from AdManager and not from
        // this class.
        AdManager.getInstance().requestAd(slotId, callback);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(String slotId, String message, ResultCallback callback) {

        long startTime = System.currentTimeMillis();

        AdManager.getInstance().showAd(slotId, message, callback);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568328L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @Override
    public String getPlacementId() {

        long startTime = System.currentTimeMillis();
        String value = AdManager.getInstance().getPlacementId();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1710472568328L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return value;
    }
}
