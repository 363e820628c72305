package app.chat6

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R

/**
 * The colours of the chat's message bubbles and the avatar of the bank's side. The client's own
 * messages and the avatar follow the brand the chat is opened in: Solo or the bank.
 */
class MessageTheme(context: Context, isSolo: Boolean) {

    @DrawableRes
    val avatar: Int = if (isSolo) R.drawable.logo_solo else R.drawable.logo_bank

    @ColorInt
    val incomingBackground: Int = ContextCompat.getColor(context, R.color.chat_message_incoming_background)

    @ColorInt
    val incomingText: Int = ContextCompat.getColor(context, R.color.chat_message_incoming_text)

    @ColorInt
    val outgoingBackground: Int = ContextCompat.getColor(
        context,
        if (isSolo) R.color.chat_message_outgoing_background_solo else R.color.chat_message_outgoing_background
    )

    @ColorInt
    val outgoingText: Int = ContextCompat.getColor(context, R.color.chat_message_outgoing_text)
}
