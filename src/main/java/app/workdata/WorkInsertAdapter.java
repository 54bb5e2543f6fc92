/*
 * Gives Room the insert SQL and fills its four parameters through WorkColumns, whose order matches
 * the column list.
 */
package app.workdata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a work_data row, replacing one with the same id.
 */
public final class WorkInsertAdapter extends EntityInsertionAdapter<WorkData> {
    public WorkInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // On a conflict, OR REPLACE removes the conflicting row and inserts this one, rather than
        // failing.
        return "INSERT OR REPLACE INTO `work_data` (`id`,`notification`,`trigger`,`with_alarm_manager`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WorkData value) {
        WorkColumns.bind(statement, value);
    }
}
