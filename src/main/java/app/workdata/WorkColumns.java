/*
 * Writes each WorkData column to its numbered parameter. A null column binds NULL, so every
 * parameter from 1 to 4 is bound on each call.
 */
package app.workdata;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a work's four columns, in table order, to a statement's first four parameters.
 */
final class WorkColumns {
    static void bind(SupportSQLiteStatement statement, WorkData value) {
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.id);
        }
        if (value.notification == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, value.notification);
        }
        if (value.trigger == null) {
            statement.bindNull(3);
        } else {
            statement.bindBlob(3, value.trigger);
        }
        // withAlarmManager is stored as an integer: true as 1, false as 0, and null as NULL.
        if (value.withAlarmManager == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.withAlarmManager ? 1 : 0);
        }
    }
}
