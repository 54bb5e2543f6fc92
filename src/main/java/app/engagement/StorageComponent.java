/*
 * Opens the measurement SQLite database and edits its upload queue. getDatabase builds one open
 * helper lazily under the object's lock, and creates every table when the file is new. deleteBatch
 * and incrementRetryCount address queue rows by SQLite's implicit rowid.
 */
package app.engagement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Where the measurement runtime keeps its data; usable once it is initialised. */
public class StorageComponent extends InitializableComponent {
    /**
     * Shared by hasDatabase, which only tests for the file, and by the open helper, which creates
     * it.
     */
    public static final String DATABASE = "measurement.db";
    private SQLiteOpenHelper helper;

    public StorageComponent(AppMeasurementContext context) {
        super(context);
    }

    /** One of an upload controller's components, counted on it. */
    public StorageComponent(UploadController controller) {
        // Joining the controller's components list lets its registered and expected counts include
        // this store.
        this(controller.registry);
        controller.components.add(this);
    }

    private Context context() {
        return ((AppMeasurementContext) measurementContext).context;
    }

    public boolean hasDatabase() {
        // Tests for the file only and never opens it; true once a getDatabase call has created it.
        return context().getDatabasePath(DATABASE).exists();
    }

    /** The database, made with its raw events and trigger URIs tables on first use. */
    public synchronized SQLiteDatabase getDatabase() {
        // The method is synchronized, so concurrent first calls make one helper; later calls reuse
        // it and its open database.
        if (helper == null) {
            helper = new SQLiteOpenHelper(context(), DATABASE, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // onCreate runs only for a new file, so a table added here would not appear in
                    // an existing database.
                    db.execSQL("CREATE TABLE raw_events (app_id TEXT, name TEXT, timestamp INTEGER, elapsed_time INTEGER)");
                    db.execSQL("CREATE TABLE trigger_uris (uri TEXT, timestamp_millis INTEGER)");
                    // retry_count starts at 0 for incrementRetryCount to raise.
                    db.execSQL("CREATE TABLE upload_queue (app_id TEXT, measurement_batch BLOB, upload_uri TEXT,"
                            + " upload_headers TEXT, upload_type INTEGER, retry_count INTEGER DEFAULT 0,"
                            + " creation_timestamp INTEGER, associated_row_id INTEGER, last_upload_timestamp INTEGER)");
                    // The (app_id, name) key keeps one row per name per app, which
                    // UploadController's replace-on-conflict writes rely on.
                    for (String table : new String[] {"user_attributes", "conditional_properties"}) {
                        db.execSQL("CREATE TABLE " + table + " (app_id TEXT, name TEXT, value TEXT, origin TEXT,"
                                + " set_timestamp INTEGER, PRIMARY KEY (app_id, name))");
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    public QueuedBatch toQueuedBatch(String appId, long rowId, byte[] batch, String uploadUri, String uploadHeaders,
            int uploadType, int retryCount, long creationTimestamp, long associatedRowId, long lastUploadTimestamp) {
        return new QueuedBatch(appId, rowId, batch, uploadUri, uploadHeaders, uploadType, retryCount,
                creationTimestamp, associatedRowId, lastUploadTimestamp);
    }

    public void deleteBatch(long rowId) {
        // A rowid with no row deletes nothing.
        getDatabase().delete("upload_queue", "rowid=?", new String[] {Long.toString(rowId)});
    }

    public void incrementRetryCount(long rowId) {
        getDatabase().execSQL("UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid=?", new Object[] {rowId});
    }

    /** Writes out what is buffered; usable only once initialised. */
    public void flush() {
        checkState();
    }

    @Override
    public void checkState() {
        ensureInitialized();
    }
}
