/*
 * Shows the document generated for a signing application, lets the user tick the agreement
 * checkboxes, choose which sign rows to sign, and sign them, then returns the result to the
 * caller. The signing application is read lazily from the intent and handed to the view model
 * factory, so the first access to presenter also reads the extra. Document state drives the page:
 * loading shows the skeleton, success loads the PDF view and builds buttons, chips and checkboxes,
 * and an error shows the empty page. A successful signing finishes with RESULT_OK, and every SCA
 * listener call is forwarded to one registry.
 */
package ge.bog.deposits.presentation.application.depositEvvavia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import app.banking.input.DocumentKind
import app.common.LocaleManager
import app.common.LocaleResolver
import app.common.viewModelFactory
import app.evvavia.PdfViewHolder
import app.evvavia.ViewFactory
import app.signing.ui.SigningObserver
import app.ui.ext.hasSingleItem
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setButtonEnabled
import chips.ChipType
import deposits.R
import fixedbutton.FixedButtonType
import ge.bog.designsystem.components.chips.Chip
import ge.bog.shared.RequestResult
import ge.bog.shared.domain.model.EvvaViaFileGenerationException
import ge.bog.shared.pdfviewer.PdfDocumentView
import javax.inject.Inject
import pdf.document.HtmlDocumentFile
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import signing.ConfirmationModel
import signing.SignRow
import signing.SigningApplication
import signing.SigningResult

internal class DepositEvvaViaActivity : DepositEvvaViaActivityBase(), ScaListenerManager {

    companion object {

        /**
         * The extra key must match the one read in signingApplication. Start this for a result,
         * because a successful signing returns RESULT_OK carrying a "signing_result" extra.
         */
        @JvmStatic
        fun createIntent(context: Context, signingApplication: SigningApplication): Intent {
            return Intent(context, DepositEvvaViaActivity::class.java)
                .putExtra("signing_application", signingApplication)
        }
    }

    @Inject
    lateinit var presenterFactory: DepositEvvaViaViewModel.Factory

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Receives every ScaListenerManager call made on this activity; the overrides at the bottom
     * only pass their arguments through.
     */
    private val dialogHelper = ScaListenerManager.ScaListenerRegistry()

    private val signingApplication: SigningApplication by lazy {
        // Fails with IllegalArgumentException if the extra is missing or is not a
        // SigningApplication. Because this is lazy, the failure happens when the presenter is
        // first created, not at launch.
        requireNotNull(intent.getParcelableExtra<Parcelable>("signing_application") as? SigningApplication) {
            "signingApplication == null"
        }
    }

    override val insetHandler: PdfViewHolder by lazy {
        // Inflated into detailsContainer on first access, which may come from a lifecycle callback
        // such as onResume.
        ViewFactory.createPdfView(layoutInflater, detailsContainer, true)
    }

    override val isEvvaViaVisible = true

    private val presenter: DepositEvvaViaViewModel by viewModels(
        factoryProducer = viewModelFactory { presenterFactory.create(signingApplication) }
    )

    override val titleText: String
        get() = getString(R.string.deposit_pre_contract_page_title)

