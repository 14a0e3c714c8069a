/*
 * Keeps one lazily created manager holding three checklist items, each with a read flag. Static
 * helpers find items by itemId, mark them read and render them as text. checkAndShow is meant to
 * be called repeatedly from activities. The first enabled call only records a start time. Once a
 * later call finds more than 20 seconds have passed, it consults a persisted flag and shows the
 * checklist dialog at most once, and only if some item is still unread. It then persists the flag
 * so later runs skip the check.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

// 规范检查项管理，停留超过一定时间后弹出一次检查对话框
public class StandardManager {
    private static volatile StandardManager instance;
    /**
     * Filled once by the constructor with index 1, 2, 3 and itemId 0, 1, 2. Lookups match itemId,
     * while toString prints index.
     */
    private List<StandardItem> items;

    /**
     * -1 means no enabled checkAndShow call has happened yet; the check uses <= 0, and the value
     * is never reset.
     */
    private long firstSeenTime = -1;
    /**
     * Once true, checkAndShow returns at once for the rest of the process, whether the flag was
     * set in memory or loaded from preferences.
     */
    private boolean dialogShown = false;

    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        StandardManager manager = getInstance();

        // Separators go only between items, so three items give two "\n" and no trailing newline.
        // Unread items add their own line break for the detail text.
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (StandardItem item : manager.items) {
            if (i != 0) {
                sb.append("\n");
            }
            i++;
            sb.append(item.toString());
        }

        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * An itemId that matches no item counts as checked. For example, isItemChecked(5) returns
     * true, since only ids 0 to 2 exist.
     */
    public static boolean isItemChecked(int itemId) {
        long startTime = System.currentTimeMillis();
        StandardManager manager = getInstance();

        for (StandardItem item : manager.items) {
            if (StandardItem.getItemId(item) == itemId) {
                boolean z = StandardItem.isRead(item);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return z;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Stops at the first match. An unknown id changes nothing and raises no error.
     */
    public static void markItemRead(int itemId) {
        long startTime = System.currentTimeMillis();
        StandardManager manager = getInstance();

        for (StandardItem item : manager.items) {
            if (StandardItem.getItemId(item) == itemId) {
                item.markRead();
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every item starts unread, so the dialog shows unless markItemRead has been called for all
     * three.
     */
    private StandardManager() {
        items = new ArrayList<>();
        // Argument order is index first, then itemId, so this item has index 1 and itemId 0.
        this.items.add(new StandardItem(1, 0
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , false));

        this.items.add(new StandardItem(2, 1
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , false));

        this.items.add(new StandardItem(3, 2
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public class StandardItem {
        private String detail;
        private int index;
        private int itemId;
        private boolean read;
        private String title;

        public StandardItem(int index, int itemId, String title, String detail, boolean read) {
            this.index = index;
            this.itemId = itemId;
            this.title = title;
            this.detail = detail;
            this.read = read;
        }

        /**
         * Static accessor taking the item explicitly; a null item throws NullPointerException.
         */
        public static boolean isRead(StandardItem item) {
            long startTime = System.currentTimeMillis();

            boolean z = item.read;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return z;
        }

        public static int getItemId(StandardItem item) {
            long startTime = System.currentTimeMillis();

            int i = item.itemId;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return i;
        }

        public void markRead() {
            long startTime = System.currentTimeMillis();

            this.read = true;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();

            // Output is index, then title, then a read or unread marker. An unread item also gets
            // a newline, a space and its detail text.
            StringBuffer sb = new StringBuffer();
            sb.append(this.index);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.title);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.read ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 未阅读时附加详细说明
            if (!this.read) {
                sb.append("\n ");
                sb.append(this.detail);
            }
            String result = sb.toString();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * State values: 0 pending, 1 accepted, 2 declined.
     */
    public interface StandardState {
        public static final int STATE_ACCEPTED = 1;
        public static final int STATE_DECLINED = 2;
        public static final int STATE_PENDING = 0;
    }

    public static StandardManager getInstance() {
        long startTime = System.currentTimeMillis();

        // Double-checked locking. The volatile field makes a fully constructed manager visible to
        // other threads, and the second null test inside the lock stops two threads both
        // constructing one.
        if (instance == null) {
            synchronized (StandardManager.class) {
                try {
                    if (instance == null) {
                        instance = new StandardManager();
                    }

                } catch (Throwable th) {
                    // Records elapsed time and rethrows, so a failed construction still leaves
                    // instance null for the next call.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw th;
                }
            }
        }

        StandardManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager;
    }

    public static void checkAndShow(Activity activity) {
        long startTime = System.currentTimeMillis();

        // When checking is disabled, not even the start time is recorded, so the 20-second wait
        // only starts at the first enabled call.
        if (!AppConfig.isCheckEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        StandardManager manager = getInstance();

        if (manager.dialogShown) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 首次调用只记录时间，之后停留超过该时长才检查
        final long IGNORE_TIME = 20 * 1000L;
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the wait. Example:
        // first call at 100000 records it. A call at 115000 gives 15000, not over 20000, so
        // nothing happens. A call at 121000 gives 21000 and proceeds to the check.
        if (manager.firstSeenTime <= 0) {
            manager.firstSeenTime = SystemClock.elapsedRealtime();
        } else {
            long stayTime = SystemClock.elapsedRealtime() - manager.firstSeenTime;
            if (stayTime > IGNORE_TIME) {
                PrefsStore prefs = new PrefsStore(activity.getApplicationContext()
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A flag persisted by an earlier run is loaded into dialogShown, so the dialog is
                // skipped and every later call returns early.
                manager.dialogShown = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (!manager.dialogShown) {
                    // Set before the dialog is shown, so a repeated call during display cannot
                    // open a second one.
                    manager.dialogShown = true;
                    if (!manager.allItemsChecked()) {
                        CheckStandardDialog csd = new CheckStandardDialog(activity);
                        csd.show(describeItems());
                    }
                    // Persisted whether or not the dialog was shown, so a run where every item was
                    // already read also ends the check for good.
                    prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean allItemsChecked() {
        long startTime = System.currentTimeMillis();

        // Reads the list of the shared instance; with an empty list the loop finds nothing unread
        // and the result is true.
        for (StandardItem item : instance.items) {
            if (!StandardItem.isRead(item)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568367L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
