/*
 * Describes one row in the notification options list: its label, icon resource and action.
 * Equality compares all three fields, and hashCode combines the same fields with the
 * multiply-by-31 pattern, so equal options hash alike.
 */
package app.notifications

import androidx.annotation.DrawableRes

class NotificationOption(
    val itemName: String,
    @DrawableRes val itemIcon: Int,
    val itemType: NotificationAction
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationOption) return false

    if (itemName != other.itemName) return false
    if (itemIcon != other.itemIcon) return false
    if (itemType != other.itemType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = itemName.hashCode()
    result = 31 * result + itemIcon
    result = 31 * result + itemType.hashCode()
    return result
  }

  override fun toString(): String =
    "NotificationOption(itemName=$itemName, itemIcon=$itemIcon, itemType=$itemType)"
}
