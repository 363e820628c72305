/*
 * Selects which row layout and binding ListItemAdapter uses for all rows.
 */
package list.item

enum class ListItemType {
    SINGLE_LINE_TEXT_ONLY,
    SINGLE_LINE_TEXT_WITH_BADGE,
    MULTI_LINE_TEXT_WITH_DESCRIPTION,
    SINGLE_LINE_WITH_ICON
}
