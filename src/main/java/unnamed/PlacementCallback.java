/*
 * Carries only a placement id for AdBase. getUnitId returns the id passed to the constructor,
 * doInit does no setup, and isAvailable and isLoadable report false for every ad unit id, so this
 * class never reports an ad as ready or loadable.
 */
package unnamed;

import android.content.Context;

public class PlacementCallback extends AdBase {
    private String placementId;

    /**
     * The id is stored exactly as given, null included, and getUnitId hands it back unchanged.
     */
    public PlacementCallback(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void doInit(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568238L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int adunitId) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568238L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The adunitId argument is never read; the answer is false for any value.
        return false;
    }

    @Override
    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        String r = this.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568238L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public boolean isLoadable(int adunitId) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        long print_time = 1710472568238L;
        if (costTime > print_time) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
