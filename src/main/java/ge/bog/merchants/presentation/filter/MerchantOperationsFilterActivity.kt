/*
 * Shows a form for filtering merchant operations by date range, amount bounds, payment methods and
 * statuses. The form starts from an OperationsFilter passed in the launching intent under
 * "merchantFilter". The view model holds the working state: view edits are pushed into it, and its
 * LiveData pushes values back into the views. Option lists are chosen in FilterOptionsSheet bottom
 * sheets, whose results come back through a callback registered on the fragment manager.
 * Submitting returns the built filter under the same key with RESULT_OK.
 */
package ge.bog.merchants.presentation.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.common.viewModelFactory
import app.daterange.DateRange
import app.ecommerce.model.ECommerceChartKind
import filter.options.FilterOptionsSheet
import ge.bog.contact.presentation.setupContactMenu
import inputfilter.AmountInputFilter
import javax.inject.Inject
import viewbinding2.DateRangeFormBinding
import ge.bog.shared.ui.widget.daterange.DateRangePickerView

class MerchantOperationsFilterActivity : MerchantOperationsFilterActivityBase() {

    /**
     * Set in onCreate and cleared in onDestroy, so views are only reachable between those two
     * calls.
     */
    private var binding: DateRangeFormBinding? = null

    @Inject
    lateinit var factory: OperationsFilterViewModel.Factory

    /**
     * Read lazily on first use. If the intent lacks the extra, that first use throws
     * IllegalArgumentException, and it happens when the view model is first created.
     */
    private val filter: OperationsFilter by lazy {
        intent?.getParcelableExtra<OperationsFilter>(
            "merchantFilter"
        ) ?: throw IllegalArgumentException("filter should have default value")
    }

    /**
     * The viewModels delegate keeps the instance across configuration changes, so factory.create
     * runs only when no stored instance exists; factory must be injected before setupViews first
     * touches viewModel.
     */
    private val viewModel: OperationsFilterViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(filter)
        }
    )

    /**
     * Throws NullPointerException if called before onCreate inflates the binding or after
     * onDestroy clears it.
     */
    private fun getBinding() = binding!!

    private fun setupViews() {
        val toolbar = getBinding().toolbar

        toolbar.setupContactMenu()
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Every picker setting comes from the view model, and each selection, including null, is
        // written back through setDateRange.
        getBinding().dateRangePicker
            .forActivity(this)
            .setRanges(viewModel.getDateRangeOptions())
            .setValidRange(viewModel.getLastTwoYearRange())
            .setDefaultRange(viewModel.getDefaultDateRange())
            .setInitialRange(viewModel.getSelectedDateRange())
            .setListener(object : DateRangePickerView.RangeListener {
                override fun onRangeSelected(range: DateRange?) = viewModel.setDateRange(range)
            })
            .show()

        val fixedButton = getBinding().submitButton

        // Builds the filter from the view model's current state and hands it back to the caller
        // under the same extra key it arrived with.
        fixedButton.button.setOnClickListener {
            val intent = Intent().also {
                it.putExtra("merchantFilter", viewModel.buildFilter())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Resets both the picker and the view model, since the picker keeps its own displayed
        // range.
        fixedButton.deleteButton.setOnClickListener {
            getBinding().dateRangePicker.resetToDefault()
            viewModel.resetFilter()
        }

        // Feeds setAmountFrom on a decimal keypad, with AmountInputFilter restricting what can be
        // typed and the IME action moving focus to the next field.
        getBinding().startDateInput.textInput.also {
            it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val amountInputFilter = AmountInputFilter()
            it.filters = arrayOf(amountInputFilter)
            it.imeOptions = EditorInfo.IME_ACTION_NEXT
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setAmountFrom(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // Same setup as the lower bound, but it feeds setAmountTo and the IME action is Done.
        getBinding().endDateInput.textInput.also {
            it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            it.filters = arrayOf(AmountInputFilter())
            it.imeOptions = EditorInfo.IME_ACTION_DONE
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setAmountTo(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // The sheet is given the intent filter's paymentMethod value together with the view
        // model's current payment methods.
        getBinding().commentInput.setOnClickListener {
            FilterOptionsSheet.newInstance(filter.paymentMethod, viewModel.getPaymentMethods())
                .show(supportFragmentManager, null)
        }

        getBinding().amountInput.setOnClickListener {
            FilterOptionsSheet.newInstance(filter.status, viewModel.getStatuses())
                .show(supportFragmentManager, null)
        }

        // A single callback serves both sheets and dispatches on the chart kind: e-commerce and
        // POS kinds are treated alike, null items become an empty list, and a null kind is
        // ignored.
        FilterOptionsSheet.show(supportFragmentManager, this, { type, items ->
            when (type) {
                ECommerceChartKind.ECOMMERCE_PAYMENT_METHOD, ECommerceChartKind.POS_PAYMENT_METHOD -> {
                    viewModel.setPaymentMethods(items ?: emptyList())
                }
                ECommerceChartKind.ECOMMERCE_STATUS, ECommerceChartKind.POS_STATUS -> {
                    viewModel.setStatuses(items ?: emptyList())
                }
                null -> Unit
            }
        })
    }

    private fun observeViewModel() {
        // Writing the amount fields fires their TextWatchers, so setAmountFrom and setAmountTo run
        // again; a null amount clears the field and sends "".
        viewModel.currentFilter.observe(this) {
            viewModel.setDateRange(it?.dateRange)

            getBinding().startDateInput.textInput.setText(it?.amountFrom?.toString())
            getBinding().endDateInput.textInput.setText(it?.amountTo?.toString())

            viewModel.setPaymentMethods(it?.paymentMethods ?: emptyList())
            viewModel.setStatuses(it?.statuses ?: emptyList())
        }
        // For example, statuses described "Paid" and "Failed" are shown as "Paid, Failed".
        viewModel.getStatusesLiveData().observe(this) { statuses ->
            getBinding().amountInput.setInputText(statuses.joinToString(", ") { item -> item.description })
        }
        viewModel.getPaymentMethodsLiveData().observe(this) { paymentMethods ->
            getBinding().commentInput.setInputText(paymentMethods.joinToString(", ") { item -> item.description })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede setupViews and observeViewModel, because both reach views through
        // getBinding.
        binding = DateRangeFormBinding.inflate(layoutInflater)

        setContentView(getBinding().root)

        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        binding = null
    }

    companion object
}
