package ge.bog.signing.presentation.base

import analytics.AnalyticsHelper
import analytics.AnalyticsType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.common.DelayedLiveData
import app.common.LoadMoreScrollListener
import app.documents3.DocumentDeletionListener
import app.filter.FilterArgs
import app.filter.SigningFilterContract
import app.zalbetia.ZalbetiaHelper
import app.signing.FilterParams
import app.signing.ui.SigningObserver
import app.ui.binding.SwipeListBinding
import app.ui.ext.showDialogDismissingExisting
import toast.showErrorToast
import toast.showToast
import applications.ApplicationResult
import chips.ChipType
import documents.sign.DocumentCategory
import documents.sign.SignDocumentsAdapter
import documents.sign.SigningDocsCounter
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import ge.bog.signing.presentation.SigningActivity
import javax.inject.Inject
import res.DividerRes
import res.StringIds
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import sca2.ScaSettingsDialogFragment
import signing.details.SigningDetailsArguments
import signing.details.SigningDetailsCallback
import signing.details.SigningDetailsContract
import signing.details.SigningDetailsResult
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.SignLevel
import signing.SignRow
import signing.TransferType

/**
 * An abstract base fragment for displaying and managing a list of documents that can be signed or deleted.
 *
 * Core features
 * - Presents documents of a specific [DocumentCategory] in a [RecyclerView] with swipe-to-refresh support.
 * - Shows a summary with the number of selected documents and their total amount.
 * - Supports document deletion.
 * - Allows bulk selection and signing of documents by `sign level`.
 * - Integrates with Strong Customer Authentication (SCA) settings during signing.
 * - Displays specific empty, loading, and error states.
 *
 * How to use
 * - Extend this fragment and provide the list adapter and the view model.
 * - Implement the sign, delete and filter logic
 *
 */
