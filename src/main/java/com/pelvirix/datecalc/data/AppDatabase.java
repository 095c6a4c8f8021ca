/*
 * Room database for the events data, opened under the name events_database and upgraded by four
 * chained schema migrations from version 1 to 5. The static initializer builds every migration
 * before any call can reach them, and Companion.getDatabase hands all four to the builder so Room
 * can run the chain from whatever version the file holds.
 */
package com.pelvirix.datecalc.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.events.model.EventDisplaySettings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase
{
    public static final Companion Companion;
    public static final Migration MIGRATION_1_2;
    public static final Migration MIGRATION_2_3;
    public static final Migration MIGRATION_3_4;
    public static final Migration MIGRATION_4_5;
    
    static {
        Companion = new Companion(null);
        MIGRATION_3_4 = new Migration(3, 4){
            @Override
            public void migrate(final SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE events_display_settings (event_id INTEGER PRIMARY KEY NOT NULL, counting_methods INTEGER NOT NULL)");
            }
        };
        // Adds widget_id as a nullable column, and existing rows get 0.
        MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(final SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE events_table ADD COLUMN widget_id integer DEFAULT 0;");
            }
        };
        MIGRATION_2_3 = new Migration(2, 3){
            @Override
            public void migrate(final SupportSQLiteDatabase database) {
                // Rebuilds the table under a new name with NOT NULL columns, copies the rows
                // across while mapping _idinteger to id and add_id to addition_date, and only then
                // drops the old table.
                database.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, date INTEGER NOT NULL, addition_date INTEGER NOT NULL, widget_id INTEGER NOT NULL)");
                database.execSQL("INSERT INTO events (id, title, description, date, addition_date, widget_id) SELECT _idinteger, title, description, date, add_id, widget_id FROM events_table");
                database.execSQL("DROP TABLE events_table");
            }
        };
        MIGRATION_4_5 = new Migration(4, 5){
            @Override
            public void migrate(final SupportSQLiteDatabase database) {
                // order_id may stay null, but color is NOT NULL and so needs a default: every
                // existing row receives EventDisplaySettings.defaultColor, which is spliced into
                // the SQL text.
                database.execSQL("ALTER TABLE events_display_settings ADD COLUMN order_id INTEGER DEFAULT NULL;");
                final StringBuilder sb = new StringBuilder();
                sb.append("ALTER TABLE events_display_settings ADD COLUMN color INTEGER NOT NULL DEFAULT ");
                sb.append(EventDisplaySettings.defaultColor);
                sb.append(";");
                database.execSQL(sb.toString());
            }
        };
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }

        /**
         * Opens the app's database file, migrating an older one up to version 5.
         */
        public static AppDatabase getDatabase(final Context context) {
            // Builds a new database instance on each call, and nothing here caches it.
            return Room.databaseBuilder(context, AppDatabase.class, "events_database")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
                    .build();
        }
    }
}
