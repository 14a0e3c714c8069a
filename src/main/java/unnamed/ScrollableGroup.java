package unnamed;

/** A group of refresh views as ScrollListener reports it. */
public interface ScrollableGroup {
}
