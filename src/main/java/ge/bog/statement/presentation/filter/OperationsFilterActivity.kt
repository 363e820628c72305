/*
 * Shows a filter form for account operations, seeded from the "savedFilterDetails" parcelable in
 * the launching intent, and hands the edited filter back as a RESULT_OK result under that same
 * key. A FilterViewModel built from the saved filter holds accounts, types, date range and the
 * chosen status. The activity observes its LiveData to fill the inputs and status chips, and
 * writes picker and chip choices back into it. The free-text inputs are read from the views only
 * when Apply is pressed, and a keyboard observer hides the bottom button while the keyboard is
 * open.
 */
package ge.bog.statement.presentation.filter

import analytics.AnalyticsHelper
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.filter.binding.CoordinatorFormBinding
import app.daterange.DateRange
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.hideKeyboard
import app.ui.ext.observeKeyboardVisibility
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.Chip
import ge.bog.ibanscanner.IBANScannerException
import ge.bog.shared.ViewResult
import ge.bog.shared.ui.widget.daterange.DateRangePickerView
import javax.inject.Inject
import app.operations.AccountForStatement
import app.operations.OperationStatus
import app.operations.TypeForStatement
import resources.R
import iban.scan.IbanScanner

class OperationsFilterActivity : OperationsFilterActivityBase() {

    @Inject
    lateinit var factory: FilterViewModel.FilterViewModelFactory

    @Inject
    lateinit var screenTracker: AnalyticsHelper

    private var ibanScanner: IbanScanner? = null
    private var subscription: GlobalLayoutRemover? = null

    /**
     * Read lazily, first when the ViewModel is created during onCreate; requireNotNull throws
     * IllegalArgumentException if the activity was started without this extra.
     */
    private val savedFilter: FilterDetailsArguments by lazy {
        requireNotNull(intent?.getParcelableExtra<FilterDetailsArguments>("savedFilterDetails"))
    }

    private var _binding: CoordinatorFormBinding? = null
    /**
     * Valid only between onCreate and onDestroy; any access outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * The factory runs only when no retained ViewModel exists, so after a configuration change the
     * edited state survives and savedFilter seeds only the first creation.
     */
    private val viewModel: FilterViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(savedFilter) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = CoordinatorFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarScrollBinder(binding.toolbar, binding.scrollView).attach()
        binding.toolbar.apply {
            setNavigationOnClickListener(::onBackClick)
            setupContactMenu()
            setFillViews(listOf(binding.root))
        }

