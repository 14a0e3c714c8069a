package unnamed;

/** Callback that SdkFacade.setCallback takes. */
public interface SdkCallback {
}
