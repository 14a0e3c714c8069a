/*
 * build() stores each new instance in a static field, and init() reads it to create one
 * notification channel whose id and name are both the configured name, at default importance.
 * build must therefore run first. init does nothing when nothing was built, when the name is null
 * or empty, or when the device is below Android O.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/** The app's notification channel: set up once with a Builder, created by init(). */
public class NotifyBuilder {
    private static NotifyBuilder current;

    private final Context context;
    private final String name;

    private NotifyBuilder(Builder builder) {
        // Keeps the application context because the instance lives in a static field.
        this.context = builder.context.getApplicationContext();
        this.name = builder.name;
    }

    public static void init() {
        NotifyBuilder config = current;
        if (config == null || TextUtils.isEmpty(config.name) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) config.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(
                    new NotificationChannel(config.name, config.name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public NotifyBuilder build() {
            current = new NotifyBuilder(this);
            return current;
        }
    }
}
