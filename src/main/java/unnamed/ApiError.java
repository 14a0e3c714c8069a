/*
 * Wraps an integer error code and a message for callers of the network layer, built either
 * directly or from a Volley error; both fields stay mutable through setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {
  private int errorCode;
  private String errorMessage;

  public ApiError(final int errorCode, final String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return this.errorCode;
  }

  public void setErrorCode(final int errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorMessage() {
    return this.errorMessage;
  }

  public void setErrorMessage(final String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * Only a YGServerError carries a server code, which is copied along with the error's message;
   * every other VolleyError, including null, maps to code -1 with an empty message.
   */
  public static ApiError fromVolleyError(final VolleyError volleyError) {
    if (volleyError instanceof YGServerError) {
      final YGServerError YGServerError = (YGServerError) volleyError;
      return new ApiError(YGServerError.getErrorCode(), volleyError.getMessage());
    }
    return new ApiError(-1, "");
  }
}
