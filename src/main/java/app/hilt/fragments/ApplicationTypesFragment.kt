/*
 * A dismissible sheet that lists application kinds from ApplicationTypesViewModel and starts the
 * matching flow when one is picked. onViewCreated wires the retry button and RecyclerView, then
 * observes the view model's LiveData, where each ViewResult switches the skeleton container
 * between skeleton, content and empty page. A row click reaches onTypeSelected through the
 * adapter's listener; it starts NewApplicationActivity or LoanLandingActivity, logs analytics and
 * dismisses the sheet. The binding exists only from inflateContent to onDestroyView.
 */
package app.hilt.fragments

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.loan3.ApplicationKind
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.applications.presentation.types.ApplicationTypesAdapter
import ge.bog.applications.presentation.types.ApplicationTypesViewModel
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.loans.presentation.landing.LoanLandingActivity
import ge.bog.shared.ViewResult
import javax.inject.Inject
import kf.BottomSheetDimens
import kf.Dimens
import kf.StringResources
import ui.binding4.ApplicationTypesBinding

@AndroidEntryPoint
class ApplicationTypesFragment : Hilt_ApplicationTypesFragment() {

    private var _binding: ApplicationTypesBinding? = null

    // Only valid between inflateContent and onDestroyView
    private val binding: ApplicationTypesBinding
        get() = _binding!!

    private val viewModel: ApplicationTypesViewModel by viewModels()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Created once per fragment instance, so it outlives view recreation; binding the listener
     * here routes every row click to onTypeSelected.
     */
    private val adapter: ApplicationTypesAdapter by lazy {
        ApplicationTypesAdapter().apply {
            setApplicationTypesClickListener(::onTypeSelected)
        }
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // attachToParent is true, so the inflated layout is added straight into the container
        // supplied by the base class.
        _binding = ApplicationTypesBinding.inflate(inflater, container, true)
        title = getString(StringResources.applicationTypesTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before observing, so a state delivered right away already finds the
        // retry listener and the adapter in place.
        setupViews()
        observeTypes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeTypes() {
        // Observes with viewLifecycleOwner, so no update reaches binding after onDestroyView.
        viewModel.applicationTypesLiveData.observe(viewLifecycleOwner) { loadState ->
            handleTypesState(loadState)
        }
    }

    private fun setupViews() {
        sheetPeekHeight = resources.getDimensionPixelSize(BottomSheetDimens.peekHeight)
        binding.apply {
            emptyState.retryButton.setOnClickListener {
                onRetryClick(it)
            }

            recyclerView.apply {
                // requireNotNull turns a missing divider drawable into an immediate
                // IllegalArgumentException rather than a later null failure.
                val drawable = requireNotNull(ContextCompat.getDrawable(context, Dimens.divider))
                addItemDecoration(LinearDividerItemDecoration(drawable, true, false))
                // The qualified this is needed because inside recyclerView.apply the bare name
                // adapter means RecyclerView's own property.
                adapter = this@ApplicationTypesFragment.adapter
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.retry()
    }

    private fun handleTypesState(loadState: ViewResult<List<ApplicationKind>>) {
        when (loadState) {
            is ViewResult.Success -> {
                binding.skeletonApplicationTypes.showContent()
                val data = loadState.data
                // An empty successful list shows the empty page without retry; showEmptyPage then
                // replaces the content shown just above.
                if (data.isNotEmpty()) {
                    adapter.submitList(data)
                } else {
                    showEmpty()
                }
            }

            is ViewResult.Error -> showError()
            is ViewResult.Loading -> binding.skeletonApplicationTypes.showSkeleton()
        }
    }

    private fun onTypeSelected(productAppType: ApplicationKind) {
        when (productAppType) {
            is ApplicationKind.TypeKind -> {
                NewApplicationActivity.launcher.start(
                    requireContext(),
                    productAppType.type.appTypeName,
                    true
                )
                // appTypeName may be null, and then trackSelection logs nothing.
                trackSelection(productAppType.type.appTypeName?.typeName)
            }

            is ApplicationKind.LoanKind -> {
                LoanLandingActivity.start(requireContext(), productAppType.hasLeadPermission)
                trackSelection(LOAN_LANDING_SCREEN_NAME)
            }

        }
        dismiss()
    }

    private fun trackSelection(appType: String?) {
        // A null label is skipped, so the flow still launches but no analytics event is sent.
        if (appType != null) {
            analyticsHelper.logUiEvent(
                event = "new_product",
                action = "click_on_add_new_product",
                label = appType
            )
        }
    }

    /**
     * Error and empty states share the emptyState view and differ only in message text and whether
     * the retry button is visible.
     */
    private fun showError() {
        binding.apply {
            emptyState.apply {
                title.text = getString(StringResources.errorMessage)
                retryButton.isVisible = true
            }
            skeletonApplicationTypes.showEmptyPage()
        }
    }

    private fun showEmpty() {
        binding.apply {
            emptyState.apply {
                title.text = getString(StringResources.emptyMessage)
                retryButton.isVisible = false
            }
            skeletonApplicationTypes.showEmptyPage()
        }
    }

    companion object {
        private const val LOAN_LANDING_SCREEN_NAME = "loan_landing"

        @JvmStatic
        fun newInstance(): ApplicationTypesFragment = ApplicationTypesFragment()
    }
}
