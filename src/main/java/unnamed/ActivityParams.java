/*
 * Plain holder of four string fields, each null until set.
 */
package unnamed;

public class ActivityParams {
    public String type;
    public String url;
    public String title;
    public String extra;
}
