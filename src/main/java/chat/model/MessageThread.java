package chat.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Describes a message thread
 *
 * @param <MESSAGE> the type of the message which this thread holds
 */
public interface MessageThread<MESSAGE extends ChatMessage> {

    @NonNull
    String getSubject();

    /**
     * Describes an amount of messages in the thread.
     */
    int getCount();

    @NonNull
    String getSummary();

    /**
     * Null when the thread holds no messages to report as latest.
     */
    @Nullable
    MESSAGE getLatestMessage();

}
