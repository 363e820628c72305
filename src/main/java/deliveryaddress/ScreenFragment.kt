/*
 * Drives the address form for card delivery: a read-only address line, a free-text address, and
 * city and district fields that open place pickers. Views are bound first, then the view model's
 * load results and selections are observed, then earlier choices are restored. A successful city
 * load enables the city field, a chosen city enables the district field, and each load result
 * refreshes the continue button. Continue fills the application form and opens the order summary;
 * the secondary button cancels the form after confirmation.
 */
package deliveryaddress

import analytics.AnalyticsHelper
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.FormConfig
import app.ordercard.ui.OrderCardSummaryFragment
import app.ui.ext.hasSingleItem
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setInputEnabled
import app.ui.ext.showDialogIfAbsent
import delivery.place.DeliveryPlaceType
import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressFragment
import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel
import ge.bog.shared.RequestResult
import resources.StringResources
import ui.binding4.InputFormBinding

/**
 * Delivery step of a plastic card order when the card is brought to an address: delivery city,
 * delivery district and the address text. The place sheets (OnAddressFragment) share this
 * screen's OnAddressViewModel.
 */
class ScreenFragment : InjectableScreenFragment() {

    private val viewModel: OnAddressViewModel by viewModels()

    /**
     * Set only between onCreateView and onDestroyView; binding throws if read outside that span.
     */
    private var _binding: InputFormBinding? = null

    private val binding: InputFormBinding
        get() = _binding!!

    /**
     * Must be assigned before the continue button is tapped, or the click fails on first access.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Shows an empty title while the application number is null.
     */
    override val title: String
        get() = viewModel.applicationNumber.orEmpty()

    override val contentView: View
        get() = binding.root

    override val toolbarAnchorView: View
        get() = binding.scrollView

    override val overlayView: View
        get() = binding.fixedButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * restoreSelections runs after bindViews so that setting the address text fires the watcher
     * and passes the restored address to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModel()
        restoreSelections()
    }

    private fun observeViewModel() {
        // Every emission, including failures, refreshes the button; only a successful load touches
        // the fields.
        viewModel.citiesLiveData.observe(viewLifecycleOwner) { result ->
            updateButtonState()
            if (result is RequestResult.Success) {
                viewModel.resetDistrictIfMissing()
                binding.thirdInput.isEnabled = true
                // A single city is chosen automatically and the field is locked.
                if (result.data.hasSingleItem) {
                    viewModel.setCity(result.data.first())
                    binding.thirdInput.isEnabled = false
                }
            }
        }

        viewModel.districtsLiveData.observe(viewLifecycleOwner) { result ->
            updateButtonState()
            // A lone district is selected, except on the reload tagged with request code 8.
            if (result is RequestResult.Success && result.data.hasSingleItem && result.requestCode != 8) {
                viewModel.setDistrict(result.data.first())
            }
        }

        viewModel.defaultBranchLiveData.observe(viewLifecycleOwner) { result ->
            updateButtonState()
            // The district's default branch is the one the card is sent from.
            if (result is RequestResult.Success) {
                result.data.defaultPointRoute?.let { viewModel.selectBranch(it, isDefault = true) }
            }
        }

        // A null city blanks the field and disables the district field, so a district can only be
        // picked after a city.
        viewModel.selectedCityLiveData.observe(viewLifecycleOwner) {
            binding.thirdInput.textInput.setText(it?.pointDesc ?: "")
            binding.fourthInput.isEnabled = it != null
        }

        viewModel.selectedDistrictLiveData.observe(viewLifecycleOwner) {
            binding.fourthInput.textInput.setText(it?.pointDesc ?: "")
        }

        // Enablement is set both here and in updateButtonState; whichever runs last wins.
        viewModel.formValidLiveData.observe(viewLifecycleOwner) { isValid ->
            binding.fixedButton.setButtonEnabled(isValid)
        }
    }

    private fun bindViews() {
        // The address from the view model is shown but cannot be edited.
        binding.firstInput.textInput.setText(viewModel.formAddress)
        binding.firstInput.setInputEnabled(false)

        binding.thirdInput.setOnClickListener {
            OnAddressFragment.newInstance(DeliveryPlaceType.DELIVERY_CITY).showDialogIfAbsent(childFragmentManager, null)
        }
        binding.fourthInput.setOnClickListener {
            OnAddressFragment.newInstance(DeliveryPlaceType.DELIVERY_DISTRICT).showDialogIfAbsent(childFragmentManager, null)
        }
        // Every edit sends the full current text to the view model, not just the change.
        binding.secondInput.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setAddress(s.toString())
            }
        })

        // The form is filled before the summary is shown; with no host screen nothing opens, but
        // the form is still filled and the tap logged.
        binding.fixedButton.button.setOnClickListener {
            viewModel.fillApplicationForm()
            hostScreen?.showForm(FormConfig(null) { OrderCardSummaryFragment.newInstance() })
            analyticsHelper.logUiEvent(
                event = "business_card",
                action = "click_continue_on_card_delivery_page",
                label = "plastic_card"
            )
        }
        binding.fixedButton.deleteButton.setButtonText(getString(StringResources.additionalActionText))
        // cancelForm runs only from the dialog's callback.
        binding.fixedButton.deleteButton.setOnClickListener {
            showAgreeDialog {
                hostScreen?.cancelForm()
            }
        }
    }

    /**
     * Puts back what fillApplicationForm stored: the city (without reloading its districts), the
     * delivery district and the address text.
     */
    private fun restoreSelections() {
        with(viewModel.applicationForm) {
            // Each stored value is applied only when non-null, and the city is set with district
            // loading turned off.
            targetPlace?.let { viewModel.setCity(it, loadDistricts = false) }
            defaultPlace?.let { viewModel.setDistrict(it, loadSilently = true) }
            csAddress?.let { binding.secondInput.textInput.setText(it) }
        }
    }

    private fun updateButtonState() {
        // Called from each load observer so the button tracks the latest load state and form
        // validity.
        binding.fixedButton.setButtonLoading(viewModel.hasLoadedData())
        binding.fixedButton.setButtonEnabled(viewModel.isFormValid)
    }

    companion object FACTORY {
        @JvmStatic
        fun create() = ScreenFragment()
    }
}
