package app.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import app.input.AmountInputFilter
import app.res.StringIds
import app.signing.DateRange
import app.signing.FilterParams
import app.signing.PaymentRecipient
import app.signing.lastWeekRange
import app.signing4.SigningFilterActionSheet
import app.ui.binding.FormBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import documents.sign.DocumentCategory
import ge.bog.designsystem.components.input.Input
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import util.FormatDelegates

internal abstract class BaseFilterFragment : Fragment() {

    // Filter parameters edited on this screen
    protected lateinit var filterParams: FilterParams

    // View Binding reference with nullable backing field
    private var _baseBinding: FormBinding? = null

    // Non-null view binding property
    protected val baseBinding get() = _baseBinding!!

    // MVVM ViewModel for filter-related data
    private val viewModel = FilterViewModel()

    companion object FilterFragmentFactory {
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")

        // Factory method to create a fragment based on the document type
        @JvmStatic
        fun createFragment(filterArgs: FilterArgs): BaseFilterFragment {
            // Each document category has its own subclass; the when must stay exhaustive over
            // DocumentCategory.
            val fragment = when (filterArgs.docType) {
                DocumentCategory.TRANSFER_DOCUMENTS -> TransferFilterFragment()
                DocumentCategory.PAYMENT_DOCUMENTS  -> PaymentFilterFragment()
                DocumentCategory.BULK_DOCUMENTS     -> BelviVexFragment()
                DocumentCategory.APPLICATIONS       -> SigningFilterFragment()
            }

            val bundle = Bundle()
            // The saved params may be null; onViewCreated then starts with defaults.
            bundle.putParcelable("filter_params_arg", filterArgs.savedFilterParams)
            fragment.arguments = bundle

            return fragment
        }

    }

    // Displays selected date range in the date input field
    private fun showDateRange(binding: FormBinding, dateRange: DateRange) {
        binding.thirdInput.setInputText(
            getString(
                StringIds.dateRangeFormat, DATE_FORMATTER.format(dateRange.start),
                DATE_FORMATTER.format(dateRange.end)
            )
        )
    }

    // Opens the date range picker when the date field is clicked
    private fun onDateRangeClick(view: View) {
        val defaultRange = getDefaultDateRange()
        val datePicker = MaterialDatePicker.Builder.dateRangePicker().apply {
            // The default range above is passed in here, separate from the range preselected from
            // filterParams below.
            setCalendarConstraints(
                CalendarConstraints.Builder().apply {
                    setStart(defaultRange.start.time)
                    setEnd(defaultRange.end.time)
                }.build()
            )

            setSelection(
                Pair(
                    filterParams.dateFrom?.time,
                    filterParams.dateTo?.time
                )
            )
        }.build()

        datePicker.apply {
            addOnPositiveButtonClickListener { onDateRangeSelected(it) }
            show(this@BaseFilterFragment.getChildFragmentManager(), null)
        }
    }

    // Updates ViewModel and filter params when a date range is selected
    private fun onDateRangeSelected(d: Pair<Long, Long>) {
        viewModel.selectedDates.apply {
            // Both bounds are read with !!, so a selection with either end missing throws.
            setValue(DateRange(Date(d.first!!), Date(d.second!!)))
            // The dates are read back from the LiveData just set, so the params match what the
            // observer displays.
            filterParams.dateFrom = getValue()?.start
            filterParams.dateTo = getValue()?.end
        }
    }

    // Sets the default date range
    private fun setDefaultDates() {
        val calendar = Calendar.getInstance()
        // This default range differs from the one offered in the date picker by
        // getDefaultDateRange.
        val defaultRange = calendar.lastWeekRange().let { (start, end) -> DateRange(start, end) }

        filterParams.dateFrom = defaultRange.start
        filterParams.dateTo = defaultRange.end
        // The LiveData observer redraws the date field with this range, so resetting dates needs
        // no direct text update.
        viewModel.selectedDates.setValue(defaultRange)
    }

    // Converts a String to BigDecimal, handling special cases like leading '.' and empty strings
    private fun String?.parseAmount(): BigDecimal? = when {
        isNullOrBlank() -> null
        // A leading dot such as ".5" becomes "0.5" before parsing, so a partly typed amount still
        // parses.
        startsWith(".") -> BigDecimal("0$this")
        else            -> BigDecimal(this)
    }

    // Returns the default date range: from (current year - 1, January 1st) to today
    private fun getDefaultDateRange(): DateRange {
        val calendar = Calendar.getInstance()
        val endDate = calendar.time
        // Month 0 is January, so the start is January 1st of the previous year, e.g. today in 2024
        // gives a start of 1 January 2023.
        calendar.apply { set(get(Calendar.YEAR) - 1, 0, 1) }
        val startDate = calendar.time

        return DateRange(startDate, endDate)
    }

