/*
 * Sends one string of API data to a server endpoint as a JSON body, using BaseApi's URL building
 * and request builder. The host depends on whether the configured platform id is zero.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 功能请求相关
 */
public class FunctionRequest extends BaseApi {

  public FunctionRequest(Context context) {
    super(context);
  }

  @Override
  public String getFunName() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  @Override
  public String getHost() {
    // Platform id 0 selects the first host; any other id selects the second.
    if (ModuleManager.get(AppConfig.class).getPlatformId() == 0) {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  public void sendRequest(String apiData,
                          Callbacks.SuccessListener<JSONObject> success,
                          Callbacks.ErrorListener error) {
    String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    try {
      JSONObject params = new JSONObject();
      // apiData becomes the only field of the JSON body.
      params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiData);
      requestBuilder().url(url)
          .json(params)
          .success(success)
          .fail(error)
          .method(1)
          .build()
          .request();
    } catch (Exception e) {
      // Exceptions thrown while building or sending the request are only printed here.
      e.printStackTrace();
    }
  }
}
