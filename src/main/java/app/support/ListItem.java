package app.support;

import androidx.annotation.NonNull;

/**
 * An item of a list, known by its ID.
 */
public class ListItem {
    @NonNull
    public final String id;

    public ListItem(@NonNull String id) {
        this.id = id;
    }
}
