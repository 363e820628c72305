/*
 * Six flags, one for each non-id field of ActionSheetAccountPackItem, each recording whether that
 * field changed.
 */
package actionsheet

data class ActionSheetAccountPackPayload(
    val iconChanged: Boolean,
    val titleChanged: Boolean,
    val textChanged: Boolean,
    val cardBadgeTypeChanged: Boolean,
    val isIconOvalChanged: Boolean,
    val isSelectedChanged: Boolean,
)
