package app.workdata;

import androidx.room.RoomDatabase;

/**
 * Access to the work_data table of Notifee's database: the database and its insert, update and
 * delete statements.
 */
public final class WorkDatabaseAccess {
    public final RoomDatabase database;
    public final WorkInsertAdapter insertAdapter;
    public final WorkUpdateAdapter updateAdapter;
    public final WorkDataStatement statement;

    public WorkDatabaseAccess(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WorkInsertAdapter(database);
        this.updateAdapter = new WorkUpdateAdapter(database);
        this.statement = new WorkDataStatement(database);
    }
}
