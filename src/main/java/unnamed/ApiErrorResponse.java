package unnamed;

public class ApiErrorResponse {
    public String errorType;
    public String resultInfo;
}
