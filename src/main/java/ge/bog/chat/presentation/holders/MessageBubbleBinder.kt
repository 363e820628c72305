/*
 * bind is the only entry point. It sets the side's colours and group elements, then either draws
 * the typing row and stops, or fills the text, attachment, component, chips and footer. Holders
 * are reused, so every step sets visibility both ways and clears old child views before adding new
 * ones.
 */
package ge.bog.chat.presentation.holders

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.view.isVisible
import app.chat4.Attachment
import app.chat4.MessageDeliveryStatus
import app.chat6.MessageAdapter
import app.chat6.MessageRow
import app.tint.ImageLoader
import app.tint.ImageSource
import chat.param.ChatParam
import chat.param.ParamListener
import chips.ChipType
import ge.bog.designsystem.components.chips.Chip
import messages.ChatItemRenderer
import messages.isImage
import messages.resolveViewType
import ui.binding2.ChatScreenBinding
import util.FormatDelegates
import java.text.DateFormat
import java.util.Date

/**
 * Draws a message row of either side into the chat row layout: the bubble with the text, image
 * or file, the sender's name and avatar at the edges of a group, the component and the quick
 * replies the row still offers, and the footer with the time and the delivery or unread mark.
 */
internal object MessageBubbleBinder {

    /**
     * Formats the time as 24-hour hours and minutes, for example 14:05.
     */
    private val TIME_FORMATTER: DateFormat by FormatDelegates.dateFormat("HH:mm")

    // Quick replies whose payload is a thumb up or down rate the answer instead of choosing.
    private val LIKE_DISLIKE_PAYLOADS = setOf("\uD83D\uDC4D", "\uD83D\uDC4E")

    fun formatTime(date: Date): String = TIME_FORMATTER.format(date)

    fun bind(binding: ChatScreenBinding, row: MessageRow, adapter: MessageAdapter, outgoing: Boolean) {
        val message = row.message
        val theme = adapter.theme
        // NO_GROUP counts as both start and end. FIRST_MESSAGE only starts a group, LAST_MESSAGE
        // only ends one, and any other renderer does neither. In a run of three messages, the
        // first shows the name and the last shows the avatar and time.
        val startsGroup = row.renderer == ChatItemRenderer.NO_GROUP || row.renderer == ChatItemRenderer.FIRST_MESSAGE
        val endsGroup = row.renderer == ChatItemRenderer.NO_GROUP || row.renderer == ChatItemRenderer.LAST_MESSAGE

        binding.layer.setBackgroundColor(if (outgoing) theme.outgoingBackground else theme.incomingBackground)
        binding.statusText.setTextColor(if (outgoing) theme.outgoingText else theme.incomingText)
        binding.hintText.setTextColor(if (outgoing) theme.outgoingText else theme.incomingText)

        // The sender's name heads a group; the avatar sits beside its last message.
        binding.nameText.text = message.user.nickname
        binding.nameText.isVisible = !outgoing && startsGroup && !message.user.nickname.isNullOrEmpty()
        binding.leadingFrame.isVisible = !outgoing && adapter.avatarsEnabled
        // INVISIBLE rather than GONE keeps the avatar's space, so bubbles inside a group stay
        // aligned.
        binding.avatar.visibility = if (endsGroup) View.VISIBLE else View.INVISIBLE
        ImageLoader.load(binding.avatar, ImageSource.ColorResSource(theme.avatar))

        binding.typingContainer.isVisible = row.isTyping
        // The typing row hides every content view and returns before text, chips and footer are
        // set. A later bind of a real message turns each view on again as its content needs.
        if (row.isTyping) {
            binding.statusText.isVisible = false
            binding.hintText.isVisible = false
            binding.imageMessage.root.isVisible = false
            binding.contentLayout.isVisible = false
            binding.chipGroup.isVisible = false
            binding.footer.isVisible = false
            return
        }

        binding.statusText.text = message.text
        // A message without text, such as a bare image, hides the text view.
        binding.statusText.isVisible = !message.text.isNullOrEmpty()
        bindAttachment(binding, row)
        bindComponent(binding, row, adapter)
        bindActions(binding, row, adapter)

        binding.timeText.text = formatTime(message.createdAt)
        binding.timeText.isVisible = adapter.timestampsEnabled && endsGroup
        // The progress shows while an outgoing message is still DEFAULT, and the check shows once
        // it is SENT. The unread badge shows only on incoming rows not yet read.
        binding.messageStatus.progress.isVisible = outgoing && message.status == MessageDeliveryStatus.DEFAULT
        binding.messageStatus.icon.isVisible = outgoing && message.status == MessageDeliveryStatus.SENT
        binding.messageStatus.badge.isVisible = !outgoing && !row.isRead()
        // Outgoing rows always keep the footer for their delivery mark. An incoming row hides it
        // only when it is read and its time is not shown.
        binding.footer.isVisible = binding.timeText.isVisible || outgoing || !row.isRead()

        adapter.attachClicks(binding.root, message)
    }

