/*
 * Forwards byte attachments to the injected ChatSession's sendAttachment, with no checks or
 * changes.
 */
package chat.usecases

import app.chat4.Attachment
import app.chat5.ChatSession

class AttachmentSender(
    private val repository: ChatSession
) {
    fun sendAttachment(attachment: Attachment.ByteAttachment) {
        repository.sendAttachment(attachment)
    }
}
