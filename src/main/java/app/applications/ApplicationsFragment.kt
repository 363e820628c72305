/*
 * Shows the applications list with pull-to-refresh, paging, and empty and error pages, driven by
 * the view model's RequestResult stream. Each observed state is routed by request code into the
 * adapter or the skeleton. Scrolling near the end asks for the next page, using the adapter's
 * application count as the offset. Tapping an item opens either the EvvaVia flow for fast loans or
 * the signing details screen. A successful or deleting result refreshes the list and posts an
 * update through signingEventsPoster.
 */
package app.applications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.LoadMoreScrollListener
import app.loan3.ApplicationModel
import app.loan7.EvvaVia
import app.model.application.ApplicationType
import app.model.application.toApplicationType
import documents.sign.DocumentCategory
import documents.sign.SigningDocsCounter
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaResultContract
import ge.bog.shared.RequestResult
import resources.R
import signing.details.SigningDetailsArguments
import signing.details.SigningDetailsContract
import signing.details.SigningDetailsResult
import toast.showToast
import ui.binding4.RefreshListBinding

abstract class ApplicationsFragment : FormContext() {

    abstract val viewModel: ApplicationsViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws if it is called outside
     * that window.
     */
    private var binding: RefreshListBinding? = null
    /**
     * Must be assigned before any signing or EvvaVia result arrives, since reading an unset
     * lateinit property throws.
     */
    lateinit var signingEventsPoster: SigningDocsCounter

    /**
     * Fast-loan items open EvvaVia with appKey parsed as BigDecimal, passing true only for
     * non-archived items. A fast loan without an appKey does nothing on tap.
     */
    private val applicationsAdapter by lazy {
        ApplicationsAdapter().apply {
            onItemClick = { application ->
                val applicationType = application.appType?.toApplicationType()
                if (applicationType == ApplicationType.FAST_LOAN) {
                    application.appKey?.let { appKey ->
                        evvaviaLauncher.launch(
                            LoanEvvaViaResultContract.Input(
                                EvvaVia.ApplicationEvvaVia(appKey.toBigDecimal()),
                                !application.isArchived
                            )
                        )
                    }
                } else {
                    startSigning(application)
                }
            }
        }
    }

    /**
     * Both launchers are registered as properties so that registration happens before the fragment
     * is created, as the Activity Result API requires.
     */
    private val signingLauncher = registerForActivityResult(SigningDetailsContract()) { result ->
        handleSigningDetailsResult(result)
    }

    /**
     * Wraps the boolean outcome so both flows share handleSigningDetailsResult; a null or false
     * outcome is passed as false.
     */
    private val evvaviaLauncher = registerForActivityResult(LoanEvvaViaResultContract()) { result ->
        handleSigningDetailsResult(
            SigningDetailsResult(null, result == true, null)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeApplicationsState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeApplicationsState() =
        viewModel.applicationsLiveData.observe(viewLifecycleOwner, ::onApplicationsState)

    // request codes: 1 = initial load, 2 = refresh, 3 = next page
    private fun onApplicationsState(state: RequestResult<List<ApplicationModel>>) {
        when (state) {
            is RequestResult.Success -> {
                getBinding().refreshLayout.isRefreshing = false
                // Initial load and refresh replace the list, or show the empty page when nothing
                // came back. A next page appends to the list, even when it is empty.
                when (state.requestCode) {
                    1,
                    2 -> if (state.data.isEmpty()) showEmpty() else {
                        showApplications(state.data, true)
                    }
                    3 -> showApplications(state.data, false)
                    else -> Unit
                }
            }
            is RequestResult.Loading -> when (state.requestCode) {
                1,
                2 -> getBinding().skeleton.showSkeleton()
                else -> Unit
            }
            is RequestResult.Error -> {
                getBinding().refreshLayout.isRefreshing = false
                showError()
            }
        }
    }

    private fun setupList() = with(getBinding().recyclerView) {
        adapter = applicationsAdapter
        addItemDecoration(
            LinearDividerItemDecoration(
                requireNotNull(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_white_large
                    )
                ),
                true,
                false
            )
        )
        addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore() {
                // For example, with 40 applications loaded the next request asks for skip 40.
                viewModel.requestNextPage(applicationsAdapter.applicationCount)
            }
        })

        getBinding().refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Retry goes through refresh (code 2), so a success clears and reloads the list from the
        // start.
        getBinding().includedLayout.actionButton.setOnClickListener { viewModel.refresh() }
    }

    private fun showApplications(data: List<ApplicationModel>, needClear: Boolean) {
        applicationsAdapter.submitApplications(data, needClear)
        getBinding().skeleton.showContent()
    }

    private fun showError() {
        getBinding().apply {
            includedLayout.description.text = getString(R.string.txt_network_error)
            includedLayout.actionButton.visibility = View.VISIBLE
            skeleton.showEmptyPage()
        }
    }

    private fun showEmpty() {
        getBinding().apply {
            includedLayout.description.text = getString(R.string.txt_no_applications)
            includedLayout.actionButton.visibility = View.GONE
            skeleton.showEmptyPage()
        }
    }

    private fun getBinding(): RefreshListBinding = binding!!

    private fun startSigning(application: ApplicationModel) {
        // Applications without an appKey cannot be opened for signing.
        val appKey = application.appKey ?: return
        signingLauncher.launch(SigningDetailsArguments.SigningDetailDocsArguments(
            appKey,
            application.appProductDescKey,
            DocumentCategory.APPLICATIONS,
            application.canCancel == true,
            appType = application.appType,
            canActivate = !application.isArchived,
            canShowEvvaVia = application.canShowEvvaVia
        ))
    }

    private fun handleSigningDetailsResult(result: SigningDetailsResult?) {
        if (result == null) {
            return
        }
        // A result can both report deleted documents and signing success; in that case the list
        // refreshes twice.
        result.documentsDeletedArguments?.let { showSuccess(it.successMessage) }
        if (result.isSigningSuccess) {
            onSigningDone()
        }
    }

    private fun showSuccess(successMessage: String?) {
        viewModel.refresh()
        signingEventsPoster.triggerUpdate()
        if (!successMessage.isNullOrEmpty()) {
            requireActivity().showToast(successMessage)
        }
    }

    private fun onSigningDone() {
        viewModel.refresh()
        signingEventsPoster.triggerUpdate()
    }
}
