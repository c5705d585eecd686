/*
 * Turns on forward-only window filling for a SQLiteCursor on Android P (API 28) and later. On
 * older releases the call does nothing.
 */
package sqlite.compat;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class SQLiteCursorCompat {
    public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean forwardOnly) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Api28Impl.setForwardOnly(cursor, forwardOnly);
        }
    }

    // setFillWindowForwardOnly is only available from API 28 on
    @RequiresApi(Build.VERSION_CODES.P)
    public static class Api28Impl {
        /**
         * Keeps the API 28 call inside this nested class instead of inlining it into
         * setForwardOnly, so older devices never resolve it.
         */
        @DoNotInline
        public static void setForwardOnly(SQLiteCursor cursor, boolean forwardOnly) {
            cursor.setFillWindowForwardOnly(forwardOnly);
        }
    }
}
