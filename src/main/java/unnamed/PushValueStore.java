/*
 * Stores one string under "value" in the private "push_values" preferences; apply() writes it to
 * disk asynchronously.
 */
package unnamed;

import android.content.Context;

public class PushValueStore {
    public static void save(String value) {
        AppContextHolder.getApplication().getSharedPreferences("push_values", Context.MODE_PRIVATE)
                .edit().putString("value", value).apply();
    }
}
