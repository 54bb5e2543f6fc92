package app.engagement;

/** Where the measurement runtime keeps its data; usable once it is initialised. */
public class StorageComponent extends InitializableComponent {
    public StorageComponent(AppMeasurementContext context) {
        super(context);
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
