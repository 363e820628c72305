package chat.usecases

import app.chat4.Attachment
import chat.repository.ChatRepository

class AttachmentSender(
    private val repository: ChatRepository
) {
    /**
     * Only byte attachments are accepted; forwarded unchanged to the repository.
     */
    fun sendAttachment(attachment: Attachment.ByteAttachment) {
        repository.sendAttachment(attachment)
    }
}
