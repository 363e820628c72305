/*
 * Shows a loan pre-contract PDF, collects the user's consent through a checkbox, and submits the
 * loan request through strong-customer-authentication observers before opening a result page and
 * finishing. onCreate profiles the screen, sets up the checkbox and button, then subscribes to
 * four LiveData streams of the view model. The document stream drives the skeleton loader. The
 * register-loan and process-loan streams drive authentication, toasts and result screens. The
 * form-validity stream enables the fixed button unless it is loading.
 */
package ge.bog.loans.presentation.financiallimit.evvavia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import analytics.AnalyticsHelper
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.common.LocaleManager
import app.common.LocaleResolver
import app.common.viewModelFactory
import app.hilt.loans.LoanSubjects
import app.loan7.LoanResponse
import app.loan7.EvvaVia
import app.loan7.ProcessLoanResult
import app.loan7.ResultStatus2
import app.model.operation.OperationResult
import app.evvavia.PdfViewHolder
import app.evvavia.ViewFactory
import app.ui.ext.openUrlInBrowser
import app.ui.ext.showErrorDialog
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.succeeded
import ge.bog.shared.isLoading
import ge.bog.shared.pdfviewer.PdfDocumentView
import icons.IconStyle
import javax.inject.Inject
import profiling.ProfilingScreen
import sca2.ScaListenerManager
import sca2.ScaListenerManager.ScaListenerRegistry
import sca2.ScaOperationObserver.ScaOperationObserverBuilder
import toast.showToast

/**
 * ScaListenerManager calls are delegated to a fresh ScaListenerRegistry created with each activity
 * instance.
 */
class LoanEvvaViaActivity : LoanEvvaViaActivityInjector(), ScaListenerManager by ScaListenerRegistry() {

    @Inject lateinit var factory: LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory
    /**
     * Used only to emit a loan-activated event while a success result page is being built.
     */
    @Inject lateinit var selveViaEventPoster: LoanSubjects
    @Inject lateinit var localeManager: LocaleManager
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    companion object Launcher {

        /**
         * Puts the EvvaVia under "evvaViaRequest" and the flag under "can_activate_loan", the keys
         * the lazy readers below expect. It never sets "returnResult", so an activity started this
         * way ends through finishAffinity.
         */
        @JvmStatic
        fun createIntent(context: Context, evvaViaResult: EvvaVia, canActivateLoan: Boolean): Intent =
            Intent(context, LoanEvvaViaActivity::class.java)
                .putExtras(
                    bundleOf(
                        "evvaViaRequest" to evvaViaResult,
                        "can_activate_loan" to canActivateLoan
                    )
                )

        @JvmStatic
        fun start(context: Context, evvaViaResult: EvvaVia, canActivateLoan: Boolean) {
            context.startActivity(createIntent(context, evvaViaResult, canActivateLoan))
        }
    }

    private val evvaViaRequest by lazy {
        // A missing extra, or one of another type, makes the safe cast yield null, and
        // requireNotNull then throws IllegalArgumentException on first access.
        requireNotNull(intent.getParcelableExtra<Parcelable>("evvaViaRequest") as? EvvaVia) {
            "evvaViaRequest == null"
        }
    }

    private val canActivateLoan by lazy {
        // Reads the boxed value so that an absent key gives null and fails here, instead of
        // silently defaulting to false as getBooleanExtra would.
        requireNotNull(intent.getSerializableExtra("can_activate_loan") as? Boolean) {
            "isApplicationActive == null"
        }
    }

    private val returnResult by lazy {
        // Only a caller that adds this extra to the intent makes finishWithSuccess set a result
        // and call finish(); otherwise the default false is used.
        intent.getBooleanExtra("returnResult", false)
    }

