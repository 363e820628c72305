/*
 * Shows a loan offer's pre-contract PDF, collects two consent checkboxes and signs the loan
 * through SCA (strong customer authentication) confirmation, then hands off to a result screen.
 * The input arrives as a parcelable extra that the companion `start` writes, and the lazily built
 * view model reads it. `onCreate` sets the profiling screen, then `initViews` wires the checkboxes
 * and buttons and starts the first load. After that, `observeViewModel` maps the document state to
 * the skeleton, PDF or error page, the sign-enabled flag to the button, and the sign result
 * through SCA to `handleOperationResult`. Pause, resume and destroy are forwarded to the PDF view.
 */
package ge.bog.loans.presentation.loanofferdetails.evvavia

import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.LocaleManager
import app.common.LocaleResolver
import app.common.viewModelFactory
import app.model.operation.OperationResult
import app.evvavia.PdfViewHolder
import app.evvavia.ViewFactory
import app.resources.ids.ResourceIdGroupSix
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setButtonEnabled
import app.hilt.loans.LoanSubjects
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.EvvaViaFileGenerationException
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.pdfviewer.PdfDocumentView
import ge.bog.shared.pdfviewer.PdfDocumentView.OnLoadListener
import icons.IconStyle
import java.math.BigDecimal
import javax.inject.Inject
import sca2.ScaListenerManager
import sca2.ScaOperationObserver.ScaOperationObserverBuilder
import profiling.ProfilingScreen

/**
 * SCA listener handling is delegated to a `ScaListenerRegistry` created per activity instance, so
 * registered listeners are not shared across screens.
 */
