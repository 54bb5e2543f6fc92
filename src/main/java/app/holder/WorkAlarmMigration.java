/*
 * Room schema migration that adds the with_alarm_manager column to work_data, between the two
 * versions given by the caller.
 */
package app.holder;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WorkAlarmMigration extends Migration {
    public WorkAlarmMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // NOT NULL needs a default, so existing rows get 0, which readers turn into false.
        database.execSQL("ALTER TABLE work_data ADD COLUMN with_alarm_manager INTEGER NOT NULL DEFAULT 0");
    }
}
