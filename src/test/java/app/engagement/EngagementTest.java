package app.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** The measurement runtime's components and consent categories. */
public class EngagementTest {
    @Test
    public void componentsAreInitialisedOnceAndManagedThroughStorage() {
        AppMeasurementContext context = new AppMeasurementContext();
        ManagedComponent managed = new ManagedComponent(context) { };
        // Storage must exist, then be initialised, before a managed component may run.
        assertThrows(IllegalStateException.class, managed::checkState);
        context.storage = new StorageComponent(context);
        assertThrows(IllegalStateException.class, managed::checkState);
        context.storage.initialize();
        managed.checkState();
        assertThrows(IllegalStateException.class, context.storage::initialize);

        // A component that prepares itself is counted but not marked initialised.
        InitializableComponent prepared = new InitializableComponent(context) {
            @Override
            public boolean isPrepared() {
                return true;
            }
        };
        prepared.initialize();
        assertFalse(prepared.initialized);
        assertEquals(2, context.componentCount);
        assertEquals(1, context.initializedCount.get());
    }

    @Test
    public void consentCategoriesCoverTheirSignals() {
        assertEquals(List.of(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE), List.of(ConsentCategory.STORAGE.types));
        assertTrue(List.of(ConsentCategory.DMA.types).equals(List.of(ConsentSignal.AD_USER_DATA)));
    }
}
