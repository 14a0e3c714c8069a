/*
 * Turns JSON into AdSettings, ConfigResponse2 and ConfigResponse objects. parsePlayerConfig and
 * parseDetail both fill the shared fields through fillCommonFields, which uses parseSubConfig for
 * one nested object and toStringList for arrays; parseDetail then adds its own fields on top.
 * parseResponse starts from raw text and reads only three string lists. Missing keys fall back to
 * the opt* defaults instead of failing, and when AppContext.isDebug() is true each public parser
 * logs the finished object serialized with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser2 {
   /**
    * Copies the fields shared by every settings type into settings; a null json returns with
    * settings left as it was. Missing keys take the defaults passed to the opt calls: enabled
    * becomes true and adCount 1, while the other numbers become 0, the other flags false, and
    * optString gives an empty string.
    */
   private static void fillCommonFields(AdSettings settings, JSONObject json) {
      long startTime = System.currentTimeMillis();
      if (json == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         settings.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         settings.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
         settings.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
         settings.adCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
         // detail is null when the nested value is absent or not an object, so readers must check
         // it; tags is never null.
         settings.detail = parseSubConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
         settings.loaded = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         settings.placementId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         settings.closable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         settings.tags = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
         settings.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * Builds a ConfigResponse2, which fillCommonFields accepts as an AdSettings, then adds the
    * detail-specific fields. A null json still yields a non-null response holding only initial
    * field values, and that response is still logged.
    */
   public static ConfigResponse2 parseDetail(JSONObject json) {
      long startTime = System.currentTimeMillis();
      ConfigResponse2 response = new ConfigResponse2();
      if (json != null) {
         fillCommonFields(response, json);
         response.visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         response.appName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.appVersion = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.description = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.skippable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         response.enabled4 = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         // timestamp is set only when the key exists, so an absent key keeps the field's initial
         // value instead of forcing 0; a key that is present but not numeric still gives 0.
         if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            response.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
         }

         response.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         response.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.deeplink = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.imageUrls = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
         response.landingUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         response.sourceTag = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // Logging runs after all assignments, so the serialized output shows the final field values.
      if (AppContext.isDebug()) {
         LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return response;
   }

   /**
    * Returns null for a missing nested object instead of an empty ExpiryInfo; otherwise absent
    * keys give false and 0.
    */
   private static ExpiryInfo parseSubConfig(JSONObject json) {
      long startTime = System.currentTimeMillis();
      if (json == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         ExpiryInfo info = new ExpiryInfo();
         info.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
         info.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return info;
      }
   }

   /**
    * json goes to fillCommonFields without a null check here, which relies on that method's own
    * null handling; the result is never null.
    */
   public static AdSettings parsePlayerConfig(JSONObject json) {
      long startTime = System.currentTimeMillis();
      AdSettings settings = new AdSettings();
      fillCommonFields(settings, json);
      if (AppContext.isDebug()) {
         LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(settings));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return settings;
   }

   /**
    * Collects each element's string form and skips empty ones, so ["a", "", 3] becomes ["a", "3"].
    * A null or empty array gives an empty list, never null, so callers can assign the result
    * directly.
    */
   private static List<String> toStringList(JSONArray array) {
      long startTime = System.currentTimeMillis();
      ArrayList<String> list = new ArrayList<>();
      if (array != null && array.length() > 0) {
         for(int i = 0; i < array.length(); ++i) {
            String value = array.optString(i);
            if (!TextUtils.isEmpty(value)) {
               list.add(value);
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710472568288L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return list;
   }

   /**
    * Returns null only for null or empty text. Malformed JSON is caught inside, its stack trace is
    * printed, and a ConfigResponse with no lists filled is returned, so a non-null result does not
    * mean the text parsed.
    */
   public static ConfigResponse parseResponse(String text) {
      long startTime = System.currentTimeMillis();
      if (TextUtils.isEmpty(text)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         ConfigResponse response = new ConfigResponse();

         JSONObject json;
         try {
            // Only this constructor can throw JSONException in the block; if it does, none of the
            // three lists is assigned.
            json = new JSONObject(text);
            response.ids = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            response.urls = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            response.labels = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
         } catch (JSONException e) {
            e.printStackTrace();
         }

         if (AppContext.isDebug()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710472568288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return response;
      }
   }
}
