/*
 * Marks a message as a reply; its nested Quote adds the quoted text.
 */
package chat.model;

public interface ReplyMessage extends ChatMessage {

    interface Quote extends ChatMessage {
        String getQuoteText();
    }
}