    /**
     * The factory reads evvaViaRequest lazily, so a missing extra fails on first access to
     * viewModel, which is in onCreate.
     */
    private val viewModel: LoanEvvaViaViewModel by viewModels(
        factoryProducer = viewModelFactory { factory.create(evvaViaRequest) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLoanLimitActivation()
        setupToolbar()
        observeViewModel()
    }

    /**
     * Exposes the launch flag canActivateLoan to the superclass as this property's value.
     */
    override val isEvvaViaVisible: Boolean
        get() = canActivateLoan

    override val titleText: String
        get() = getString(app.resources.ids.ResourceIdGroupSix.loan_pre_contract_page_title)

    /**
     * Inflated into detailsContainer on first access; insetHandler hands the superclass the same
     * instance each time.
     */
    private val binding8: PdfViewHolder by lazy { ViewFactory.createPdfView(layoutInflater, detailsContainer, true) }
    override val insetHandler: PdfViewHolder get() = binding8

    private fun observeViewModel() {
        // Success loads the PDF and reveals content only once it has rendered. Error shows the
        // empty page, whose action button calls reload. Loading shows the skeleton.
        viewModel.getEvvaViaLiveData().observe(this@LoanEvvaViaActivity) { state ->
            if (state is ViewResult.Success) {
                val (document) = state.data
                insetHandler.pdfDocumentView.addLoadListener(object : PdfDocumentView.OnLoadListener {
                    override fun onLoaded(view: PdfDocumentView) {
                        // The listener removes itself after the first load, so each Success leaves
                        // no listener behind to fire on later documents.
                        view.removeLoadListener(this)

                        skeletonLoader.showContent()
                    }
                })
                insetHandler.pdfDocumentView.loadDocument(document)
            } else if (state is ViewResult.Error) {
                skeletonLoader.showEmptyPage()
            } else if (state == ViewResult.Loading) {
                skeletonLoader.showSkeleton()
            }
        }

        // The builder ties the fixed button's enabled state to isFormValid, supplies the profiling
        // session id, and resubmits with the confirmation and tag once authentication succeeds.
        viewModel.getRegisterLoanLiveData().observe(
            this,
            ScaOperationObserverBuilder<LoanResponse.RegisterLoan>(this)
                .withButton(fixedButton.button) { button -> button.isEnabled = viewModel.isFormValid }
                .withTmxSessionIdProvider { viewModel.profilingSessionId }
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.registerLoanWithConfirmation(confirmation, tag)
                }
                .withSuccess { data, operationReference ->
                    val requestId = data.requestIdentifier
                    val operationResult = data.operationResult

                    // SUCCESS forwards the request identifier only when it is non-null. ERROR
                    // shows the server message or a generic fallback. Any other status is ignored.
                    when (operationResult.resultStatus) {
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            requestId?.let { viewModel.postRequestIdentifier(it) }
                        }
                        OperationResult.OperationResultStatus.ERROR -> {
                            showToast(operationResult.message ?: getString(app.resources.ids.ResourceIdGroupSix.common_unknown_error_occurred))
                        }
                        else -> {
                        }
                    }
                }
                .build()
        )
        // The button's loading spinner mirrors every state. Success opens the result page before
        // this activity finishes.
        viewModel.getRegisterLoanResultLiveData().observe(this@LoanEvvaViaActivity) { state ->
            fixedButton.button.isLoading = state.isLoading
            if (state is ViewResult.Success) {
                // The page is built from the operation result inside the data, so a Success state
                // can still produce the error layout.
                LoanResultActivity.start(this, buildLegacyResultPage(state.data))
                // state.succeeded is passed as the signing flag, so a Success without data reports
                // false to a caller that asked for a result.
                finishWithSuccess(state.succeeded)
            } else if (state is ViewResult.Error) {
                showErrorDialog(state)
            }
        }

