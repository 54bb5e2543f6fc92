/*
 * Every measurement component is built around this hub. It holds the components, the log settings,
 * the config and the shared counters. Its static checks confirm that a component exists, or exists
 * and has started, before it is used. MeasurementComponent constructors and start() update
 * componentCount and initializedCount here.
 */
package app.engagement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import timing.Timer;

/**
 * The measurement runtime's shared state: how many components it has made and initialised, and its
 * storage.
 */
public final class AppMeasurementContext {
    /**
     * Raised by one on each MeasurementComponent construction, before that component starts.
     */
    public int componentCount;
    /**
     * Raised by MeasurementComponent.start for components that don't initialise themselves.
     */
    public final AtomicInteger initializedCount = new AtomicInteger();
    public StorageComponent storage;
    /** The clock: components read System.currentTimeMillis and SystemClock.elapsedRealtime. */
    public final Timer clock = new Timer() { };
    public final AppSettings settings = new AppSettings();
    public final MeasurementConfig config = new MeasurementConfig();
    public boolean enabled = true;
    public EngagementSession engagementSession;
    public ScreenSession screenSession;
    public EventLogger eventLogger;
    public TimedComponent timedComponent;
    public Context context;
    public TriggerRegistrar triggerRegistrar;
    public MeasurementUtils utils;
    public UploadScheduler uploadScheduler;
    public ServiceClient serviceClient;
    public final MeasurementIdentity identity = new MeasurementIdentity();
    public final ResultDispatcher resultDispatcher = new ResultDispatcher();
    private MeasurementScheduler scheduler;

    /** The worker thread that the runtime's work runs on, started on first use. */
    public synchronized MeasurementScheduler getScheduler() {
        // synchronized makes concurrent first calls share one scheduler, so only one worker thread
        // is ever started.
        if (scheduler == null) {
            scheduler = new MeasurementScheduler();
        }
        return scheduler;
    }

    public ServiceClient getServiceClient() {
        // Throws IllegalStateException when the client hasn't been made or hasn't started.
        requireStarted(serviceClient);
        return serviceClient;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static void requireSession(EngagementSession session) {
        // Checks only that the session exists; EngagementSession has no start step.
        requireAvailable(session);
    }

    /** A component must have been made, and a measurement component started, before it is used. */
    public static void requireStarted(Object component) {
        requireAvailable(component);
        // Components that aren't MeasurementComponents have no started flag, so they pass once
        // non-null.
        if (component instanceof MeasurementComponent) {
            ((MeasurementComponent) component).ensureStarted();
        }
    }

    public static void requireTimed(TimedComponent component) {
        // Same check as requireStarted.
        requireStarted(component);
    }

    /** A component must have been made and initialised before it is used. */
    public static void ensureInitialized(InitializableComponent component) {
        requireAvailable(component);
        component.ensureInitialized();
    }

    /** A component must have been made before it is used. */
    public static void requireAvailable(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
