/*
 * Shows a loan-limit landing screen. It reads an optional limit id from the launching intent and
 * hands it to a view model. The limit-info result drives a skeleton, content, empty or error page.
 * On success it fills the header with the limit amounts, adds an info row and one card per offer.
 * A fast-loan offer button asks the view model for a decision and ties that button's spinner to
 * the returned request code through a callback registry. Decision results then open the limit
 * flow, show a toast, or show a warning dialog whose action leads to loan registration.
 */
package ge.bog.loans.presentation.financiallimit.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.CallbackRegistry
import app.common.viewModelFactory
import app.loan.warning.LoanWarningFragment
import app.loan7.LoanResponse.GetLimitLoanDecision
import app.loan7.LimitInfo
import app.loan7.LoanSegment
import app.loan7.Offer
import app.loan7.OfferButtonType
import app.loan7.ResultStatus
import app.model.operation.OperationResult
import res.R
import app.tint.ImageSource
import app.ui.binding6.ActionButtonBinding
import app.ui.binding6.ButtonBinding
import app.ui.binding6.ContainerBinding
import app.ui.binding6.LayerCardBinding
import app.ui.binding6.PageDescriptionBinding
import app.ui.binding6.ProductDetailsBinding
import app.ui.ext.normalizeText
import app.ui.ext.showErrorDialog
import analytics.AnalyticsHelper
import headerdata.HeaderAction
import headerdata.HeaderModel
import headerdata.HeaderTone
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView
import ge.bog.loans.domain.model.LimitInfoNotAvailableException
import ge.bog.loans.presentation.financiallimit.FinancialLimitActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.isLoading
import java.math.BigDecimal
import javax.inject.Inject
import navigation.events.NavigationRouter
import amount.AmountEntry
import text.format.AmountFormatConfig
import text.format.TextFormatter
import widget.ButtonStyle
import toast.showToast

class FinancialLimitLandingActivity : FinancialLimitLandingActivityInjector() {

    private var _binding: ProductDetailsBinding? = null
    /**
     * Throws if read before onCreate sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var navigationController: NavigationRouter

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var factory: LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory

    /**
     * Read lazily on first use. It is null when the extra is missing or is not a Long, and that
     * null is passed on to factory.create.
     */
    private val limitInfoId: Long? by lazy {
        intent.getSerializableExtra(LAUNCH_DATA) as? Long
    }

