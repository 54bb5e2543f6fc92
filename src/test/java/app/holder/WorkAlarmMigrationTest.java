/*
 * Checks that WorkAlarmMigration, run from version 1 to 2, adds with_alarm_manager to an existing
 * work_data table and gives rows already present the value 0.
 */
package app.holder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The work_data migration that adds the alarm manager flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkAlarmMigrationTest {
    @Test
    public void existingRowsGetTheFlagOff() {
        // Opens a version-1 database whose work_data table has only an id column, the shape the
        // migration starts from. onUpgrade stays empty because nothing here opens the database at
        // a later version.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name("work-data.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE work_data (id TEXT PRIMARY KEY)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // The row must exist before migrating, so the test can show what the new column holds for
        // old data.
        db.execSQL("INSERT INTO work_data (id) VALUES (?)", new Object[] {"job-1"});
        new WorkAlarmMigration(1, 2).migrate(db);
        // This query fails unless the migration added the column, and the row's value must then
        // read 0.
        try (Cursor cursor = db.query("SELECT with_alarm_manager FROM work_data WHERE id = ?", new Object[] {"job-1"})) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
        helper.close();
    }
}
