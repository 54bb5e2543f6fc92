/*
 * A mutable holder whose cursor field stays null until a caller assigns it.
 */
package app.util3;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
