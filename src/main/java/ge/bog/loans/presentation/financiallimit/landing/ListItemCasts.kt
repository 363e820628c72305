/*
 * Gives any list item an unchecked cast to the concrete slot types this screen uses, so its icon,
 * text and bottom views can be set directly.
 */
package ge.bog.loans.presentation.financiallimit.landing

import android.view.View
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.list.ListItem
import ge.bog.designsystem.components.list.SingleLineTextItem

@Suppress("UNCHECKED_CAST")
private fun castToTypedListItem(
    listItem: ListItem<*, *, *, *>
): ListItem<View, SingleLineTextItem, Button, View> {
    return listItem as ListItem<View, SingleLineTextItem, Button, View>
}

fun ListItem<*, *, *, *>.toTypedListItem(): ListItem<View, SingleLineTextItem, Button, View> {
    return castToTypedListItem(this)
}
