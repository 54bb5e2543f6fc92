package app.workdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the work_data row with the bound id.
 */
public final class WorkDataStatement extends SharedSQLiteStatement {
    public WorkDataStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM work_data WHERE id = ?";
    }
}
