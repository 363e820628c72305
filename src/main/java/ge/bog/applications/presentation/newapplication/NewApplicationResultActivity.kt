/*
 * Shows the outcome screen for a submitted application, built from an ApplicationResult read out
 * of the launching intent. onCreate sets the page title, icon style and inline feedback from the
 * result's status, then picks the bottom button and adds detail content that depends on the
 * result's subtype. A result with sign rows gets either a sign button, which calls
 * DocumentSignViewModel and observes its signing LiveData, or, when an evva-via page is present, a
 * button that launches an activity-result contract registered in onCreate. Both signing paths end
 * in showResult, which switches the page to success and logs events. Every ScaListenerManager call
 * is forwarded to a ScaListenerRegistry delegate.
 */
package ge.bog.applications.presentation.newapplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.doOnPreDraw

import signing.SignRow
import signing.SigningApplication
import signing.ConfirmationModel

import ge.bog.applications.presentation.list.ApplicationListActivity
import ge.bog.applications.presentation.newapplication.ApplicationResult.Default as DefaultApplicationResult
import ge.bog.applications.presentation.newapplication.ApplicationResult.OpenAccount as OpenAccountResult
import ge.bog.applications.presentation.newapplication.ApplicationResult.OrderCard as OrderCardResult
import ge.bog.applications.presentation.newapplication.ApplicationResult.PosApplication as PosApplicationResult
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.inlinefeedback2.InlineFeedback2
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel

import javax.inject.Inject

import resources.ColorRes
import resources.StringResources

import chips.ChipType

import app.signing.ui.SigningObserver

import ui.binding4.AccordionBinding
import ui.binding4.DetailsScreenBinding
import ui.binding4.DoubleAccordionBinding
import databinding.InfoBinding

import app.banking.input.DocumentKind

import app.order.OrderCardApplicationForm
import app.order.isDigital
import app.order.ClientForm.ClientFormHelper.getClientName
import app.order.ClientForm.ClientFormHelper.getRecipientName
import app.order.DeliveryForm.DeliveryFormHelper.getDefaultDistrictName
import app.order.DeliveryForm.DeliveryFormHelper.getDeliveryDistrictName
import app.order.DeliveryForm.DeliveryFormHelper.isCanChangeRoute
import app.order.DeliveryForm.DeliveryFormHelper.isUrgencyAllowed

import app.ui.shimmer.LayerImageTextsBinding

import fixedbutton.FixedButtonType

import app.navigation2.ApplicationResultLauncher

import app.model.operation.OperationResult

import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import analytics.logEvent

import util.LinkOpener

import icons.IconStyle

import app.ui.ext.inflateWithHorizontalMargin
import app.ui.ext.normalizeText
import app.ui.ext.orDash
import app.ui.ext.scrollToTopOnExpanded

import app.common.ClipboardHelper

import navigation.events.NavigationEvent
import navigation.events.NavigationRouter

import app.zalbetia.ZalbetiaHelper

import sca2.ScaConfirmationListener
import sca2.ScaListenerManager

import app.base.model.EvvaViaPage

class NewApplicationResultActivity: BaseApplicationActivity(), ScaListenerManager {
    /**
     * Set in onCreate and cleared in onDestroy; binding throws a NullPointerException when read
     * outside that window.
     */
    private var _binding: DetailsScreenBinding? = null
    private val binding: DetailsScreenBinding
        get() = _binding!!
    /**
     * Receives each ScaListenerManager call that this activity overrides.
     */
    private val delegate = ScaListenerManager.ScaListenerRegistry()
    private val viewModel by viewModels<DocumentSignViewModel>()
    /**
     * Stays null unless the result has an evva-via page, because only then is it registered in
     * onCreate.
     */
    private var evvaViaLauncher: ActivityResultLauncher<SigningApplication>? = null

    @field:Inject
    lateinit var navigationController: NavigationRouter

