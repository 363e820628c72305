/*
 * Shows one bulk import from the SigningDetailBulkArguments extra: its name, transaction count and
 * amount go into the toolbar and fixed button, and its documents load page by page into a
 * RecyclerView from SigningBulkDocumentsViewModel. Each sign row of the bulk becomes a chip, and
 * the sign button signs only the rows whose chips are activated. A successful signing logs
 * analytics and finishes with RESULT_OK, while the ScaListenerManager methods are handed unchanged
 * to a local registry.
 */
package ge.bog.signing.presentation.bulk.documents

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import chips.ChipType
import app.common.LoadMoreScrollListener
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerRefreshBinding
import app.banking.input.DocumentKind
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.RequestResult
import ge.bog.signing.presentation.base.BaseSigningActivity.ReturnSource
import javax.inject.Inject
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import signing.ConfirmationModel
import signing.details.SigningDetailsArguments.SigningDetailBulkArguments
import documents.sign.DocumentCategory
import app.signing.ui.SigningObserver.SigningObserverBuilder
import signingresources.DividerRes
import signingresources.StringIds
import app.signing3.SigningData
import text.format.AmountFormatConfig
import text.format.TextFormatter

@AndroidEntryPoint
class SigningBulkDocumentsActivity : SigningBulkDocumentsHiltActivity(), ScaListenerManager {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override val viewModel: SigningBulkDocumentsViewModel by viewModels()
    /**
     * Lazy, so the intent is read on first use in setupViews; requireNotNull throws
     * IllegalArgumentException if the activity was started without the SIGNING_BULK_DETAILS extra.
     */
    private val bulkDetails by lazy {
        requireNotNull(intent.getParcelableExtra<SigningDetailBulkArguments>(SIGNING_BULK_DETAILS))
    }
    /**
     * Every ScaListenerManager override below forwards its arguments unchanged to this registry.
     */
    private val scaListenerRegistry = ScaListenerManager.ScaListenerRegistry()
    private lateinit var docsAdapter: SigningBulkDocumentsAdapter

