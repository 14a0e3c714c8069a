/*
 * Supplies a list of name strings; the contract sets no rule on order or duplicates.
 */
package unnamed;

import java.util.List;

public interface NameProvider {
    List<String> getNames();
}
