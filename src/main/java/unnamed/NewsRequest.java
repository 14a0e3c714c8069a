/*
 * Plain holder of four public String fields, all null until assigned.
 */
package unnamed;

public class NewsRequest {
    public String name;
    public String type;
    public String param;
    public String summary;
}
