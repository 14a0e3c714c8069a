package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityHelper {

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long timeMillisStart = System.currentTimeMillis();
        Activity activity = ActivityUtils.getActivityByContext(context);
        long timeLaunchTimeConsume = System.currentTimeMillis() - timeMillisStart;
        if (timeLaunchTimeConsume > 1710472573356L) System.out.println(timeLaunchTimeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return activity;
    }
}
