/*
 * Converts an amount between two currencies, with two editable amount fields (first, second) and
 * two currency selector fields (third, fourth). Typing in either amount field goes through
 * AmountTextWatcher. It tells the shared view model which side was edited, sets the amount and
 * asks it to recalculate. The view model then pushes formatted amounts back through LiveData.
 * Every programmatic write to an amount field detaches the watchers first, so pushed values are
 * not taken as user input. The watchers must exist before any attach, detach or observer call
 * runs.
 */
package currency.calculator

import analytics.AnalyticsHelper
import analytics.AnalyticsType
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding4.NestedScrollFormBinding
import app.ui.ext.currencyBadge
import currency.R
import currency3.Currency
import ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import app.input.AmountInputFilter
import java.math.BigDecimal
import javax.inject.Inject

class CurrencyCalculatorFragment2 : CurrencyBaseFragment() {

    /**
     * The owner is the parent fragment, so this instance and its state outlive this fragment's
     * view and are reused when the view is recreated.
     */
    private val viewModel by viewModels<CurrencyCalculatorFragmentViewModel>({ requireParentFragment() })

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private var _binding: NestedScrollFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var parentFragment: CurrencyContainerFragment

    /**
     * Assigned in onViewCreated; removeTextWatchers and attachTextWatchers throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var inputCurrencyFromTextWatcher: TextWatcher
    private lateinit var inputCurrencyToTextWatcher: TextWatcher

    /**
     * Null or unparseable text falls back to zero, e.g. "" or "." yields BigDecimal.ZERO rather
     * than an error.
     */
    private fun parseAmount(amount: String?): BigDecimal = amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * One instance per amount field; the captured editText tells the shared logic which field
     * fired.
     */
    private inner class AmountTextWatcher(private val editText: EditText) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Clearing one input clears both without re-triggering the watchers
            if (s.isEmpty()) {
                // Watchers are detached so the two setText("") calls do not re-enter this method.
                // Execution then continues below, so an empty field still sends ZERO to the view
                // model.
                removeTextWatchers()
                this@CurrencyCalculatorFragment2.binding.firstInput.textInput.setText("")
                this@CurrencyCalculatorFragment2.binding.secondInput.textInput.setText("")
                attachTextWatchers()
            }

            // The first field sets reversed to false and the second sets it to true, so the view
            // model knows which amount is the source.
            when (editText.id) {
                this@CurrencyCalculatorFragment2.binding.firstInput.textInput.id -> {
                    viewModel.setReversed(false)
                }
                this@CurrencyCalculatorFragment2.binding.secondInput.textInput.id -> {
                    viewModel.setReversed(true)
                }
            }

