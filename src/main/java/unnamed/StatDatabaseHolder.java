/*
 * Lazily creates one Room StatDatabase and returns it along with its StatEventDao. The holder is
 * built once with double-checked locking on a volatile field. Its constructor names the database
 * file after the current process, so each process opens its own file.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private final StatDatabase database;
    private static volatile StatDatabaseHolder instance;

    private StatDatabaseHolder() {
        final Context context = ModuleManager.get(AppConfig.class).getApplicationContext();

        String currentProcessName = AppUtils3.getCurrentProcessName(context);
        // Falls back to the package name when the process name cannot be read, so the database
        // name always gets a suffix.
        if (currentProcessName == null) {
            currentProcessName = context.getPackageName();
        }

        // the database name carries the sanitized process name, so each process gets its own file
        String sanitizedProcessName = currentProcessName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + sanitizedProcessName;

        database = Room.databaseBuilder(context, StatDatabase.class, databaseName)
                .build();
    }

    /**
     * The volatile field and the second null check inside the lock stop two threads from both
     * building a holder; once it exists, later calls skip the lock.
     */
    public static StatDatabase getDatabase() {


        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }

        return instance.database;
    }

    /**
     * Goes through getDatabase on every call, so the first call also creates the holder and its
     * database.
     */
    public static StatEventDao getDao() {


        return getDatabase().statDao();
    }
}
