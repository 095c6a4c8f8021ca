/*
 * Reads events together with their display settings from a Room database. observeEventById and
 * observeAllEvents wrap a query in LiveData, which the invalidation tracker re-runs whenever the
 * events or events_display_settings table changes. getEventByWidgetId runs its query once on the
 * calling thread. Every read follows the same two-pass path: the event ids in the cursor become
 * keys of a LongSparseArray holding null, the cursor is rewound, loadDisplaySettings fills that
 * map from events_display_settings in a second query, and each row is then paired with the
 * settings found under its id. Both queries of a read run inside one database transaction.
 */
package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.lifecycle.LiveData;

import app.events.model.EventBase;
import app.events.model.EventDisplaySettings;
import app.events.model.EventWithDisplaySettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class EventsDaoImpl implements EventsDao {
    /**
     * Shared by every query and by the invalidation tracker that drives the LiveData results;
     * every transaction here is opened and ended on it.
     */
    public final RoomDatabase database;
    /**
     * Decodes the stored counting_methods integer into a set inside loadDisplaySettings.
     */
    public final EventConverters converters = new EventConverters();

    public EventsDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns LiveData for a single event with its settings. The statement is built and bound once
     * here, and each re-run of call() executes that same bound statement; an id with no row makes
     * the LiveData carry null.
     */
    @Override
    public LiveData<EventWithDisplaySettings> observeEventById(final long id) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE id = ?", 1);
        int stmtIndex = 1;
        statement.bindLong(stmtIndex, id);
        // Listing both tables means a change to any event or to any display settings row re-runs
        // call(); the true argument marks the callable as running in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"events_display_settings",
                "events"}, true, new Callable<EventWithDisplaySettings>() {
            @Override
            public EventWithDisplaySettings call() throws Exception {
                // beginTransaction() opens the bracket that endTransaction() closes in the outer
                // finally. setTransactionSuccessful() is reached only
                // after the result is fully built, so a throw while reading skips it.
                database.beginTransaction();
                try {
                    final EventWithDisplaySettings result;
                    // A null cancellation signal means the query cannot be cancelled once started.
                    final Cursor _cursor = DBUtil.query(database, statement, true, null);
                    try {
                        // Each lookup throws if its column is absent from the result, so a result
                        // lacking any of these six columns fails before a row is read; the date
                        // column holds the long that later becomes the Date.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfAdditionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_date");
                        final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
                        // Keys are event ids and values start as null placeholders; 10 is only the
                        // starting capacity, and the array grows as ids are added.
                        final LongSparseArray<EventDisplaySettings> _collectionEventDisplaySettings = new LongSparseArray<EventDisplaySettings>(10);
                        // First pass: collect the id of every returned row, with duplicate ids
                        // collapsing into one key.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            _collectionEventDisplaySettings.put(_tmpKey, null);
                        }
                        // Rewinds to before the first row, since the loop above left the cursor
                        // past the end and the second pass must see the rows again.
                        _cursor.moveToPosition(-1);
                        // Must run after every id is collected and before any row is built,
                        // because building a row reads its settings from this map; ids with no
                        // settings row keep a null value.
                        loadDisplaySettings(_collectionEventDisplaySettings);
                        // Only the first row becomes the result; with no rows the LiveData
                        // receives null.
                        if (_cursor.moveToFirst()) {
                            final EventBase _tmpEvent;
                            // The event becomes null only when all six columns are null; a row
                            // with only a null description still yields an EventBase whose
                            // description is null.
                            final boolean _tmpNull = _cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfTitle)
                                    && _cursor.isNull(_cursorIndexOfDescription)
                                    && _cursor.isNull(_cursorIndexOfTimestamp)
                                    && _cursor.isNull(_cursorIndexOfAdditionDate)
                                    && _cursor.isNull(_cursorIndexOfWidgetId);
                            if (_tmpNull) {
                                _tmpEvent = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpTitle;
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                if (converters == null) {
                                    throw new NullPointerException();
                                }
                                final Date _tmpDate;
                                // The stored long is read as milliseconds since the epoch, as
                                // Date(long) defines it; for example 1000 is one second after the
                                // epoch.
                                _tmpDate = new Date(_tmpTimestamp);
                                final long _tmpAdditionDate;
                                _tmpAdditionDate = _cursor.getLong(_cursorIndexOfAdditionDate);
                                final int _tmpWidgetId;
                                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                                _tmpEvent = new EventBase(_tmpId, _tmpTitle, _tmpDescription, _tmpDate, _tmpAdditionDate, _tmpWidgetId);
                            }
                            final EventDisplaySettings _tmpDisplaySettings;
                            final long _tmpKey_1;
                            // The id is read again so the lookup uses the same key the first pass
                            // stored; a missing entry gives the pair null settings.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpDisplaySettings = _collectionEventDisplaySettings.get(_tmpKey_1);
                            result = new EventWithDisplaySettings(_tmpEvent, _tmpDisplaySettings);
                        } else result = null;
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The same statement object is reused on every call of this Callable, so its release()
            // runs only from finalize, never after each query.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Returns LiveData for every event with its settings, in the order the cursor yields the rows.
     * An empty table yields an empty list, not null. As in observeEventById, the statement (here
     * without arguments) is reused on every re-run.
     */
    @Override
    public LiveData<List<EventWithDisplaySettings>> observeAllEvents() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM events", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"events_display_settings",
                "events"}, true, new Callable<List<EventWithDisplaySettings>>() {
            @Override
            public List<EventWithDisplaySettings> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfAdditionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_date");
                        final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
                        // Holds one key per distinct event id in the table before
                        // loadDisplaySettings fills in the values.
                        final LongSparseArray<EventDisplaySettings> _collectionEventDisplaySettings = new LongSparseArray<EventDisplaySettings>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            _collectionEventDisplaySettings.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        // Loads settings for all ids in a single call; when there are more ids
                        // than the bind limit, loadDisplaySettings splits them itself.
                        loadDisplaySettings(_collectionEventDisplaySettings);
                        // Presized to the row count, so adding one item per row does not
                        // reallocate.
                        final List<EventWithDisplaySettings> _result = new ArrayList<EventWithDisplaySettings>(_cursor.getCount());
                        // Second pass: one EventWithDisplaySettings per row, so the list size
                        // equals the row count. Example: rows with ids 1, 2 and 5 where only 2 has
                        // settings give three pairs, the first and third with null settings.
                        while (_cursor.moveToNext()) {
                            final EventWithDisplaySettings _item;
                            final EventBase _tmpEvent;
                            final boolean _tmpNull = _cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfTitle)
                                    && _cursor.isNull(_cursorIndexOfDescription)
                                    && _cursor.isNull(_cursorIndexOfTimestamp)
                                    && _cursor.isNull(_cursorIndexOfAdditionDate) && _cursor.isNull(_cursorIndexOfWidgetId);
                            if (_tmpNull) {
                                _tmpEvent = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpTitle;
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                final String _tmpDescription;
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                final long _tmpTimestamp;
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                                if (converters == null) {
                                    throw new NullPointerException();
                                }
                                final Date _tmpDate;
                                _tmpDate = new Date(_tmpTimestamp);
                                final long _tmpAdditionDate;
                                _tmpAdditionDate = _cursor.getLong(_cursorIndexOfAdditionDate);
                                final int _tmpWidgetId;
                                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                                _tmpEvent = new EventBase(_tmpId, _tmpTitle, _tmpDescription, _tmpDate, _tmpAdditionDate, _tmpWidgetId);
                            }
                            final EventDisplaySettings _tmpDisplaySettings;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _tmpDisplaySettings = _collectionEventDisplaySettings.get(_tmpKey_1);
                            _item = new EventWithDisplaySettings(_tmpEvent, _tmpDisplaySettings);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }


    /**
     * Looks up the event bound to a widget id, synchronously on the calling thread. Returns null
     * when no row matches; when several rows share the widget id, only the first row the cursor
     * returns is used.
     */
    @Override
    public EventWithDisplaySettings getEventByWidgetId(final int widgetId) {
        final String _sql = "SELECT * FROM events WHERE widget_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int widget id is widened to long for binding.
        _statement.bindLong(_argIndex, widgetId);
        // assertNotSuspendingTransaction() runs before beginTransaction() and outside the try, so
        // a throw from it skips the endTransaction() in the outer
        // finally.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfAdditionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_date");
                final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
                // Collects the ids of every matching row, although only the first row's settings
                // are used below.
                final LongSparseArray<EventDisplaySettings> _collectionEventDisplaySettings = new LongSparseArray<EventDisplaySettings>(10);
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    _collectionEventDisplaySettings.put(_tmpKey, null);
                }
                _cursor.moveToPosition(-1);
                loadDisplaySettings(_collectionEventDisplaySettings);
                final EventWithDisplaySettings _result;
                // Only the first row builds the result; an empty cursor leaves _result null.
                if (_cursor.moveToFirst()) {
                    final EventBase _tmpEvent;
                    final boolean _tmpNull1 = _cursor.isNull(_cursorIndexOfId)
                            && _cursor.isNull(_cursorIndexOfTitle)
                            && _cursor.isNull(_cursorIndexOfDescription)
                            && _cursor.isNull(_cursorIndexOfTimestamp)
                            && _cursor.isNull(_cursorIndexOfAdditionDate)
                            && _cursor.isNull(_cursorIndexOfWidgetId);
                    if (_tmpNull1) {
                        _tmpEvent = null;
                    } else {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        if (converters == null) {
                            throw new NullPointerException();
                        }
                        final Date _tmpDate;
                        _tmpDate = new Date(_tmpTimestamp);
                        final long _tmpAdditionDate;
                        _tmpAdditionDate = _cursor.getLong(_cursorIndexOfAdditionDate);
                        final int _tmpWidgetId_1;
                        _tmpWidgetId_1 = _cursor.getInt(_cursorIndexOfWidgetId);
                        _tmpEvent = new EventBase(_tmpId, _tmpTitle, _tmpDescription, _tmpDate, _tmpAdditionDate, _tmpWidgetId_1);
                    }
                    final EventDisplaySettings _tmpDisplaySettings;
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _tmpDisplaySettings = _collectionEventDisplaySettings.get(_tmpKey_1);
                    _result = new EventWithDisplaySettings(_tmpEvent, _tmpDisplaySettings);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Unlike in the observe methods, this statement serves a single query, so its
                // release() runs here after the cursor closes, on return or throw.
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Replaces the null value of each key in map with the EventDisplaySettings row whose event_id
     * equals that key, working in place on the caller's map. Keys without a settings row keep
     * their null value, and an empty map returns without running any query. Every key becomes one
     * bound parameter, so the keys are all that matter on input.
     */
    public final void loadDisplaySettings(final LongSparseArray<EventDisplaySettings> map) {
        if (map.size() == 0) {
            return;
        }
        // SQLite caps the number of bound parameters per statement. A map with more keys than
        // RoomDatabase.MAX_BIND_PARAMETER_CNT is therefore split, and each chunk is loaded by a
        // recursive call that takes the direct branch below.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // recursively load the relation in chunks of 999 keys
            LongSparseArray<EventDisplaySettings> _tmpInnerMap = new LongSparseArray<EventDisplaySettings>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _mapSize = map.size();
            int _tmpIndex = 0;
            int _chunkKeyCount = 0;
            // Example: 2500 keys run as chunks of 999, 999 and 502. Each chunk is handed back to
            // map through putAll() before a fresh inner map is created.
            while (_tmpIndex < _mapSize) {
                // keyAt walks the keys in ascending order because LongSparseArray keeps them
                // sorted, so each chunk holds a consecutive run of ids.
                _tmpInnerMap.put(map.keyAt(_tmpIndex), null);
                _tmpIndex++;
                _chunkKeyCount++;
                if (_chunkKeyCount == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadDisplaySettings(_tmpInnerMap);
                    // Copies the loaded chunk into map, replacing the placeholders for those keys;
                    // keys of the chunk without settings are copied back as null.
                    map.putAll(_tmpInnerMap);
                    // A fresh map is needed because reusing the old one would carry the earlier
                    // keys into the next query.
                    _tmpInnerMap = new LongSparseArray<EventDisplaySettings>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _chunkKeyCount = 0;
                }
            }
            // Loads the last, partial chunk; when the key count is an exact multiple of the limit
            // this chunk is empty and is skipped.
            if (_chunkKeyCount > 0) {
                loadDisplaySettings(_tmpInnerMap);
                map.putAll(_tmpInnerMap);
            }
            // The oversized map must not fall through to the single-query path, which would bind
            // more parameters than allowed.
            return;
        }
        // Builds one placeholder per key, so three keys end the clause in IN (?,?,?); the key
        // count here is at most the limit because larger maps returned above.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `event_id`,`counting_methods`,`order_id`,`color` FROM `events_display_settings` WHERE `event_id` IN (");
        final int _inputSize = map.size();
        for (int _placeholderIndex = 0; _placeholderIndex < _inputSize; _placeholderIndex++) {
            _stringBuilder.append("?");
            if (_placeholderIndex < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in index order to parameters 1 through n, matching the placeholders one
        // for one.
        for (int _mapIndex = 0; _mapIndex < map.size(); _mapIndex++) {
            final long _item;
            _item = map.keyAt(_mapIndex);
            statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // When called from the readers above, this query runs inside their open transaction.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Without an event_id column no row can be matched, so the method returns with every
            // value still null; the finally below still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_id");
            final int _cursorIndexOfCountingMethods = CursorUtil.getColumnIndex(_cursor, "counting_methods");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "order_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only keys the caller asked for are filled; if two rows share an event_id, the
                // later row overwrites the earlier one.
                if (map.containsKey(_tmpKey)) {
                    final EventDisplaySettings _item1;
                    final long _tmpEventId;
                    // event_id was found above, so this always reads the column.
                    if (_cursorIndexOfEventId == -1) {
                        _tmpEventId = 0;
                    } else {
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                    }
                    final Set<EventDisplaySettings.CountingMethod> _tmpCountingMethods;
                    // A missing counting_methods column gives a null set rather than an empty one;
                    // otherwise the stored integer is handed to converters for decoding.
                    if (_cursorIndexOfCountingMethods == -1) {
                        _tmpCountingMethods = null;
                    } else {
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCountingMethods);
                        _tmpCountingMethods = converters.toCountingMethods(_tmp);
                    }
                    final Long _tmpOrderId;
                    // order_id keeps a SQL NULL as a null Long, and a missing column also gives
                    // null; any stored number becomes its boxed value.
                    if (_cursorIndexOfOrderId != -1) {
                        if (_cursor.isNull(_cursorIndexOfOrderId)) {
                            _tmpOrderId = null;
                        } else {
                            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                        }
                    } else {
                        _tmpOrderId = null;
                    }
                    final int _tmpColor;
                    // A missing color column falls back to 0.
                    if (_cursorIndexOfColor == -1) {
                        _tmpColor = 0;
                    } else {
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                    }
                    _item1 =
                            new EventDisplaySettings(_tmpEventId, _tmpCountingMethods, _tmpOrderId,
                                    _tmpColor);
                    map.put(_tmpKey, _item1);
                }
            }
        } finally {
            // Closes the cursor on a normal return, on the early return above and on any throw.
            _cursor.close();
        }
    }
}
