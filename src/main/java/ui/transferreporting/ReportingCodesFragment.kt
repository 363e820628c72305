/*
 * Shows the transfer reporting codes for one SWIFT code in a list and lets a caller receive the
 * chosen code. newInstance stores the title and SWIFT code in the fragment arguments. The view
 * model is built lazily from those arguments through an injected assisted factory. onViewCreated
 * observes its LiveData and routes each ViewResult to the list, error or loading display. Callers
 * register through setResultListener, which shares RESULT_KEY with newInstance.
 */
package ui.transferreporting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.transfer3.TransferReportingCode
import ge.bog.shared.ViewResult
import javax.inject.Inject
import list.item.ListItemType
import bottomsheet.BaseBottomSheetFragment
import app.shared.filter.ResultListener
import app.common.viewModelFactory

class ReportingCodesFragment : BaseListFragment<TransferReportingCode>() {

    companion object {
        /**
         * Argument key that the view model factory reads back; if the value is missing,
         * requireNotNull throws when the view model is first accessed.
         */
        const val KEY_SWIFT_CODE = "swift_code"
        /**
         * Used by both newInstance and setResultListener so the listener hears this fragment's
         * result; changing it on one side only breaks delivery.
         */
        private const val RESULT_KEY = "select_transfer_reporting_code"

        @JvmStatic
        fun newInstance(
            optionsTitle: String,
            swiftCode: String,
        ): ReportingCodesFragment =
            ReportingCodesFragment()
                .apply {
                    arguments = BaseBottomSheetFragment.createArguments(
                        optionsTitle,
                        emptyList(),
                        RESULT_KEY,
                        KEY_SWIFT_CODE to swiftCode
                    )
                }

        @JvmStatic
        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ResultListener<TransferReportingCode>
        ) {
            BaseBottomSheetFragment.setResultListener(
                fragmentManager,
                lifecycleOwner,
                RESULT_KEY,
                listener
            )
        }
    }

    @Inject
    lateinit var factory: ReportingCodesViewModel.ReportingCodesViewModelFactory

    /**
     * Lazy: the factory lambda first runs on access in onViewCreated, so the injected factory must
     * already be set by then.
     */
    private val viewModel: ReportingCodesViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                requireNotNull(arguments?.getString(KEY_SWIFT_CODE)) { "swift code == null" }
            )
        }
    )

    override val listItemType: ListItemType = ListItemType.MULTI_LINE_TEXT_WITH_DESCRIPTION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getReportingCodes().observe(viewLifecycleOwner, ::handleResult)
    }

    override fun onRetry() {
        viewModel.reload()
    }

    /**
     * A null result or any other ViewResult subtype falls to else and leaves the display
     * unchanged.
     */
    private fun handleResult(result: ViewResult<List<TransferReportingCode>>?) {
        when (result) {
            is ViewResult.Success -> showItems(result.data)
            is ViewResult.Error -> showError()
            ViewResult.Loading -> showLoading()
            else -> Unit
        }
    }
}
