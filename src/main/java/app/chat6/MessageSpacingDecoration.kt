/*
 * Adds padding around each chat message in a RecyclerView based on the item's renderer. Every
 * handled message gets the same horizontal spacing on both sides. A larger group spacing goes
 * above the first message of a group and below the last, with normal message spacing between
 * messages inside a group.
 */
package app.chat6

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.di.R
import messages.ChatItemRenderer

class MessageSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.message_horizontal_spacing)
    private val groupSpacing = context.resources.getDimensionPixelSize(R.dimen.message_group_spacing)
    private val messageSpacing = context.resources.getDimensionPixelSize(R.dimen.message_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound report NO_POSITION, and their outRect
        // is left untouched.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = parent.adapter
        // Only MessageAdapter exposes getItemAt, so items from any other adapter get no offsets.
        if (adapter !is MessageAdapter) {
            return
        }
        val item = adapter.getItemAt(position)
        // A null item or an unlisted renderer leaves outRect unchanged. NO_GROUP, a message
        // standing alone, gets group spacing both above and below.
        when (item?.renderer) {
            ChatItemRenderer.MIDDLE_MESSAGE -> {
                outRect.set(horizontalSpacing, messageSpacing, horizontalSpacing, messageSpacing)
            }
            ChatItemRenderer.LAST_MESSAGE -> {
                outRect.set(horizontalSpacing, messageSpacing, horizontalSpacing, groupSpacing)
            }
            ChatItemRenderer.FIRST_MESSAGE -> {
                outRect.set(horizontalSpacing, groupSpacing, horizontalSpacing, messageSpacing)
            }
            ChatItemRenderer.NO_GROUP -> {
                outRect.set(horizontalSpacing, groupSpacing, horizontalSpacing, groupSpacing)
            }
            else -> {
                //no-op
            }
        }
    }
}