    @field:Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @field:Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Read lazily, so the first access (in onCreate) throws IllegalArgumentException when the
     * extra is missing or is not an ApplicationResult.
     */
    private val applicationResult by lazy {
        intent?.getParcelableExtra<Parcelable>(KEY_APPLICATION_RESULT) as? ApplicationResult
            ?: throw IllegalArgumentException("application result == null")
    }

    /**
     * Defaults to false when the intent or the extra is absent.
     */
    private val returnToApplicationsList: Boolean
        get() = intent?.getBooleanExtra(KEY_RETURN_TO_APPLICATIONS_LIST, false) ?: false

    companion object {
        private const val KEY_APPLICATION_RESULT = "application_result"
        private const val KEY_RETURN_TO_APPLICATIONS_LIST = "return_to_applications_list"

        /**
         * Wraps the given values into a Default result and opens the screen through start.
         */
        @JvmStatic
        fun startWithOperation(
            context: Context,
            operationStatus: OperationResult.OperationResultStatus,
            operationMessage: String,
            feedbackWarningMessage: String?,
            feedbackInfoMessage: String?,
            additionalDetails: List<Pair<String, String>>?,
            appKey: Long?,
            signRows: List<SignRow>,
            evvaViaPage: EvvaViaPage?,
            returnToApplicationsList: Boolean,
            analyticsEvent: AnalyticsEvent?
        ) {
            start(
                context,
                DefaultApplicationResult(
                    operationStatus,
                    operationMessage,
                    feedbackWarningMessage,
                    feedbackInfoMessage,
                    additionalDetails,
                    appKey,
                    signRows,
                    evvaViaPage,
                    analyticsEvent
                ),
                returnToApplicationsList
            )
        }

        @JvmStatic
        fun start(context: Context, result: ApplicationResult, returnToApplicationsList: Boolean) {
            // Both extras are read back by applicationResult and returnToApplicationsList.
            context.startActivity(
                Intent(context, NewApplicationResultActivity::class.java)
                    .putExtra(KEY_APPLICATION_RESULT, result)
                    .putExtra(KEY_RETURN_TO_APPLICATIONS_LIST, returnToApplicationsList)
            )
        }
    }

    /**
     * Only OpenAccount and OrderCard results queue a creation event for the next intercept; other
     * subtypes send nothing.
     */
    private fun trackCreationEvent() {
        when (applicationResult) {
            is OpenAccountResult -> zalbetiaHelper.sendEventOnNextIntercept("m4b_Account_opening_create")
            is OrderCardResult -> zalbetiaHelper.sendEventOnNextIntercept("m4b_Card_order_create")
            else -> {}
        }
    }

    /**
     * Logs only when the result is a Default one that carries a signAnalyticsEvent.
     */
    private fun trackAnalyticsEvent() {
        (applicationResult as? DefaultApplicationResult)?.signAnalyticsEvent?.logEvent(analyticsHelper)
    }

