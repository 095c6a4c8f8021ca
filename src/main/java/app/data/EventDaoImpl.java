/*
 * Carries out EventDao against Room: each write runs a prepared statement inside its own
 * transaction, and getAllEvents returns LiveData that queries again when the events table changes.
 * The four entity adapters bind an EventBase into parameters in column order id, title,
 * description, date, addition_date, widget_id, with the date turned into milliseconds by the
 * shared EventConverters. Each write first checks it is not inside a suspending transaction;
 * setTransactionSuccessful runs only after the statement succeeds, so a thrown error leaves the
 * transaction uncommitted when endTransaction runs.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.events.model.EventBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventDaoImpl implements EventDao
{
	public final RoomDatabase database;
	public final EntityInsertionAdapter<EventBase> insertAdapter;
	public final EntityInsertionAdapter<EventBase> insertOrIgnoreAdapter;
	public final EntityDeletionOrUpdateAdapter<EventBase> deletionAdapter;
	public final EntityDeletionOrUpdateAdapter<EventBase> updateAdapter;
	
	public final SharedSQLiteStatement deleteAllStatement;
	
	/**
	 * Shared by all adapters for the Date to timestamp conversion.
	 */
	public final EventConverters converters = new EventConverters();
	
	public EventDaoImpl(RoomDatabase database)
	{
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter<EventBase>(database)
		{
			@Override
			public String createQuery()
			{
				// nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id; a nonzero
				// id that already exists has its row replaced.
				return "INSERT OR REPLACE INTO `events` (`id`,`title`,`description`,`date`,`addition_date`,`widget_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, EventBase value)
			{
				stmt.bindLong(1, value.id);
				final String title = value.title;
				if (title == null)
				{
					stmt.bindNull(2);
				}
				else
				{
					stmt.bindString(2, title);
				}
				final String description = value.description;
				if (description == null)
				{
					stmt.bindNull(3);
				}
				else
				{
					stmt.bindString(3, description);
				}
				long _tmp = converters.dateToTimestamp(value.date);
				stmt.bindLong(4, _tmp);
				// additionOrder is stored in the addition_date column and read back from it in
				// getAllEvents.
				stmt.bindLong(5, value.additionOrder);
				stmt.bindLong(6, value.widgetId);
			}
		};
		this.insertOrIgnoreAdapter = new EntityInsertionAdapter<EventBase>(database)
		{
			@Override
			public String createQuery()
			{
				// Same binding as insertAdapter, but when the id already exists the stored row is
				// kept and the new one skipped.
				return "INSERT OR IGNORE INTO `events` (`id`,`title`,`description`,`date`,`addition_date`,`widget_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, EventBase value)
			{
				stmt.bindLong(1, value.id);
				final String title = value.title;
				if (title == null)
				{
					stmt.bindNull(2);
				}
				else
				{
					stmt.bindString(2, title);
				}
				final String description = value.description;
				if (description == null)
				{
					stmt.bindNull(3);
				}
				else
				{
					stmt.bindString(3, description);
				}
				long _tmp = converters.dateToTimestamp(value.date);
				stmt.bindLong(4, _tmp);
				stmt.bindLong(5, value.additionOrder);
				stmt.bindLong(6, value.widgetId);
			}
		};
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventBase>(database)
		{
			@Override
			public String createQuery()
			{
				// Only the id is bound, so the other fields of the passed event do not matter.
				return "DELETE FROM `events` WHERE `id` = ?";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, EventBase value)
			{
				stmt.bindLong(1, value.id);
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventBase>(database)
		{
			@Override
			public String createQuery()
			{
				// The id is bound twice, as the new value and in position 7 as the row to match,
				// so an update never moves a row to another id.
				return "UPDATE OR ABORT `events` SET `id` = ?,`title` = ?,`description` = ?,`date` = ?,`addition_date` = ?,`widget_id` = ? WHERE `id` = ?";
			}
			
			@Override
			public void bind(SupportSQLiteStatement stmt, EventBase value)
			{
				stmt.bindLong(1, value.id);
				final String title = value.title;
				if (title == null)
				{
					stmt.bindNull(2);
				}
				else
				{
					stmt.bindString(2, title);
				}
				final String description = value.description;
				if (description == null)
				{
					stmt.bindNull(3);
				}
				else
				{
					stmt.bindString(3, description);
				}
				long _tmp = converters.dateToTimestamp(value.date);
				stmt.bindLong(4, _tmp);
				stmt.bindLong(5, value.additionOrder);
				stmt.bindLong(6, value.widgetId);
				stmt.bindLong(7, value.id);
			}
		};
		this.deleteAllStatement = new SharedSQLiteStatement(database)
		{
			@Override
			public String createQuery()
			{
				return "DELETE FROM events";
			}
		};
	}
	
	@Override
	public void insertAll(final List<? extends EventBase> entities)
	{
		this.database.assertNotSuspendingTransaction();
		// One transaction wraps the whole list, so either every entity is written or, on an error,
		// none are.
		this.database.beginTransaction();
		try
		{
			this.insertAdapter.insert(entities);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			// Ends the transaction in every case; if setTransactionSuccessful was not reached, the
			// inserts are rolled back.
			this.database.endTransaction();
		}
	}
	
	@Override
	public void insertAllConflictIgnore(final List<EventBase> list)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			this.insertOrIgnoreAdapter.insert(list);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}
	
	@Override
	public void delete(final EventBase entity)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			this.deletionAdapter.handle(entity);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}
	
	@Override
	public long insertAndReturnId(final EventBase entity)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			// Returns the new row id, which for an id of 0 is the one assigned by AUTOINCREMENT.
			long _result = this.insertAdapter.insertAndReturnId(entity);
			this.database.setTransactionSuccessful();
			return _result;
		}
		finally
		{
			this.database.endTransaction();
		}
	}
	
	@Override
	public void update(final EventBase entity)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			// An event whose id matches no row changes nothing and raises no error.
			this.updateAdapter.handle(entity);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}
	
	@Override
	public void updateAll(final List<? extends EventBase> entities)
	{
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try
		{
			this.updateAdapter.handleMultiple(entities);
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
		}
	}
	
	@Override
	public void deleteAll()
	{
		this.database.assertNotSuspendingTransaction();
		// The shared statement is acquired before the transaction and released after it ends, so
		// later calls can reuse it.
		final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
		this.database.beginTransaction();
		try
		{
			_stmt.executeUpdateDelete();
			this.database.setTransactionSuccessful();
		}
		finally
		{
			this.database.endTransaction();
			this.deleteAllStatement.release(_stmt);
		}
	}
	
	@Override
	public LiveData<List<EventBase>> getAllEvents()
	{
		// No arguments; the query is released in the callable's finalize rather than after each
		// run, because the LiveData runs it again on every change.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events", 0);
		// Observes only the events table and runs the query outside a transaction (false).
		return this.database.getInvalidationTracker().createLiveData(new String[]{"events"}, false, new Callable<List<EventBase>>()
		{
			@Override
			public List<EventBase> call()
			{
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try
				{
					// Columns are found by name, so their order in SELECT * does not matter; a
					// missing column throws.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
					final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
					final int _cursorIndexOfAdditionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_date");
					final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
					// Sized to the row count; an empty table gives an empty list, not null.
					final List<EventBase> _result = new ArrayList<EventBase>(_cursor.getCount());
					while (_cursor.moveToNext())
					{
						final EventBase _item;
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final String _tmpTitle;
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						final String _tmpDescription;
						_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
						final Date _tmpDate;
						final long _tmp;
						_tmp = _cursor.getLong(_cursorIndexOfDate);
						// Stored milliseconds become a Date again, the reverse of dateToTimestamp.
						_tmpDate = new Date(_tmp);
						final long _tmpAdditionOrder;
						_tmpAdditionOrder = _cursor.getLong(_cursorIndexOfAdditionOrder);
						final int _tmpWidgetId;
						_tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
						_item = new EventBase(_tmpId, _tmpTitle, _tmpDescription, _tmpDate, _tmpAdditionOrder, _tmpWidgetId);
						_result.add(_item);
					}
					return _result;
				}
				finally
				{
					// Closed on every run of the query, whether reading rows succeeded or threw.
					_cursor.close();
				}
			}
			
			@Override
			public void finalize()
			{
				_statement.release();
			}
		});
	}
}
