/*
 * Plain holder of two route strings, url and link, with no logic.
 */
package unnamed;

public class RouteInfo {
    public String url;
    public String link;
}
