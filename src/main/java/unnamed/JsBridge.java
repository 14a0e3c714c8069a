package unnamed;

/** The JavaScript bridge of a web page. */
public interface JsBridge {
}
