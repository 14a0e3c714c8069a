/*
 * Result holding an integer mode, expected to be MODE_ONE or MODE_TWO.
 */
package unnamed;

public class ChoiceItem extends Result<Integer> {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public ChoiceItem(int mode) {
        super(mode);
    }
}
