/*
 * Renders an Intent as text wrapped in "Intent { ... }", with BundleParser writing the body, and
 * prints "null" for a null Intent.
 */
package unnamed;

import android.content.Intent;

public class IntentFormatter implements Formatter {
   public String formatIntent(Intent intent) {
      String result;
      if (intent == null) {
         result = "null";
      } else {
         StringBuilder builder = new StringBuilder(128);
         builder.append("Intent { ");
         BundleParser.appendIntent(intent, builder);
         builder.append(" }");
         result = builder.toString();
      }

      return result;
   }

   @Override
   public String format(Object value) {
      // A value that is not an Intent makes this cast throw ClassCastException.
      return this.formatIntent((Intent)value);
   }
}
