/*
 * Shows a toast on the application context, so the toast never holds the given context;
 * longDuration picks LENGTH_LONG.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class MessageNotifier {
    public static void show(Context context, String message, boolean longDuration) {
        Toast.makeText(context.getApplicationContext(), message,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
