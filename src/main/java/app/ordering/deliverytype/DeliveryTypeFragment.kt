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
import deliveryaddress.OnAddressFragment
import app.ui.ext.normalizeText
import app.ui.ext.setButtonEnabled
import ext.setDescriptionText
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

class DeliveryTypeFragment : OrderStepFragment() {

    private val viewModel: DeliveryTypeViewModel by viewModels()

    private var _binding: SelectorFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    private var validatorCallback: InputValidatorCallback? = null

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so handlers
        // never see a null binding.
        viewModel.deliveryServiceInfoLiveData.observe(viewLifecycleOwner, ::handleState)
        viewModel.hasDeliveryTypeLiveData.observe(viewLifecycleOwner, ::bindValidity)
    }

    private fun handleState(result: ViewResult<DeliveryServiceInfo>) {
        when (result) {
            is ViewResult.Success -> with(binding) {
                skeletonLoader.showContent()
                // Only an explicit true keeps the address option visible; null or false hides it.
                if (result.data.courierServiceAllowed == true) {
                    // A missing amount shows as zero, e.g. 1234.5 formats as "1,234.50" followed
                    // by the currency text.
                    firstSelector.setDescriptionText(AMOUNTS_FORMATTER.format(result.data.amount ?: BigDecimal.ZERO) + result.data.ccy.normalizeText())
                } else {
                    firstSelector.isVisible = false
                }
                val cardInfo = viewModel.cardInfo
                thirdSelector.description = cardInfo.description
                // The card fee falls back to zero when either the fee or its amount is null.
                thirdSelector.setDescriptionText(
                    AMOUNTS_FORMATTER.format(
                        (cardInfo.fee?.amount ?: BigDecimal.ZERO))
                        + cardInfo.fee?.ccy.normalizeText())
            }
            is ViewResult.Error -> {
                showEmptyState()
            }
            ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
        }
    }

    private fun bindValidity(isValid: Boolean) {
        binding.continueOrderFixedButton.setButtonEnabled(isValid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectorFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTitle(): String? = viewModel.applicationNumber

    /**
     * Both references are dropped so the fragment does not hold views past their lifetime.
     */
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

    override fun getFixedButtonView(): View = binding.continueOrderFixedButton

    override fun getRootLayout(): View = binding.root

    override fun getScrollContentView(): View = binding.scrollView

    private fun setupViews() {
        binding.continueOrderFixedButton.apply {
            button.setOnClickListener {
                onContinueClicked(it)
            }
            setAdditionalText(getString(StringResources.ADDITIONAL_TEXT))
            additionalButton.setOnClickListener {
                onAdditionalClicked(it)
            }
        }

        binding.selectorGroup.apply {
            // Restores an earlier choice before the listener is attached, so restoring does not
            // call setDeliveryType again.
            viewModel.getDeliveryType()?.let{
                selectFormAt(it.chipIndex)
            }
            setOnFormSelectListener {
                onDeliveryTypeSelected(it)
            }
        }
    }

    private fun onContinueClicked(view: View) {
        // Options are updated before the type is read, and nothing opens when no type has been
        // chosen.
        viewModel.updateDeliveryOptions()
        viewModel.getDeliveryType()?.let {
            hostScreen?.showForm(FormConfig(null) { createDestination(it) })
        }
    }

    private fun createDestination(deliveryType: DeliveryType): Fragment {
        return when (deliveryType) {
            // Both branch variants share one destination screen.
            DeliveryType.IN_BRANCH, DeliveryType.IN_BRANCH_URGENT -> SelsaNexFragment.newInstance()
            DeliveryType.ON_ADDRESS -> OnAddressFragment.FACTORY.create()
        }
    }

    private fun onAdditionalClicked(view: View) {
        showAgreeDialog {
            hostScreen?.finishWithResult()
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
            emptyPageButton.isVisible = true
            emptyPageButton.setOnClickListener {
                onEmptyPageRetry(it)
            }
        }
        skeletonLoader.showEmptyPage()
    }

    private fun onEmptyPageRetry(view: View) {
        viewModel.reload()
    }

    companion object {

        /**
         * Always two decimal places with thousands grouping.
         */
        private val AMOUNTS_FORMATTER by FormatDelegates.instance.decimalFormat("###,##0.00")

        @JvmStatic
        fun newInstance() = DeliveryTypeFragment()
    }
}
