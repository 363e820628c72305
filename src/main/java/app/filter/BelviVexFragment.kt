/*
 * Adds one payment-type field below the shared amount and date filters. Picking an entry from the
 * bulk-payment-type sheet stores its type and description in filterParams, and reset clears the
 * field.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.signing.PaymentRecipient
import app.signing4.FilterListType
import app.signing4.SigningFilterActionSheet
import app.ui.binding.InputBinding

internal class BelviVexFragment : BaseFilterFragment() {

    // Non-null view binding property
    private val binding get() = _binding!!

    private var _binding: InputBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The base layout has to be inflated first, because this field is attached inside its
            // contentLayout through baseBinding.
            _binding = InputBinding.inflate(inflater, baseBinding.contentLayout, true)
        }
    }

    /**
     * The base onViewCreated calls this only when saved parameters were passed in, so _binding is
     * already set.
     */
    override fun fillFields() {
        super.fillFields()
        filterParams.paymentName?.let { binding.input.setInputText(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.input.registerActionSheet(
            SigningFilterActionSheet.newInstance(FilterListType.BULK_PAYMENT_TYPE)
        ) {
            it as PaymentRecipient.PaymentType
            filterParams.apply {
                paymentType = it.type
                // fillFields later shows the stored description, not the type code.
                paymentName = it.description
            }
        }

    }

    override fun resetFilters() {
        super.resetFilters()
        binding.input.clearInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after the base binding so the view is not held once it is destroyed.
        _binding = null
    }

}
