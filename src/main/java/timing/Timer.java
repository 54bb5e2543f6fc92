package timing;

/**
 * The measurement runtime's timer, as the components' source hands it out.
 */
public interface Timer {
}
