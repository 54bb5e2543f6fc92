/*
 * Holder class whose constructors ignore their argument and store nothing.
 */
package app.model;

public class DefaultHolder {
    public DefaultHolder(int value) {
    }

    public DefaultHolder() {
    }
}
