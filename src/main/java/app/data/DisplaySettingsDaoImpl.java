/*
 * Maps EventDisplaySettings objects to rows of events_display_settings, with event_id as the
 * column every delete and update matches on. The constructor builds one adapter or shared
 * statement per SQL text, all tied to the same RoomDatabase. Each public method first asserts that
 * no suspending transaction is active, then runs its adapter or statement. Inserts use INSERT OR
 * REPLACE and updates use UPDATE OR ABORT. countingMethods is stored as a long through
 * EventConverters in both.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.events.model.EventDisplaySettings;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes rows of events_display_settings for EventDisplaySettings. Every write runs between
 * __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is called
 * only after the write returns normally.
 */
public final class DisplaySettingsDaoImpl implements EventDisplaySettingsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventDisplaySettings> __insertionAdapterOfEventDisplaySettings;

  /**
   * One converter instance serves both the insertion and update adapters and turns countingMethods
   * into the long bound at placeholder 2.
   */
  public final EventConverters __eventConverters = new EventConverters();

  public final EntityDeletionOrUpdateAdapter<EventDisplaySettings> __deletionAdapterOfEventDisplaySettings;

  public final EntityDeletionOrUpdateAdapter<EventDisplaySettings> __updateAdapterOfEventDisplaySettings;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByEventId;

  public DisplaySettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventDisplaySettings = new EntityInsertionAdapter<EventDisplaySettings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting settings whose event_id already has a row replaces that row
        // instead of failing, so insertAndReturnId and insertAll both act as upserts.
        return "INSERT OR REPLACE INTO `events_display_settings` (`event_id`,`counting_methods`,`order_id`,`color`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDisplaySettings value) {
        // Placeholders are 1-based and follow the column list above: event_id, counting_methods,
        // order_id, color.
        stmt.bindLong(1, value.eventId);
        final long _tmp;
        _tmp = __eventConverters.fromCountingMethods(value.countingMethods);
        stmt.bindLong(2, _tmp);
        // orderId is a boxed value; a null is bound as SQL NULL, because unboxing it would throw
        // NullPointerException.
        if (value.orderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.orderId);
        }
        stmt.bindLong(4, value.color);
      }
    };
    new AtomicBoolean(false);
    this.__deletionAdapterOfEventDisplaySettings = new EntityDeletionOrUpdateAdapter<EventDisplaySettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `events_display_settings` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDisplaySettings value) {
        // Only event_id is bound, so the other fields of the object passed to delete have no
        // effect on which row goes.
        stmt.bindLong(1, value.eventId);
      }
    };
    this.__updateAdapterOfEventDisplaySettings = new EntityDeletionOrUpdateAdapter<EventDisplaySettings>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; an event_id with no matching row simply
        // updates nothing.
        return "UPDATE OR ABORT `events_display_settings` SET `event_id` = ?,`counting_methods` = ?,`order_id` = ?,`color` = ? WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventDisplaySettings value) {
        stmt.bindLong(1, value.eventId);
        final long _tmp;
        _tmp = __eventConverters.fromCountingMethods(value.countingMethods);
        stmt.bindLong(2, _tmp);
        if (value.orderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.orderId);
        }
        stmt.bindLong(4, value.color);
        // Placeholder 5 is the WHERE key and repeats the eventId bound at placeholder 1, so an
        // update never moves a row to another event_id.
        stmt.bindLong(5, value.eventId);
      }
    };
    // acquire hands out a reusable statement for this SQL, and the matching release in deleteAll
    // returns it for the next caller.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events_display_settings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events_display_settings WHERE event_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertAndReturnId(final EventDisplaySettings eventSettings) {
    // Fails before any transaction is opened here if the database reports a suspending transaction
    // in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    final long id;
    try {
      // The returned value is the row id of the written row; EventRepository.addEvent receives it
      // as its settings id.
      id = __insertionAdapterOfEventDisplaySettings.insertAndReturnId(eventSettings);
      __db.setTransactionSuccessful();
    } finally {
      // This runs even if the write throws, and __db.setTransactionSuccessful() above is skipped
      // in that case.
      __db.endTransaction();
    }
    return id;
  }

  @Override
  public void delete(final EventDisplaySettings eventSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is dropped, so deleting settings that do not exist raises no
      // error.
      __deletionAdapterOfEventDisplaySettings.handle(eventSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventDisplaySettings eventSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventDisplaySettings.handle(eventSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The statement has no placeholders, so it is executed exactly as acquired.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after __db.endTransaction(), on both normal and failing exits.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByEventId(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEventId.acquire();
    // The single placeholder is event_id. An id with no settings row deletes nothing and raises no
    // error.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEventId.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<? extends EventDisplaySettings> eventsSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one beginTransaction()/endTransaction() pair rather than
      // one pair per element.
      __insertionAdapterOfEventDisplaySettings.insert(eventsSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends EventDisplaySettings> eventsSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The UPDATE runs once per element inside this one transaction. If any element throws,
      // setTransactionSuccessful is skipped and the whole list is rolled back.
      __updateAdapterOfEventDisplaySettings.handleMultiple(eventsSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