    /**
     * Built on first access using the injected factory and limitInfoId. The first access is in
     * observeViewModel.
     */
    private val viewModel: LimitLoanDecisionViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(limitInfoId) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView, setupToolbar and observeViewModel, because all three
        // read binding.
        _binding = ProductDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also clears loadingState, which holds the offer buttons registered in handleOfferAction.
        _binding = null
        loadingState.clear()
    }

    private val decimalFormat: TextFormatter by lazy {
        AmountFormatConfig().apply {
            // The pattern asks for thousands grouping and exactly two decimal places.
            pattern = "###,##0.00"
        }
    }

    /**
     * Maps each offer button to a request code. The decision observer's dispatch passes the
     * loading flag for that code to the registered callback.
     */
    private val loadingState = CallbackRegistry<Button, Boolean>()

    /**
     * If either amount is null, only the toolbar title is shown and the header is left untouched.
     * Otherwise the toolbar title is hidden, because the header carries the same title string.
     */
    private fun bindLimitInfo(limitInfo: LimitInfo) {
        val limit = limitInfo.limit
        val leftLimit = limitInfo.leftLimit

        if (leftLimit == null || limit == null) {
            setToolbarTitle(true)
            return
        }

        setToolbarTitle(false)

        // The header amount is leftLimit, with an empty currency when ccy is null. The percent is
        // leftLimit over limit, so a limit of 5000 with 1250 left gives 25.
        binding.productHeader.setData(
            HeaderModel(
                title = getString(R.string.loan_limit_landing_page_title),
                items = listOf(AmountEntry(leftLimit.toDouble(), limitInfo.ccy ?: "")),
                textProgress = TextProgressBarView.Data.Progress(
                    progressTitle = getString(R.string.loan_limit_landing_page_used_amount_text),
                    progressSubtitle = getString(R.string.loan_limit_landing_page_limit_text),
                    percent = calculateUsagePercent(limit, leftLimit),
                    progressText = decimalFormat.format(
                        leftLimit.toString(),
                        suffix = " " + limitInfo.ccy.normalizeText()
                    ),
                    progressMaxText = decimalFormat.format(
                        limit.toString(),
                        suffix = " " + limitInfo.ccy.normalizeText()
                    ),
                    progressStyle = ButtonStyle.POSITIVE,
                    labelColorResId = R.color.loan_limit_progress_primary,
                    progressBarBackgroundId = R.color.loan_limit_progress_secondary,
                    labelBackgroundColorResId = R.color.loan_limit_progress_secondary,
                    progressTextColour = R.color.loan_limit_progress_secondary
                ),
                action = HeaderAction(
                    actionText = limitInfo.effectiveRate,
                    icon = null,
                    bgColor = HeaderTone.POSITIVE,
                    isVisible = true
                ),
                isLoading = false
            )
        )
    }

    /**
     * Casts the item's list item to its typed form so it can set a tinted info icon, a text and a
     * hidden bottom container. It runs again on every successful limit-info result.
     */
    private fun setupInfoItem() {
        binding.itemView.transitionView = binding.scrollView

        binding.itemView.toTypedListItem().apply {
            leftItemView = (ImageView(this@FinancialLimitLandingActivity).apply {
                setImageResource(R.drawable.ic_info)

                setColorFilter(ContextCompat.getColor(context, R.color.loan_limit_info_icon))
            })

            middleItemView?.setText(getString(R.string.loan_limit_landing_page_info_text))

            bottomItemView = ContainerBinding.inflate(layoutInflater).root

            setVisibleBottomItemView(false)
        }

    }

    /**
     * Each card is inflated straight into productLinearContainer and added after whatever the
     * container already holds.
     */
    private fun addOffers(offers: List<Offer?>) {
        for (offer in offers) {
            val itemBinding = LayerCardBinding.inflate(
                layoutInflater,
                binding.productLinearContainer,
                true
            )

            // A null offer still gets a card, with an empty title and no button.
            if (offer?.icon != null) {
                itemBinding.mediumCard.setImage(ImageSource.UrlImage(offer.icon))
            }

            itemBinding.mediumCard.setContent(
                offer?.title ?: "",
                offer?.description,
                shouldHideLeadingIcon = true
            )

            // Skips the button when the offer or its button type is null. After this line, offer
            // is smart-cast to non-null.
            val buttonType = offer?.buttonTypeEnum ?: continue

            // The when must cover every OfferButtonType value, so adding a value to that enum
            // requires a new branch here.
            val buttonView: Button = when (buttonType) {
                OfferButtonType.PRIMARY -> {
                    ButtonBinding.inflate(layoutInflater, itemBinding.frameLayout, true).root
                }

                OfferButtonType.SECONDARY -> {
                    ActionButtonBinding.inflate(layoutInflater, itemBinding.frameLayout, true).root
                }
            }

            buttonView.setButtonText(offer.buttonText)
            // Passes the button itself so handleOfferAction can register it for loading updates.
            buttonView.setOnClickListener { handleOfferAction(buttonView, offer) }
        }
    }

    /**
     * For a fast loan with an offerNo, it requests a decision and registers the button under the
     * returned code, so the button's spinner follows that request. A null isLoading counts as not
     * loading. A fast loan without an offerNo, and any other segment, does nothing.
     */
    private fun handleOfferAction(button: Button, offer: Offer) {
        when (offer.loanOfferScheme) {
            LoanSegment.FAST_LOAN -> offer.offerNo?.let { offerNo ->
                val requestCode = viewModel.requestDecision(offerNo)

                loadingState.register(button, requestCode) { target, isLoading ->
                    target.setLoading(isLoading ?: false)
                }

                analyticsHelper.logUiEvent(
                    event = "loan_limit",
                    action = "click_on_loan_activation_on_loan_landing_page"
                )
            }

            // A business loan skips the decision request and goes straight to registration.
            LoanSegment.BUSINESS_LOAN -> {
                openLoanRegistration()
            }

            else -> {
                // ignore
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // The title starts visible. bindLimitInfo hides it once the header shows the amounts.
            setToolbarTitle(true)

            setupContactMenu()

            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * Reached from business-loan offers, a tap on the empty page's title, and the warning dialog's
     * action.
     */
    private fun openLoanRegistration() {
        navigationController.launch(
            this,
            LauncherType.NEW_APPLICATIONS_REGISTER_LOAN
        )

        analyticsHelper.logUiEvent(
            event = "loan_lead",
            action = "click_on_lead_button_on_loan_limit_landing_page"
        )
    }

    /**
     * The retry button calls reload, whose result comes back through the limit-info observer.
     */
    private fun showErrorState() {
        setToolbarTitle(true)

        with(binding) {
            header.description.title = getString(R.string.loan_limit_landing_page_error_text)
            header.actionButton.apply {
                isVisible = true
                setOnClickListener {
                    viewModel.reload()
                }
            }

            skeletonLoader.showEmptyPage()
        }
    }

    /**
     * A null title or text becomes an empty string. The dialog's action is handled by the result
     * listener set in observeViewModel.
     */
    private fun showErrorDialog(result: GetLimitLoanDecision) {
        LoanWarningFragment.newInstance(
            messageTitle = result.title.orEmpty(),
            messageText = result.text.orEmpty(),
            actionButtonTitle = getString(R.string.loan_limit_warning_button_text)
        ).show(supportFragmentManager, null)
    }

    private fun showEmptyState() {
        setToolbarTitle(true)

        with(binding) {
            // Clears frame so the page description is the only child.
            frame.removeAllViews()
            PageDescriptionBinding.inflate(layoutInflater, frame, true).apply {
                title.setOnClickListener {
                    openLoanRegistration()
                }
            }

            skeletonLoader.showEmptyPage()
        }
    }

    private fun setToolbarTitle(isVisible: Boolean) {
        binding.toolbar.apply {
            setTitle(if (isVisible) getString(R.string.loan_limit_landing_page_title) else null)
        }
    }

    private fun observeViewModel() {
        viewModel.getLimitInfoLiveData().observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    // Content is shown before binding, so a missing amount still leaves the rest
                    // of the page visible.
                    binding.skeletonLoader.showContent()

                    bindLimitInfo(result.data)

                    setupInfoItem()

                    // When offers is null, no cards are added.
                    result.data.offers?.let {
                        addOffers(offers = it)
                    }

                }

                is RequestResult.Error -> {
                    // Only LimitInfoNotAvailableException leads to the empty page with its
                    // registration link. Any other error shows the retry page.
                    if (result.error is LimitInfoNotAvailableException) {
                        showEmptyState()
                    } else showErrorState()
                }

                is RequestResult.Loading -> {
                    binding.skeletonLoader.showSkeleton()
                }
            }
        }

        viewModel.getLoanDecisionLiveData().observe(this) { result ->
            loadingState.dispatch(result.requestCode, result.isLoading)
            when (result) {
                is RequestResult.Success -> {
                    val response = result.data

                    // A failed operationResult takes priority over status and shows its message,
                    // or a generic text when the message is null.
                    if (response.operationResult.resultStatus == OperationResult.OperationResultStatus.ERROR) {
                        showToast(
                            response.operationResult.message ?: getString(R.string.common_unknown_error_occurred)
                        )
                    } else {
                        when (response.status) {
                            ResultStatus.SUCCESS -> {
                                // Throws IllegalArgumentException if the view model holds no limit
                                // info when a decision succeeds.
                                val limitInfo = requireNotNull(viewModel.getLimitInfo()) { "limitInfo == null" }
                                FinancialLimitActivity.start(
                                    this@FinancialLimitLandingActivity,
                                    limitInfo,
                                    response
                                )
                            }

                            // Any status other than SUCCESS or ERROR is ignored.
                            ResultStatus.ERROR -> showErrorDialog(response)
                            else -> Unit
                        }
                    }
                }

                is RequestResult.Error -> {
                    showErrorDialog(result)
                }

                else -> Unit
            }
        }

        // Registered once per onCreate with this activity as lifecycle owner. The dialog's action
        // button leads to loan registration.
        LoanWarningFragment.setResultListener(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this@FinancialLimitLandingActivity
        ) {
            openLoanRegistration()
        }
    }

    /**
     * Returns leftLimit as a percentage of limit. A zero or negative limit yields 0, so there is
     * never a division by zero. For example, a limit of 2000 with 500 left gives 25. The math runs
     * in Float, so large amounts lose precision.
     */
    private fun calculateUsagePercent(limit: BigDecimal, leftLimit: BigDecimal): Float {
        return if (limit.toFloat() <= 0f) 0f else (leftLimit.toFloat() / limit.toFloat()) * 100
    }

    companion object LAUNCHER {
        private const val LAUNCH_DATA = "limit_info_id"

        fun start(context: Context, limitInfoId: Long?) {
            val intent = Intent(context, FinancialLimitLandingActivity::class.java)
            // A nullable Long is boxed and resolves to the Serializable overload, which is why
            // limitInfoId reads it back with getSerializableExtra.
            intent.putExtra(LAUNCH_DATA, limitInfoId)

            context.startActivity(intent)
        }
    }
}