    private var binding: RecyclerRefreshBinding? = null
    /**
     * Non-null only between the inflate in onCreate and onDestroy; outside that window
     * requireBinding throws NullPointerException, so callbacks that can fire after onDestroy must
     * not use it.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)
        requireBinding.toolbarView.setupContactMenu()
        setupViews()
        setupRecyclerView()
        observeViewModel()
        setupListeners()
        // Runs last so setupViews has already set the bulk id and the observers are attached; with
        // the id still at its default 0, the first page would be requested for bulk 0.
        viewModel.refresh()
    }

    private fun setupViews() {
        viewModel.setBulkId(bulkDetails.importId)
        requireBinding.toolbarView.setTitle(bulkDetails.fileName)
        requireBinding.toolbarView.setNavigationOnClickListener {
            onBackPressed()
        }
        val chipGroup = requireBinding.fixedButtonView.getChipGroup()
        // One chip per sign row, added in list order, so a chip's index in the group equals its
        // row's index in signRows; the sign button relies on this to map activated chips back to
        // rows. A null signRows adds no chips.
        bulkDetails.signRows?.forEachIndexed { index, signRow ->
            Chip(requireBinding.root.context).apply {
                setChipTitle(signRow.signLevelObject?.levelDescription)
                setEnabled(true)
                setChipType(ChipType.SELECT_CHIP)
                isActivated = false
                chipGroup.addChip(this)
            }
        }
        requireBinding.fixedButtonView.setInformationText(
            getString(
                StringIds.transactionsCount,
                bulkDetails.transactions?.toString() ?: "0"
            )
        )
        val amountFormatter: TextFormatter = AmountFormatConfig()
        // The prefix is a space followed by the formatted currency of bulkDetails.ccy, and the
        // amount reaches the formatter as its toString text.
        amountFormatter.prefix = " " + CurrencyFormatter.format(bulkDetails.ccy)
        requireBinding.fixedButtonView.getButton().setButtonText(
            getString(
                StringIds.signAmount,
                amountFormatter.format(value = bulkDetails.amount.toString())
            )
        )
    }

    private fun setupRecyclerView() {
        initAdapter()
        requireBinding.recyclerView.let { view ->
            view.layoutManager = LinearLayoutManager(this)
            view.adapter = docsAdapter
            view.addItemDecoration(
                LinearDividerItemDecoration(
                    ContextCompat.getDrawable(
                        this,
                        DividerRes.divider
                    )
                )
            )
            // The adapter's current item count becomes the skip for the next page; for example,
            // with 20 items shown the view model requests 20 more starting at offset 20.
            view.addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    viewModel.onItemsLoaded(docsAdapter.itemCount)
                }
            })
        }
    }

    private fun initAdapter() {
        docsAdapter = SigningBulkDocumentsAdapter()
    }

    private fun setupListeners() {
        requireBinding.run {
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
            fixedButtonView.run {
                // Stays disabled until the chip listener below sees at least one activated chip,
                // so nothing can be signed before a level is picked.
                getButton().setEnabled(false)
                deleteButton.setOnClickListener {
                    // Deletion targets the whole bulk, passed as a one-element id list.
                    showDeleteConfirmation(
                        listOf(viewModel.getBulkId()),
                        ReturnSource.FROM_DETAILS,
                        DocumentCategory.BULK_DOCUMENTS
                    )
                }
                getButton().setOnClickListener {
                    // Rows are picked by position: activated chip indexes 0 and 2 select
                    // signRows[0] and signRows[2], and a null signRows signs an empty list.
                    val selectedIndexes = getChipGroup().getActivatedChipsIndex()
                    val selectedSignRows = bulkDetails.signRows?.filterIndexed { index, _ ->
                        selectedIndexes.contains(index)
                    } ?: emptyList()
                    viewModel.signDocuments(
                        signRows = selectedSignRows,
                        signableObjectType = DocumentKind.BULK_FILE,
                    )
                }
                val chipGroup = getChipGroup()
                // Re-evaluated on each activation change, so deselecting the last chip disables
                // the button again.
                chipGroup.setOnChipActivatedChangedListener { _, _ ->
                    getButton().setEnabled(chipGroup.getActivatedChipsIndex().isNotEmpty())
                }
            }
        }
    }

    private fun observeViewModel() {
        // The session id provider is a lambda, so the TMX session id is read when signing runs
        // rather than when the observer is built; success routes to onDetailsSigned.
        viewModel.getSigningLiveData().observe(
            this,
            SigningObserverBuilder(this, viewModel)
                .setTag(SCA_TAG_SIGNING)
                .bindFixedButton(requireBinding.fixedButtonView)
                .setSessionIdProvider { viewModel.getTmxSessionId() }
                .setOnSuccess { _, _ -> onDetailsSigned() }
                .build()
        )
        // The view model emits code 2 for a refresh from offset 0 and code 3 for a further page,
        // so a refresh replaces the list and scrolling appends to it.
        viewModel.getDetailsLiveData().observe(this) { state ->
            when (state) {
                is RequestResult.Error -> {
                    // An error only stops the refresh spinner and the skeleton; nothing here shows
                    // a message.
                    requireBinding.swipeRefreshLayout.setRefreshing(false)
                    requireBinding.skeletonLoaderView.showContent()
                }
                is RequestResult.Loading -> when (state.requestCode) {
                    // The skeleton covers the list during a refresh (code 2) but not while a
                    // further page (code 3) loads.
                    DETAILS_PAGE_REQUEST, INFINITE_SCROLL_PAGE_REQUEST -> {
                        requireBinding.skeletonLoaderView.showSkeleton()
                    }
                }
                is RequestResult.Success -> {
                    when (state.requestCode) {
                        DETAILS_PAGE_REQUEST, INFINITE_SCROLL_PAGE_REQUEST -> {
                            // These codes submit with clearPrevious = true, while
                            // SIGNING_PAGE_REQUEST submits with clearPrevious = false.
                            docsAdapter.submitLines(state.data.lines, clearPrevious = true)
                        }
                        SIGNING_PAGE_REQUEST -> {
                            docsAdapter.submitLines(state.data.lines, clearPrevious = false)
                        }
                    }
                    requireBinding.swipeRefreshLayout.setRefreshing(false)
                    requireBinding.skeletonLoaderView.showContent()
                }
            }
        }
    }

    /**
     * Logs the signing twice, as a Facebook event and as a UI event, then returns
     * SigningData(true, null) under DETAILS_SIGNING_RESULT with RESULT_OK so the caller can tell
     * the bulk was signed.
     */
    private fun onDetailsSigned() {
        analyticsHelper.logUiEvent(
            AnalyticsType.FACEBOOK,
            "sign_details_ document"
        )
        analyticsHelper.logUiEvent(
            event = "documents_sign",
            action = "sign_details_ document",
            label = "package_transfer"
        )

        zalbetiaHelper.sendEventOnNextIntercept("m4b_signdocument_completed")
        val intent = Intent().putExtra(DETAILS_SIGNING_RESULT, SigningData(true, null))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the view hierarchy is not held past the activity's end;
        // any later requireBinding call throws.
        binding = null
    }

    override fun onLoading(isLoading: Boolean) {
        scaListenerRegistry.onLoading(isLoading)
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        scaListenerRegistry.addListener(listener, tag)
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        token: Any?,
        tag: String?
    ) {
        scaListenerRegistry.runOperation(
            operationId,
            operationReference,
            scaAuthCode,
            token,
            tag
        )
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        scaListenerRegistry.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        scaListenerRegistry.onMessage(message, tag)
    }

    companion object {
        /**
         * Request codes matched against RequestResult.requestCode in the list observer; they must
         * equal the numbers the view model sends.
         */
        private const val DETAILS_PAGE_REQUEST = 1
        private const val INFINITE_SCROLL_PAGE_REQUEST = 2
        private const val SIGNING_PAGE_REQUEST = 3
        /**
         * Public keys: callers put SigningDetailBulkArguments under SIGNING_BULK_DETAILS and read
         * the signing result under DETAILS_SIGNING_RESULT.
         */
        const val DETAILS_SIGNING_RESULT = "details_signing_success_intent_arg"
        const val SIGNING_BULK_DETAILS = "SIGNING_BULK_DETAILS"
        const val SCA_TAG_SIGNING = "signingDocument"
    }
}
