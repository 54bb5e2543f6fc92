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

    @Override
    public void checkState() {
        ensureInitialized();
    }
}
