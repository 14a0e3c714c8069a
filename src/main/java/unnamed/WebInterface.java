package unnamed;

/** An object the web view exposes to its pages' JavaScript. */
public interface WebInterface {
}
