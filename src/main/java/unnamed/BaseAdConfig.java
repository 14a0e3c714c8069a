package unnamed;

/** Base of the task beans: an ad config entry ({@link AdConfig5}). */
public class BaseAdConfig extends AdConfig5 {
}
