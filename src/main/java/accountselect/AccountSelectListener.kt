/*
 * The callback through which a chosen account is reported.
 */
package accountselect

import app.order.CardTemplate

interface AccountSelectListener {

    fun onAccountSelected(account: CardTemplate)

}
