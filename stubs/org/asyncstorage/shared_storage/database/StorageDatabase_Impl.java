// Stand-in for Room's generated implementation of react-native-async-storage's shared storage
// database (a library built from sources, not served for the JVM): its two tables of keys and
// values, the storage and the shared storage, as the app's entry adapters write them.
package org.asyncstorage.shared_storage.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class StorageDatabase_Impl extends StorageDatabase {
    private static final String[] TABLES = {"storage", "shared_storage"};

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new RoomOpenDelegate(1, "storage-1", "storage-1") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                for (String table : TABLES) {
                    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `" + table
                            + "` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                }
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                for (String table : TABLES) {
                    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // This stub reports every schema as valid without reading the tables, unlike
                // Room's generated implementation, which compares each table's columns and keys
                // with the expected ones and reports any mismatch.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        performClear(false, TABLES);
    }
}