    /**
     * Does not call super. With the flag set, the applications list is started before
     * finishAffinity closes this task; without it, the task is just closed.
     */
    override fun onBackPressed() {
        if (returnToApplicationsList) ApplicationListActivity.start(this)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result with a pre-contract page gets no sign request here; it is signed through
        // evvaViaLauncher instead, and showResult runs when that launcher returns a non-null
        // result.
        if (!applicationResult.hasEvvaViaPage()) {
            // Signing through the view model needs this request; the evva-via path skips it.
            viewModel.setData(ApplicationResultLauncher.createResultRequest(applicationResult))
        }
        _binding = DetailsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The navigation icon goes through onBackPressed, so it follows the same return-to-list
        // rule.
        binding.toolbar.apply(ContactMenuSetup::setupContactMenu).setNavigationOnClickListener { onBackPressed() }

        binding.pageState.apply {
            titleText = applicationResult.operationMessage
            // Positive feedback is shown here only when nothing is left to sign; results that
            // still need signing show it later from showResult.
            pageStateType = when (applicationResult.operationStatus) {
                OperationResult.OperationResultStatus.SUCCESS -> {
                    if (!applicationResult.hasSignRows()) showInlineFeedback(InlineFeedback2.Status.POSITIVE, applicationResult.feedbackInfoMessage)
                    IconStyle.PrimaryStyle()
                }
                OperationResult.OperationResultStatus.ERROR -> IconStyle.SecondaryStyle()
                OperationResult.OperationResultStatus.WARNING -> {
                    showInlineFeedback(InlineFeedback2.Status.INFO, applicationResult.feedbackWarningMessage)
                    IconStyle.TertiaryStyle()
                }
            }
        }

        when {
            // Signable results get a sign button, either the evva-via launcher or the chip-based
            // view model flow; all others get the done button.
            applicationResult.hasSignRows() -> {
                if (applicationResult.hasEvvaViaPage()) {
                    setupEvvaViaButton()
                } else {
                    setupSignButton(applicationResult.signRows)
                    observeSigning()
                }
            }
            else -> setupDoneButton()
        }

        // Runs after the button choice, so a PosApplication result always ends with the done
        // button, even when it has sign rows.
        when (val result = applicationResult) {
            is DefaultApplicationResult -> {
                val hasDetails = !result.additionalDetails.isNullOrEmpty()
                // orEmpty only satisfies the nullable type; hasDetails already ensures the list is
                // non-empty.
                if (hasDetails) addDetailsAccordion(result.additionalDetails.orEmpty())
                setAdditionalContainerVisible(hasDetails)
            }
            is OrderCardResult -> {
                setAdditionalContainerVisible(true)
                addCardDetails(result.applicationForm)
            }
            is OpenAccountResult -> {
                setAdditionalContainerVisible(false)
            }
            is PosApplicationResult -> {
                setAdditionalContainerVisible(false)
                setupDoneButton()
                result.playStoreAppPkg?.let { setupStoreLink(it) }
            }
            else -> {}
        }

        applicationResult.let { result ->
            if(result.hasEvvaViaPage()) {
                val evvaViaPage = result.evvaViaPage
                // hasEvvaViaPage was checked just above, so this only guards the value handed to
                // the contract.
                requireNotNull(evvaViaPage) { "evvaViaPage == null" }
                // Must be registered inside onCreate, before the activity is started, or
                // registerForActivityResult throws; launchEvvaVia depends on this having run.
                evvaViaLauncher = registerForActivityResult(evvaViaPage) {
                    // A null result means signing did not finish, and the page stays as it was.
                    if (it != null) showResult()
                }
            }
        }
    }

    /**
     * Replaces the original operation message with the generic success title and swaps whatever
     * button was shown for the done button.
     */
    private fun showResult() = binding.pageState.apply {
        titleText = getString(StringResources.application_result_success_title)
        pageStateType = IconStyle.PrimaryStyle()
        showInlineFeedback(InlineFeedback2.Status.POSITIVE, applicationResult.feedbackInfoMessage)
        setupDoneButton()
        trackCreationEvent()
        trackAnalyticsEvent()
    }

