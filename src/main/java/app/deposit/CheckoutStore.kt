/*
 * Keeps at most one DepositCheckout in memory. Each method is synchronized on the instance, so a
 * read after set or clear on any thread sees that update.
 */
package app.deposit

import app.deposit3.DepositCheckout

/**
 * Checkout holder.
 */
class CheckoutStore : CheckoutHolder {
    private var checkout: DepositCheckout? = null

    @Synchronized
    override fun setCheckout(checkout: DepositCheckout) {
        this.checkout = checkout
    }

    @Synchronized
    override fun clear() {
        checkout = null
    }

    @Synchronized
    override fun getCheckout(): DepositCheckout? {
        return checkout
    }
}
