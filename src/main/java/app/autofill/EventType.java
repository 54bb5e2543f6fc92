/*
 * Three event kinds: a click, a selection and a change of text.
 */
package app.autofill;

public enum EventType {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
