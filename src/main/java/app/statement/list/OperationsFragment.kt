package app.statement.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.LoadMoreScrollListener
import app.common.viewModelFactory
import app.operations.Request
import app.operations.TransactionsPagedData
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.businessbank.R
import ge.bog.contact.presentation.SearchAndContactMenuSetup
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.data.model.SearchData
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.statement.presentation.details.OperationDetailsActivity
import ge.bog.statement.presentation.filter.FilterDetailsArguments
import ge.bog.statement.presentation.filter.FilterDetailsContract
import ge.bog.statement.presentation.statements.StandardStatementActivity
import app.filter.ui.FilterFragment
import app.filter.ui.FilterParams
import java.util.Date
import javax.inject.Inject
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import resources.ErrorMessages
import statement.export.ExportResultStatus
import statement.export.StatementExportFragment
import statement.export.StatementExportResult
import toast.showToast

/**
 * The operations list: the Statements tab of the home screen (OPERATIONS), the standard statement
 * (STATEMENTS, opened by [StandardStatementActivity]) and the operations found by search (SEARCH).
 * The tab decides which of the search view, the standard statement button and the statement
 * download button are shown. The filter screen's result reloads the list; the download button
 * opens the statement export sheet and downloads the file it reports.
 */
@AndroidEntryPoint
class OperationsFragment : BaseOperationsFragment() {

    @Inject
    lateinit var operationsViewModelFactory: OperationsViewModel.Factory

    @Inject
    lateinit var navigationController: NavigationRouter

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    /** Set while this tab's own export downloads: the app-wide downloader reports every screen's downloads. */
    private var exportDownloading = false

    private val tab: StatementTab by lazy {
        arguments?.getSerializable(KEY_STATEMENT_TAB) as? StatementTab ?: StatementTab.OPERATIONS
    }

    private val searchData: SearchData? by lazy {
        arguments?.getParcelable(KEY_SEARCH_DATA)
    }

    /**
     * The search text and the filter the screen was opened with are handed to the view model once,
     * when it is created.
     */
    private val viewModel: OperationsViewModel by viewModels(
        factoryProducer = viewModelFactory {
            operationsViewModelFactory.create(
                searchData?.searchQuery,
                arguments?.getParcelable(KEY_FILTER_DATA)
            )
        }
    )

    private val filterLauncher = registerForActivityResult(FilterDetailsContract()) { filter ->
        // A cancelled filter screen gives null and leaves the list as it is.
        filter?.let(viewModel::setFilterData)
    }

    private var _binding: OperationsListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: OperationsListBinding
        get() = _binding!!

