package app.data;

import app.events.model.EventDisplaySettings;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes rows of events_display_settings for EventDisplaySettings. Every write runs between
 * __db.c() and __db.e(), and __db.i() is called only after the write returns normally.
 */
public final class DisplaySettingsDaoImpl implements EventDisplaySettingsDao {
  public final h.u.i_2 __db;

  public final h.u.c<EventDisplaySettings> __insertionAdapterOfEventDisplaySettings;

  public final EventConverters __eventConverters = new EventConverters();

  public final h.u.b<EventDisplaySettings> __deletionAdapterOfEventDisplaySettings;

  public final h.u.b<EventDisplaySettings> __updateAdapterOfEventDisplaySettings;

  public final h.u.n __preparedStmtOfDeleteAll;

  public final h.u.n __preparedStmtOfDeleteByEventId;

  public DisplaySettingsDaoImpl(h.u.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventDisplaySettings = new h.u.c<EventDisplaySettings>(__db) {
      @Override
      public String b() {
        // OR REPLACE means a row that clashes with an existing one on a unique key replaces that
        // row instead of failing, so insert can also overwrite settings.
        return "INSERT OR REPLACE INTO `events_display_settings` (`event_id`,`counting_methods`,`order_id`,`color`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(h.w.a.f.f_2 stmt, EventDisplaySettings value) {
        stmt.e.bindLong(1, value.eventId);
        final long _tmp;
        // countingMethods is stored as the single long that EventConverters produces, so reading
        // it back needs the matching converter.
        _tmp = __eventConverters.fromCountingMethods(value.countingMethods);
        stmt.e.bindLong(2, _tmp);
        // orderId is nullable and is stored as NULL rather than as a default number.
        if (value.orderId == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindLong(3, value.orderId);
        }
        stmt.e.bindLong(4, value.color);
      }
    };
    new AtomicBoolean(false);
    this.__deletionAdapterOfEventDisplaySettings = new h.u.b<EventDisplaySettings>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `events_display_settings` WHERE `event_id` = ?";
      }

      @Override
      public void d(h.w.a.f.f_2 stmt, EventDisplaySettings value) {
        stmt.e.bindLong(1, value.eventId);
      }
    };
    this.__updateAdapterOfEventDisplaySettings = new h.u.b<EventDisplaySettings>(__db) {
      @Override
      public String b() {
        // OR ABORT means a constraint violation stops this statement with an error instead of
        // replacing rows.
        return "UPDATE OR ABORT `events_display_settings` SET `event_id` = ?,`counting_methods` = ?,`order_id` = ?,`color` = ? WHERE `event_id` = ?";
      }

      @Override
      public void d(h.w.a.f.f_2 stmt, EventDisplaySettings value) {
        stmt.e.bindLong(1, value.eventId);
        final long _tmp;
        _tmp = __eventConverters.fromCountingMethods(value.countingMethods);
        stmt.e.bindLong(2, _tmp);
        if (value.orderId == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindLong(3, value.orderId);
        }
        stmt.e.bindLong(4, value.color);
        // eventId is bound in both SET and WHERE, so the key never changes. An object whose
        // eventId has no row updates nothing.
        stmt.e.bindLong(5, value.eventId);
      }
    };
    this.__preparedStmtOfDeleteAll = new h.u.n(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM events_display_settings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEventId = new h.u.n(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM events_display_settings WHERE event_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Object eventSettings) {
    // The cast runs before __db is touched, so a wrong argument type throws ClassCastException
    // with no database call made.
    final EventDisplaySettings settings = (EventDisplaySettings) eventSettings;
    __db.b();
    __db.c();
    final long id;
    try {
      id = __insertionAdapterOfEventDisplaySettings.f(settings);
      __db.i();
    } finally {
      // This runs even if the write throws, and __db.i() above is skipped in that case.
      __db.e();
    }
    return id;
  }

  @Override
  public void delete(final Object eventSettings) {
    final EventDisplaySettings settings = (EventDisplaySettings) eventSettings;
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfEventDisplaySettings.e(settings);
      __db.i();
    } finally {
      __db.e();
    }
  }

  @Override
  public void update(final Object eventSettings) {
    final EventDisplaySettings settings = (EventDisplaySettings) eventSettings;
    __db.b();
    __db.c();
    try {
      __updateAdapterOfEventDisplaySettings.e(settings);
      __db.i();
    } finally {
      __db.e();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final h.w.a.f.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.e();
      // The statement is passed back to c() after __db.e(), on both normal and failing exits.
      __preparedStmtOfDeleteAll.c(_stmt);
    }
  }

  @Override
  public void deleteByEventId(final long eventId) {
    __db.b();
    final h.w.a.f.f_2 _stmt = __preparedStmtOfDeleteByEventId.a();
    int _argIndex = 1;
    // The id is bound before the try. An eventId with no matching row deletes nothing.
    _stmt.e.bindLong(_argIndex, eventId);
    __db.c();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.e();
      __preparedStmtOfDeleteByEventId.c(_stmt);
    }
  }

  @Override
  public void insertAll(final List<? extends EventDisplaySettings> eventsSettings) {
    __db.b();
    __db.c();
    try {
      // The whole list is written inside one c()/e() pair rather than one pair per element.
      __insertionAdapterOfEventDisplaySettings.e(eventsSettings);
      __db.i();
    } finally {
      __db.e();
    }
  }

  @Override
  public void updateAll(final List<? extends EventDisplaySettings> eventsSettings) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfEventDisplaySettings.f(eventsSettings);
      __db.i();
    } finally {
      __db.e();
    }
  }
}
