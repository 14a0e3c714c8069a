package unnamed;

public class AdPlacementConfig {

    public static String unlockPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String preloadPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
