/*
 * Drives an in-branch card delivery screen where the user picks a city, then a district, then a
 * branch, each through an InBranchFragment picker dialog. The fragment holds no selection state
 * itself. InBranchViewModel owns the lists and the chosen places. The fragment copies those
 * choices into the inputs, and when a list loads it either picks a lone item or opens the next
 * picker. onViewCreated wires the click handlers, then registers the observers, then restores a
 * saved application form into the view model. The continue button fills the form and opens the
 * summary screen, and the delete button cancels the form after the user confirms.
 */
package selsanex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import ui.binding4.InputFormBinding
import delivery.place.DeliveryPlaceType
import app.ui.ext.hasSingleItem
import app.ui.ext.normalizeText
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setInputEnabled
import app.ui.ext.showDialogIfAbsent
import app.common.FormConfig
import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchFragment
import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.helper.InputValidatorCallback
import app.ordercard.ui.OrderCardSummaryFragment
import resources.StringResources
import kotlin.jvm.JvmStatic
import util.FormatDelegates
import java.math.BigDecimal
import java.text.DecimalFormat

class SelsaNexFragment : BaseOrderCardFragment() {

    /**
     * Scoped to this fragment; it holds the lists, selections and application form that every
     * observer and click handler reads.
     */
    private val viewModel: InBranchViewModel by viewModels()

    private var _binding: InputFormBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding: InputFormBinding
        get() = _binding!!

    private var validatorCallback: InputValidatorCallback? = null

    /**
     * Must be assigned before the continue button is clicked, or the lateinit access throws.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    private fun observeViewModel() {
        // A city list with exactly one entry is picked automatically and its input is locked,
        // since there is nothing to choose; a longer list leaves the input tappable.
        viewModel.getCitiesLiveData().observe(viewLifecycleOwner) { result ->
            updateButtonState()

            if (result is RequestResult.Success) {

                viewModel.clearSelectedCityIfMissing()

                binding.thirdInput.isEnabled = true

                if (result.data.hasSingleItem) {
                    viewModel.selectCity2(result.data.first())
                    binding.thirdInput.isEnabled = false
                }
            }
        }

        // Results with request code 8 neither auto-select nor open the picker
        viewModel.getDistricts().observe(viewLifecycleOwner) { result ->
            updateButtonState()
            // With a single district and any other request code, that district is selected and the
            // input hidden; with code 8 the input is only hidden. With two or more districts the
            // input is shown, and the picker opens only when the delivery type enables the
            // selection flow.
            if (result is RequestResult.Success && result.data.isNotEmpty()) {
                if (result.data.hasSingleItem) {
                    if (result.requestCode != 8)
                        viewModel.selectDistrict(result.data.first())
                    binding.fourthInput.visibility = View.GONE
                } else {
                    binding.fourthInput.visibility = View.VISIBLE
                    if (viewModel.deliveryType.selectionFlowEnabled &&
                        result.requestCode != 8
                    ) {
                        InBranchFragment.newInstance(DeliveryPlaceType.DISTRICT).showDialogIfAbsent(childFragmentManager, null)
                    }
                }
            } else if (result is RequestResult.Error) {
                // A failed load shows the district input again so the user can open the picker.
                binding.fourthInput.visibility = View.VISIBLE
            } else if (result is RequestResult.Loading) {
                // While loading, the district input is hidden, except for code 8, where it keeps
                // its current visibility.
                if (result.requestCode != 8) {
                    binding.fourthInput.visibility = View.GONE
                }
            }
        }

        // Applies the same single-item rule as cities to the branch input; an empty list, an error
        // or a loading state changes only the button state here.
        viewModel.getBranches().observe(viewLifecycleOwner) { result ->
            updateButtonState()
            if (result is RequestResult.Success && result.data.isNotEmpty()) {
                binding.secondInput.isEnabled = true
                if (result.data.hasSingleItem) {
                    viewModel.selectBranch(result.data.first())
                    binding.secondInput.isEnabled = false
                } else {
                    if (viewModel.deliveryType.selectionFlowEnabled &&
                        result.requestCode != 8
                    ) {
                        InBranchFragment.newInstance(DeliveryPlaceType.BRANCH).showDialogIfAbsent(childFragmentManager, null)
                    }
                }
            }
        }

        // Each selection observer writes the chosen place's pointDesc into its input, or clears
        // the input on null. The city and district observers also re-check which later inputs may
        // be tapped; the branch has no later input.
        viewModel.getSelectedCityLiveData().observe(viewLifecycleOwner) {
            binding.thirdInput.textInput.setText(it?.pointDesc ?: "")
            refreshButtonsEnabled()
        }

        viewModel.getDistrictSelection().observe(viewLifecycleOwner) {
            binding.fourthInput.textInput.setText(it?.pointDesc ?: "")
            refreshButtonsEnabled()
        }

        viewModel.getBranchSelection().observe(viewLifecycleOwner) {
            binding.secondInput.textInput.setText(it?.pointDesc ?: "")
        }

        viewModel.getFormValidLiveData().observe(viewLifecycleOwner) { isValid ->
            binding.fixedButton.setButtonEnabled(isValid)
        }

        // Runs once up front, so the inputs start in the right enabled state before any selection
        // emits.
        refreshButtonsEnabled()
    }

    /**
     * Enforces the city, then district, then branch order: the district input is tappable only
     * once a city is chosen, and the branch input only once a district is chosen.
     */
    private fun refreshButtonsEnabled() {
        binding.fourthInput.isEnabled = viewModel.getSelectedCity() != null
        binding.secondInput.isEnabled = viewModel.getSelectedDistrict() != null
    }

