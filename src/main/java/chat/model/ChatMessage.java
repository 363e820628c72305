/*
 * Read-only contract for a chat message: creation time, author, id and text.
 */
package chat.model;

import java.util.Date;

import androidx.annotation.NonNull;

public interface ChatMessage {
    Date getCreatedAt();

    @NonNull
    MessageAuthor getAuthor();

    @NonNull
    String getId();

    @NonNull
    String getText();
}
