/*
 * Builds one of two delete statements, chosen once by kind at construction.
 */
package app.workdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A delete on the work_data table: kind 0 deletes the row with the bound id, kind 1 every row.
 */
public final class WorkDataStatement extends SharedSQLiteStatement {
    private final int kind;

    public WorkDataStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any kind other than 0 gives the delete-all form. For kind 0, the caller binds the id to
        // parameter 1.
        return kind == 0 ? "DELETE FROM work_data WHERE id = ?" : "DELETE FROM work_data";
    }
}