            // The amount must be set before updateCalculation, which then works from the new
            // value.
            viewModel.apply {
                setAmount(parseAmount(s.toString()))
                updateCalculation()
            }
        }

    }

    private fun notifyParentFragment() {
        parentFragment.showCalculator()
    }

    /**
     * Records which side the parent's picker should change before handing control to the parent.
     */
    private fun onFromClick(v: View) {
        viewModel.setCurrencySide(CurrencyCalculatorFragmentViewModel.CurrencySide.FROM)
        notifyParentFragment()
    }

    private fun onToClick(v: View) {
        viewModel.setCurrencySide(CurrencyCalculatorFragmentViewModel.CurrencySide.TO)
        notifyParentFragment()
    }

    /**
     * Logs two analytics events, then lets the view model launch the transfer-conversion module.
     */
    private fun onExchangeClick(v: View) {
        analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "click_exchange_currency")
        analyticsHelper.logUiEvent(
            event = "currency_rates",
            action = "click_exchange_currency"
        )
        viewModel.launch(requireContext(), LauncherType.MODULE_TRANSFER_CONVERSION)
    }

    /**
     * The calculation result fills the placeholder of the SubCurrencyRate_Title string.
     */
    private fun showScreenTitle(calculationResult: String?) {
        binding.inlineFeedback.setTitleText(getString(R.string.SubCurrencyRate_Title, calculationResult))
    }

    private fun removeTextWatchers() {
        binding.firstInput.textInput.removeTextChangedListener(inputCurrencyFromTextWatcher)
        binding.secondInput.textInput.removeTextChangedListener(inputCurrencyToTextWatcher)
    }

    private fun bindResetButton() {
        binding.actionButton.setOnClickListener { onResetClick(it) }
    }

    /**
     * The action button swaps the two currencies in the view model.
     */
    private fun onResetClick(v: View) = viewModel.swapCurrencies()

    private fun attachTextWatchers() {
        binding.firstInput.textInput.addTextChangedListener(inputCurrencyFromTextWatcher)
        binding.secondInput.textInput.addTextChangedListener(inputCurrencyToTextWatcher)
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are re-registered on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel
            .fromCurrencyLiveData
            .observe(viewLifecycleOwner, ::updateFromInfo)

        viewModel
            .toCurrencyLiveData
            .observe(viewLifecycleOwner, ::updateToInfo)

        viewModel
            .availableCurrenciesLiveData
            .observe(viewLifecycleOwner, ::updateProgress)

        viewModel
            .firstAmountTextLiveData
            .observe(viewLifecycleOwner, ::updateFromAmount)

        viewModel
            .secondAmountTextLiveData
            .observe(viewLifecycleOwner, ::updateToAmount)
    }

    /**
     * A null currency clears both the description and the badge title via orEmpty.
     */
    private fun updateToInfo(toCurrency: Currency?) {
        with(binding.fourthInput) {
            textInput.setText(toCurrency?.currencyDescription.orEmpty())
            currencyBadge.setBadgeTitle(toCurrency?.currencyName.orEmpty())
        }
    }

    private fun updateFromInfo(fromCurrency: Currency?) {
        with(binding.thirdInput) {
            textInput.setText(fromCurrency?.currencyDescription.orEmpty())
            currencyBadge.setBadgeTitle(fromCurrency?.currencyName.orEmpty())
        }
    }

    /**
     * Success hides contentLayout and Loading shows it; Error leaves the visibility as it was.
     */
    private fun updateProgress(loadState: ViewResult<*>) {
        when (loadState) {
            is ViewResult.Success<*> -> {
                binding.contentLayout.visibility = View.GONE
            }
            is ViewResult.Error -> {

            }
            is ViewResult.Loading -> {
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Without detaching, this write would fire the watcher, call setAmount and updateCalculation
     * again and feed back into these observers.
     */
    private fun updateFromAmount(amount: String?) {
        removeTextWatchers()
        binding.firstInput.textInput.setText(amount)
        attachTextWatchers()
    }

    private fun updateToAmount(amount: String?) {
        removeTextWatchers()
        binding.secondInput.textInput.setText(amount)
        attachTextWatchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NestedScrollFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The current amounts are read before binding is cleared, so they are kept in the
     * parent-scoped view model for the next view.
     */
    override fun onDestroyView() {
        viewModel.apply {
            setSecondAmount(parseAmount(binding.secondInput.rawText))
            setFirstAmount(parseAmount(binding.firstInput.rawText))
        }
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the parent is any other fragment type.
        parentFragment = requireParentFragment() as CurrencyContainerFragment
        parentFragment.setTitle(requireActivity().resources.getString(R.string.Currency_Convert_Title))

        // The decimal number keyboard is used, and filters replace any filters already on the
        // field.
        binding.firstInput.textInput.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_CLASS_NUMBER
        binding.firstInput.textInput.filters = arrayOf(
            AmountInputFilter().filter()
        )

        binding.secondInput.textInput.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_CLASS_NUMBER
        binding.secondInput.textInput.filters = arrayOf(AmountInputFilter().filter())

        binding.thirdInput.setOnClickListener(::onFromClick)
        binding.fourthInput.setOnClickListener(::onToClick)

        // The watchers are not yet attached, so this default "1" and the stored amounts written
        // next trigger no recalculation.
        binding.firstInput.setInputText("1")

        binding.submitButton.setOnClickListener(::onExchangeClick)

        // A non-null stored amount overrides the default, restoring what onDestroyView saved.
        viewModel.secondAmountLiveData?.let {
            binding.secondInput.textInput.setText("${it}")
        }

        viewModel.firstAmountLiveData?.let {
            binding.firstInput.textInput.setText("${it}")
        }

        viewModel.calculationResultLiveData.observe(viewLifecycleOwner, Observer { calculationResult ->
            showScreenTitle(calculationResult)
        })

        // The watchers are created only after the initial text is in place, then attached before
        // observeViewModel, whose update functions detach and reattach them.
        inputCurrencyFromTextWatcher = AmountTextWatcher(binding.firstInput.textInput)
        inputCurrencyToTextWatcher = AmountTextWatcher(binding.secondInput.textInput)

        attachTextWatchers()
        observeViewModel()

        bindResetButton()

    }

    companion object Factory {

        /**
         * Takes no arguments and sets no bundle; the state lives in the parent-scoped view model.
         */
        fun newInstance() = CurrencyCalculatorFragment2()
    }

}
