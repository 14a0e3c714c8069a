/*
 * Names three integer levels, HIGH above LOW, and hands the chosen value to Result.
 */
package unnamed;

/**
 * Ad level definitions.
 */
public class AdLevel extends Result {

    public static final int HIGH = 3;

    public static final int MEDIUM = 2;

    public static final int LOW = 1;

    public AdLevel(int levelValue) {
        super(levelValue);
    }
}
