/*
 * Builds the drama feature's debug menu model and persists its settings. A boolean switch, a
 * float-window URL and an ecpm value are each stored as strings in MediaStoreSettingsStore. They
 * are read back through matching getters, which the menu items use for their initial values and
 * call on change. A fourth item, a button, fetches the drama list from the component provider,
 * turns it into a JSON array and posts it through DramaNetModel while a shared static loading
 * dialog is shown; both the success and error callbacks dismiss the dialog and show a toast.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils2;
import unnamed.Callbacks;
import unnamed.DramaInfo;
import unnamed.MediaStoreSettingsStore;
import unnamed.StringDecoder;
import unnamed.ToastUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class DramaDebug {
   private static final String boolPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String urlPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String ecpmPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String switchPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Created lazily by the list button and kept across clicks; it is static so the network
    * callbacks inside the nested anonymous classes reach the same instance.
    */
   private static LoadingV2Dialog loadingDialog;

   private static void saveBooleanSwitch(String showFloatWindow) {
      MediaStoreSettingsStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), showFloatWindow);
   }

   public static boolean isDebug() {
      return com.blankj.utilcode.util.AppUtils.isAppDebug();
   }

   /**
    * The stored string, or the decoded default when nothing is stored, is parsed; only a
    * case-insensitive true yields true, so any other text gives false.
    */
   public static boolean getBooleanSwitch() {
      return Boolean.parseBoolean(MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
   }

   /**
    * Expects the text form of a boolean as produced by Boolean.toString; a value such as yes would
    * later read back as false.
    */
   public static void setBooleanSwitch(String showFloatWindow) {
      saveBooleanSwitch(showFloatWindow);
   }

   private static void saveFloatWindowUrl(String floatWindowUrl) {
      MediaStoreSettingsStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
   }

   public static String getFloatWindowUrl() {
      // Returns an empty string when no URL has been saved, which the URL edit item treats as
      // unset.
      return MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
   }

   public static void setFloatWindowUrl(String floatWindowUrl) {
      saveFloatWindowUrl(floatWindowUrl);
   }

   private static void saveEcpm(String ecpm) {
      MediaStoreSettingsStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
   }

   public static String getEcpm() {
      // Returns an empty string when unset; the ecpm edit item shows this value as is.
      return MediaStoreSettingsStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
   }

   public static void setEcpm(String ecpm) {
      saveEcpm(ecpm);
   }

   public static LoadingV2Dialog getLoadingDialog() {
      return loadingDialog;
   }

   /**
    * Returns its argument so a caller can store and use the dialog in one expression.
    */
   public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
      DramaDebug.loadingDialog = loadingDialog;
      return loadingDialog;
   }

   public static DebugModel buildDebugModel() {
      // The switch reads its initial state from the persisted value and writes the new state back
      // as true or false text.
      DebugModelItem statusButtonDebugModel = (new DebugModelItemSwitchFac()).create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
         @Override
         public boolean defaultValue() {
            return DramaDebug.getBooleanSwitch();
         }

         @Override
         public void onChangeValue(Context context, boolean newValue) {
            DramaDebug.setBooleanSwitch(Boolean.toString(newValue));
            ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         @Override
         public String showTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         @Override
         public boolean canClick() {
            return true;
         }
      });
      DebugModelItem floatWindowUrlDebugModel = (new DebugModelItemEditFac()).create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
         @Override
         public boolean onChangeValue(Context context, String newValue) {
            DramaDebug.setFloatWindowUrl(newValue);
            ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
         }

         @Override
         public String defaultValue() {
            String url = DramaDebug.getFloatWindowUrl();
            // Example: with nothing saved, url is empty and the router's prompt path is offered
            // instead; once a non-empty URL is saved, that URL is shown.
            return TextUtils.isEmpty(url) ? DramaRouterPath.INSTANCE.getPromptPath() : url;
         }

         @Override
         public String showTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         @Override
         public String rightButtonShow() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         @Override
         public String editDialogTitleShow() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }
      });
      DebugModelItem button = (new DebugModelItemButtonFac()).create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
         @Override
         public void onClick(Context context) {
            try {
               ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
               // The dialog is built once, made cancelable, and reused on later clicks.
               if (DramaDebug.getLoadingDialog() == null) {
                  DramaDebug.setLoadingDialog(new LoadingV2Dialog(context));
                  DramaDebug.getLoadingDialog().setCancelable(true);
               }

               DramaDebug.getLoadingDialog().show();
               // Everything below runs when loadDramaList delivers the list; the dialog is
               // dismissed only by the post callbacks further down.
               ComponentManager.Companion.getInstance().getDramaProvider().loadDramaList(context, new Function1<List<DramaInfo>, Unit>() {
                  @Override
                  public Unit invoke(List<DramaInfo> audioBooks) {
                     JSONArray audioBooksJsonArray = new JSONArray();
                     Map<String, Integer> audioTypeCountMap = new HashMap();
                     Iterator iterator = audioBooks.iterator();

                     while(iterator.hasNext()) {
                        DramaInfo audioBook = (DramaInfo)iterator.next();
                        // Each drama becomes one object holding its id, its title, a fixed decoded
                        // value and its type; if a put throws, the object keeps the fields set so
                        // far and is still appended.
                        JSONObject jsonObject = new JSONObject();

                        try {
                           jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), audioBook.id);
                           jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), audioBook.title);
                           jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                           jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), audioBook.type);
                        } catch (JSONException e) {
                        }

                        // Counts dramas per type
                        Integer count;
                        // Example: types A, A, B give A=2 and B=1; a null type is counted under
                        // the null key, which HashMap permits.
                        if (audioTypeCountMap.containsKey(audioBook.type)) {
                           count = audioTypeCountMap.get(audioBook.type);
                           count = count + 1;
                        } else {
                           count = 1;
                        }

                        audioTypeCountMap.put(audioBook.type, count);
                        audioBooksJsonArray.put(jsonObject);
                     }

                     StringDecoder.decode(new byte[]{}, new byte[]{});
                     audioTypeCountMap.toString();
                     // The whole array goes out in one request; both callbacks dismiss the shared
                     // dialog that the button created before showing a toast.
                     DramaNetModel.Companion.getInstance().postArray(audioBooksJsonArray, new Callbacks.SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                           DramaDebug.getLoadingDialog().dismiss();
                           ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     }, new Callbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                           DramaDebug.getLoadingDialog().dismiss();
                           ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                     });
                     return null;
                  }
               });
            } catch (Exception e) {
            }

         }
      });
      DebugModelItem ecpmDebugModel = (new DebugModelItemEditFac()).create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
         @Override
         public boolean onChangeValue(Context context, String newValue) {
            DramaDebug.setEcpm(newValue);
            ToastUtils2.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
         }

         @Override
         public String defaultValue() {
            return DramaDebug.getEcpm();
         }

         @Override
         public String showTitle() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         @Override
         public String rightButtonShow() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         @Override
         public String editDialogTitleShow() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
         }
      });
      String title = StringDecoder.decode(new byte[]{}, new byte[]{});
      // The items are appended in this order: switch, URL edit, list button, ecpm edit.
      return DebugModel.newDebugModel(AppUtils2.getApplication(), title).appendItem(statusButtonDebugModel).appendItem(floatWindowUrlDebugModel).appendItem(button).appendItem(ecpmDebugModel);
   }
}
