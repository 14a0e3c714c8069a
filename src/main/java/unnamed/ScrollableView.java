package unnamed;

/** A refresh header or footer as ScrollListener reports it. */
public interface ScrollableView {
}
