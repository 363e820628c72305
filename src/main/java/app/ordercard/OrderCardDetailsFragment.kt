/*
 * Drives one page of a card-order form, where the user picks a birth date, a holder ID, a card
 * holder, an account or currency, and an order type. Each choice goes into
 * OrderCardDetailsViewModel, and the inputs are redrawn from its LiveData observers. Picker sheets
 * open in childFragmentManager and return their results through listeners registered in
 * setupViews. Continue calls validateClient, and a result with a client key moves the host to the
 * cardholder details page. The binding exists only between onCreateView and onDestroyView, so
 * every view access must stay inside that window.
 */
package app.ordercard

import accountselect.AccountSelectFragment
import accountselect.AccountSelectListener
import analytics.AnalyticsHelper
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.applications.R
import app.cardholder.CardHolderFragment
import app.cardholder.CardHolderListener
import app.cardholder.CardHolderType
import app.ordercard2.CardholderDetailsFragment
import app.cardorder.CardWidgetBinder
import app.cardorder.OrderCardFlow
import app.common.FormConfig
import app.currency.picker.CurrencyPickerFragment
import app.currency.picker.CurrencySelectionListener
import app.order.CardType
import app.order.CardTemplate
import app.order.OrderCardCurrency
import app.order.OrderType
import app.ordertype.OrderTypeFragment
import app.ordertype.OrderTypeListener
import app.ui.ext.currencyBadge
import app.ui.ext.setCurrencyBadgeVisible
import app.ui.ext.setInputEnabled
import app.ui.ext.showErrorDialog
import toast.ToastUtils
import com.google.android.material.datepicker.MaterialDatePicker
import ge.bog.applications.presentation.newapplication.ordercard.details.OrderCardDetailsViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.data.model.UiText
import ui.binding4.CreditCardFormBinding
import ui.view.InputTextWatcher
import util.FormatDelegates

class OrderCardDetailsFragment : OrderCardDetailsFragmentBase(), FormConfig.IndexedFormPage {

    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held after the fragment's
     * view is gone.
     */
    private var _binding: CreditCardFormBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<OrderCardDetailsViewModel>()

    /**
     * Must be assigned before the Continue button is clicked, since the click handler reads it and
     * a lateinit read before assignment throws.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreditCardFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the Continue button's initial disabled state are set before observers
        // attach, so the first LiveData emissions land on configured views.
        setupViews()
        observeViewModel()
        bindCardWidget()
    }

    override fun onPageShown() {
        super<OrderCardDetailsFragmentBase>.onPageShown()
        // Re-evaluated each time the page is shown, passing whether order account data exists at
        // that moment.
        InputTextWatcher.setEnabled(binding.secondInput, viewModel.hasOrderAccountData())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val toolbarAnchorView: View
        get() = binding.scrollView
    override val overlayView: View
        get() = binding.fixedButton
    override val contentView: View
        get() = binding.root
    /**
     * The page's step position comes from the flow's step table for the current applicantInfo, not
     * from a fixed index.
     */
    override val position: Int
        get() = OrderCardFlow.getStepsFor(viewModel.applicantInfo)

    /**
     * A null application number gives an empty title.
     */
    override val title: String
        get() = viewModel.applicationNumber.orEmpty()

