package app.support;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Callback for changes to a list of {@link ListItem}s and their IDs.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class ListChangeCallback {

    /**
     * Called when the list is cleared completely.
     */
    @CallSuper
    public void clear() {
        // no-op
    }

    /**
     * Called when items are added.
     */
    @CallSuper
    public void onItemsAdded(@NonNull List<ListItem> items) {
        // no-op
    }

    /**
     * Called when items (IDs) are added.
     */
    @CallSuper
    public void onIdsAdded(@NonNull List<String> ids) {
        // no-op
    }

    /**
     * Called when items are removed.
     */
    @CallSuper
    public void onItemsRemoved(@NonNull List<ListItem> items) {
        // no-op
    }

    /**
     * Called when items (IDs) are removed.
     */
    @CallSuper
    public void onIdsRemoved(@NonNull List<String> ids) {
        // no-op
    }

}
