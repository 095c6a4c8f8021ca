/*
 * Room implementation of AppDatabase. Its open helper wraps a DatabaseOpenDelegate for schema
 * version 5, its invalidation tracker watches the events and events_display_settings tables, and
 * clearAllTables empties both. The static accessors expose RoomDatabase's protected callback list
 * and database field to code outside this class.
 */
package com.pelvirix.datecalc.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.DatabaseOpenDelegate;
import app.data.EventDao;
import app.data.EventsDao;
import app.data.EventDisplaySettingsDao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase
{
    public volatile EventsDao eventsDao;
    public volatile EventDao eventDao;
    public volatile EventDisplaySettingsDao displaySettingsDao;
    
    public static List getCallbacks(final AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen: keeps the open database and starts tracking its tables.
     */
    public static void onOpen(final AppDatabase_Impl impl, final SupportSQLiteDatabase db) {
        impl.mDatabase = db;
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The same IDENTITY_HASH is passed as both the identity hash and the legacy hash, so the
        // schema hash stored in the file must match it for the database to open.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 5),
                DatabaseOpenDelegate.IDENTITY_HASH, DatabaseOpenDelegate.IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views, so only the two named
        // tables are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), "events", "events_display_settings");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, before any write starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together, or neither does if one of them throws.
            beginTransaction();
            db.execSQL("DELETE FROM `events`");
            db.execSQL("DELETE FROM `events_display_settings`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
