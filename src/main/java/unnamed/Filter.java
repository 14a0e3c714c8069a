/*
 * Predicate over Candidate objects; accept returns true when the candidate passes.
 */
package unnamed;

public interface Filter {

	boolean accept(Candidate c);

}
