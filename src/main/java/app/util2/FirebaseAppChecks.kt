/*
 * Reads name only to run its deleted check; the value is discarded.
 */
package app.util2

import com.google.firebase.FirebaseApp

/**
 * Throws IllegalStateException for a deleted app, as FirebaseApp's own check does (private to it):
 * reading the name runs that check.
 */
fun FirebaseApp.checkNotDeleted() {
    name
}