    private fun launchEvvaVia() {
        // Throws IllegalArgumentException if onCreate did not register the launcher, which happens
        // when the result has no evva-via page.
        requireNotNull(evvaViaLauncher) { "evvaViaPageLauncher == null" }.launch(
            SigningApplication(applicationResult.appKey, applicationResult.signRows)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so later reads of binding fail fast.
        _binding = null
    }

    private fun setAdditionalContainerVisible(visible: Boolean) {
        // The group and the app bar background are switched together, so the details background
        // appears only when extra content is shown.
        binding.group.visibility = if (visible) View.VISIBLE else View.GONE
        // The background is applied just before the app bar's next draw rather than immediately.
        binding.appBar.doOnPreDraw {
            it.setBackgroundResource(if (visible) ColorRes.app_bar_background_details else ColorRes.app_bar_background)
        }
    }

    private fun addDetailsAccordion(detailFields: List<Pair<String, String>>) {
        val accordionBinding = AccordionBinding.inflate(layoutInflater, binding.contentLayout, true)
        accordionBinding.accordion.title = getString(StringResources.application_details_title)
        addAccordionFields(accordionBinding.accordion, null, detailFields)
    }

    /**
     * Builds up to two accordions: card info always, and delivery info only for non-digital cards.
     */
    private fun addCardDetails(applicationForm: OrderCardApplicationForm) {
        val accordionBinding = DoubleAccordionBinding.inflate(layoutInflater, binding.contentLayout, true)
        val mainInfoFields = listOf(
            getString(StringResources.card_branch_title) to applicationForm.ammCard.prodGroup,
            getString(StringResources.card_name_title) to applicationForm.ammCard.productDescriptionShort,
            if (applicationForm.getRecipientName() == "A") {
                getString(StringResources.card_account_title) to applicationForm.mainAcctNo
            } else {
                getString(StringResources.card_currency_title) to applicationForm.mainCcy.normalizeText()
            },
            getString(StringResources.card_name_on_card_title) to applicationForm.nameOnCard,
            getString(StringResources.card_delivery_phone_title) to applicationForm.deliveryPhone?.contactValue
        )

        accordionBinding.firstAccordion.title = getString(StringResources.card_details_title)
        addAccordionFields(
            accordionBinding.firstAccordion,
            if (!applicationForm.orderCardType.isDigital && !applicationForm.isCanChangeRoute()) getString(StringResources.card_delivery_info) else null,
            mainInfoFields
        )

        if (!applicationForm.orderCardType.isDigital) {
            // listOfNotNull drops the address row when urgency is not allowed, so the accordion
            // then has two rows instead of three.
            val deliveryFields = listOfNotNull(
                getString(StringResources.delivery_code_title) to applicationForm.getDeliveryDistrictName(),
                if (applicationForm.isUrgencyAllowed())
                    getString(StringResources.delivery_address_title) to listOf(applicationForm.getClientName(), applicationForm.getDefaultDistrictName(), applicationForm.csAddress).joinToString() else null,
                getString(StringResources.delivery_contact_title) to listOf(applicationForm.getClientName(), applicationForm.deliveryPhone?.contactValue, applicationForm.getRecipientName()).joinToString(),
            )
            accordionBinding.secondAccordion.title = getString(StringResources.delivery_details_title)
            addAccordionFields(accordionBinding.secondAccordion, null, deliveryFields)
        } else {
            // Digital cards have no delivery section, so the second accordion is hidden.
            accordionBinding.secondAccordion.visibility = View.GONE
        }
    }

    private fun setupStoreLink(appPkg: String) = binding.frameLayout.apply {
        // Inflates the store banner into the frame; the click opens the listing for the given
        // package and logs a UI event.
        LayerImageTextsBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener {
            LinkOpener.openStoreListing(context, appPkg)
            analyticsHelper.logUiEvent(event = "pos_terminal", action = "click_store")
        }
    }

    private fun setupDoneButton() {
        binding.fixedButton.let { doneButton ->
            doneButton.fixedButtonType = FixedButtonType.EMPTY_BUTTON
            doneButton.button.buttonText = getString(StringResources.application_done_button)
            // finishFlow both closes the task and posts a dismiss event.
            doneButton.button.setOnClickListener{ finishFlow() }
        }
    }

    private fun setupEvvaViaButton() {
        binding.fixedButton.let { doneButton ->
            doneButton.fixedButtonType = FixedButtonType.EMPTY_BUTTON
            doneButton.button.buttonText = getString(StringResources.application_sign_button)
            doneButton.button.setOnClickListener{ launchEvvaVia() }
        }
    }

    private fun setupSignButton(signRows: List<SignRow>) {
        binding.fixedButton.apply {
            // One row keeps the default button type and adds no chips; more rows switch to
            // SIGN_BUTTON and add one selectable chip per row.
            if (signRows.size > 1) {
                fixedButtonType = FixedButtonType.SIGN_BUTTON
                signRows.forEach {
                    chipGroup.addChip(
                        Chip(context).apply {
                            chipTitle = it.signLevelObject?.levelDescription
                            chipType = ChipType.SELECT_CHIP
                            isEnabled = true
                        }
                    )
                }
            }
            button.buttonText = getString(StringResources.application_sign_button)
            // resetSigning runs before each attempt, so a new sign request starts from a clean
            // state.
            button.setOnClickListener {
                viewModel.resetSigning()
                // filterIndexed never returns null, so the fallback runs only for a single row.
                // Example: three rows with chips 0 and 2 activated signs rows 0 and 2; with no
                // chips activated, an empty list is passed.
                signRows.takeIf { signRows.size > 1 }?.filterIndexed { index, _ -> chipGroup.getActivatedChipsIndex().contains(index) }
                    ?.let { viewModel.signDocuments(it, DocumentKind.APPLICATION) }
                    ?: viewModel.signDocuments(signRows, DocumentKind.APPLICATION)
            }
        }
    }

    /**
     * Every call expands the accordion and scrolls it to the top when it expands.
     */
    private fun addAccordionFields(accordion: IconAccordionView, infoText: String?, fields: List<Pair<String, String?>>) {
        accordion.apply {
            isExpanded = true
            scrollToTopOnExpanded(binding.scrollView)
        }
        // Child order is the optional info view, then field items with a divider between each
        // pair. Example: three fields and no info give item, divider, item, divider, item, which
        // is five children.
        val children = mutableListOf<View>().apply {
            infoText?.let {
                add(createInfoView(accordion, infoText))
            }

            fields.forEachIndexed { index, (title, detail) ->
                val isLast = index == fields.lastIndex
                add(
                    createDetailItem(accordion, title, detail.orDash())
                )
                if (!isLast) {
                    add(inflateWithHorizontalMargin(accordion))
                }
            }
        }
        // The accordion asks for views by position, so the listener must index into the same list
        // whose size is passed to createItems.
        accordion.onCreateViewListener = { children[it] }
        accordion.createItems(children.size)
    }

    /**
     * The feedback view is shown only for non-blank text; null or blank text hides it.
     */
    private fun showInlineFeedback(feedbackStatus: InlineFeedback2.Status, feedbackText: String?) = binding.feedback.apply {
        feedbackText?.let {
            if(it.isNotBlank()) {
                setDescription(it)
                setStatus(feedbackStatus)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun observeSigning() {
        // The observer is tied to this activity's lifecycle, uses the fixed button to show signing
        // state, and calls showResult on success.
        viewModel.getSigningLiveData().observe(
            this,
            SigningObserver.SigningObserverBuilder(this, viewModel)
                .setTag("signingDocument")
                .bindFixedButton(binding.fixedButton)
                .setSessionIdProvider { viewModel.getTmxSessionId() }
                .setOnSuccess { _, _ -> showResult() }
                .build()
        )
    }

    private fun createInfoView(accordion: IconAccordionView, infoText: String): View =
        InfoBinding.inflate(LayoutInflater.from(accordion.context), accordion, false).apply {
            inlineFeedback.setTitleText(infoText)
        }.root

    private fun createDetailItem(accordion: IconAccordionView, detailTitle: String, detailText: String) =
        TwoLineTextItem(accordion.context, null, 0).apply {
            title = detailTitle
            text = detailText
            isSemibold = true
            setMultilineText(true)
            // A long press copies the detail text to the clipboard, with a message that uses the
            // field title, and consumes the event.
            setOnLongClickListener {
                ClipboardHelper.copyText(context, detailText, context.getString(StringResources.copied_to_clipboard_format, detailTitle))
                true
            }
        }

    private fun finishFlow() {
        // The finally block posts DismissEvent even if finishAffinity throws.
        try {
            finishAffinity()
        } finally {
            navigationController.postEvent(NavigationEvent.DismissEvent)
        }
    }

    override fun onLoading(isLoading: Boolean) {
        // The SCA callbacks below only forward to the registry, with the same arguments and tag.
        delegate.onLoading(isLoading)
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        delegate.addListener(listener, tag)
    }

    override fun runOperation(operationId: String, operationReference: String, scaAuthCode: String, token: Any?, tag: String?) {
        delegate.runOperation(operationId, operationReference, scaAuthCode, token, tag)
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        delegate.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        delegate.onMessage(message, tag)
    }
}
