/*
 * Writes one WorkData row through Room as a Runnable, inserting when mode is 0 and updating
 * otherwise. Both paths take the database from owner.delegate's lock field and run the statement
 * in a transaction that commits only if the statement completes. The prepared statement comes from
 * an adapter stored on the same access object: the insert adapter for inserts and the update
 * adapter for updates.
 */
package app.holder;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.workdata.WorkInsertAdapter;
import app.workdata.WorkUpdateAdapter;
import app.ads.loader.WorkDatabaseAccess;
import app.workdata.WorkData;

public final class WorkDataWriter implements Runnable {
    public final ComponentHolder owner;
    public final WorkData workData;
    /**
     * 0 inserts and any other value updates; it is fixed at construction.
     */
    public final int mode;

    public WorkDataWriter(ComponentHolder owner, WorkData workData, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.workData = workData;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                WorkData work_data = workData;
                WorkDatabaseAccess access = (WorkDatabaseAccess) owner.delegate;
                RoomDatabase roomDatabase = (RoomDatabase) access.lock;
                roomDatabase.assertNotSuspendingTransaction();
                // An explicit transaction means an exception from bind or execute skips
                // setTransactionSuccessful, so endTransaction rolls back.
                roomDatabase.beginTransaction();
                try {
                    WorkInsertAdapter adapter = (WorkInsertAdapter) access.context;
                    // The adapter hands out a shared statement, so it must be released in finally
                    // even when the insert fails, or later writes cannot reuse it.
                    SupportSQLiteStatement writableStatement = adapter.acquire();
                    try {
                        adapter.bind(writableStatement, work_data);
                        writableStatement.executeInsert();
                    } finally {
                        adapter.release(writableStatement);
                    }
                    // Marks success only after the statement has run; this must come before
                    // endTransaction for the write to commit.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return;
            }
            default: {
                WorkData work_data = workData;
                WorkDatabaseAccess access = (WorkDatabaseAccess) owner.delegate;
                RoomDatabase roomDatabase = (RoomDatabase) access.lock;
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    // Takes the update adapter from the cache field, not context. The number of
                    // rows changed is not checked, so an update that matches no row still commits
                    // quietly.
                    WorkUpdateAdapter adapter = (WorkUpdateAdapter) access.cache;
                    SupportSQLiteStatement writableStatement = adapter.acquire();
                    try {
                        adapter.bind(writableStatement, work_data);
                        writableStatement.executeUpdateDelete();
                    } finally {
                        adapter.release(writableStatement);
                    }
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return;
            }
        }
    }
}