    private fun observeViewModel() {
        viewModel.apply {
            formValidLiveData.observe(viewLifecycleOwner) { isValid ->
                binding.fixedButton.button.isEnabled = isValid
            }
            orderType.observe(viewLifecycleOwner) { orderType ->
                binding.sixthInput.setInputText(orderType.typeDescription.orEmpty())
                // The chosen order type decides whether the currency input or the account input is
                // shown.
                updateOrderTypeVisibility(orderType)
            }
            card.observe(viewLifecycleOwner) { account ->
                binding.thirdInput.setInputText(account?.accountName.orEmpty())
            }
            orderCard.observe(viewLifecycleOwner) { currency ->
                binding.fifthInput.apply {
                    // A null currency falls back to UiText.EmptyText, which clears the field.
                    setInputText((currency?.getFooterAction() ?: UiText.EmptyText).resolve(requireContext()))
                    // The badge shows only when the resolved footer text is non-empty, so a null
                    // currency or a blank footer hides it.
                    setCurrencyBadgeVisible(!currency?.getFooterAction()?.resolve(requireContext()).isNullOrEmpty())
                    currencyBadge.setBadgeTitle((currency?.getSecondaryAction() ?: UiText.EmptyText).resolve(requireContext()))
                }
            }
            date.observe(viewLifecycleOwner) { timestamp ->
                binding.firstInput.setInputText(formatDate(timestamp))
            }
            validateClient.observe(viewLifecycleOwner) { loadState ->
                when (loadState) {
                    is ViewResult.Success -> {
                        binding.fixedButton.button.setLoading(false)
                        // A success without resClientKey is treated as a rejection and shows a
                        // toast with the server message or a generic error; only a non-null key
                        // advances.
                        val resultCode = loadState.data.resClientKey
                        if (resultCode == null) {
                            ToastUtils.showToast(requireActivity(), loadState.data.resultMessage ?: getString(R.string.application_error_occurred))
                        } else {
                            hostScreen?.showForm(FormConfig(null) {
                                // Runs inside the FormConfig lambda, so the details are saved each
                                // time that lambda is invoked, just before the next page's
                                // fragment is created.
                                viewModel.saveOrderCardDetails()
                                CardholderDetailsFragment.newInstance()
                            })
                        }
                    }
                    is ViewResult.Error -> {
                        binding.fixedButton.button.setLoading(false)
                        requireActivity().showErrorDialog(loadState)
                    }
                    // Loading turns the button spinner on; Success and Error both turn it off
                    // before acting.
                    ViewResult.Loading -> binding.fixedButton.button.setLoading(true)
                }
            }
        }
    }

    /**
     * A null timestamp gives an empty string; otherwise the pattern is two-digit day, two-digit
     * month, four-digit year, dot-separated.
     */
    private fun formatDate(date: Long?): String = if (date == null) "" else DATE_FORMATTER.format(date)

