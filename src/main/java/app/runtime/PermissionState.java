/*
 * Two-valued outcome of a permission check: granted or denied.
 */
package app.runtime;

public enum PermissionState {
    GRANTED,
    DENIED
}
