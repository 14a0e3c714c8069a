/*
 * Keeps the versions the user chose to ignore permanently in a private SharedPreferences file. The
 * list is stored as the text List.toString produces and is parsed back by removing brackets and
 * spaces and splitting on commas.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdatePrefs {
  private static final String PREFS_NAME = "update_preference";

  private static SharedPreferences getPreferences() {
    return AppHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /**
   * 添加常驻忽略的版本号
   */
  public static void addIgnoredVersion(int version) {
    List<String> versions = getIgnoredVersions();
    // The check compares decimal strings, so adding 12 twice stores it only once.
    if (!versions.contains(String.valueOf(version))) {
      versions.add(String.valueOf(version));
      // apply commits in the background; for example, the list [3, 7] is stored as the text "[3,
      // 7]".
      getPreferences().edit().putString("ignoreVersions", versions.toString()).apply();
    }
  }


  /**
   * 获取常驻忽略的版本号
   */
  public static List<String> getIgnoredVersions() {
    // The text "[3, 7]" is turned back into "3" and "7", and the result is a new ArrayList, so
    // addIgnoredVersion can append to it.
    String ignoredVersions = getPreferences().getString("ignoreVersions", "");
    // A missing or empty key gives a fresh, empty, mutable list.
    if (TextUtils.isEmpty(ignoredVersions)) {
      return new ArrayList<>();
    }
    //去除头尾的"["和"]"以及List.toString()加入的空格
    ignoredVersions = ignoredVersions.replace("[", "").replace("]", "").replace(" ", "");
    //使用","做分割，多个版本由","分割
    return new ArrayList<>(Arrays.asList(ignoredVersions.split(",")));
  }

}
