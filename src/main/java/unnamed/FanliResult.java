package unnamed;

/** The answer of a rebate (fanli) claim. */
public class FanliResult {
}