        // Authentication success on this stream also calls registerLoanWithConfirmation, the same
        // call the register stream makes.
        viewModel.getProcessLoanLiveData().observe(
            this,
            ScaOperationObserverBuilder<ProcessLoanResult>(this)
                .withButton(fixedButton.button) { button -> button.isEnabled = viewModel.isFormValid }
                .withTmxSessionIdProvider { viewModel.profilingSessionId }
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.registerLoanWithConfirmation(confirmation, tag)
                }
                .withSuccess { data, operationReference ->
                    when (data.operationResult.resultStatus) {
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            val processStatus = buildResultState(data)
                            LoanResultActivity.start(this, processStatus)
                            // With null, no result intent is set even when returnResult is true,
                            // so the caller receives whatever result was set before, if any.
                            finishWithSuccess(null)
                        }
                        OperationResult.OperationResultStatus.ERROR -> {
                            showToast(data.operationResult.message ?: getString(app.resources.ids.ResourceIdGroupSix.common_unknown_error_occurred))
                        }
                        else -> {
                        }
                    }
                }
                .build()
        )

        // Observe form validity changes for button state
        viewModel.getFormValidLiveData().observe(this@LoanEvvaViaActivity) { isFormValid ->
            fixedButton.button.run {
                // Don't override loading state
                if (!isLoading) {
                    // A validity change that arrives while loading is dropped. The withButton
                    // callbacks above read viewModel.isFormValid directly, so they can apply the
                    // current value later.
                    isEnabled = isFormValid
                }
            }
        }
    }

    /**
     * A SUCCESS status emits the loan-activated event as a side effect of building the page and
     * uses the primary icon; any other status uses the secondary one. A null or blank server title
     * or text falls back to a local string, e.g. a title of "  " becomes
     * loan_success_page_state_title.
     */
    private fun buildResultState(result: ProcessLoanResult): LoanResult {
        return LoanResult(
            pageTitle = getString(app.resources.ids.ResourceIdGroupSix.loan_result_page_title),
            pageState = if (result.status == ResultStatus2.SUCCESS) {
                selveViaEventPoster.emitLoanActivated()
                LoanResult.ResultPageState(
                    pageStateTitle = result.title?.takeIf { it.isNotBlank() } ?: getString(app.resources.ids.ResourceIdGroupSix.loan_success_page_state_title),
                    pageStateType = IconStyle.PrimaryStyle(),
                    pageStateDescription = result.text?.takeIf { it.isNotBlank() } ?: getString(app.resources.ids.ResourceIdGroupSix.loan_success_page_state_text)
                )
            } else {
                LoanResult.ResultPageState(
                    pageStateTitle = result.title?.takeIf { it.isNotBlank() } ?: getString(app.resources.ids.ResourceIdGroupSix.loan_error_page_state_title),
                    pageStateType = IconStyle.SecondaryStyle(),
                    pageStateDescription = result.text?.takeIf { it.isNotBlank() } ?: getString(app.resources.ids.ResourceIdGroupSix.loan_error_page_state_text)
                )
            },
            detailsTitle = null,
            detailItems = null,
            buttonType = LoanResult.ButtonType.CLOSE_PAGE
        )
    }

    /**
     * Branches on operationResult.resultStatus. The title always comes from local strings, and
     * only the description may come from the server message. Only the success branch logs
     * analytics and emits the activation event.
     */
    private fun buildLegacyResultPage(result: LoanResponse.RegisterLoan): LoanResult {
        return LoanResult(
            pageTitle = getString(app.resources.ids.ResourceIdGroupSix.loan_result_page_title),
            pageState = if (result.operationResult.resultStatus == OperationResult.OperationResultStatus.SUCCESS) {
                analyticsHelper.logUiEvent(
                    event = "sign_application",
                    action = "sign_application_from_application_detailed_page",
                    label = "FAST_LOAN"
                )
                selveViaEventPoster.emitLoanActivated()
                LoanResult.ResultPageState(
                    pageStateTitle = getString(app.resources.ids.ResourceIdGroupSix.loan_success_page_state_title),
                    pageStateType = IconStyle.PrimaryStyle(),
                    pageStateDescription = result.operationResult.message?.takeIf { it.isNotBlank() } ?: getString(app.resources.ids.ResourceIdGroupSix.loan_success_page_state_text)
                )
            } else {
                LoanResult.ResultPageState(
                    pageStateTitle = getString(app.resources.ids.ResourceIdGroupSix.loan_error_page_state_title),
                    pageStateType = IconStyle.SecondaryStyle(),
                    pageStateDescription = result.operationResult.message?.takeIf { it.isNotBlank() } ?: getString(app.resources.ids.ResourceIdGroupSix.loan_error_page_state_text)
                )
            },
            detailsTitle = null,
            detailItems = null,
            buttonType = LoanResult.ButtonType.CLOSE_PAGE
        )
    }

    private fun finishWithSuccess(resultSucceed: Boolean?) {
        // With returnResult, only this activity finishes, optionally with a signing result.
        // Without it, finishAffinity also closes activities of the same affinity below this one in
        // the task; the result activity just started sits above and stays.
        if (returnResult) {
            if (resultSucceed != null) {
                setSigningResult(resultSucceed)
            }
            finish()
        } else {
            finishAffinity()
        }
    }

    private fun setSigningResult(isSuccessResult: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("signingResult", isSuccessResult)
        }
        // RESULT_OK is set even when isSuccessResult is false, so callers must read the
        // "signingResult" extra to tell the outcomes apart.
        setResult(RESULT_OK, resultIntent)
    }

    private fun startLoanLimitActivation() {
        // This is the first access to viewModel in onCreate, so a missing launch extra throws
        // here.
        viewModel.profileCondition(ProfilingScreen.fromKey("M4B_LOAN_LIMIT_ACTIVATION"))
    }

    private fun setupToolbar() {
        configureEvvaVia {
            // Tapping the clickable text opens the bank conditions URL resolved for the current
            // locale, and each checkbox change is passed to setConfirmed.
            addCheckbox(
                leadingText = getString(app.resources.ids.ResourceIdGroupSix.loan_application_agree_text),
                clickableText = getString(app.resources.ids.ResourceIdGroupSix.loan_application_agree_subtitle),
                onTextClick = { openUrlInBrowser(LocaleResolver.getBankConditionsUrl(localeManager)) },
                onCheckedStateChange = { viewModel.setConfirmed(it) }
            )
        }

        emptyPageErrorBinding.actionButton.setOnClickListener {
            // The retry button on the empty page is shown after an Error state of the document
            // stream.
            viewModel.reload()
        }

        fixedButton.button.run {
            buttonText = getString(app.resources.ids.ResourceIdGroupSix.loan_pre_contract_button_text)
            setOnClickListener {
                // onStart is called before submitLoanRequest on every tap. The analytics event is
                // logged right after the submit call, whatever its outcome.
                viewModel.onStart()
                viewModel.submitLoanRequest()
                analyticsHelper.logUiEvent(event = "loan_limit", action = "sign_loan_limit_statement")
            }
        }
    }
}