        // These calls need binding to be set, which is why they come after inflation and
        // setContentView.
        observeViewModel()
        bindClickListeners()
        setupDatePicker()
        setupIbanScanner()
        observeButtonVisibility()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) = onBackPressed()

    /**
     * A null result means statuses are not loaded yet, so nothing is drawn here and the LiveData
     * observer renders them when they arrive.
     */
    private fun loadStatuses() {
        // Re-render the status chips when the statuses are already loaded
        viewModel.getOperationStatuses()?.also(::showStatusChips)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the layout listener registered by observeKeyboardVisibility so it no longer
        // touches the views after the activity is gone.
        subscription?.detach()
        _binding = null
    }

    private fun observeButtonVisibility() {
        // An open keyboard hides the button at once and stops any running fade; a closed keyboard
        // starts a 100 ms fade to full alpha.
        subscription = observeKeyboardVisibility(binding.container) { isVisible ->
            binding.fixedButton.run {
                if (isVisible) {
                    animate().cancel()
                    visibility = View.GONE
                } else {
                    animate()
                        .alpha(1f)
                        .setDuration(100)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Set in the end callback; a keyboard reopened during the 100 ms
                                // fade cancels the fade before hiding the button.
                                visibility = View.VISIBLE
                            }
                        })
                }
            }
        }
    }

    private fun bindClickListeners() = binding.run {
        fixedButton.button.setOnClickListener(::onApplyClick)
        fixedButton.deleteButton.setOnClickListener(::onClearClick)
        firstInput.setOnClickListener(::onAccountsClick)
        secondInput.setOnClickListener(::onTypesClick)
        thirdInput.setEndIconImageSmallClickListener(::onScanClick)
    }

    private fun onApplyClick(view: View) {
        applyFilter()
    }

    /**
     * resetFilters runs first so the rebuilt date picker starts from the reset range and the chips
     * are redrawn against the reset status.
     */
    private fun onClearClick(view: View) = with(viewModel) {
        resetFilters()
        setupDatePicker()
        loadStatuses()
    }

    private fun onAccountsClick(view: View) {
        FilterMultiSelectSheet.newInstance(FilterMultiSelectActionSheetType.ACCOUNTS_FOR_OPERATIONS)
            .show(supportFragmentManager, null)
    }

    private fun onTypesClick(view: View) {
        FilterTypeFragment.newInstance()
            .show(supportFragmentManager, null)
    }

    private fun onScanClick(view: View) {
        hideKeyboard()
        // The scanner is null only before setupIbanScanner has run in onCreate; in that case the
        // safe call skips the launch.
        ibanScanner?.launch()
    }

    private fun observeViewModel() = with(viewModel) {
        getFilterDetailsLiveData().observe(this@OperationsFilterActivity) { onFilterDetailsLoaded(it) }
        getAccountsLiveData().observe(this@OperationsFilterActivity) { accountList -> showAccounts(accountList) }
        getTypesLiveData().observe(this@OperationsFilterActivity) { typeList -> showTypes(typeList) }
        getOperationStatusesLiveData().observe(this@OperationsFilterActivity, ::renderStatusesState)
    }

    /**
     * A null details object clears all five inputs to empty text; numeric amounts are shown
     * through their toString form.
     */
    private fun onFilterDetailsLoaded(filterDetails: FilterDetailsArguments?) = with(binding) {
        thirdInput.setInputText(filterDetails?.senderBenefAcctNo ?: "")
        fourthInput.setInputText(filterDetails?.senderBenefInn ?: "")
        fifthInput.setInputText(filterDetails?.senderBenefName ?: "")
        sixthInput.setInputText(filterDetails?.amountFrom?.toString() ?: "")
        seventhInput.setInputText(filterDetails?.amountTo?.toString() ?: "")
    }

    private fun showAccounts(accounts: List<AccountForStatement>) = with(binding.firstInput) {
        // For example, short names "A" and "B" give "A, B", while a null name adds an empty entry,
        // giving "A, ".
        setInputText(accounts.joinToString(", ") { it.accountNameShort.orEmpty() })
    }

    private fun showTypes(types: List<TypeForStatement>) = with(binding.secondInput) {
        setInputText(types.joinToString(", ") { it.description.orEmpty() })
    }

    /**
     * Success data is cast to a list of statuses before drawing, Error shows the empty page, and
     * Loading shows the skeleton.
     */
    private fun renderStatusesState(statusesResult: ViewResult<*>) {
        when (statusesResult) {
            is ViewResult.Success<*> -> {
                binding.skeletonLoader.showContent()

                showStatusChips(statusesResult.data as List<OperationStatus>)
            }

            is ViewResult.Error -> {
                binding.skeletonLoader.showEmptyPage()
            }

            ViewResult.Loading -> {
                binding.skeletonLoader.showSkeleton()
            }
        }
    }

    /**
     * Rebuilt on Clear so the picker's initial range matches the ViewModel's current selection;
     * every selection, including null, is forwarded to setDateRange.
     */
    private fun setupDatePicker() = with(binding) {
        dateRangePicker.forActivity(this@OperationsFilterActivity)
            .setRanges(viewModel.dateRangeOptions)
            .setValidRange(viewModel.getMaxDateRange())
            .setInitialRange(viewModel.getSelectedDateRange())
            .setListener(object : DateRangePickerView.RangeListener {
                override fun onRangeSelected(range: DateRange?) = onDateRangeSelected(range)
            })
            .show()
    }

    private fun onDateRangeSelected(dateRange: DateRange?) {
        viewModel.setDateRange(dateRange)
    }

    /**
     * A successful scan writes its text into the third input, while errors and cancellation leave
     * that field unchanged.
     */
    private fun setupIbanScanner() {
        ibanScanner = IbanScanner.Builder(this)
            .setHint(getString(R.string.statements_filter_recipient_account_hint))
            .setCallback(object : IbanScanner.Callback {
                override fun onSuccess(result: String) {
                    binding.thirdInput.setInputText(result)
                }

                override fun onError(e: IBANScannerException) {
                }

                override fun onCancelled() {
                }
            })
            .build()
    }

    /**
     * Removing existing chips first keeps a re-render from duplicating them, so chip indexes match
     * positions in statuses.
     */
    private fun showStatusChips(statuses: List<OperationStatus>) = with(binding.chipGroup) {
        removeAllChips()

        statuses.forEach { status ->
            // Create chip
            val chip = Chip(this@OperationsFilterActivity).apply {
                setChipTitle(status.description)
                // With a search query set, only the chip whose value equals it is active (query
                // "X" over values X and Y activates X alone); with no query, the default statuses
                // are active.
                isActivated = (viewModel.getSearchQuery()?.equals(status.value)) ?: status.isDefault
            }

            // Add chip to ChipGroup
            addChip(chip)

            // The listener is replaced on each pass and the last one is kept; every copy maps the
            // chip index back into the same statuses list.
            this.setOnChipActivatedChangedListener { _, index ->
                onStatusChipToggled(statuses, statuses[index])
            }
        }
    }

    private fun onStatusChipToggled(statuses: List<OperationStatus>, operationStatus: OperationStatus) {
        // The stored value drives chip activation on the next render and becomes operationStatus
        // in the returned filter.
        viewModel.setSearchQuery(operationStatus.value)
    }

    /**
     * Amounts parse with toBigDecimalOrNull, so "12.50" gives 12.50 and "" or "abc" gives null.
     * The text fields pass blank input as an empty string, never null, and accounts and types are
     * whatever their LiveData currently holds, possibly null.
     */
    private fun applyFilter() {
        val data = Intent()
        data.putExtra(
            "savedFilterDetails",
            FilterDetailsArguments(
                accounts = viewModel.getAccountsLiveData().value,
                types = viewModel.getTypesLiveData().value,
                amountFrom = binding.sixthInput.textInput.text.toString().toBigDecimalOrNull(),
                amountTo = binding.seventhInput.textInput.text.toString().toBigDecimalOrNull(),
                senderBenefAcctNo = binding.thirdInput.textInput.text.toString(),
                senderBenefInn = binding.fourthInput.textInput.text.toString(),
                senderBenefName = binding.fifthInput.textInput.text.toString(),
                dateRange = viewModel.getSelectedDateRange(),
                operationStatus = viewModel.getSearchQuery()
            )
        )
        // The result uses the same extra key as the input, so a caller can pass it back unchanged
        // on the next launch.
        setResult(RESULT_OK, data)
        finish()
    }

    companion object
}