    /**
     * A null or empty list gives a back button. One row gives a sign button without chips. Two or
     * more rows add one chip per row in list order, so chip index i stands for row i; with 3 rows,
     * chips 0 to 2 match rows 0 to 2.
     */
    private fun applyButtonState(documents: List<SignRow>?) {
        if (documents.isNullOrEmpty()) {
            fixedButton.button.setButtonText(getString(R.string.Deposits_Application_DepositDetails_Main_Back))
            fixedButton.button.setOnClickListener { onBackButtonClicked(it) }
        } else {
            fixedButton.button.setButtonText(getString(R.string.Deposits_CreateDeposit_SendForSigning))
            fixedButton.button.setOnClickListener { onSignButtonClicked(it) }

            if (documents.hasSingleItem) {
                fixedButton.fixedButtonType = FixedButtonType.EMPTY_BUTTON
            } else {
                fixedButton.fixedButtonType = FixedButtonType.SIGN_BUTTON
                documents.forEach { row ->
                    fixedButton.chipGroup.addChip(Chip(this).apply {
                        // The chip title is null when the row has no signLevelObject.
                        setChipTitle(row.signLevelObject?.levelDescription)
                        isEnabled = true
                        setChipType(ChipType.SELECT_CHIP)
                    })
                }
            }
        }

        reloadEvvaVia()
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    private fun onSignButtonClicked(view: View) {
        val documents = selectedSignRows
        // The outcome is not returned here; it arrives through the signing LiveData observed in
        // observeViewModel.
        presenter.signDocuments(documents, DocumentKind.APPLICATION)
        trackSignClick()
    }

    /**
     * Added only when the presenter reports signing documents. Each checkbox reports its state to
     * the presenter, which feeds getFormValid and so the sign button's enabled state.
     */
    private fun initEvvaViaCheckBoxes() {
        if (presenter.hasSigningDocuments()) {
            configureEvvaVia {
                addCheckbox(
                    leadingText = getString(R.string.deposit_pre_contract_agree_text),
                    clickableText = getString(R.string.Form_OpenLinkButton_ContentDescription),
                    onTextClick = { openUrlInBrowser(LocaleResolver.getBankConditionsUrl(localeManager)) },
                    onCheckedStateChange = { checked -> presenter.setTermsChecked(checked) }
                )
                addCheckbox(
                    leadingText = getString(R.string.deposit_pre_contract_terms_organization_text),
                    onCheckedStateChange = { checked -> presenter.setOrganizationTermsChecked(checked) }
                )
            }

        }
    }

    private fun onRetryClicked(view: View) {
        presenter.refresh()
    }

    // With a single document there are no chips, so the whole list is signed
    private val selectedSignRows: List<SignRow>
        get() {
            // A null list is treated as empty, and an empty list is not a single item, so it takes
            // the chip branch and filters to nothing.
            val documents = presenter.signingDocuments ?: emptyList()
            if (documents.hasSingleItem) {
                return documents
            } else {
                val activatedChipsIndex = fixedButton.chipGroup.getActivatedChipsIndex()
                // For example, activated indices [0, 2] over three rows keep rows 0 and 2; indices
                // with no matching row are ignored.
                return documents.filterIndexed { index, _ -> activatedChipsIndex.contains(index) }
            }
        }

    private fun onChipActivatedChanged(chip: Chip, index: Int) {
        // Recomputed on every chip toggle, so the presenter only knows whether at least one row is
        // selected.
        presenter.setSignaturesChecked(selectedSignRows.isNotEmpty())
    }

    private fun trackSignClick() {
        analyticsHelper.logUiEvent(event = "new_deposit", action = "click_on_sign_on_deposit_pre-contract_page")
    }

    private fun finishWithSigningResult(signingResult: SigningResult) {
        analyticsHelper.logUiEvent(
            event = "sign_application",
            action = "sign_application_from_application_detailed_page",
            label = "APP_OPEN_DEPOSIT_AMM",
        )
        setResult(Activity.RESULT_OK, Intent().putExtra("signing_result", signingResult))
        finish()
    }

    private fun observeViewModel() {
        presenter.getPdfFile.observe(this, ::handleDocumentState)
        // The observer is bound to the fixed button and tagged "signingDocument", the same kind of
        // tag the SCA overrides pass through.
        presenter.getSigningLiveData().observe(this, SigningObserver.SigningObserverBuilder(this, presenter)
            .setTag("signingDocument")
                .bindButton(fixedButton.button)
                .setOnSuccess { signingResult, _ -> finishWithSigningResult(signingResult) }
            .build())
        presenter.getFormValid.observe(this, ::handleSignEnabled)
    }

    private fun handleDocumentState(document: RequestResult<HtmlDocumentFile>?) {
        when (document) {
            is RequestResult.Success -> {
                // The listener removes itself after the first load so it fires only once. It is
                // added before loadDocument so it is in place when loading finishes.
                insetHandler.pdfDocumentView.addLoadListener(object : PdfDocumentView.OnLoadListener {
                    override fun onLoaded(view: PdfDocumentView) {
                        view.removeLoadListener(this)
                        skeletonLoader.showContent()
                    }
                })

                insetHandler.pdfDocumentView.loadDocument(file = document.data)

                // Buttons and checkboxes are built only once a document has loaded successfully.
                applyButtonState(presenter.signingDocuments)
                initEvvaViaCheckBoxes()
            }

            is RequestResult.Error -> {
                // Only an EvvaViaFileGenerationException supplies its own message; any other error
                // falls back to the default text in showEmptyState.
                val message = when (document.error) {
                    is EvvaViaFileGenerationException -> document.error.message
                    else -> null
                }

                showEmptyState(message)
            }

            is RequestResult.Loading -> {
                skeletonLoader.showSkeleton()
            }

            // A null state changes nothing on screen.
            null -> {}
        }
    }

    private fun handleSignEnabled(enabled: Boolean) {
        fixedButton.setButtonEnabled(presenter.isFormValid)
    }

    private fun showEmptyState(failureMessage: String?) {
        val binding = emptyPageErrorBinding

        // A null or blank message shows the default failure string.
        binding.description.text = failureMessage?.takeUnless { it.isBlank() }
            ?: getString(R.string.Deposits_EvvaVia_DefaultFailureMessage)
        binding.actionButton.apply {
            visibility = View.VISIBLE
            // This replaces the onRetryClicked listener set in setupToolbar, so after an error the
            // button calls reload(6) instead of refresh.
            setOnClickListener(::onEmptyPageButtonClicked)
        }

        skeletonLoader.showEmptyPage()
    }

    private fun onEmptyPageButtonClicked(view: View) {
        presenter.reload(6)
    }

    private fun setupToolbar() {
        // The chip listener keeps the presenter's signature flag in step with the chip selection.
        emptyPageErrorBinding.actionButton.setOnClickListener(::onRetryClicked)
        fixedButton.chipGroup.setOnChipActivatedChangedListener { chip, index -> onChipActivatedChanged(chip, index) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached before observation starts, so the chip listener exists before any
        // document state builds chips.
        setupToolbar()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The PDF view is released together with the activity; pause and resume below follow the
        // activity's own lifecycle.
        insetHandler.pdfDocumentView.release()
    }

    override fun onPause() {
        super.onPause()
        insetHandler.pdfDocumentView.pause()
    }

    override fun onResume() {
        super.onResume()
        insetHandler.pdfDocumentView.resume()
    }

    override fun onLoading(isLoading: Boolean) {
        // Loading state and the calls below go unchanged to the registry, keeping their tags.
        dialogHelper.onLoading(isLoading)
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        dialogHelper.addListener(listener, tag)
    }

    override fun runOperation(operationId: String, operationReference: String, scaAuthCode: String, token: Any?, tag: String?) {
        dialogHelper.runOperation(operationId, operationReference, scaAuthCode, token, tag)
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        dialogHelper.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        dialogHelper.onMessage(message, tag)
    }
}