    /** An image shows in the bubble; any other file, or a file the bot offers, shows its name. */
    private fun bindAttachment(binding: ChatScreenBinding, row: MessageRow) {
        val message = row.message
        val attachment = message.attachment
        val image = binding.imageMessage
        // Shown as an image only when the attachment is an image and the renderer does not resolve
        // the message to the file view type.
        val showsImage = attachment != null && attachment.isImage() && row.renderer.resolveViewType(message) != FILE_VIEW_TYPE
        image.root.isVisible = showsImage
        if (showsImage) {
            when (attachment) {
                is Attachment.UrlAttachment -> ImageLoader.load(image.image, attachment.url?.let { ImageSource.UrlImage(it) })
                is Attachment.ByteAttachment -> ImageLoader.load(
                    image.image,
                    BitmapFactory.decodeByteArray(attachment.content, 0, attachment.content.size)?.let {
                        // decodeByteArray gives null for bytes it cannot decode, and the loader
                        // then receives null.
                        ImageSource.ThumbnailResultImpl(BitmapDrawable(image.root.resources, it))
                    }
                )
                else -> ImageLoader.load(image.image, null)
            }
            // The client's own image is still uploading until the server has it.
            image.progress.isVisible = message.status == MessageDeliveryStatus.DEFAULT &&
                attachment is Attachment.ByteAttachment
        }
        // When the attachment is not shown as an image its name is used; otherwise the name falls
        // back to the bot file's title, or null.
        val fileName = when {
            attachment != null && !showsImage -> attachment.name
            else -> message.botFile?.title
        }
        binding.hintText.text = fileName
        // Hidden when it equals the message text, so the same name is not shown twice.
        binding.hintText.isVisible = !fileName.isNullOrEmpty() && fileName != message.text
    }

    private fun bindComponent(binding: ChatScreenBinding, row: MessageRow, adapter: MessageAdapter) {
        val container = binding.contentLayout
        // Clears the previous row's component before adding this row's view.
        container.removeAllViews()
        val component = row.getFlag()
        container.isVisible = component != null
        if (component != null) {
            container.addView(component.createView(container, object : ParamListener {
                override fun onParamSelected(param: ChatParam) {
                    adapter.onParamSelected(param)
                }
            }))
        }
    }

    private fun bindActions(binding: ChatScreenBinding, row: MessageRow, adapter: MessageAdapter) {
        val chips = binding.chipGroup
        // Detached while the chips are rebuilt and attached again below, so the listener only
        // reads this row's actions list.
        chips.setOnChipActivatedChangedListener(null)
        chips.removeAllChips()
        val actions = row.getActions().orEmpty()
        chips.isVisible = actions.isNotEmpty()
        actions.forEach { choice ->
            chips.addChip(Chip(chips.context).apply {
                setChipTitle(choice.title)
                setChipType(ChipType.CHOICE_CHIP)
            })
        }
        chips.setOnChipActivatedChangedListener { chip, index ->
            if (chip.isActivated) {
                // The index matches actions because the chips were added in the same order.
                val choice = actions[index]
                adapter.onParamSelected(
                    ChatParam.ChipsParam(choice.title, choice.payload, choice.payload in LIKE_DISLIKE_PAYLOADS)
                )
            }
        }
    }

    // The view type messages.resolveViewType gives a file that is not an image.
    private const val FILE_VIEW_TYPE = 4
}
