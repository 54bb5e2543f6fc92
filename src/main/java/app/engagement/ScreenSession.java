/*
 * Tracks screen changes so events can name the current or previous screen.
 */
package app.engagement;

/** The screen shown now and the one shown last; a delayed task may be pending for it. */
public final class ScreenSession extends MeasurementComponent {
    public ScreenInfo current;
    public ScreenInfo last;
    public DelayedTask pendingTask;

    public ScreenSession(AppMeasurementContext context) {
        super(context);
    }

    @Override
    public boolean isSelfInitialized() {
        return false;
    }

    public void setScreen(ScreenInfo screen) {
        // setScreen(A) then setScreen(B) leaves last at A; setScreen(null) then moves B to last,
        // so getScreenInfo(true) still returns B.
        if (current != null) {
            last = current;
        }
        current = screen;
    }

    /** The screen shown now; with none shown, the last one when allowed. */
    public ScreenInfo getScreenInfo(boolean allowLast) {
        return current == null && allowLast ? last : current;
    }
}
