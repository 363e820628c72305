/*
 * Contract for holding one DepositCheckout that can be set, read or cleared.
 */
package app.deposit

import app.deposit3.DepositCheckout

interface CheckoutHolder {
    fun setCheckout(checkout: DepositCheckout)
    fun clear()
    fun getCheckout(): DepositCheckout?
}
