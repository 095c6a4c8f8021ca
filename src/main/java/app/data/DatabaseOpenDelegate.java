/*
 * Hooks Room's open helper into the app database: it creates and drops the events and
 * events_display_settings tables, runs the database's registered callbacks on create and open, and
 * checks that both tables still match the expected schema. createAllTables also writes the
 * identity hash into room_master_table, which the open helper compares against on later opens.
 * onValidateSchema returns a failing result naming the first table whose layout differs, with the
 * expected and found descriptions, which the open helper reports as a schema mismatch.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvirix.datecalc.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DatabaseOpenDelegate extends RoomOpenHelper.Delegate
{
	
	/**
	 * The identity hash that createAllTables stores; RoomOpenHelper checks an opened database against it.
	 */
	public static final String IDENTITY_HASH = "182eece5a395c3212f2211ef6e874cd1";
	
	/**
	 * Owner whose callbacks and internal open step these hooks forward to.
	 */
	public final AppDatabase_Impl database;
	
	/**
	 * version is the schema version handed to the open helper for its upgrade decisions.
	 */
	public DatabaseOpenDelegate(AppDatabase_Impl database, int version)
	{
		super(version);
		this.database = database;
	}
	
	@Override
	public void createAllTables(SupportSQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` INTEGER NOT NULL, `addition_date` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL)");
		db.execSQL("CREATE TABLE IF NOT EXISTS `events_display_settings` (`event_id` INTEGER NOT NULL, `counting_methods` INTEGER NOT NULL, `order_id` INTEGER, `color` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// Row 42 is the single row holding the identity hash; OR REPLACE keeps it to one row when
		// the tables are created again.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '182eece5a395c3212f2211ef6e874cd1')");
	}
	
	@Override
	public void dropAllTables(SupportSQLiteDatabase db)
	{
		// Only the two entity tables are dropped; the hash row in room_master_table stays until
		// createAllTables replaces it.
		db.execSQL("DROP TABLE IF EXISTS `events`");
		db.execSQL("DROP TABLE IF EXISTS `events_display_settings`");
	}
	
	@Override
	public void onCreate(SupportSQLiteDatabase db)
	{
		// Callbacks may be absent, so the null check lets creation work with none registered.
		List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
		if (callbacks != null)
		{
			for (RoomDatabase.Callback callback : callbacks) callback.onCreate(db);
		}
	}
	
	@Override
	public void onOpen(SupportSQLiteDatabase db)
	{
		// The database's own open step runs before any registered callback sees the connection.
		AppDatabase_Impl.onOpen(database, db);
		List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(database);
		if (callbacks != null)
		{
			for (RoomDatabase.Callback callback : callbacks) callback.onOpen(db);
		}
	}
	
	@Override
	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db)
	{
		// Each column gives name, SQL type, not-null flag and primary key position; id is position
		// 1 of the key and every other events column is outside it.
		HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<>(6);
		_columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		_columnsEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
		_columnsEvents.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
		_columnsEvents.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
		_columnsEvents.put("addition_date", new TableInfo.Column("addition_date", "INTEGER", true, 0, null, 1));
		_columnsEvents.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, 1));
		HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<>(0);
		HashSet<TableInfo.Index> _indicesEvents = new HashSet<>(0);
		TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
		// The table as it actually exists on disk; equals compares columns, foreign keys and
		// indices, so one changed type or nullability fails validation.
		TableInfo _existingEvents = TableInfo.read(db, "events");
		if (!_infoEvents.equals(_existingEvents))
		{
			return new RoomOpenHelper.ValidationResult(false, "events(com.pelvirix.datecalc.model.EventBase).\n"
					+ " Expected:\n" + _infoEvents + "\n"
					+ " Found:\n" + _existingEvents);
		}
		HashMap<String, TableInfo.Column> _columnsEventsDisplaySettings = new HashMap<>(4);
		_columnsEventsDisplaySettings.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1, null, 1));
		_columnsEventsDisplaySettings.put("counting_methods", new TableInfo.Column("counting_methods", "INTEGER", true, 0, null, 1));
		// order_id is the only nullable column here, matching the missing NOT NULL for it in
		// createAllTables.
		_columnsEventsDisplaySettings.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0, null, 1));
		_columnsEventsDisplaySettings.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
		HashSet<TableInfo.ForeignKey> _foreignKeysEventsDisplaySettings = new HashSet<>(0);
		HashSet<TableInfo.Index> _indicesEventsDisplaySettings = new HashSet<>(0);
		TableInfo _infoEventsDisplaySettings = new TableInfo("events_display_settings", _columnsEventsDisplaySettings, _foreignKeysEventsDisplaySettings, _indicesEventsDisplaySettings);
		TableInfo _existingEventsDisplaySettings = TableInfo.read(db, "events_display_settings");
		if (!_infoEventsDisplaySettings.equals(_existingEventsDisplaySettings))
		{
			return new RoomOpenHelper.ValidationResult(false, "events_display_settings(com.pelvirix.datecalc.model.EventDisplaySettings).\n"
					+ " Expected:\n" + _infoEventsDisplaySettings + "\n"
					+ " Found:\n" + _existingEventsDisplaySettings);
		}
		// Reached only when both tables match.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