    private val adapter by lazy {
        TransactionListAdapter(requireContext()).apply {
            setOnItemClickListener(object : TransactionListAdapter.ItemClickListener {
                override fun onItemClick(item: TransactionListAdapter.ListItem) {
                    onOperationClick(item)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OperationsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        observeViewModel()
        StatementExportFragment.setExportResultListener(childFragmentManager, viewLifecycleOwner, ::onExportResult)
        downloadAndSharer.observe(viewLifecycleOwner, ::onDownloadResult)
        FilterFragment.setResultListener(childFragmentManager, viewLifecycleOwner, object : FilterFragment.FilterResultListener {
            override fun onFilterSelected(filterParams: FilterParams) = StandardStatementActivity.start(requireContext(), filterParams)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupToolbar() = binding.toolbar.run {
        setTitle(tab.filterTitle)
        when (tab) {
            // The home tab: search and contact in the toolbar, and the navigation button opens the
            // QR scanner through the home screen.
            StatementTab.OPERATIONS -> {
                SearchAndContactMenuSetup.setupSearchAndContact(this, navigationController)
                setNavigationEnabled(true)
                setNavigationOnClickListener { viewModel.postEvent(NavigationEvent.CancelEvent) }
            }
            StatementTab.STATEMENTS, StatementTab.SEARCH -> {
                setNavigationEnabled(true)
                setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    private fun setupViews() = binding.run {
        searchView.visibility = if (tab.isSearchViewVisible && searchData?.showSearchBar != false) View.VISIBLE else View.GONE
        searchView.setOnTextChangeListener { viewModel.searchOperations(it) }

        filterButton.setButtonText(getString(R.string.operations_filter_button))
        filterButton.setOnClickListener { filterLauncher.launch(viewModel.getFilterData()) }

        statementButton.visibility = if (tab.isStatementButtonVisible) View.VISIBLE else View.GONE
        statementButton.setButtonText(getString(ErrorMessages.standardName))
        // A standard statement is made for an account and a period: the filter asks for them first,
        // as the account's own Statement action does, and the statement opens with them.
        statementButton.setOnClickListener { FilterFragment.newInstance(null).show(childFragmentManager, null) }

        downloadButton.visibility = if (tab.isStatementDownloadButtonVisible) View.VISIBLE else View.GONE
        downloadButton.setButtonText(getString(R.string.download_title))
        downloadButton.setOnClickListener { openExport() }

        retryButton.setButtonText(getString(R.string.products_retry))
        retryButton.setOnClickListener { viewModel.retry() }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore() {
                viewModel.loadNextPage()
            }
        })
        swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    private fun observeViewModel() {
        // Every filter, the first one included, reloads the list in the tab's mode.
        viewModel.getFilterLiveData().observe(viewLifecycleOwner, ::loadOperations)
        viewModel.getOperationsLiveData().observe(viewLifecycleOwner, ::renderOperations)
    }

    private fun loadOperations(filter: FilterDetailsArguments) {
        viewModel.loadOperations(
            operationsStyle = tab.toFilterStyle(),
            dateFrom = filter.dateRange?.let { Date(it.start) },
            dateTo = filter.dateRange?.let { Date(it.end) },
            accountKeys = filter.accounts,
            prodGroups = filter.types,
            amountTo = filter.amountTo,
            amountFrom = filter.amountFrom,
            senderBenefAcctNo = filter.senderBenefAcctNo,
            senderBenefInn = filter.senderBenefInn,
            senderBenefName = filter.senderBenefName,
            operationStatus = filter.operationStatus
        )
    }

    private fun renderOperations(state: RequestResult<TransactionsPagedData<OperationsData, Request>>) = binding.run {
        when (state) {
            is RequestResult.Loading -> when (state.requestCode) {
                // A pull to refresh keeps the list and shows the refresh spinner.
                BaseViewModel.REQUEST_CODE_REFRESH -> swipeRefresh.isRefreshing = true
                // A next page shows the adapter's progress row, nothing else.
                REQUEST_CODE_NEXT_PAGE -> Unit
                else -> {
                    messageLayout.visibility = View.GONE
                    skeletonLoader.showSkeleton()
                }
            }
            is RequestResult.Success -> {
                swipeRefresh.isRefreshing = false
                skeletonLoader.showContent()
                val operations = state.data.transactions
                adapter.updateData(operations, clear = state.requestCode != REQUEST_CODE_NEXT_PAGE)
                if (operations.isEmpty && state.requestCode != REQUEST_CODE_NEXT_PAGE) {
                    showMessage(R.string.operations_empty, retry = false)
                } else {
                    messageLayout.visibility = View.GONE
                }
            }
            is RequestResult.Error -> {
                swipeRefresh.isRefreshing = false
                skeletonLoader.showContent()
                showMessage(R.string.operations_load_error, retry = true)
            }
        }
    }

    private fun showMessage(textRes: Int, retry: Boolean) = binding.run {
        pageDescription.setText(textRes)
        retryButton.visibility = if (retry) View.VISIBLE else View.GONE
        messageLayout.visibility = View.VISIBLE
    }

    private fun onOperationClick(item: TransactionListAdapter.ListItem) {
        val entry = when (item) {
            is TransactionListAdapter.ListItem.TransactionItem -> item.transaction.toTransactionItem()
            is TransactionListAdapter.ListItem.TransactionStandardItem -> item.transactionStandard.toTransactionItem()
            else -> null
        }
        entry?.let { OperationDetailsActivity.launch(requireContext(), it) }
    }

    /**
     * The export needs a standard statement's account and dates, so there is nothing to export
     * until one is listed.
     */
    private fun openExport() {
        viewModel.getNextPageParams()?.let { params ->
            StatementExportFragment.newInstance(params).show(childFragmentManager, EXPORT_TAG)
        }
    }

    private fun onExportResult(result: StatementExportResult) {
        when (result.status) {
            ExportResultStatus.SUCCESS ->
                result.fileId?.let { fileUrl -> exportDownloading = true; downloadAndSharer.download(fileUrl, getString(R.string.statements_title)) }
            ExportResultStatus.TIMEOUT ->
                showToast(requireActivity(), getString(R.string.statement_export_timeout))
            ExportResultStatus.CANCEL -> Unit
        }
    }

    /**
     * The downloaded export opens with the app the person picks; a failed one says so. Other
     * screens' downloads are theirs.
     */
    private fun onDownloadResult(result: ViewResult<Intent>) {
        if (!exportDownloading) return
        exportDownloading = result is ViewResult.Loading
        binding.downloadButton.setLoading(result is ViewResult.Loading)
        when (result) {
            is ViewResult.Success -> startActivity(result.data)
            is ViewResult.Error -> showToast(requireActivity(), getString(R.string.statement_export_error))
            ViewResult.Loading -> Unit
        }
    }

    companion object {
        private const val KEY_FILTER_DATA = "filter_data"
        private const val KEY_SEARCH_DATA = "search_data"
        private const val KEY_STATEMENT_TAB = "statement_tab"
        private const val EXPORT_TAG = "statement_export"

        /** The view model's request code of a next page. */
        private const val REQUEST_CODE_NEXT_PAGE = 3

        /**
         * The extras of the opening screen travel on as the arguments, so its "filter_data" and
         * "search_data" reach this list.
         */
        @JvmStatic
        fun newInstance(extras: Bundle? = null, tab: StatementTab = StatementTab.OPERATIONS): OperationsFragment =
            OperationsFragment().apply {
                arguments = Bundle(extras ?: bundleOf()).apply {
                    putSerializable(KEY_STATEMENT_TAB, tab)
                }
            }
    }
}
