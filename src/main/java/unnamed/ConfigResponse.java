/*
 * Holds three public string lists as plain fields, with no logic of its own.
 */
package unnamed;

import java.util.List;

public class ConfigResponse {
    public List<String> ids;
    public List<String> urls;
    public List<String> labels;
}
