/*
 * Mutable pair of a numeric code and a message, both public fields.
 */
package unnamed;

public class TaskInfo {
    public int code;
    public String message;
}
