/*
 * A plain holder for an award balance as a double. It is public and mutable, with no checks.
 */
package unnamed;

public class AwardInfo {
    public double awardBalance;
}
