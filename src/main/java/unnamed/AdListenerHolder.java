package unnamed;

/** What a bidding loader hands its ad listener through (BiddingAdLoader.wrapAdListener). */
public interface AdListenerHolder {
}
