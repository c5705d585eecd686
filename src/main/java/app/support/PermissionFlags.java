package app.support;

import android.annotation.SuppressLint;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Flags for accessing certain {@link PermissionInfo} values.
 */
public final class PermissionFlags {

    @Retention(RetentionPolicy.SOURCE)
    @SuppressLint("UniqueConstants")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface ProtectionLevel {
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public @interface ProtectionFlags {
    }

    /**
     * Return the <i>base permission type</i> of a permission. This base permission type provides
     * the basis for all of the security constraints enforced by the permission.
     *
     * @param info The permission whose protectionLevel attribute is to be retrieved.
     * @return Returns the base protection level (the low four bits).
     */
    @SuppressLint("WrongConstant")
    public static int getProtectionLevel(
            @NonNull PermissionInfo info) {
        // From API 28 the platform splits the value itself. Older releases fall back to masking
        // protectionLevel directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getProtection(info);
        }
        // The base type is the low four bits, so a protectionLevel of 0x12 gives 0x2.
        return info.protectionLevel & 0xf;
    }

    /**
     * Return the <i>protection flags</i> which add additional granular information behind the
     * <i>base permission type</i>. Similar to {@link #getProtectionLevel(PermissionInfo)},
     * but returns only the additional flags, to be used in conjunction with that level.
     */
    @SuppressLint("WrongConstant")
    public static int getProtectionFlags(
            @NonNull PermissionInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getProtectionFlags(info);
        }
        // Keeps every bit above the low four, so 0x12 gives 0x10. OR-ing this with
        // getProtectionLevel restores the full protectionLevel.
        return info.protectionLevel & ~0xf;
    }


    /**
     * API 28 calls live in this class so they are reached only after the SDK check passes.
     * DoNotInline keeps them from being inlined into callers that run on older releases.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static class Api28Impl {
        @DoNotInline
        public static int getProtection(PermissionInfo info) {
            return info.getProtection();
        }

        @DoNotInline
        public static int getProtectionFlags(
                PermissionInfo info) {
            return info.getProtectionFlags();
        }
    }
}
