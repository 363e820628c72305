/*
 * Callback receiving the tapped card action and a nullable blocked flag.
 */
package ge.bog.products.presentation.accounts.cards

fun interface ActionClickListener {
    fun onActionClick(itemType: CardAction, isBlocked: Boolean?)
}