    private fun setupViews() {
        binding.fixedButton.apply {
            button.isEnabled = false
            button.setOnClickListener {
                // The birth date goes to validation as display text, so an unset date is sent as
                // an empty string.
                viewModel.validateClient(formatDate(viewModel.birthDate))
                // The label is "digital_card" only when applicantInfo is CardType.DIGITAL; every
                // other value is logged as "plastic_card".
                analyticsHelper.logUiEvent(
                    event = "business_card",
                    action = "click_continue_for_card_details_page",
                    label = if (viewModel.applicantInfo == CardType.DIGITAL) {
                        "digital_card"
                    } else {
                        "plastic_card"
                    }
                )
            }
            deleteButton.setButtonText(getString(R.string.i_agree_with))
            // The button labelled with the agreement text opens the agree dialog and closes the
            // form from its callback.
            deleteButton.setOnClickListener { showAgreeDialog { hostScreen?.closeForm() } }
        }
        binding.sixthInput.setOnClickListener {
            // A null product fails requireNotNull with IllegalArgumentException("Invalid
            // cardType") instead of opening the sheet.
            OrderTypeFragment.newInstance(requireNotNull(viewModel.cardInfo.product) { "Invalid cardType" }).show(childFragmentManager, null)
        }
        binding.fourthInput.setOnClickListener {
            // When order account data exists, changing the holder first asks for confirmation;
            // after confirming, navigationBackEnabled is called and then the sheet opens.
            if (viewModel.hasOrderAccountData()) {
                showInfoDialog {
                    viewModel.navigationBackEnabled()
                    showCardHolderSheet()
                }
            } else {
                showCardHolderSheet()
            }
        }
        binding.thirdInput.setOnClickListener {
            AccountSelectFragment.newInstance(requireNotNull(viewModel.cardInfo.product) { "Invalid cardType" }, viewModel.orderTypeAccount).show(childFragmentManager, null)
        }
        binding.fifthInput.apply {
            setCurrencyBadgeVisible(false)
            setOnClickListener {
                CurrencyPickerFragment.newInstance().show(childFragmentManager, null)
            }
        }
        binding.firstInput.setOnClickListener {
            // The date field follows the same confirm-first rule as the holder field.
            if (viewModel.hasOrderAccountData()) {
                showInfoDialog {
                    viewModel.navigationBackEnabled()
                    showDatePicker()
                }
            } else {
                showDatePicker()
            }
        }
        binding.secondInput.textInput.apply {
            // A numeric keyboard with a Done action.
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change pushes the whole current text to the view model, not just the
                    // edited span.
                    viewModel.setPin(charSequence.toString())
                }
            })
        }
        // These registrations use this fragment as lifecycle owner and run on each onViewCreated,
        // so results are delivered to the current view.
        CardHolderFragment.setCardHolderResultListener(childFragmentManager, this, object : CardHolderListener {
            override fun onCardHolderSelected(cardHolderType: CardHolderType) {
                applyCardHolderType(cardHolderType)
            }
        })
        AccountSelectFragment.registerListener(childFragmentManager, this, object : AccountSelectListener {
            override fun onAccountSelected(account: CardTemplate) {
                viewModel.setOrderTypeAccount(account)
            }
        })
        CurrencyPickerFragment.registerResultListener(childFragmentManager, this, object : CurrencySelectionListener {
            override fun onCurrencySelected(orderCardCurrency: OrderCardCurrency) {
                viewModel.setOrderCardCurrency(orderCardCurrency)
            }
        })
        OrderTypeFragment.registerListener(childFragmentManager, this, object : OrderTypeListener {
            override fun onOrderTypeSelected(orderType: OrderType) {
                viewModel.setOrderType(orderType)
            }
        })
    }

    private fun applyCardHolderType(cardHolderType: CardHolderType) {
        binding.fourthInput.setInputText(cardHolderType.getFooterAction().resolve(requireContext()))
        // For the current user, the holder ID and date come from the stored user details, and each
        // field is locked only when its value is known.
        if(cardHolderType == CardHolderType.CURRENT_USER) {
            val userDetails = viewModel.userDetails
            // The confirmation watcher is detached before the ID is filled, so that programmatic
            // text does not trigger it.
            InputTextWatcher.detach(binding.secondInput)
            binding.secondInput.apply {
                // The ID input stays editable only when the stored pin is null or empty.
                setInputEnabled(userDetails?.pin.isNullOrEmpty())
                setInputText(userDetails?.pin.orEmpty())
            }
            binding.firstInput.apply {
                // The date is locked only when a birth date is known.
                isEnabled = userDetails?.birthDate == null
            }
            // Sets the stored birth date, or null when none is known, which clears any earlier
            // date.
            viewModel.setDate(userDetails?.birthDate?.time)
        } else {
            binding.secondInput.apply {
                // For any other holder, the ID is cleared and editable, and a new watcher is
                // attached for it.
                setInputEnabled(true)
                setInputText("")
            }
            // Edits to the holder ID go through a confirmation dialog while order account data is present
            InputTextWatcher(binding.secondInput, { viewModel.hasOrderAccountData() }, { rule ->
                showInfoDialog {
                    // The watcher hands its rule to the dialog's callback, which calls restore()
                    // and then re-enables back navigation.
                    rule.restore()
                    viewModel.navigationBackEnabled()
                }
            })
            binding.firstInput.apply {
                isEnabled = true
            }
            // The date is reset so the user picks the other holder's birth date.
            viewModel.setDate(null)
        }
    }

    private fun showDatePicker() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(viewModel.birthDate)
            .build()
        picker.addOnPositiveButtonClickListener {
            // Only the positive button stores a date; dismissing the picker leaves the previous
            // value.
            viewModel.setDate(it)
        }
        picker.show(childFragmentManager, null)
    }

    private fun showCardHolderSheet() {
        CardHolderFragment.newInstance().show(childFragmentManager, null)
    }

    private fun updateOrderTypeVisibility(orderType: OrderType) {
        // "N" shows the currency input and hides the account input, "A" does the opposite, and any
        // other value leaves both unchanged.
        when (orderType.type) {
            "N" -> {
                binding.fifthInput.visibility = View.VISIBLE
                binding.thirdInput.visibility = View.GONE
            }
            "A" -> {
                binding.fifthInput.visibility = View.GONE
                binding.thirdInput.visibility = View.VISIBLE
            }
        }
    }

    private fun bindCardWidget() {
        binding.creditCardBanner.apply {
            // The banner is bound once per view creation from applicantInfo and cardInfo, so later
            // changes to those are not redrawn here.
            CardWidgetBinder.bindBanner(
                this,
                orderCardType = viewModel.applicantInfo,
                card = viewModel.cardInfo
            )
        }
    }

    companion object {

        /**
         * Shared by all instances through the companion and created by the FormatDelegates
         * delegate.
         */
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")
        @JvmStatic
        fun newInstance() = OrderCardDetailsFragment()
    }
}
