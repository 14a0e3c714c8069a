/*
 * Styles a TextView: one method renders regex matches wrapped in decoded HTML markup, and the
 * other paints the text with a vertical two-colour gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class TextStyler2 {
    public static String highlightOpenTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * statement is a regex and also sits in the replacement, so a $ or \ in it is read as a group
     * reference or escape.
     */
    public static void highlightMatches(String statement, String html, TextView textView) {
        // The pattern text itself is placed between the decoded markup fragments
        String highlightedText = html.replaceAll(statement, StringDecoder.decode(new byte[] {}, new byte[] {}) + highlightOpenTag + StringDecoder.decode(new byte[] {}, new byte[] {}) + statement + StringDecoder.decode(new byte[] {}, new byte[] {}));

        Spanned spannedText = Html.fromHtml(highlightedText);
        textView.setText(spannedText);
    }

    public static void applyGradient(TextView targetView, String startColor, String endColor) {
        // Spans y 0 to the text size, for example 0 to 48 px; CLAMP holds endColor below that.
        LinearGradient gradient = new LinearGradient(0, 0, 0, targetView.getPaint().getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        targetView.getPaint().setShader(gradient);
        targetView.invalidate();
    }
}
