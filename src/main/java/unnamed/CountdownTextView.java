/*
 * Shows a remaining-time count in the text view held by the WeakTextView base, formatting the
 * integer into a decoded template on each result and hiding the view once the count goes negative.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextView extends WeakTextView {
    public CountdownTextView(TextView textView) {
        super(textView);
    }

    @Override
    public void onResult(int timeLeft) {
        long startTime = System.currentTimeMillis();
        TextView textView = getView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(timeLeft)));
        }
        // A negative count hides the view.
        if (timeLeft < 0) {
            ViewUtils2.hide(textView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
