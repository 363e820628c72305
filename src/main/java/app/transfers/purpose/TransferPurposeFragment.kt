/*
 * Shows a bottom sheet of transfer purpose codes for one currency. newInstance stores the title,
 * an empty item list, the request key and the "ccy" argument; the view model later reads "ccy"
 * back through the injected factory. Once the view exists, the view model's LiveData drives
 * handleState, which switches between the list, error and loading displays, and retry asks the
 * view model to reload. setResultListener registers under the same request key as newInstance, so
 * a caller gets the chosen code.
 */
package app.transfers.purpose

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.common.viewModelFactory
import bottomsheet.BaseBottomSheetFragment
import app.shared.filter.ResultListener
import app.transfer3.TransferPurposeCode
import ge.bog.shared.ViewResult
import list.item.ListItemType

class TransferPurposeFragment : BaseCodesFragment<TransferPurposeCode>() {

    lateinit var factory: TransferPurposeViewModel.Factory

    /**
     * Built lazily on first access, in onViewCreated, so factory must already be set; throws
     * IllegalArgumentException if the fragment was created without a "ccy" argument.
     */
    private val viewModel: TransferPurposeViewModel by viewModels(
        factoryProducer =
            viewModelFactory { factory.create(arguments?.getString("ccy") ?: throw IllegalArgumentException("ccy == null")) },
    )

    override val listItemType: ListItemType =
        ListItemType.MULTI_LINE_TEXT_WITH_DESCRIPTION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.transferPurposeCodes.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onRetry() =
        viewModel.refresh()

    private fun handleState(state: ViewResult<List<TransferPurposeCode>>) = when (state) {
        is ViewResult.Success -> showItems(state.data)
        is ViewResult.Error -> showError()
        // Loading is matched by equality; else absorbs any other ViewResult kind without changing
        // the display.
        ViewResult.Loading -> showLoading()
        else -> Unit
    }

    companion object {

        @JvmStatic
        fun newInstance(
            optionsTitle: String, ccy: String
        ) =
            TransferPurposeFragment().apply {
                // Items start empty because the view model supplies them; the "ccy" key must match
                // the one read in viewModel.
                arguments = BaseBottomSheetFragment
                    .createArguments(optionsTitle, emptyList(), "select_transfer_purpose_code", "ccy" to ccy)
            }

        /**
         * Must use the same key string as newInstance, or the listener never sees the selection.
         */
        @JvmStatic
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ResultListener<TransferPurposeCode>
        ) =
            BaseBottomSheetFragment.setResultListener(fragmentManager, lifecycleOwner, "select_transfer_purpose_code", listener)
    }
}
