/*
 * Implements a Room DAO over Stat rows on a given RoomDatabase. Writes go through three pooled
 * statements (one insertion adapter and two shared update statements) or through statements
 * compiled per call with one placeholder per session id. Each write method first asserts it is not
 * inside a suspending transaction, then runs in its own transaction that is committed only when
 * execution returns normally. The two reads use pooled RoomSQLiteQuery objects. One maps every
 * cursor row back into a Stat, and the other reads a single integer. All SQL text and column names
 * come from StringDecoder.decode calls.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Shared by the adapter, both shared statements and every method: statements are compiled
  // against it and its transaction calls bracket each write.
  private final RoomDatabase database;

  // Binds placeholders 1 to 7 in the order id, sessionId, eventName, content, statCacheTime,
  // uploadEnable, uploadSuccess, so the SQL from createQuery must list its columns in that same
  // order.
  private final EntityInsertionAdapter<Stat> insertionAdapter;

  // Pooled compiled statement used only by deleteUploaded; each acquire must be paired with a
  // release so the statement can be reused.
  private final SharedSQLiteStatement clearStatement;

  // Pooled compiled statement used only by resetUploadFlags, under the same acquire and release
  // rule.
  private final SharedSQLiteStatement deleteStatement;

  public StatDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        final String _result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472567747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Stat entity) {
        final long startTime = System.currentTimeMillis();
        statement.bindLong(1, entity.id);
        if (entity.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.statCacheTime);
        // Booleans are stored as integers, for example true becomes 1 and false becomes 0;
        // getPendingStats reads any nonzero value back as true.
        final int _tmp = entity.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472567747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472567747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710472567747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
      }
    };
  }

  // Returns an empty list because every Stat field is bound directly as a long or String and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    final long startTime = System.currentTimeMillis();
    final List<Class<?>> _result = Collections.emptyList();
    final long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return _result;
  }

  @Override
  public void resetUploadFlags() {
    final long startTime = System.currentTimeMillis();
    // Room check that fails if this blocking call is made inside a coroutine-based transaction.
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls the update back.
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void markUploaded(final List<String> sessionIds) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    // Builds the SQL as decoded prefix, then one placeholder per id, then decoded suffix. For
    // three ids appendPlaceholders writes "?,?,?", and for an empty list it writes nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size, so it
    // cannot come from a shared pooled statement.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    // SQLite bind indices start at 1. For ["a", null], index 1 gets 'a' and index 2 gets NULL.
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void markUploading(final List<String> sessionIds) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(stats);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void insert(final Stat stat) {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(stat);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public List<Stat> getPendingStats() {
    final long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Zero bind arguments; the pooled query object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indices are resolved once by name before the loop; getColumnIndexOrThrow throws if
      // the query result lacks any of the seven columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Sized from the row count so the list does not grow while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is checked first so a SQL NULL stays a Java null instead of being read through
        // getString.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Reverses the 1/0 encoding used in bind; any nonzero stored value maps to true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query frees the query for reuse even if
      // mapping a row threw.
      _cursor.close();
      _statement.release();
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int countPending() {
    final long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // Reads the first column of the first row; if the cursor has no rows the count is reported
      // as 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void deleteUploaded() {
    final long startTime = System.currentTimeMillis();
    this.database.assertNotSuspendingTransaction();
    // Uses clearStatement with the same acquire, transaction, and release-in-finally order as
    // resetUploadFlags.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.clearStatement.release(_stmt);
      final long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1710472567748L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
