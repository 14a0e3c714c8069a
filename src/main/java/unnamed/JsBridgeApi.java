/*
 * Static helpers that a JavaScript bridge calls for device state and app actions: network type,
 * brightness, toasts, vibration, loading dialogs, routing, downloads, cached-APK checks, local
 * storage and an encrypted payload. Key names in params and results come from StringDecoder.decode
 * at run time. Results return either as JSON strings or through a dsbridge CompletionHandler,
 * which the asynchronous methods complete later from listeners or a background task. No state is
 * kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsBridgeApi {

   /**
    * Reads the window brightness through ActivityWindowHelper and widens it to a double with
    * DecimalHelper.
    */
   public static double getScreenBrightness(Activity activity) {
      return DecimalHelper.toDouble(ActivityWindowHelper.getBrightness(activity));
   }



   /**
    * The checks run in a fixed order: with no connection the value is an empty string, ethernet is
    * tested before the active network, and a null or unavailable NetworkInfo keeps the decoded
    * default from the first line.
    */
   public static String getNetworkStatusJson() {
      String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
      if (NetworkUtils.isConnected()) {
         if (isEthernetConnected()) {
            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
         } else {
            NetworkInfo networkInfo = getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
               // 1 is a Wi-Fi network, 0 a mobile one
               if (networkInfo.getType() == 1) {
                  networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
               } else if (networkInfo.getType() == 0) {
                  // Subtype values are TelephonyManager network-type codes sorted into four
                  // groups, each mapped to one decoded label; for example, subtype 13 falls in the
                  // third group.
                  switch (networkInfo.getSubtype()) {
                     case 1:
                     case 2:
                     case 4:
                     case 7:
                     case 11:
                     case 16:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                     case 3:
                     case 5:
                     case 6:
                     case 8:
                     case 9:
                     case 10:
                     case 12:
                     case 14:
                     case 15:
                     case 17:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                     case 13:
                     case 18:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                     case 20:
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                     // Other subtypes are sorted by name: a name that matches none of three
                     // decoded names, ignoring case, gets the first label, and a match with any
                     // one of them gets the second.
                     default:
                        String subtypeName = networkInfo.getSubtypeName();
                        if (!subtypeName.equalsIgnoreCase(
                           StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                           && !subtypeName.equalsIgnoreCase(
                              StringDecoder.decode(new byte[]{}, new byte[]{})
                           )
                           && !subtypeName.equalsIgnoreCase(
                              StringDecoder.decode(new byte[]{}, new byte[]{})
                           )) {
                           networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                           networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                  }
               } else {
                  networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
               }
            }
         }
      } else {
         networkType = "";
      }

      JSONObject result = new JSONObject();

      try {
         result.put(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            networkType
         );
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return result.toString();
   }

   /**
    * A null object or an empty message does nothing. Otherwise the toast is built on the main
    * thread with the application context, so no Activity is needed.
    */
   public static void showToast(JSONObject params) {
      if (params == null) {
         return;
      }
      String message = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (TextUtils.isEmpty(message)) {
         return;
      }
      ThreadHelper.runOnMainThreadImmediately(() -> ToastHelper.makeText(AppUtils2.getApplication(), message, 0).show());
   }

   /**
    * The handler is completed on every path with the boolean outcome of openUri under a decoded
    * key. params must not be null.
    */
   public static void checkSchemeAndComplete(Context context, JSONObject params, CompletionHandler handler) {
      String uri = params.optString(
         StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      JSONObject result = new JSONObject();

      try {
         if (IntentUtils2.openUri(context, uri)) {
            result.put(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
               true
            );
         } else {
            result.put(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
               false
            );
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      handler.complete(result.toString());
   }

   /**
    * Only network type 9 is queried, not the active network, and CONNECTING counts as connected. A
    * missing service, info or state each yield false.
    */
   public static boolean isEthernetConnected() {
      ConnectivityManager connectivityManager = (ConnectivityManager)Utils.getApp()
         .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (connectivityManager == null) {
         return false;
      } else {
         // 9 is the ethernet network type
         NetworkInfo networkInfo = connectivityManager.getNetworkInfo(9);
         if (networkInfo == null) {
            return false;
         } else {
            NetworkInfo.State state = networkInfo.getState();
            if (state == null) {
               return false;
            } else {
               return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
            }
         }
      }
   }

   /**
    * Reuses the given dialog, or else builds one on the context's Activity, falling back to the
    * top of ActivityStack. It returns null when no Activity is found. The caller should keep the
    * returned dialog for later calls and for dismissLoading. With null params the previous
    * settings stay; otherwise the defaults are an empty image URL and not cancelable.
    */
   public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject params) {
      if (dialog == null) {
         Activity activity = ActivityUtils.getActivityByContext(context);
         if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
         }

         if (activity != null) {
            dialog = new LoadingV2Dialog(activity);
         }
      }

      if (dialog != null) {
         if (params != null) {
            String imageUrl = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            boolean cancelable = params.optBoolean(
               StringDecoder.decode(new byte[]{}, new byte[]{}),
               false
            );
            dialog.setImageUrl(imageUrl);
            dialog.setCancelable(cancelable);
         }

         dialog.show();
      }

      return dialog;
   }

   public static void dismissLoading(LoadingV2Dialog dialog) {
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   /**
    * Sends status values under a decoded key: 0 on start, 1 with each progress update, 2 on
    * completion and -1 on failure. Start and progress go through setProgressData, and the two
    * final states go through complete. The version name defaults to the URL. An empty URL returns
    * without ever calling the handler.
    */
   public static void downloadFile(JSONObject params, CompletionHandler handler) {
      String url = params.optString(
         StringDecoder.decode(new byte[]{}, new byte[]{}),
         ""
      );
      String versionName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
      String saveDir = params.optString(
         StringDecoder.decode(new byte[]{}, new byte[]{}),
         StringDecoder.decode(new byte[]{}, new byte[]{})
      );
      if (!TextUtils.isEmpty(url)) {
         UpdateInfo updateInfo = new UpdateInfo();
         updateInfo.setForced(false);
         updateInfo.setUpdateUrl(url);
         updateInfo.setVersionName(versionName);
         RequestBuilder2 builder = RequestBuilder2.createDefault();
         builder.setTransport(new DiskCacheFactory(saveDir));
         builder.setCache(new FileExistenceTask());
         builder.setErrorHandler(new DelegatingDownloadProvider(new FileDownloadListener() {
            @Override
            public void onDownloadComplete(File file) {
               JSONObject result = new JSONObject();
               try {
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
               handler.complete(result.toString());
            }

            @Override
            public void onDownloadFailed(Throwable error) {
               JSONObject result = new JSONObject();
               try {
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
               handler.complete(result.toString());
            }

            @Override
            public void onDownloadStart() {
               JSONObject result = new JSONObject();
               try {
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
               handler.setProgressData(result.toString());
            }

            // Example: 512 of 2048 bytes gives a ratio of 0.25, so 25.0 is formatted with a
            // decoded pattern and a decoded suffix is added. A ratio above 1.0, including Infinity
            // when total is 0 and downloaded is not, uses a fixed decoded text.
            @Override
            public void onDownloadProgress(long downloaded, long total) {
               JSONObject result = new JSONObject();
               double ratio = (double) downloaded / total;
               String percent = ratio > 1.0
                  ? StringDecoder.decode(new byte[]{}, new byte[]{})
                  : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ratio * 100.0)
                     + StringDecoder.decode(new byte[]{}, new byte[]{});
               try {
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), downloaded);
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percent);
                  result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
               handler.setProgressData(result.toString());
            }
         }));
         TaskDispatcher.getInstance().executeTaskWithCallback(updateInfo, builder);
      }
   }

   /**
    * Follows the same TaskDispatcher path as downloadFile but with a CacheFileProvider transport
    * and a NotificationInstallCreator scheduler, and reports nothing to the page. The version name
    * defaults to the current time in milliseconds, and an empty URL is passed on as it is.
    */
   public static void startDownload(JSONObject params) {
      boolean forced = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      String versionName = params.optString(
         StringDecoder.decode(new byte[]{}, new byte[]{}),
         String.valueOf(System.currentTimeMillis())
      );
      UpdateInfo updateInfo = new UpdateInfo();
      updateInfo.setForced(forced);
      updateInfo.setUpdateUrl(url);
      updateInfo.setVersionName(versionName);
      RequestBuilder2 builder = RequestBuilder2.createDefault();
      builder.setTransport(new CacheFileProvider());
      // progress is only shown for updates that are not forced
      if (!forced) {
         builder.setErrorHandler(new DownloadNotifier());
      }
      builder.setScheduler(new NotificationInstallCreator());
      builder.setCache(new FileExistenceTask());
      TaskDispatcher.getInstance().executeTaskWithCallback(updateInfo, builder);
   }

   /**
    * Defaults to 500 milliseconds when the key is absent. params must not be null.
    */
   public static void vibrate(JSONObject params) {
      int duration = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
      Vibrator vibrator = (Vibrator)AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (vibrator.hasVibrator()) {
         vibrator.vibrate(duration);
      }
   }

   /**
    * When the decoded flag is true, the NavCallback is passed to ARouter. A null object or an
    * empty path does nothing. Exceptions from parsing or routing are printed and swallowed.
    */
   public static void navigate(JSONObject params, NavCallback callback) {
      if (params != null) {
         String path = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
         boolean withCallback = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (!TextUtils.isEmpty(path)) {
            try {
               Postcard postcard = ARouter.getInstance().build(Uri.parse(path));
               if (withCallback) {
                  postcard.navigation(null, callback);
               } else {
                  postcard.navigation();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Returns false for null params or an empty value, and otherwise the result of
    * AppUtils2.isPermissionAllowedForRom for that value.
    */
   public static boolean canOpenScheme(JSONObject params) {
      if (params == null) {
         return false;
      } else {
         String value = params.optString(
            StringDecoder.decode(new byte[]{}, new byte[]{})
         );
         return TextUtils.isEmpty(value) ? false : AppUtils2.isPermissionAllowedForRom(AppUtils2.getApplication(), value);
      }
   }

   /**
    * Completes with "{}" only once the dialog component calls back.
    */
   public static void showDialogThenComplete(Context context, CompletionHandler handler) {
      ComponentManager.Companion.getInstance()
         .getDialogComponent()
         .showDialog(context, () -> handler.complete(new JSONObject().toString()));
   }

   public static String getUserInfoJson() {
      return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserComponent().getUserInfo());
   }

   /**
    * The next three methods only forward params: this one returns JsonStore.get, hasLocalData
    * returns JsonStore.save, and writeLocalData calls JsonStore.remove.
    */
   public static String readLocalData(JSONObject params) {
      return JsonStore.get(params);
   }

   public static boolean hasLocalData(JSONObject params) {
      return JsonStore.save(params);
   }

   public static void writeLocalData(JSONObject params) {
      JsonStore.remove(params);
   }

   /**
    * Runs on a TaskExecutor thread and completes the handler with the list entries whose cached
    * file is a valid APK. A missing list, or an exception from any single entry, ends without ever
    * completing the handler.
    */
   public static void checkCachedFiles(JSONObject params, CompletionHandler handler) {
      JSONArray list = params.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (list != null) {
         int length = list.length();
         TaskExecutor.getInstance().execute(() -> {
            try {
               JSONArray found = new JSONArray();
               for (int index = 0; index < length; index++) {
                  JSONObject item = list.getJSONObject(index);
                  String url = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                  // The name defaults to the URL. The directory is built by DiskCacheFactory from
                  // the entry's value or a decoded default, the same way downloadFile places
                  // files.
                  String name = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                  File[] files = DiskCacheFactory.buildCacheFile(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                     StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles();
                  if (files != null) {
                     for (File file : files) {
                        if (file.getName().equals(DiskCacheFactory.resourceFileName(name)) && !file.isDirectory()) {
                           if (ApkFileUtils.isValidApk(AppUtils2.getApplication(), file.getAbsolutePath())) {
                              found.put(item);
                           }
                           // Stops at the first file with the expected name even when the APK
                           // check fails, so each entry is added at most once.
                           break;
                        }
                     }
                  }
               }
               JSONObject result = new JSONObject();
               result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), found);
               handler.complete(result.toString());
            } catch (Exception e) {
               e.printStackTrace();
            }
         });
      }
   }

   /**
    * Changes params in place by adding a timestamp, then encrypts its JSON bytes with ByteCipher,
    * passing 3. The result is returned Base64-encoded with flag 2 (NO_WRAP), so it is a single
    * line. On any failure the plain JSON text is returned instead.
    */
   public static String encodeSignedPayload(JSONObject params) {
      try {
         params.put(
            StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis()
         );
         byte[] encrypted = ByteCipher.encrypt(params.toString().getBytes(), 3);
         return new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return params.toString();
      }
   }

   /**
    * Returns null when the connectivity service is missing; getNetworkStatusJson then keeps its
    * default label.
    */
   public static NetworkInfo getActiveNetworkInfo() {
      ConnectivityManager connectivityManager = (ConnectivityManager)Utils.getApp()
         .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
   }
}
