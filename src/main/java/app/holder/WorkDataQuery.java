/*
 * Runs Room reads of the work_data table as a Callable, so the caller decides the thread. The mode
 * picks the query, and both branches map rows the same way. The database comes from
 * owner.delegate's lock field, and each call acquires a pooled query and releases it afterwards.
 * Every matching row becomes a WorkData built from id, notification, trigger and a nullable
 * Boolean for with_alarm_manager, and the rows are returned as a list in cursor order.
 */
package app.holder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ads.loader.WorkDatabaseAccess;
import app.workdata.WorkData;

public final class WorkDataQuery implements Callable {
    public final ComponentHolder owner;
    /**
     * 0 reads every row, and any other value reads only rows whose with_alarm_manager is 1.
     */
    public final int mode;

    public WorkDataQuery(ComponentHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                WorkDatabaseAccess access = (WorkDatabaseAccess) owner.delegate;
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM work_data", 0);
                RoomDatabase roomDatabase = (RoomDatabase) access.lock;
                // Room throws here if a suspending transaction is active on this thread, so this
                // blocking read cannot run inside one.
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws before any row is read.
                    int m = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int m2 = CursorUtil.getColumnIndexOrThrow(query, "notification");
                    int m3 = CursorUtil.getColumnIndexOrThrow(query, "trigger");
                    int m4 = CursorUtil.getColumnIndexOrThrow(query, "with_alarm_manager");
                    // Sized from the row count; an empty table returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each nullable column stays null instead of taking a default, so callers
                        // must handle null fields.
                        String string = query.isNull(m) ? null : query.getString(m);
                        byte[] bArr = query.isNull(m2) ? null : query.getBlob(m2);
                        byte[] bArr2 = query.isNull(m3) ? null : query.getBlob(m3);
                        Boolean bool = null;
                        // Maps the integer to a Boolean: NULL becomes null, 0 becomes false, and
                        // any nonzero value such as 1 or 5 becomes true.
                        Integer valueOf = query.isNull(m4) ? null : Integer.valueOf(query.getInt(m4));
                        if (valueOf != null) {
                            bool = valueOf.intValue() != 0;
                        }
                        arrayList.add(new WorkData(string, bArr, bArr2, bool));
                    }
                    return arrayList;
                } finally {
                    // The finally block closes the cursor and returns the query to Room's pool
                    // even when a column lookup throws.
                    query.close();
                    acquire.release();
                }
            }
            default: {
                RoomDatabase roomDatabase = (RoomDatabase) ((WorkDatabaseAccess) owner.delegate).lock;
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM work_data WHERE with_alarm_manager = ?", 1);
                // Binds 1 to the single placeholder at index 1, so only rows flagged for the alarm
                // manager come back.
                acquire.bindLong(1, 1);
                roomDatabase.assertNotSuspendingTransaction();
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    int m = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int m2 = CursorUtil.getColumnIndexOrThrow(query, "notification");
                    int m3 = CursorUtil.getColumnIndexOrThrow(query, "trigger");
                    int m4 = CursorUtil.getColumnIndexOrThrow(query, "with_alarm_manager");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(m) ? null : query.getString(m);
                        byte[] bArr = query.isNull(m2) ? null : query.getBlob(m2);
                        byte[] bArr2 = query.isNull(m3) ? null : query.getBlob(m3);
                        Boolean bool = null;
                        Integer valueOf = query.isNull(m4) ? null : Integer.valueOf(query.getInt(m4));
                        if (valueOf != null) {
                            bool = valueOf.intValue() != 0;
                        }
                        arrayList.add(new WorkData(string, bArr, bArr2, bool));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }
    }
}
