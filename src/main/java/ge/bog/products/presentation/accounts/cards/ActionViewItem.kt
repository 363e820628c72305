/*
 * Holds the card flags that shape the action list; the secondary constructor builds it from
 * optional card details.
 */
package ge.bog.products.presentation.accounts.cards

import account.model.CardDetails

data class ActionViewItem(
    val blocked: Boolean?,
    val is3DSecurityOn: Boolean?,
    val isInsuranceOn: Boolean?,
    val isAddedToWallet:Boolean
) {
    /**
     * An explicit isCardBlocked wins over the details' blocked value; with no details, the three
     * nullable flags stay null.
     */
    constructor(debitCardDetails: CardDetails?, isCardBlocked: Boolean? = null,  isAddedToWallet: Boolean = false) : this(
        isCardBlocked ?: debitCardDetails?.blocked,
        debitCardDetails?.is3DSecurityOn,
        debitCardDetails?.isInsuranceOn,
        isAddedToWallet
    )
}
