/*
 * One page of drama items with a total count and a token string, held in plain public fields.
 */
package unnamed;

import java.util.List;

public class PagedResult {
    public int total;

    public List<DramaItem> items;

    public String token;
}
