/*
 * Wraps DepositService to clear, read and store a DepositCheckout. getCheckout may return null
 * when no checkout is held.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositCheckout

class CheckoutStore(private val repository: DepositService) {
    fun clearCheckout() {
        repository.clear()
    }

    fun getCheckout(): DepositCheckout? {
        return repository.getCheckout()
    }

    fun saveCheckout(checkout: DepositCheckout) {
        repository.submitCheckout(checkout)
    }
}
