/*
 * Defines screens that supply a toolbar title, plus a listener for chosen payment categories that
 * fragments find by casting their hosting activity.
 */
package ge.bog.payments.presentation

import androidx.fragment.app.Fragment
import payment.catalog.Category

interface PaymentScreen {
    fun getTitle(): String

    interface PaymentListener {
        fun onPaymentSelected(payment: Category)

        fun openPayment(payment: Category, loadAsRoot: Boolean)
    }

    companion object {
        // The hosting activity, when it handles payment selection.
        fun getPaymentListener(target: Fragment): PaymentListener? {
            return target.getActivity() as? PaymentListener
        }
    }
}
