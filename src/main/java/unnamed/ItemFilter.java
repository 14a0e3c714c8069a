/*
 * Single-method predicate that decides whether a Candidate is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(Candidate candidate);
}
