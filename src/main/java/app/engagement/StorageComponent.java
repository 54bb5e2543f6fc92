package app.engagement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Where the measurement runtime keeps its data; usable once it is initialised. */
public class StorageComponent extends InitializableComponent {
    public static final String DATABASE = "measurement.db";
    private SQLiteOpenHelper helper;

    public StorageComponent(AppMeasurementContext context) {
        super(context);
    }

    /** One of an upload controller's components, counted on it. */
    public StorageComponent(UploadController controller) {
        this(controller.registry);
        controller.components.add(this);
    }

    private Context context() {
        return ((AppMeasurementContext) measurementContext).context;
    }

    public boolean hasDatabase() {
        return context().getDatabasePath(DATABASE).exists();
    }

    /** The database, made with its raw events and trigger URIs tables on first use. */
    public synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context(), DATABASE, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE raw_events (name TEXT, timestamp INTEGER, elapsed_time INTEGER)");
                    db.execSQL("CREATE TABLE trigger_uris (uri TEXT, timestamp_millis INTEGER)");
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

    /** Writes out what is buffered; usable only once initialised. */
    public void flush() {
        checkState();
    }

    @Override
    public void checkState() {
        ensureInitialized();
    }
}
