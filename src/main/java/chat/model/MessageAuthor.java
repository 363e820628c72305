/*
 * Read-only contract for a message author: id, name and an optional avatar URL.
 */
package chat.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MessageAuthor {

    @Nullable
    String getAvatarUrl();

    @NonNull
    String getId();

    @NonNull
    String getName();
}
