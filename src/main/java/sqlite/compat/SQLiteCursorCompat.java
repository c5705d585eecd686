package sqlite.compat;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import f.n0_2;
import f.u_2;
import f.v0_2;

public final class SQLiteCursorCompat {
    public static void setForwardOnly(@n0_2 SQLiteCursor cursor, boolean forwardOnly) {
        // Below API 28 the request is dropped and the cursor keeps its default behaviour. Callers
        // are not told whether it took effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The API 28 call sits in a nested class, so older runtimes never resolve it.
            Api28Impl.setForwardOnly(cursor, forwardOnly);
        }
    }

    // setFillWindowForwardOnly is only available from API 28 on
    @v0_2(Build.VERSION_CODES.P)
    public static class Api28Impl {
        @u_2
        public static void setForwardOnly(SQLiteCursor cursor, boolean forwardOnly) {
            cursor.setFillWindowForwardOnly(forwardOnly);
        }
    }
}
