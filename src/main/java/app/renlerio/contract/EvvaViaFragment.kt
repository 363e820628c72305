/*
 * Shows a loan pre-contract document in a PDF viewer, collects agreement to the terms through a
 * checkbox, and submits the signing request through strong customer authentication. When the view
 * is created, it sends profiling, adds the checkbox, wires the buttons and then observes the view
 * model. Document state drives the skeleton loader and the PDF view, form validity drives the sign
 * button, and the loan-processing result passes through an SCA observer that confirms the
 * contract. On success it opens the result activity and cancels the form. The PDF view holder is
 * cached per view and cleared in onDestroyView, and every SCA listener callback is forwarded to
 * one registry.
 */
package app.renlerio.contract

import android.os.Build
import android.os.Bundle
import android.view.View
import analytics.AnalyticsHelper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.FormConfig.FormPage
import app.common.FormHost
import app.common.LocaleManager
import app.common.LocaleResolver
import app.common.viewModelFactory
import app.loan7.ProcessLoanResult
import app.loan7.ResultStatus2
import app.model.operation.OperationResult
import app.evvavia.PdfViewHolder
import profiling.ProfilingScreen
import app.evvavia.ViewFactory
import app.resources.R
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setButtonEnabled
import toast.showToast
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.pdfviewer.PdfDocumentView
import icons.IconStyle
import javax.inject.Inject
import pdf.document.HtmlDocumentFile
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import sca2.ScaOperationObserver.ScaOperationObserverBuilder
import signing.ConfirmationModel

class EvvaViaFragment : BaseLoanFragment(), FormPage, ScaListenerManager {

  companion object FragmentFactory {

    /**
     * create stores the input under this key and the view model factory reads it back under the
     * same key, so both uses must match.
     */
    internal const val EXTRA_DIGITAL_LOAN_PRE_CONTRACT_INPUT =
      "extra_digital_loan_pre_contract_input"

    /**
     * This is the only place here that sets arguments; a fragment built any other way makes
     * requireNotNull throw on the first viewModel access.
     */
    fun create(input: GarreZoInput): EvvaViaFragment =
      EvvaViaFragment().apply {
        arguments = bundleOf(
          EXTRA_DIGITAL_LOAN_PRE_CONTRACT_INPUT to input,
        )
      }
  }

  @Inject
  internal lateinit var localeManager: LocaleManager

  @Inject
  internal lateinit var downloadAndSharer: DownloadAndSharer

  @Inject
  internal lateinit var analyticsHelper: AnalyticsHelper

  @Inject
  lateinit var factory: RenleRioViewModel.Factory
  override val isEvvaViaVisible: Boolean = true

