package unnamed;

/** How a page's title bar looks; null keeps the default. */
public class TitleBarOptions {
}
