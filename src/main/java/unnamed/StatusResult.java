/*
 * Result tagged with a status of success, progress or error, optionally carrying the original
 * result object.
 */
package unnamed;

public class StatusResult extends Result<Object> {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_ERROR = 2;

    public StatusResult(int status) {
        super(status);
    }

    public StatusResult(int status, Object originalResult) {
        super(status, originalResult);
    }
}