  /**
   * API 33 and later use the typed getParcelable, older versions the untyped one; requireNotNull
   * throws IllegalArgumentException when arguments or the entry is missing.
   */
  private val viewModel by viewModels<RenleRioViewModel>(
    factoryProducer = viewModelFactory {
      factory.create(
        requireNotNull(
          arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              it.getParcelable(EXTRA_DIGITAL_LOAN_PRE_CONTRACT_INPUT, GarreZoInput::class.java)
            } else {
              @Suppress("DEPRECATION")
              it.getParcelable<GarreZoInput>(EXTRA_DIGITAL_LOAN_PRE_CONTRACT_INPUT)
            }
          },
        ),
      )
    },
  )

  /**
   * Detail items are read from the view model at the moment the result arrives, not when the page
   * opened.
   */
  private fun buildResultModel(result: ProcessLoanResult) = LoanResult(
    pageTitle = getString(R.string.digital_loan_fast_loan),
    pageState = buildResultState(result),
    detailsTitle = getString(R.string.dl_application_result_loan_details_title),
    detailItems = viewModel.getDetailPairs(),
    buttonType = LoanResult.ButtonType.CLOSE_PAGE,
  )

  /**
   * Only SUCCESS gets success styling and any other status gets error styling; server title and
   * text are used when non-blank, so null, "" or "  " fall back to string resources. Building the
   * success state also calls trackEvent.
   */
  private fun buildResultState(result: ProcessLoanResult) = if (result.status == ResultStatus2.SUCCESS) {
    viewModel.trackEvent()
    LoanResult.ResultPageState(
      pageStateTitle = result.title?.takeIf { it.isNotBlank() }
        ?: getString(R.string.loan_result_success_page_state_title),
      pageStateType = IconStyle.PrimaryStyle(),
      pageStateDescription = result.text?.takeIf { it.isNotBlank() }
        ?: getString(R.string.loan_result_success_page_state_text),
    )
  } else {
    LoanResult.ResultPageState(
      pageStateTitle = result.title?.takeIf { it.isNotBlank() }
        ?: getString(R.string.loan_result_error_page_state_title),
      pageStateType = IconStyle.SecondaryStyle(),
      pageStateDescription = result.text?.takeIf { it.isNotBlank() }
        ?: getString(R.string.loan_result_error_page_state_text),
    )
  }

  /**
   * Null until insetHandler is first read, when the layout is inflated into detailsContainer and
   * cached; reset in onDestroyView so the next view builds a fresh one.
   */
  private var pdfViewHolder: PdfViewHolder? = null

  /**
   * The layout is inflated lazily into the content container on first access for each view, and
   * attached right away.
   */
  override val insetHandler: PdfViewHolder
    get() = pdfViewHolder
      ?: ViewFactory.createPdfView(layoutInflater, detailsContainer, true).also { pdfViewHolder = it }

  /**
   * Resolved from the current activity on each access; when detached it is null, and the
   * cancelForm calls below then do nothing.
   */
  override val toolbarHost: FormHost?
    get() = activity?.let { FormHost.from(it) }

  /**
   * Falls back to an empty string when no context is attached.
   */
  override val title: String
    get() = context?.getString(R.string.digital_loan_fast_loan)
      ?: ""

  private fun initAgreeCheckBoxes() {
    configureEvvaVia {
      addCheckbox(
        leadingText = getString(R.string.loan_application_agree_text),
        clickableText = getString(R.string.application_i_agree_that),
        onTextClick = {
          requireActivity().openUrlInBrowser(
            LocaleResolver.getBankConditionsUrl(localeManager),
          )
        },
        onCheckedStateChange = { viewModel.setTermsChecked(it) },
      )
      reloadEvvaVia()
    }
  }

  /**
   * Called only after the signing operation returns SUCCESS; the label is null when the view model
   * has no EvvaVia id.
   */
  private fun logSignApplication() {
    analyticsHelper.logUiEvent(
      event = "sign_application",
      action = "sign_application_from_application_detailed_page",
      label = viewModel.getEvvaViaId()?.toString(),
    )
  }

  /**
   * Called on every sign tap, before any result is known.
   */
  private fun logSignOnEvvaVia() {
    analyticsHelper.logUiEvent(
      event = "business_digital_loan_activation",
      action = "click_on_sign_on_loan_evvavia",
      label = viewModel.getEvvaViaId()?.toString(),
    )
  }

  private fun initButtons() {
    fixedButton.button.apply {
      setButtonText(getString(R.string.digital_loan_pre_contract_sign))
      // The button's enabled state is set elsewhere, by updateButtonEnabled and the SCA observer's
      // fixed-button callback.
      setOnClickListener {
        viewModel.submitEvvaVia()
        viewModel.startProfiling()
        logSignOnEvvaVia()
      }
    }
    // The error page's action closes the whole form rather than retrying the load.
    emptyPageErrorBinding.actionButton.setOnClickListener {
      toolbarHost?.cancelForm()
    }
  }

  /**
   * Runs on every view creation, so a recreated view sends the screen key again.
   */
  private fun loadEvvaViaPage() {
    viewModel.sendProfiling(
      ProfilingScreen.fromKey("M4B_LOAN_LIMIT_ACTIVATION"),
    )
  }

  private fun observeViewModel() {
    // Bound to viewLifecycleOwner, so the observers are dropped in onDestroyView and added again
    // for the next view.
    viewModel.getEvvaViaLiveData().observe(this.viewLifecycleOwner, ::handlePdfState)
    // The fixed-button callback re-enables the button from isFormValid, and authentication success
    // passes the confirmation and tag on to confirmContract.
    viewModel.getProcessLoanLiveData().observe(
      viewLifecycleOwner,
      ScaOperationObserverBuilder<ProcessLoanResult>(this@EvvaViaFragment)
        .withFixedButton(
          fixedButton,
        ) { button ->
          button.setButtonEnabled(
            enabled = viewModel.isFormValid(),
          )
        }
        .withTmxSessionIdProvider { viewModel.profilingSessionId }
        .withAuthenticationSuccess { confirmation, tag ->
          viewModel.confirmContract(confirmation, tag)
        }
        .withSuccess(onSuccess = { result, _ ->
          when (result.operationResult.resultStatus) {
            // Leaves this page after launching the result screen, so the user returns past the
            // form.
            OperationResult.OperationResultStatus.SUCCESS -> {
              logSignApplication()
              LoanResultActivity.start(requireContext(), buildResultModel(result))
              toolbarHost?.cancelForm()
            }

            // Shows the server message, or a generic one when it is null; nothing is shown if the
            // fragment is detached.
            OperationResult.OperationResultStatus.ERROR -> {
              activity?.let {
                showToast(it, result.operationResult.message ?: getString(R.string.common_unknown_error_occurred))
              }
            }

            else -> Unit
          }
        })
        .build(),
    )
    viewModel.getFormValidLiveData().observe(viewLifecycleOwner, ::updateButtonEnabled)
  }

  private fun handlePdfState(state: ViewResult<Pair<HtmlDocumentFile, *>>?) {
    when (state) {
      is ViewResult.Success -> {
        // Only the document, the pair's first component, is used.
        val (document) = state.data
        with(insetHandler.pdfDocumentView) {
          // The listener removes itself after the first load, so the skeleton stays until the
          // document has rendered and showContent runs once per listener.
          addLoadListener(
            object : PdfDocumentView.OnLoadListener {
              override fun onLoaded(view: PdfDocumentView) {
                view.removeLoadListener(this)
                skeletonLoader.showContent()
              }
            },
          )
          loadDocument(document)
        }
      }

      is ViewResult.Error -> {
        skeletonLoader.showEmptyPage()
      }

      ViewResult.Loading -> {
        skeletonLoader.showSkeleton()
      }

      null -> Unit
    }
  }

  private fun updateButtonEnabled(isFormValid: Boolean) {
    val button = fixedButton.button
    // While a request is loading the button is left as it is, so validity changes cannot re-enable
    // it mid-operation.
    if (!button.isLoading) {
      button.isEnabled = isFormValid
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the viewer before dropping the holder, so the next view inflates a new viewer
    // instead of reusing one tied to the destroyed layout.
    insetHandler.pdfDocumentView.release()
    pdfViewHolder = null
  }

  /**
   * Pause and resume are forwarded to the PDF viewer so it follows the fragment's lifecycle.
   */
  override fun onPause() {
    super.onPause()
    insetHandler.pdfDocumentView.pause()
  }

  override fun onResume() {
    super.onResume()
    insetHandler.pdfDocumentView.resume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    loadEvvaViaPage()
    initAgreeCheckBoxes()
    initButtons()
    observeViewModel()
  }

  /**
   * Holds the listeners added through addListener; each ScaListenerManager callback below forwards
   * its arguments and tag to it unchanged.
   */
  private val scaListenerRegistry = ScaListenerManager.ScaListenerRegistry()

  override fun onLoading(isLoading: Boolean) {
    scaListenerRegistry.onLoading(isLoading)
  }

  override fun addListener(
    listener: ScaConfirmationListener,
    tag: String?,
  ) {
    scaListenerRegistry.addListener(listener, tag)
  }

  override fun runOperation(
    operationId: String,
    operationReference: String,
    scaAuthCode: String,
    pin: Any?,
    tag: String?,
  ) {
    scaListenerRegistry.runOperation(
      operationId,
      operationReference,
      scaAuthCode,
      pin,
      tag,
    )
  }

  override fun onConfirmation(
    confirmation: ConfirmationModel,
    tag: String?,
  ) {
    scaListenerRegistry.onConfirmation(confirmation, tag)
  }

  override fun onMessage(message: String, tag: String?) {
    scaListenerRegistry.onMessage(message, tag)
  }
}
