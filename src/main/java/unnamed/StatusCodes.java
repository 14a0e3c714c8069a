/*
 * Two status codes: -999 marks failure, 1 marks success.
 */
package unnamed;

public class StatusCodes {

    public static final int STATUS_FAILED = -999;

    public static final int STATUS_OK = 1;
}
