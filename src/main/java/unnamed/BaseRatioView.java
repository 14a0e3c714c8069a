/*
 * Keeps the latest progress value passed to onProgress in the public ratio field, so that
 * subclasses can read it later.
 */
package unnamed;

public abstract class BaseRatioView implements ResultListener2 {
    public static final float ASPECT_RATIO = 1.7777778f;

    /**
     * Stays 0 until the first onProgress call arrives.
     */
    public float ratio;

    @Override
    public void onProgress(float ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710472568337L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
