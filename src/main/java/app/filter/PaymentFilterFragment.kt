/*
 * Adds an account field and a provider field below the shared amount and date filters. Each field
 * opens its own action sheet. The picked item's key or id goes into filterParams along with its
 * display name. Reset clears both fields together with the base inputs.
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

internal class PaymentFilterFragment : BaseFilterFragment() {

    // Non-null view binding property
    private val binding get() = _binding!!

    private var _binding: InputPairBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The base layout has to exist first, because both fields are attached into its
            // contentLayout through baseBinding.
            _binding = InputPairBinding.inflate(inflater, baseBinding.contentLayout, true)
        }
    }

    /**
     * Only the names are shown. The stored accountKey and providerId are not displayed, but they
     * stay in filterParams from the earlier selection.
     */
    override fun fillFields() {
        super.fillFields()
        filterParams.accountName?.let { binding.firstInput.setInputText(it) }
        filterParams.providerName?.let { binding.secondInput.setInputText(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstInput.registerActionSheet(
            SigningFilterActionSheet.newInstance(FilterListType.PAYMENTS_ACCOUNT)
        ) {
            it as PaymentRecipient.Account
            filterParams.apply {
                accountKey = it.accountKey
                // The key is what the filter uses, and the name is restored into the field by
                // fillFields.
                accountName = it.accountName
            }
        }

        binding.secondInput.registerActionSheet(
            SigningFilterActionSheet.newInstance(FilterListType.PAYMENTS_PROVIDER)
        ) {
            it as PaymentRecipient.Provider
            filterParams.apply {
                providerName = it.providerName
                // As with the account, the id is kept for filtering and the name for display.
                providerId = it.providerId
            }
        }

    }

    override fun resetFilters() {
        super.resetFilters()
        // filterParams itself has already been replaced by the base reset, so only the visible
        // text is cleared here.
        binding.firstInput.clearInput()
        binding.secondInput.clearInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