class LoanOfferEvvaViaActivity : LoanOfferEvvaViaActivityInjector(),
    ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    @Inject
    internal lateinit var factory: LoanOfferEvvaViaViewModel.Factory

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var selveViaEventPoster: LoanSubjects

    /**
     * The view model is built on first access. A missing extra throws `IllegalArgumentException`,
     * so this screen must be launched through `start`. Android 13 (TIRAMISU) and later use the
     * typed `getParcelableExtra` overload, and older versions fall back to the deprecated untyped
     * one.
     */
    private val viewModel: LoanOfferEvvaViaViewModel by viewModels(
        factoryProducer = viewModelFactory {
            val arg =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra(
                        LOAN_OFFER_PRE_CONTRACT_INPUT,
                        LoanOfferEvvaViaInput::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra(LOAN_OFFER_PRE_CONTRACT_INPUT)
                } ?: throw IllegalArgumentException("LoadOfferEvvaViaInput == null")
            factory.create(arg)
        }
    )

    override val isEvvaViaVisible: Boolean = true

    override val titleText: String
        get() = getString(ResourceIdGroupSix.loan_offer_details_page_title)

    /**
     * Inflated on first use and attached to `detailsContainer`. Every PDF load and lifecycle call
     * below goes through this single instance.
     */
    override val insetHandler: PdfViewHolder by lazy {
        ViewFactory.createPdfView(
            layoutInflater = layoutInflater,
            parent = detailsContainer,
            attachToParent = true,
        )
    }

    private fun initViews() {
        configureEvvaVia {
            // Tapping the link text downloads and shares the agreement only when the view model
            // returns a non-null, non-blank link. Otherwise the tap does nothing. The checkbox
            // state feeds the view model, which decides `signEnabled`.
            addCheckbox(
                leadingText = getString(ResourceIdGroupSix.loan_offer_details_agree_agreement),
                clickableText = getString(ResourceIdGroupSix.loan_offer_details_agreement_link_text),
                onTextClick = {
                    viewModel.getEvvaViaLink()?.takeIf { it.isNotBlank() }
                        ?.let { link ->
                            downloadAndSharer.downloadAndShare(
                                fileUrl = link,
                                targetFileName = getString(ResourceIdGroupSix.loan_offer_details_agreement_file_name)
                            )
                        }
                },
                onCheckedStateChange = { isChecked ->
                    viewModel.setFirstConditionChecked(isChecked)
                }
            )
            // The link opens the bank conditions URL chosen for the current locale, and the
            // checked state is reported separately from the first checkbox.
            addCheckbox(
                leadingText = getString(ResourceIdGroupSix.loan_offer_details_agree_text),
                clickableText = getString(ResourceIdGroupSix.loan_offer_details_agree_link_text) ,
                onTextClick = {
                    openUrlInBrowser(LocaleResolver.getBankConditionsUrl(localeManager))
                },
                onCheckedStateChange = { isChecked ->
                    viewModel.setSecondConditionChecked(isChecked)
                }
            )
        }

        // The retry button on the error page asks the view model to load the document again.
        emptyPageErrorBinding.actionButton.setOnClickListener {
            viewModel.reload()
        }

        with(fixedButton.button) {
            setButtonText(getString(ResourceIdGroupSix.loan_offer_details_sign_button))
            // `resetState` runs before `requestLoanSign`, so each tap starts a new sign request
            // from whatever state the view model resets to.
            setOnClickListener {
                viewModel.resetState()
                viewModel.requestLoanSign()
            }
        }

        // Called last, after the click listeners are in place, to start loading the document.
        reloadEvvaVia()
    }

    private fun observeViewModel() {
        viewModel.evvaVia.observe(this) { state ->
            when (state) {
                is ViewResult.Success -> {
                    // The listener is added before `loadDocument`, so a fast load cannot finish
                    // unobserved. It removes itself after the first callback, so later Success
                    // emissions (for example after a reload) each get exactly one pending
                    // listener. The skeleton is swapped for content only once the PDF reports it
                    // has loaded.
                    insetHandler.pdfDocumentView.addLoadListener(object : OnLoadListener {
                        override fun onLoaded(view: PdfDocumentView) {
                            view.removeLoadListener(this)
                            skeletonLoader.showContent()
                        }
                    })
                    insetHandler.pdfDocumentView.loadDocument(state.data.pdfDocumentFile)
                }

                is ViewResult.Error -> {
                    skeletonLoader.showEmptyPage()
                    with(emptyPageErrorBinding) {
                        actionButton.visibility = View.VISIBLE
                        // Only an `EvvaViaFileGenerationException` with a non-null message shows
                        // its own text. For example, a generation error with message "X" displays
                        // "X", while a network error, or a generation error with a null message,
                        // shows the generic error text.
                        description.text = if (state.error is EvvaViaFileGenerationException) {
                            state.error.message ?: getString(ResourceIdGroupSix.empty_page_error_text)
                        } else {
                            getString(ResourceIdGroupSix.empty_page_error_text)
                        }
                    }
                }

                is ViewResult.Loading -> {
                    skeletonLoader.showSkeleton()
                }
            }
        }

        // The sign button's enabled state follows the view model's combined checkbox state.
        viewModel.signEnabled.observe(this) { isEnabled ->
            fixedButton.setButtonEnabled(isEnabled)
        }

        // Signing goes through SCA confirmation before the final result is shown
        viewModel.loanSignResult.observe(
            this,
            ScaOperationObserverBuilder<OperationResult>(this)
                .withFixedButton(fixedButton)
                .withTmxSessionIdProvider { viewModel.getOperationTag() }
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.requestLoanSignWithConfirmation(confirmation, tag)
                }
                .withSuccess { result, _ ->
                    handleOperationResult(result)
                }
                .build()
        )
    }

    /**
     * Only `SUCCESS` emits the loan-activated event, logs the activation analytics and uses the
     * primary icon style. Every other status builds an error page with the secondary style. In
     * both cases the server message is preferred, with a fallback string when it is null.
     */
    private fun handleOperationResult(operationResult: OperationResult) {
        val resultPageState = when (operationResult.resultStatus) {
            OperationResult.OperationResultStatus.SUCCESS -> {
                selveViaEventPoster.emitLoanOfferActivated()
                analyticsHelper.logUiEvent(
                    event = "crif_loan_activation",
                    action = "successful_crif_loan_activation_page"
                )
                LoanResult.ResultPageState(
                    pageStateTitle = getString(ResourceIdGroupSix.loan_offer_details_success_page_state_title),
                    pageStateType = IconStyle.PrimaryStyle(),
                    pageStateDescription = operationResult.message
                        ?: getString(ResourceIdGroupSix.loan_offer_details_success_page_state_description)
                )
            }

            else -> {
                LoanResult.ResultPageState(
                    pageStateTitle = getString(ResourceIdGroupSix.loan_offer_details_error_page_state_title),
                    pageStateType = IconStyle.SecondaryStyle(),
                    pageStateDescription = operationResult.message
                        ?: getString(ResourceIdGroupSix.empty_page_error_text),
                )
            }
        }

        // The result is built with a close-page button. The same title is used whether or not the
        // operation succeeded.
        val resultData = LoanResult(
            getString(ResourceIdGroupSix.loan_offer_details_result_page_title),
            resultPageState,
            null,
            emptyList(),
            LoanResult.ButtonType.CLOSE_PAGE
        )

        LoanResultActivity.start(this, resultData)
        // `finishAffinity` closes this activity and those below it in the task, so Back from the
        // result screen does not return to the offer flow.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profiling screen is set before `initViews`, which triggers the first document load.
        viewModel.setScreen(ProfilingScreen.fromKey("M4B_LOAN_OFFER"))
        initViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PDF view's resources when the activity is destroyed.
        insetHandler.pdfDocumentView.release()
    }

    override fun onPause() {
        super.onPause()
        // The PDF view is paused and resumed in step with the activity lifecycle.
        insetHandler.pdfDocumentView.pause()
    }

    override fun onResume() {
        super.onResume()
        insetHandler.pdfDocumentView.resume()
    }

    companion object {

        /**
         * Wraps the key, currency and amount into the parcelable input that the view model factory
         * reads back under the same extra key.
         */
        @JvmStatic
        fun start(context: Context, loanKey: Long, loanCcy: String, loanAmount: BigDecimal) {
            val intent = Intent(context, LoanOfferEvvaViaActivity::class.java)
            intent.putExtra(
                LOAN_OFFER_PRE_CONTRACT_INPUT,
                LoanOfferEvvaViaInput(loanKey, loanCcy, loanAmount),
            )
            context.startActivity(intent)
        }
    }
}

/**
 * A file-private extra key shared by `start` and the view model factory.
 */
private const val LOAN_OFFER_PRE_CONTRACT_INPUT = "loan_pre_contract_input"
