/*
 * Gives Room an update that rewrites all four columns of the row matched by id. The first four
 * parameters are bound through WorkColumns, and the id is bound again at 5.
 */
package app.workdata;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Updates the work_data row with the work's id.
 */
public final class WorkUpdateAdapter extends EntityDeletionOrUpdateAdapter<WorkData> {
    public WorkUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `work_data` SET `id` = ?,`notification` = ?,`trigger` = ?,`with_alarm_manager` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WorkData value) {
        WorkColumns.bind(statement, value);
        // The id is both set and matched, so it never changes. A null id matches no row, because =
        // NULL is never true.
        if (value.id == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.id);
        }
    }
}
