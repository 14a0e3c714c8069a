package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class iliIIilIi extends DefaultRetryPolicy {
    public iliIIilIi(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
