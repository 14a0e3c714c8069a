package unnamed;

import android.widget.TextView;

public interface AdViewBase2 extends AdContainer3 {
    void setCountdown(int countdown);

    TextView getTitleView2();
}
