/*
 * The page inflates an input pair into the base layout's content area and wires each input to its
 * list sheet. A pick writes both the key and the display name into filterParams; fillFields later
 * reads the names back to prefill the inputs, and a reset clears them after the base filters.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.signing.PaymentRecipient
import app.signing4.FilterListType
import app.signing4.SigningFilterActionSheet
import app.ui.binding.InputPairBinding

/**
 * Filter of the transfer documents to sign: on top of the dates and amounts, the source account
 * and the payment type, each picked from its list sheet.
 */
internal class TransferFilterFragment : BaseFilterFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; outside that span the non-null assertion
     * throws.
     */
    private val binding get() = _binding!!

    private var _binding: InputPairBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Inflated after the superclass call, because baseBinding and its content layout must
            // already exist to attach to.
            _binding = InputPairBinding.inflate(inflater, baseBinding.contentLayout, true)
        }
    }

    override fun fillFields() {
        super.fillFields()
        // Only names that are set are written, so an unset filter leaves its input as it was.
        filterParams.accountName?.let { binding.firstInput.setInputText(it) }
        filterParams.paymentName?.let { binding.secondInput.setInputText(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstInput.registerActionSheet(
            SigningFilterActionSheet.newInstance(FilterListType.TRANSFERS_ACCOUNT)
        ) {
            // The cast assumes the account sheet returns accounts; any other item throws
            // ClassCastException.
            it as PaymentRecipient.Account
            filterParams.apply {
                accountKey = it.accountKey
                accountName = it.accountName
            }
        }

        binding.secondInput.registerActionSheet(
            SigningFilterActionSheet.newInstance(FilterListType.TRANSFERS_PAYMENT_TYPE)
        ) {
            it as PaymentRecipient.PaymentType
            filterParams.apply {
                paymentType = it.type
                paymentName = it.description
            }
        }
    }

    override fun resetFilters() {
        super.resetFilters()
        binding.firstInput.clearInput()
        binding.secondInput.clearInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding views that no longer exist.
        _binding = null
    }
}
