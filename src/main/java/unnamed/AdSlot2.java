package unnamed;

/** One candidate ad of a ranked load, as the load coordinators name it. */
public class AdSlot2 extends AdCandidate2 {
}
