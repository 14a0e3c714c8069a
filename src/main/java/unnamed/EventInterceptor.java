package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class EventInterceptor implements EventReporter {

    private final int targetType = 20001;
    private final String token = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int lastDay = -1;
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false;

    private String normalizeKey(String rawKey) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawKey;
    }

    private void resetOnNewDay() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String source, String key, String eventCode, int type, String token) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        if (!enabled) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventCode)) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        resetOnNewDay();
        if (type == targetType && this.token.equals(token)) {
            if (seenKeys.add(normalizeKey(key))) {
                AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + source);
            }
        } else if (seenKeys.remove(normalizeKey(key))) {
            AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + source + type + "  " + token);
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackFailure(String source, String feature, String eventCode) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int checkStatus(String currentPage, String eventCode, String adId, boolean isVideo, boolean isVideoLive) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        if (!enabled) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventCode)) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (isVideo || isVideoLive) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!TextUtils.isEmpty(adId) && whitelist != null && whitelist.contains(adId)) {
            resetOnNewDay();
            boolean tracked = seenKeys.contains(normalizeKey(currentPage));
            if (tracked) {
                int randValue = new Random().nextInt(100);
                if (randValue < percent) {
                    AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPage);
                    elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568178L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 5;
                } else {
                    AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPage);
                }
            }
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568178L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    private List<String> whitelist;
    private int percent;

    public void setConfig(int percent, List<String> whitelist) {
        long startTime = System.currentTimeMillis();
        this.percent = percent;
        this.whitelist = whitelist;
        this.enabled = whitelist != null && whitelist.size() > 0;
        String list = whitelist != null ? whitelist.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + list
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
