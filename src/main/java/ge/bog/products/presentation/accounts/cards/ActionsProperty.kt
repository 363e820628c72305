/*
 * Delegated property that rebuilds a card actions adapter's list whenever its ActionViewItem value
 * changes, then refreshes the adapter.
 */
package ge.bog.products.presentation.accounts.cards

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ActionsProperty(
    initialValue: ActionViewItem?,
    private val adapter: CardActionsAdapter
) :
    ObservableProperty<ActionViewItem?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ActionViewItem?,
        newValue: ActionViewItem?
    ) {
        // Data-class equality applies, so assigning an equal item skips both the rebuild and the
        // refresh.
        if (oldValue != newValue) {
            adapter.actions.clear()
            // A null value leaves the list empty; otherwise only isAddedToWallet changes the rows,
            // e.g. true gives seven rows with wallet first, false gives six.
            newValue?.apply {
                adapter.actions.apply {
                    if (newValue.isAddedToWallet) {
                        adapter.actions.add(
                            CardAction.ACTION_ADD_TO_WALLET
                        )
                    }
                    add(CardAction.ACTION_STATEMENT)
                    add(CardAction.ACTION_CHANGE_PIN)
                    add(CardAction.ACTION_BLOCK_CARD)
                    add(CardAction.ACTION_SHARE)
                    add(CardAction.STATUS_INSURANCE)
                    add(CardAction.STATUS_3D_SECURITY)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
