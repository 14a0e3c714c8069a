package unnamed;

public class SdkEvents {
    /** Listener that SdkFacade.setListener takes. */
    public interface Listener {
    }
}
