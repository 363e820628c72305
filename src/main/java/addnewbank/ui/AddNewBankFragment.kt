/*
 * Shows the banks the user can add, inside a skeleton-loading screen. onViewCreated attaches a
 * SelectBankAdapter to the recycler view and observes the banks list LiveData of the ViewModel it
 * shares with its parent fragment. Each ViewResult switches the skeleton loader between skeleton,
 * content and an error empty page. A tapped bank is handed back to that ViewModel and logged as an
 * analytics event. The view binding exists only between onCreateView and onDestroyView.
 */
package addnewbank.ui

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.bank.BankListModel
import app.common.DividerItemDecoration
import app.databinding.SkeletonLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel
import ge.bog.openbanking.presentation.addnewbank.flow.LayoutProvider
import ge.bog.shared.ViewResult
import javax.inject.Inject
import resources.Drawables
import resources.StringResources

@AndroidEntryPoint
class AddNewBankFragment : FragmentComponent(), LayoutProvider {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the fragment
     * keeps no destroyed views, and binding throws if read outside that window.
     */
    private var _binding: SkeletonLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so this screen and its parent share one ViewModel instance
     * and the selected bank reaches the parent; requireParentFragment throws if this fragment is
     * not nested.
     */
    private val viewModel: AddNewBankViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val bankAdapter: SelectBankAdapter by lazy {
        SelectBankAdapter().apply {
            onBankSelected = { bank ->
                viewModel.setSelectedBank(bank)
                analyticsHelper.logUiEvent(event = "open_banking", action = "select_other_bank")
            }
        }
    }

    /**
     * Loading shows the skeleton, Success shows the content and replaces the adapter's list with
     * the data, and Error shows the empty page with a load error message.
     */
    private fun observeUiState(state: ViewResult<*>) {
        when (state) {
            is ViewResult.Loading -> {
                binding.skeletonLoader.showSkeleton()
            }

            is ViewResult.Success<*> -> {
                binding.skeletonLoader.showContent()

                bankAdapter.submitList(state.data as List<BankListModel>)
            }

            is ViewResult.Error -> showLoadError()
        }
    }

    /**
     * Sets the error title and removes the image on the included layout before switching the
     * loader to its empty page.
     */
    private fun showLoadError() {
        binding.includedLayout.apply {
            description.setTitle(getString(StringResources.loadErrorMessage))
            description.setImage(null)
        }
        binding.skeletonLoader.showEmptyPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SkeletonLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = bankAdapter
            addItemDecoration(DividerItemDecoration(context, Drawables.divider, false, showLastDivider = true))
        }
        // Observing with viewLifecycleOwner stops updates at onDestroyView, so observeUiState
        // never runs after _binding is cleared.
        viewModel.getBanksListLiveData().observe(viewLifecycleOwner, ::observeUiState)
    }

    override val layoutResId: Int
        get() = StringResources.addNewBankTitle

    companion object {
        @JvmStatic
        fun newInstance() = AddNewBankFragment()
    }
}