abstract class BaseSigningFragment : HiltBaseSigningFragment(), SigningDetailsCallback,
    DocumentDeletionListener, ScaListenerManager by ScaListenerManager.ScaListenerRegistry(),
    ApplicationResult {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var signingEventsPoster: SigningDocsCounter

    private var _binding: SwipeListBinding? = null
    protected var filter: FilterParams? = null

    protected open fun onSigningCompleted() {}

    abstract fun signDocuments(signRows: List<SignRow>, docTypes: List<TransferType>)
    abstract fun deleteDocuments(
        docKeys: List<Long>,
        source: BaseSigningActivity.ReturnSource
    )

    abstract fun performSign()

    abstract val signingListViewModel: SignDocumentsAdapter
    abstract val signerViewModel: SigningDocumentsViewModel

    // The sign levels of the loaded documents, one filter chip per level.
    private var categories: MutableList<SignLevel>? = null

    // Lazily initialize the permission status by checking a boolean argument passed to the fragment.
    private val signPermissionLazy = lazy {
        // A missing argument or missing bundle counts as no permission; the value is read once and
        // then cached for the fragment's lifetime.
        arguments?.getBoolean("has_sign_permission") == true
    }
    // Checks whether the user has permission to sign documents.
    private fun hasSignPermission(): Boolean = signPermissionLazy.value

    /**
     * Whether the documents of this tab can be signed here: the sign permission it was created with.
     */
    open val isSignable: Boolean
        get() = hasSignPermission()

    // Register an activity result launcher to handle results from the signing details screen.
    private val signingLauncher = registerForActivityResult(SigningDetailsContract()) { result ->
        handleSignResult(result)
    }

    /**
     * Despite its name this launcher opens the filter screen; its result goes to
     * handleFilterResult. Like signingLauncher it is registered during construction, since
     * activity result launchers must be registered before the fragment is started.
     */
    val scaLauncher: ActivityResultLauncher<FilterArgs> = registerForActivityResult(SigningFilterContract()) {
        handleFilterResult(it)
    }

    /**
     * Counts the number of active filters from the given [FilterParams].
     *
     * This function iterates through the filter properties and increments a counter
     * for each non-null property, effectively determining how many filters are currently applied.
     *
     * @param filterCallback The filter parameters to evaluate. Can be null if no filter has been set.
     * @return The total count of active filters, or null if there are none.
     */
    private fun countActiveFilters(filterCallback: FilterParams?): Int? {
        // Example: dateFrom and dateTo set, amountTo set, accountKey set gives 3. A date with only
        // one end counts as 0, while either amount bound alone counts as 1.
        var count = 0

        filterCallback?.let { params ->
            // Each active filter adds one to the count.
            // The date filter is only active if both a start and end date are provided.
            if (params.dateFrom != null && params.dateTo != null) {
                count += 1
            }
            if (params.amountFrom != null || params.amountTo != null) {
                count += 1
            }
            if (params.accountKey != null) {
                count += 1
            }
            if (params.paymentType != null) {
                count += 1
            }
            if (params.providerId != null) {
                count += 1
            }
            if (params.benefName != null) {
                count += 1
            }
            if (params.nomination != null) {
                count += 1
            }
            if (params.appTypeName != null) {
                count += 1
            }
            if (params.userId != null) {
                count += 1
            }
        }
        // Return null if no filters are active, which can be used by the UI
        // to hide a filter count badge. Otherwise, return the total count.
        return if (count > 0) count else null
    }

    private fun handleFilterResult(
        result: FilterParams?
    ) {
        // A null result, e.g. the filter screen closed without applying, keeps the current filter,
        // badge and list as they are.
        result?.let {
            this.filter = it
            binding.secondaryButton.setButtonBadgeCount(countActiveFilters(it))
            // The filter is set before refresh so the reload uses the new parameters.
            signerViewModel.setFilter(it)
            signerViewModel.refresh()
        }
    }


    /**
     * Binds the fragment's views to the ViewBinding instance.
     */
    private val binding: SwipeListBinding
        get() = _binding!!


    /**
     * Unselects all filter chips in the group by iterating through them
     * and setting their `isActivated` state to false.
     */
    private fun uncheckAllChips() {
        for (i in 0 until binding.fixedButton.chipGroup.chipCount) {
            binding.fixedButton.chipGroup.setChipChecked(i, false)
        }
    }

    /**
     * Selects all filter chips in the group by iterating through them
     * and setting their `isActivated` state to true.
     */
    private fun checkAllChips() {
        for (i in 0 until binding.fixedButton.chipGroup.chipCount) {
            binding.fixedButton.chipGroup.setChipChecked(i, true)
        }
    }

    /**
     * Sets up click listeners for all interactive UI components like buttons, checkboxes, and chips.
     *
     * This function configures the behavior for:
     * - Clicking the secondary button.
     * - Selecting or deselecting all documents using a "select all" checkbox.
     * - Filtering documents by `SignLevel` when a chip is toggled.
     */
    private fun setupListeners() {
        with(binding) {
            fixedButton.button.buttonText = getString(StringIds.sign)
            // Sets a click listener on the secondary button

            secondaryButton.setOnClickListener {
                performSign()
            }

            checkbox.setOnClickListener {
                if (checkbox.isChecked) {
                    val category = when (signingListViewModel.documentsType) {
                        DocumentCategory.TRANSFER_DOCUMENTS -> "transfer"
                        DocumentCategory.PAYMENT_DOCUMENTS -> "payment"
                        DocumentCategory.BULK_DOCUMENTS -> "package_transfer"
                        DocumentCategory.APPLICATIONS -> "application"
                    }
                    // When the checkbox is checked, activate all filter chips and rebuild the document selection to include all available documents.
                    analyticsHelper.logUiEvent(
                        event = "documents_sign",
                        action = "click_select_all",
                        label = category
                    )
                    // The selection is rebuilt before the chips are activated; activateChip is
                    // called with false as its second argument, the same value the other chip
                    // calls here pass.
                    signingListViewModel.rebuildSelection()
                    checkAllChips()
                } else {
                    // When unchecked, clear the selection and deactivate all filter chips.
                    signingListViewModel.clearSelection()
                    uncheckAllChips()
                }
            }

            fixedButton.chipGroup.setOnChipActivatedChangedListener { chip, index ->
                // Ensure the index is valid for the list of available categories to prevent crashes
                if (index < (categories?.size ?: 0)) {
                    if (chip.isActivated) {
                        val category = when (signingListViewModel.documentsType) {
                            DocumentCategory.TRANSFER_DOCUMENTS -> "transfer"
                            DocumentCategory.PAYMENT_DOCUMENTS -> "payment"
                            DocumentCategory.BULK_DOCUMENTS -> "package_transfer"
                            DocumentCategory.APPLICATIONS -> "application"
                        }
                        analyticsHelper.logUiEvent(
                            event = "documents_sign",
                            action = "click_select_category",
                            label = category
                        )
                        // Select all documents that match the current SignLevel
                        signingListViewModel.selectBySignLevel(categories!![index].level)
                        // The select-all checkbox is ticked only when every chip is activated;
                        // activating one chip out of several leaves it as it was.
                        if (binding.fixedButton.chipGroup.getActivatedChipsIndex().size == binding.fixedButton.chipGroup.chipCount) {
                            binding.checkbox.isChecked = true
                        }
                    }
                    // If a chip is deactivated, remove the corresponding SignLevel from the selection
                    else {
                        signingListViewModel.removeSignLevel(categories!![index].level)
                        // Deactivating any single chip always unticks select-all, because at least
                        // one level is no longer fully selected.
                        binding.checkbox.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Sets up the RecyclerView to display the full list of documents.
     */
    private fun setupRecyclerView() {
        with(binding) {
            recyclerView.adapter = signingListViewModel.apply {
                actionListener = this@BaseSigningFragment
            }

            // A divider is drawn between items to separate them visually
            requireNotNull(ContextCompat.getDrawable(requireContext(), DividerRes.list_divider)).also {
                recyclerView.addItemDecoration(
                    LinearDividerItemDecoration(
                        it,
                        true,
                        false
                    )
                )
            }

            // This listener triggers fetching the next page of data from the ViewModel.
            recyclerView.addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    // The next page is requested after the last loaded document key, and its
                    // result arrives as requestCode 3.
                    signerViewModel.requestNextPage(signingListViewModel.getLastDocumentKey())
                }
            })

            // Swipe refresh and the error-state retry button both call refresh, which is reported
            // as requestCode 2 or 5.
            swipeRefresh.setOnRefreshListener { signerViewModel.refresh() }
            fixedButton.button.setEnabled(true)
        }

    }

    /**
     * Shows the error state view with a retry button and an appropriate message.
     */
    private fun showErrorState() {
        with(binding) {
            primaryButton.visibility = VISIBLE
            pageDescription.text = getString(StringIds.documents_load_error)
            skeletonLoader.showEmptyPage()
        }
    }

    /**
     * Shows the empty state view with an appropriate message.
     */
    private fun showEmptyState() {
        with(binding) {
            primaryButton.visibility = GONE
            pageDescription.text = getString(StringIds.documents_empty)
            skeletonLoader.showEmptyPage()
        }
    }

    private fun showConfigError() {
        with(binding) {
            primaryButton.visibility = GONE
            pageDescription.text = getString(StringIds.no_sign_permission)
            skeletonLoader.showEmptyPage()
        }
    }

    /**
     * Updates the chip group based on the current list of signing levels.
     * - If there's only one sign level, hides the chip group.
     * - Otherwise, clears existing chips and creates new ones from the `categories` list.
     */
    private fun updateChipGroup() {
        // If there's only one (or zero) sign level, the chip group is not needed and can be hidden.
        if ((categories?.size ?: 0) <= 1) {
            // With zero or one sign level there is nothing to choose between, so no chips are
            // built.
            binding.fixedButton.chipGroup.visibility = GONE
        } else {
            // Show the chip group and rebuild its contents.
            binding.fixedButton.chipGroup.visibility = VISIBLE
            binding.fixedButton.chipGroup.removeAllChips()
            categories?.forEach { level ->
                val chip = Chip(requireContext()).apply {
                    chipTitle = level.levelDescription
                    isEnabled = true
                    chipType = ChipType.SELECT_CHIP
                }
                binding.fixedButton.chipGroup.addChip(chip)
            }
        }
    }

    /**
     * Sets up all the necessary observers for the fragment's ViewModels.
     * This function connects the UI to the data layer to react to state changes.
     */
    private fun setupObservers() {
        // Observe the result of a signing operation to handle success and failure cases.
        signerViewModel.getSigningLiveData().observe(
            viewLifecycleOwner,
            SigningObserver.SigningObserverBuilder(
                fragment = this,
                viewModel = signerViewModel
            )
                .setTag("signingDocument")
                .bindFixedButton(binding.fixedButton) // Binds the button to show a loading state during the operation.
                .setSessionIdProvider { signerViewModel.getTmxSessionId() }
                .setOnSuccess { result, _ ->
                    // Handle a successful signing operation.
                    analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "sign_list_ document")
                    val category = when (signingListViewModel.documentsType) {
                        DocumentCategory.TRANSFER_DOCUMENTS -> "transfer"
                        DocumentCategory.PAYMENT_DOCUMENTS -> "payment"
                        DocumentCategory.BULK_DOCUMENTS -> "package_transfer"
                        DocumentCategory.APPLICATIONS -> "application"
                    }
                    analyticsHelper.logUiEvent(
                        event = "documents_sign",
                        action = "sign_list_ document",
                        label = category
                    )
                    zalbetiaHelper.sendEventOnNextIntercept("m4b_signdocument_completed")
                    onSigningCompleted()
                    // Refresh reloads the list so signed documents drop out; triggerUpdate then
                    // tells other listeners of the document count.
                    signerViewModel.refresh() // Refresh the list to remove signed documents.
                    signingEventsPoster.triggerUpdate() // Notify other components of the update.

                    // If the server instructs to show an SCA settings dialog, display it after a delay.
                    if (result.scaSettingsDialogInfo?.showScaConfigDialog == true) {
                        // The SCA settings dialog is shown 500 ms after a successful sign and
                        // observed with the view lifecycle, so it is not shown once the view has
                        // been destroyed. showDialogDismissingExisting replaces a dialog that is
                        // already open.
                        DelayedLiveData<Unit>().apply {
                            postDelayed(Unit, 500)
                            observe(viewLifecycleOwner, {
                                val scaSettingsDialog = ScaSettingsDialogFragment.newInstance(
                                    scaSettingsDialogInfo = result.scaSettingsDialogInfo
                                )
                                scaSettingsDialog.showDialogDismissingExisting(
                                    fragmentManager = childFragmentManager
                                )
                            })
                        }
                    }
                }
                .build()
        )

        signerViewModel.scaResultLiveData.observe(viewLifecycleOwner, ScaOperationObserver
            .ScaOperationObserverBuilder<SaveTransferScaConfigResult>(this)
            .withTag("SaveTransferScaConfig")
            .withAuthenticationSuccess { confirmation, tag ->
                signerViewModel.confirmScaOperation(confirmation)
            }
            .withSuccess { scaSettingsSaveResult, tag ->
                if (scaSettingsSaveResult.isSuccess == true) {
                    requireActivity().showToast(getString(StringIds.sca_config_success))
                } else {
                    requireActivity().showErrorToast(
                        scaSettingsSaveResult.message ?: getString(StringIds.common_unknown_error_occurred)
                    )
                }
            }
            .build()
        )

        // Retry button sets the viewmodel to try to get its data again
        binding.primaryButton.setOnClickListener { signerViewModel.refresh() }
        binding.fixedButton.button.setOnClickListener {
            // Signing state is reset before starting so a previous result is not delivered again
            // to the signing observer.
            signerViewModel.resetSigning()
            signDocuments(
                signRows = signingListViewModel.getSignRows(),
                docTypes = signingListViewModel.getDocTypes()
            )
        }

        signerViewModel.getDocsLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Success -> {
                    val documentList = result.data.signableObjects
                    with(binding) {
                        swipeRefresh.isRefreshing = false
                        // Handle successful data loading.
                        if (documentList.isEmpty() && result.requestCode != 3) {
                            showEmptyState()
                        } else {
                            when (result.requestCode) {
                                1 -> { // Initial load
                                    signingListViewModel.apply {
                                        // If multiple sign levels exist, allow selecting all documents.
                                        isSelectable = result.data.signLevels.size > 1
                                        setDocuments(result.data.signableObjects, true)
                                    }
                                    categories = result.data.signLevels.toMutableList()
                                    updateChipGroup()
                                }

                                // Unlike the initial load, a refresh also calls triggerUpdate so
                                // other listeners of the document count see the new total; code 5
                                // is handled exactly like code 2.
                                2, 5 -> { // Refresh
                                    signingListViewModel.apply {
                                        // If multiple sign levels exist, allow selecting all documents.
                                        isSelectable = result.data.signLevels.size > 1
                                        setDocuments(documentList, true)
                                    }
                                    signingEventsPoster.triggerUpdate()
                                    categories = result.data.signLevels.toMutableList()
                                    updateChipGroup()
                                }

                                // Passing false keeps the documents and selection already shown;
                                // codes 1, 2 and 5 pass true and replace the list before the chips
                                // are rebuilt from the returned sign levels.
                                3 -> { // Loading next page
                                    // Append new documents to the existing list without invalidating the selection.
                                    signingListViewModel.setDocuments(documentList, false)
                                }
                            }
                            binding.skeletonLoader.showContent()
                        }
                    }
                }

                is RequestResult.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    showErrorState()
                }

                is RequestResult.Loading -> {
                    // Only codes 1 and 2 show the skeleton; a next-page load (3) or code 5 leaves
                    // the current list on screen while loading.
                    when (result.requestCode) {
                        1 -> { // 1 is the Initial load, so shimmer
                            binding.skeletonLoader.showSkeleton()
                        }

                        2 -> { // 2 is a refresh, show shimmer
                            binding.skeletonLoader.showSkeleton()
                        }
                    }
                }
            }
        }

        // A positive count shows the fixed button with a summary; applications show only the
        // count, other categories also show the amount text. Count zero hides the button and
        // rebuilds the chips from categories.
        signingListViewModel.summaryLiveData
            .observe(viewLifecycleOwner) { summary ->
                if (summary.count > 0) {
                    // Update the fixed button
                    binding.fixedButton.apply {
                        visibility = VISIBLE
                        if (signingListViewModel.documentsType != DocumentCategory.APPLICATIONS) {
                            setInformationText(getString(
                                StringIds.selected_documents_summary,
                                summary.count.toString(),
                                summary.amountText
                            ))
                        } else {
                            setInformationText(getString(
                                StringIds.selected_applications_summary,
                                summary.count.toString()
                            ))
                        }
                        deleteButton.apply {
                            // Delete is enabled only when allCancelable reports that every
                            // selected document can be cancelled; the keys are read at click time,
                            // not when the listener is set.
                            isEnabled = signingListViewModel.allCancelable()

                            setOnClickListener {
                                val selectedKeys = signingListViewModel.getSelectedDocumentKeys()
                                deleteDocuments(
                                    selectedKeys,
                                    BaseSigningActivity.ReturnSource.FROM_LIST
                                )
                            }
                        }

                        updateChipStates()
                    }
                } else {
                    // Hide the fixedButton if no documents are selected
                    binding.fixedButton.visibility = GONE
                    binding.fixedButton.chipGroup.removeAllChips()
                    updateChipGroup()
                }
            }

        // Observer for the "select all" checkbox state.
        signingListViewModel.selectAllLiveData.observe(viewLifecycleOwner, {
            binding.checkbox.isChecked = it
            // If "select all" is unchecked, also uncheck all filter chips.
            if (!it) {
                uncheckAllChips()
            }
        })

        // Observer to scroll the list to the appropriate position after data changes.
        signingListViewModel.positionLiveData.observe(viewLifecycleOwner, {
            binding.recyclerView.scrollToPosition(it)
        })
    }

    /**
     * Updates the state of the filter chips based on the current selection in the list.
     * A chip is activated if all documents of its sign level are selected, partially
     * selected if only some are, and deactivated otherwise.
     */
    private fun updateChipStates() {
        // Get the currently selected sign rows to check against.
        val selectedRows = signingListViewModel.getSignRows()

        // Iterate over the number of items in the `categories` list
        for (i in 0 until (categories?.size ?: 0)) {
            // Ensure that the chip for the current index exists in the ChipGroup
            if (binding.fixedButton.chipGroup.chipCount > i) {
                val currentCategory = categories!![i]

                // Check if NOT all documents of the current sign level are selected in the adapter
                if (!signingListViewModel.isLevelFullySelected(currentCategory.level)) {

                    // Determine if any of the selected rows match the current category's sign level.
                    val isMatchingRowSelected =
                        selectedRows.any { it.signLevel == currentCategory.level }

                    if (isMatchingRowSelected) {
                        // If at least one matching row is selected, mark the chip as partially selected.
                        binding.fixedButton.chipGroup.setChipPartiallySelected(i)
                    } else {
                        // If no matching rows are selected, ensure the chip is deactivated.
                        binding.fixedButton.chipGroup.setChipChecked(i, false)
                    }
                } else {
                    // If documents for this level are fully selected (e.g., by a "select all"
                    // action), activate the corresponding chip.
                    binding.fixedButton.chipGroup.setChipChecked(i, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is attached in onCreate, before any view exists, so it stays attached
        // across view recreation.
        signerViewModel.attachView(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SwipeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view; calling binding afterwards throws, so callbacks
        // must not outlive viewLifecycleOwner.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The activity is told this is its current fragment every time it resumes, so the most
        // recently resumed one receives the activity's calls.
        binding.root.requestLayout()
        (requireActivity() as SigningActivity).setResultListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.isEnabled = hasSignPermission()
        with(binding) {
            checkbox.isEnabled = hasSignPermission()
            // The badge is set from the view model's stored filter so it still matches after the
            // view is recreated, when the fragment field may be null.
            secondaryButton.setButtonBadgeCount(countActiveFilters(signerViewModel.getFilter().optionalFilter))
            secondaryButton.isEnabled = hasSignPermission()
            // Without permission no adapter, listeners or observers are set up, so the list never
            // loads and only the no-permission message is shown; swipe refresh, the checkbox and
            // the filter button are disabled.
            if (hasSignPermission()) {
                setupRecyclerView()
                setupListeners()
                setupObservers()
            } else {
                showConfigError()
            }
        }

        // Add ScaSettingsDialogFragment observer
        ScaSettingsDialogFragment.observeSettingsResult(
            fragmentManager = childFragmentManager,
            lifecycleOwner = viewLifecycleOwner,
            scaSettingsDialogCallback = object : ScaSettingsDialogFragment.ScaSettingsDialogCallback {
                override fun onScaEnabled(
                    useOtpEveryTime: Boolean,
                    makeDefault: Boolean,
                    documentType: TransferType
                ) {
                    signerViewModel.saveTransferScaConfig(
                        SaveTransferScaConfigRequest(
                            documentType = documentType,
                            otpRequired = useOtpEveryTime,
                            askAgain = makeDefault
                        )
                    )
                }

                override fun onScaDisabled(makeDefault: Boolean, documentType: TransferType) {
                    // Turning SCA off requests document confirmation and also opens a
                    // single-button dialog at once; neither waits for the other.
                    signerViewModel.requestDocumentConfirmation(
                        docType = documentType,
                        askAgain = makeDefault
                    )
                    ScaSettingsDialogFragment
                        .createSingleButtonDialog(requireContext())
                        .show(childFragmentManager, null)
                }
            }
        )
    }

    /**
     * Handles the result returned from the signing details screen.
     */
    fun handleSignResult(result: SigningDetailsResult?) {
        // A null result means the details screen returned no data and nothing changes. Deletions
        // are handled before the sign state, so toasts and list removal come first.
        if (result != null) {
            result.documentsDeletedArguments?.let {
                onDocumentsDeleted(it.successMessage, it.deletedDocKeys)
            }
            if (result.isSigningSuccess) {
                signerViewModel.refresh()
                signingEventsPoster.triggerUpdate()
                onSigningCompleted()
            }

            // If requested, show the SCA settings dialog after a delay.
            if (result.scaSettingsDialogInfo?.showScaConfigDialog == true) {
                DelayedLiveData<Unit>().apply {
                    postDelayed(Unit, 500)
                    observe(viewLifecycleOwner, {
                        val scaSettingsDialog = ScaSettingsDialogFragment.newInstance(
                            scaSettingsDialogInfo = result.scaSettingsDialogInfo
                        )
                        scaSettingsDialog.showDialogDismissingExisting(
                            fragmentManager = childFragmentManager
                        )
                    })
                }
            }
        }
    }

    /**
     * From the List to see more details of the document.
     */
    override fun onSigningDetails(signingDetails: SigningDetailsArguments) {
        signingLauncher.launch(signingDetails)
    }

    /**
     * Callback function from [DocumentDeletionListener].
     */
    override fun onDocumentsDeleted(
        successMessage: String?,
        deletedDocKeys: ArrayList<Long>?
    ) {
        signingEventsPoster.triggerUpdate()
        // Only a non-empty message shows a toast; triggerUpdate is called even when nothing was
        // deleted.
        if (!successMessage.isNullOrEmpty()) {
            requireActivity().showToast(successMessage)
        }

        // If documents were removed, update the UI accordingly.
        deletedDocKeys?.takeIf { it.isNotEmpty() }?.let { keysToDelete ->
            signingListViewModel.removeDeletedDocuments(keysToDelete)
            if (signingListViewModel.getSelectedDocumentKeys().isEmpty()) {
                binding.checkbox.isChecked = false
                binding.fixedButton.visibility = GONE
                updateChipGroup()
            }
        }
    }

    companion object
}
