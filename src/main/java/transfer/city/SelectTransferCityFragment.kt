/*
 * Bottom-sheet picker for transfer cities. newInstance stores a title, the request code and an
 * optional country in the arguments. The view model is built from that country, and handleState
 * passes its loading, success or error states to the base picker's display methods.
 */
package transfer.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import bottomsheet.BaseBottomSheetFragment
import app.shared.filter.ResultListener
import app.common.viewModelFactory
import ge.bog.shared.ViewResult
import javax.inject.Inject
import app.transfer3.TransferCity

class SelectTransferCityFragment : BaseSelectFragment<TransferCity>() {

    @Inject lateinit var factory: TransferCitiesViewModel.ViewModelFactory
    /**
     * The factory lambda runs lazily on first access, so factory must be injected before viewModel
     * is first touched; a missing country argument reaches create as null.
     */
    private val viewModel: TransferCitiesViewModel by viewModels(factoryProducer = viewModelFactory { factory.create(arguments?.getString(KEY_COUNTRY)) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so a recreated
        // view gets a fresh observer and the latest state replayed.
        viewModel.transferCitiesLiveData.observe(viewLifecycleOwner) { handleState(it) }
    }

    override fun onRetry() {
        // The reloaded result comes back through the same observer set up in onViewCreated.
        viewModel.refresh()
    }

    companion object Factory {

        private const val REQUEST_CODE = "select_transfer_city"

        private const val KEY_COUNTRY = "transfer_country"

        @JvmStatic
        fun newInstance(optionsTitle: String, country: String?) = SelectTransferCityFragment().apply {
            // The option list starts empty because items come from the view model; REQUEST_CODE
            // pairs this sheet with the listener registered by show.
            arguments = BaseBottomSheetFragment.createArguments(optionsTitle, emptyList(), REQUEST_CODE, KEY_COUNTRY to country)
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: ResultListener<TransferCity>) {
            // Only registers the listener under REQUEST_CODE for lifecycleOwner, which must match
            // the code newInstance writes so the picked city reaches it.
            BaseBottomSheetFragment.setResultListener(fragmentManager, lifecycleOwner, REQUEST_CODE, listener)
        }

        private fun SelectTransferCityFragment.handleState(state: ViewResult<List<TransferCity>>) {
            when (state) {
                is ViewResult.Success -> showItems(state.data)
                is ViewResult.Error -> showError()
                // Loading is matched by equality, not by type, since it is a single object.
                ViewResult.Loading -> showLoading()
            }
        }
    }
}
