/*
 * Tells DiffUtil how to compare ActionSheetAccountPackItem values: identity by id, content by
 * equality, and a payload listing the changed fields.
 */
package diff

import actionsheet.ActionSheetAccountPackItem
import actionsheet.ActionSheetAccountPackPayload
import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<ActionSheetAccountPackItem>() {
    override fun areContentsTheSame(oldItem: ActionSheetAccountPackItem, newItem: ActionSheetAccountPackItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows with the same id count as one item even if other fields differ. areContentsTheSame then
     * decides whether to rebind.
     */
    override fun areItemsTheSame(oldItem: ActionSheetAccountPackItem, newItem: ActionSheetAccountPackItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * DiffUtil requests this only for same-id items with differing contents. Each flag is true
     * where that field changed, so a title-only change gives false, true, false, false, false,
     * false.
     */
    override fun getChangePayload(oldItem: ActionSheetAccountPackItem, newItem: ActionSheetAccountPackItem): Any {
        return ActionSheetAccountPackPayload(
                oldItem.icon != newItem.icon,
                oldItem.title != newItem.title,
                oldItem.text != newItem.text,
                oldItem.cardBadgeType != newItem.cardBadgeType,
                oldItem.isIconOval != newItem.isIconOval,
                oldItem.isSelected != newItem.isSelected
        )
    }
}
