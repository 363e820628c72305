/*
 * Shows a form where the user picks how an ordered card is delivered, with prices, and then moves
 * on to the screen for that choice. The view model's deliveryServiceInfo stream switches the page
 * between skeleton, priced content and a retry page. Its hasDeliveryType stream enables or
 * disables the submit button. Picking a chip stores a DeliveryType in the view model, and Continue
 * opens the next form for that type through hostScreen.
 */
package app.ordering.deliverytype

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.FormConfig
import ui.binding4.SelectorFormBinding
import deliveryaddress.ScreenFragment
import app.ui.ext.normalizeText
import app.ui.ext.setButtonEnabled
import app.ui.ext.setRightViewWithCaption
import ge.bog.applications.presentation.newapplication.ordercard.deliverytype.DeliveryTypeViewModel
import ge.bog.designsystem.components.formselector.FormSelector
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.InputValidatorCallback
import selsanex.SelsaNexFragment
import java.math.BigDecimal
import app.order.DeliveryServiceInfo
import res.IdResources
import res.StringResources
import util.FormatDelegates

class DeliveryTypeFragment : DeliveryTypeFragmentBase() {

    private val viewModel: DeliveryTypeViewModel by viewModels()

    private var _binding: SelectorFormBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view work must stay inside
     * that window.
     */
    private val binding get() = _binding!!

    private var validatorCallback: InputValidatorCallback? = null

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops callbacks when the view is destroyed, before
        // _binding is cleared.
        viewModel.deliveryServiceInfo.observe(viewLifecycleOwner, ::handleState)
        viewModel.hasDeliveryType.observe(viewLifecycleOwner, ::bindValidity)
    }

    private fun handleState(result: ViewResult<DeliveryServiceInfo>) {
        when (result) {
            is ViewResult.Success -> with(binding) {
                skeletonView.showContent()
                // A null flag is treated like false, so the first selector is hidden unless the
                // courier service is explicitly allowed.
                if (result.data.courierServiceAllowed == true) {
                    // A null amount is shown as zero, and the currency text is appended. For
                    // example, 1234.5 with pattern ###,##0.00 gives "1,234.50".
                    firstSelector.setRightViewWithCaption(AMOUNTS_FORMATTER.format(result.data.amount ?: BigDecimal.ZERO) + result.data.ccy.normalizeText())
                } else {
                    firstSelector.isVisible = false
                }
                // The third selector shows the card product and its fee. A missing fee shows 0.00,
                // and a missing currency goes through normalizeText as null.
                val cardInfo = viewModel.cardInfo
                thirdSelector.description = cardInfo.productDescKey
                thirdSelector.setRightViewWithCaption(
                    AMOUNTS_FORMATTER.format(
                        (cardInfo.feeAmount?.amount ?: BigDecimal.ZERO))
                        + cardInfo.feeAmount?.ccy.normalizeText())
            }
            is ViewResult.Error -> {
                // Any error replaces the content with a retry page instead of showing partial
                // data.
                showEmptyState()
            }
            ViewResult.Loading -> binding.skeletonView.showSkeleton()
        }
    }

    private fun bindValidity(isValid: Boolean) {
        binding.submitButton.setButtonEnabled(isValid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectorFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val title: String
        get() = viewModel.applicationNumber.orEmpty()

    override fun onDestroyView() {
        super.onDestroyView()
        validatorCallback = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override val overlayView: View
        get() = binding.submitButton

    override val contentView: View
        get() = binding.root

    override val toolbarAnchorView: View
        get() = binding.scrollView

    private fun setupViews() {
        binding.submitButton.apply {
            button.setOnClickListener {
                onContinueClicked(it)
            }
            deleteButton.setButtonText(getString(StringResources.ADDITIONAL_TEXT))
            deleteButton.setOnClickListener {
                onAdditionalClicked(it)
            }
        }

        binding.selectorGroup.apply {
            // Restores a selection already held by the view model when the view is recreated. If
            // none is held, no chip is preselected.
            viewModel.deliveryType?.let{
                selectFormAt(it.chipIndex)
            }
            setOnFormSelectListener {
                onDeliveryTypeSelected(it)
            }
        }
    }

    private fun onContinueClicked(view: View) {
        // The options are updated even when no type is chosen, but navigation happens only with a
        // type and an attached hostScreen.
        viewModel.updateDeliveryOptions()
        viewModel.deliveryType?.let {
            // The lambda defers building the destination fragment until the host needs it.
            hostScreen?.showForm(FormConfig(null) { createDestination(it) })
        }
    }

    private fun createDestination(deliveryType: DeliveryType): Fragment {
        return when (deliveryType) {
            // Both in-branch variants lead to the same next screen.
            DeliveryType.IN_BRANCH, DeliveryType.IN_BRANCH_URGENT -> SelsaNexFragment.newInstance()
            DeliveryType.ON_ADDRESS -> ScreenFragment.FACTORY.create()
        }
    }

    private fun onAdditionalClicked(view: View) {
        // The form is cancelled only after the user confirms the dialog.
        showAgreeDialog {
            hostScreen?.cancelForm()
        }
    }

    private fun onDeliveryTypeSelected(form: FormSelector) {
        viewModel.setDeliveryType(
            when (form.id) {
                IdResources.ON_ADDRESS_CHIP -> DeliveryType.ON_ADDRESS
                IdResources.IN_BRANCH_CHIP -> DeliveryType.IN_BRANCH
                IdResources.IN_BRANCH_URGENT_CHIP -> DeliveryType.IN_BRANCH_URGENT
                else -> throw IllegalStateException("Not supported chip id")
            }
        )
    }

    private fun showEmptyState() = with(binding) {
        with(includedBinding) {
            description.setText(getString(StringResources.EMPTY_PAGE_TITLE))
            actionButton.isVisible = true
            actionButton.setOnClickListener {
                onEmptyPageRetry(it)
            }
        }
        skeletonView.showEmptyPage()
    }

    private fun onEmptyPageRetry(view: View) {
        viewModel.refresh()
    }

    companion object {

        /**
         * One formatter is shared by all instances and used for both price captions.
         */
        private val AMOUNTS_FORMATTER by FormatDelegates.decimalFormat("###,##0.00")

        @JvmStatic
        fun newInstance() = DeliveryTypeFragment()
    }
}
