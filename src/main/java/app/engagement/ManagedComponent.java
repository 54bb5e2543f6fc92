/*
 * Base component whose checkState requires the context's storage to be available and then runs the
 * storage's own check.
 */
package app.engagement;

import core.BaseComponent;

public abstract class ManagedComponent extends BaseComponent {
    public ManagedComponent(AppMeasurementContext context) {
        super(context);
    }

    @Override
    public final void checkState() {
        StorageComponent storage = ((AppMeasurementContext) measurementContext).storage;
        AppMeasurementContext.requireAvailable(storage);
        storage.checkState();
    }
}