    // Inflates the fragment layout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _baseBinding = FormBinding.inflate(inflater, container, false)
        return baseBinding.root
    }

    // Fills UI fields with existing filterParams data
    protected open fun fillFields() {
        // Both dates must be set before formatting below, so one missing bound replaces both with
        // the default range.
        if (filterParams.dateFrom == null || filterParams.dateTo == null) {
            setDefaultDates()
        }

        baseBinding.thirdInput.setInputText(
            getString(
                StringIds.dateRangeFormat, DATE_FORMATTER.format(filterParams.dateFrom),
                DATE_FORMATTER.format(filterParams.dateTo)
            )
        )

        filterParams.amountFrom?.let { baseBinding.firstInput.setInputText(it.toString()) }
        filterParams.amountTo?.let { baseBinding.secondInput.setInputText(it.toString()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _baseBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments always carry this key from createFragment, but its value is null when no
        // filter was saved, which starts from fresh params and the default dates.
        val savedParams = arguments?.get("filter_params_arg")
        if (savedParams == null) {
            filterParams = FilterParams()
            setDefaultDates()
        } else {
            filterParams = savedParams as FilterParams
            // fillFields also sets the default dates when the saved params lack either bound.
            fillFields()
        }

        setupListeners()
        observeDates()

        baseBinding.firstInput.bindAmountField()
        baseBinding.secondInput.bindAmountField()
    }

    protected fun Input.clearInput() {
        this.setInputText("")
    }

    // Resets filter fields to their default values
    protected open fun resetFilters() {
        // A new FilterParams drops every selection, including fields kept only by subclasses, and
        // subclasses clear their own inputs after this.
        filterParams = FilterParams()
        setDefaultDates()
        baseBinding.firstInput.clearInput()
        baseBinding.secondInput.clearInput()
    }

    // Shows the action sheet on click and puts the picked item into this input
    protected fun Input.registerActionSheet(
        actionSheet: SigningFilterActionSheet,
        saveReturnedItem: (PaymentRecipient) -> Unit
    ) {
        this.setOnClickListener {
            // The selection callback is set again on each click, replacing the previous one.
            actionSheet.onItemSelected = {
                setInputText(it.displayName.orEmpty())
                saveReturnedItem(it)
                // The sheet is dismissed only after the pick has been written to the input and
                // saved.
                actionSheet.dismiss()
            }
            actionSheet.show(getChildFragmentManager(), null)
        }
    }

    // Binds a text field for monetary input, ensuring valid amount entry
    private fun Input.bindAmountField() {
        val input = this

        with(this.textInput) {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf(AmountInputFilter().filter())

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Both fields are re-read on every change to either one, so the pair is
                    // checked together whichever field was edited.
                    val amountFrom = baseBinding.firstInput.inputText.parseAmount()
                    val amountTo = baseBinding.secondInput.inputText.parseAmount()
                    // A missing bound on either side counts as valid; only a From greater than To
                    // fails, e.g. 100 and 50.
                    val outputIsValid = amountFrom == null ||
                                        amountTo == null ||
                                        amountFrom <= amountTo

                    // Only the field being edited shows the error, while a valid pair clears it
                    // from both fields.
                    if (outputIsValid) { baseBinding.firstInput.clearError(); baseBinding.secondInput.clearError() }
                    else               input.markInvalid()

                    // This drives the apply button through the observer set up in setupListeners.
                    viewModel.fieldsValidity.setValue(outputIsValid)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

    }

    // Sets up listeners for UI interactions
    private fun setupListeners() {
        baseBinding.apply {
            // The observer is tied to the view lifecycle so it stops before the binding is cleared
            // in onDestroyView.
            viewModel.fieldsValidity.observe(viewLifecycleOwner) { updateApplyButton(this, it) }
            actionButton.setOnClickListener { onApplyClick(it) }
            submitButton.setOnClickListener { onClearClick(it) }
        }
    }

    // Updates the apply button's enabled state based on input validity
    private fun updateApplyButton(binding: FormBinding, fieldsAreValid: Boolean) {
        binding.actionButton.isEnabled = fieldsAreValid
    }

    // Handles apply button click
    private fun onApplyClick(view: View) {
        applyFilters()
    }

    // Handles clear button click
    private fun onClearClick(view: View) {
        resetFilters()
    }

    // Observes date selection events
    private fun observeDates() {
        baseBinding.apply {
            viewModel.selectedDates.observe(viewLifecycleOwner) { showDateRange(this, it) }
            thirdInput.setOnClickListener { onDateRangeClick(it) }
        }
    }

    // Converts user input into FilterParams and returns it as the activity result
    private fun applyFilters() {
        filterParams.apply {
            // Amounts are read from the fields only here, on apply, not while typing.
            amountFrom = baseBinding.firstInput.inputText.parseAmount()
            amountTo = baseBinding.secondInput.inputText.parseAmount()
        }

        // The caller receives the params under this key with RESULT_OK, and the host activity is
        // finished.
        Intent()
            .putExtra("activity_success_intent_arg", filterParams)
            .also {
                requireActivity().setResult(Activity.RESULT_OK, it)
                requireActivity().finish()
            }
    }

}
