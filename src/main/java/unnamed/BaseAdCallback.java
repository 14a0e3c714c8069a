package unnamed;

/** Marker of the ad callbacks that DefaultAdLoader holds. */
public interface BaseAdCallback {
}
