package unnamed;

/** Holder of the controller helper as the loader controllers name it. */
public class AdEvents {

    public static class AdCallbackHelper extends AdSlotController.AdCallbackHelper {
        public AdCallbackHelper(AdSlotController controller) {
            super(controller);
        }
    }
}