    private fun bindViews() {
        binding.thirdInput.setOnClickListener {
            InBranchFragment.newInstance(DeliveryPlaceType.CITY).showDialogIfAbsent(childFragmentManager, null)

        }
        binding.fourthInput.setOnClickListener {
            InBranchFragment.newInstance(DeliveryPlaceType.DISTRICT).showDialogIfAbsent(childFragmentManager, null)

        }
        binding.secondInput.setOnClickListener {
            InBranchFragment.newInstance(DeliveryPlaceType.BRANCH).showDialogIfAbsent(childFragmentManager, null)

        }

        // fillApplicationForm runs before the summary form is shown, and the analytics event is
        // logged after navigation is requested.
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

        // The form is cancelled only from the confirmation callback given to showAgreeDialog.
        binding.fixedButton.deleteButton.setOnClickListener {
            showAgreeDialog {
                hostScreen?.cancelForm()
            }
        }

        // The address comes from the view model and is shown read-only.
        binding.firstInput.textInput.setText(viewModel.addressText)
        binding.firstInput.setInputEnabled(false)

        // The fee title is set only when the card info has a fee, and a null amount is shown as
        // zero. For example, 1234.5 renders as 1,234.50 in a locale with comma grouping and a dot
        // decimal, followed by the normalized currency code. The banner is visible only for urgent
        // delivery.
        binding.inlineFeedback.apply {
            viewModel.cardInfo.feeAmount?.let {
                setTitleText(
                    getString(
                        StringResources.feeTitleText,
                        AMOUNTS_FORMATTER.format(it.amount ?: BigDecimal.ZERO),
                        it.ccy.normalizeText()
                    )
                )
            }
            visibility = if (viewModel.isUrgentDelivery) View.VISIBLE else View.GONE
        }

    }

    /**
     * Selections are restored only when the saved city (target place) has an id; the city is set without
     * refreshing the map so restoring does not trigger a fresh lookup.
     */
    private fun restoreSelections() {
        viewModel.applicationForm.let {
            if (it.targetPlace?.id != null) {
                it.targetPlace?.let { place ->
                    viewModel.selectCity2(place, loadDistricts = false)
                }
                it.pickupPlace?.let { place ->
                    viewModel.selectDistrict(place, false)
                }
                it.deliveryPlace?.let { place ->
                    viewModel.selectBranch(place)
                }
            }
        }
    }

    /**
     * Called on every city, district or branch list emission. The button shows loading while the
     * city list is empty and is enabled only when the view model reports a valid form.
     */
    private fun updateButtonState() {
        binding.fixedButton.setButtonLoading(viewModel.isCityListEmpty())
        binding.fixedButton.setButtonEnabled(viewModel.isFormValid())
    }

    /**
     * Falls back to an empty string when no application number is set.
     */
    override val title: String
        get() = viewModel.applicationNumber.orEmpty()

    override val contentView: View
        get() =
        binding.root

    override val toolbarAnchorView: View
        get() = binding.scrollView

    override val overlayView: View
        get() = binding.fixedButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = InputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both references are dropped so the fragment, which can outlive its view, keeps nothing from
     * the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        validatorCallback = null
        _binding = null
    }

    /**
     * Observers are registered before restoreSelections, so the restored city, district and branch
     * reach the inputs through the selection observers.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        observeViewModel()
        restoreSelections()
    }

    companion object {
        /**
         * Two fixed decimals with thousands grouping; used only for the fee title.
         */
        private val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")

        @JvmStatic
        fun newInstance() = SelsaNexFragment()
    }
}
