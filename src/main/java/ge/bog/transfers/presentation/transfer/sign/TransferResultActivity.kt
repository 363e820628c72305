/*
 * Shows the outcome of a submitted transfer and lets the user sign it, then shows the finished
 * state. onCreate reads the request, response, category and treasury flag from the launch intent.
 * setupSignState turns the response's sign rows into the page state and the sign or close button,
 * and fillDetails adds rows for the request's fields. A tap on the sign button goes to
 * DocumentSignViewModel; its signing result calls showCompletedState and may open the SCA settings
 * dialog, whose choices go back to the view model and come out again through scaResultLiveData as
 * toasts.
 */
package ge.bog.transfers.presentation.transfer.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import fixedbutton.FixedButtonType
import chips.ChipType
import currency.CurrencyFormatter
import app.binding2.ActivityTransferResultBinding
import databinding.DetailRowBinding
import databinding.SectionHeaderBinding
import app.ui.ext.showDialogDismissingExisting
import app.ui.ext.setButtonEnabled
import app.banking.input.DocumentKind
import events.DelayedEvent
import text.format.AmountFormatConfig
import text.format.TextFormatter
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.Chip
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import javax.inject.Inject
import app.zalbetia.ZalbetiaHelper
import toast.showErrorToast
import toast.showSuccessToast
import operation.SigningOperation
import icons.IconStyle
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import sca2.ScaSettingsDialogFragment
import signing.SaveTransferScaConfigRequest
import signing.SignRow
import signing.TransferType
import signingstrings.StringIds
import app.signing.ui.SigningObserver
import app.templates.create.CreateTemplateArgument
import app.templates.create.CreateTemplateFragment
import app.transfer.model.InternalTransferRequest
import app.transfer.model.PaymentDraft
import app.transfer.model.ConversionDraft
import app.transfer.model.TransferRequest
import app.transfer.model.TorveFenRequest as TransferToForeignRequest
import transfer.response.TransferResponse
import transferstrings.StringRes
import app.transfer3.TransferCategory
import app.transfer3.toModelType
import signing.SaveTransferScaConfigResult
import sca.GetOperationDataUseCase

/**
 * Opened through Launcher.start, which fills the intent extras read here. The ScaListenerManager
 * calls are delegated to a new ScaListenerRegistry made for each instance.
 */
class TransferResultActivity : TransferResultActivityBase(), ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    /**
     * Gets one completion event from showCompletedState, picked by transfer category.
     */
    @Inject lateinit var zalbetiaHelper: ZalbetiaHelper
    @Inject lateinit var signingHelper: GetOperationDataUseCase
    /**
     * Copies the response's PDF address when the share button is tapped; the intent it reports
     * back in onCreate is started as an activity.
     */
    @Inject lateinit var downloadAndSharer: DownloadAndSharer

    /**
     * Handles document signing, SCA config saving and confirmation; this activity observes its
     * signing and SCA results.
     */
    private val viewModel: DocumentSignViewModel by viewModels()

    /**
     * Read on first use, in onCreate. A missing extra, or one that is not a TransferCategory,
     * makes requireNotNull throw, so the activity cannot open without a category even though start
     * accepts a null one.
     */
    private val transferType: TransferCategory by lazy {
        requireNotNull(intent?.getSerializableExtra(EXTRA_TRANSFER_TYPE) as? TransferCategory)
    }

    /**
     * One formatter is shared by every amount row, and fillDetails sets its prefix again before
     * each amount it wraps.
     */
    private val formatter: TextFormatter by lazy {
        AmountFormatConfig()
    }

    /**
     * Set in onCreate before any other method uses it.
     */
    private lateinit var binding: ActivityTransferResultBinding
    /**
     * Turns true only in showCompletedState; after that the sign button's tap handler calls finish
     * instead of signing again.
     */
    private var signSubmitted = false

    /**
     * The operation type is set on the view model before any observer is added or any signing is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Relies on transferType, so a bad category extra stops the activity here.
        viewModel.setOperationType(SigningOperation.fromTransferType(transferType))

        binding = ActivityTransferResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setupContactMenu()

        // Observe SCA configuration dialog result
        ScaSettingsDialogFragment.observeSettingsResult(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this,
            scaSettingsDialogCallback = object : ScaSettingsDialogFragment.ScaSettingsDialogCallback {
                // Called when the user turns SCA on in the settings dialog; the save result
                // arrives later through scaResultLiveData.
                override fun onScaEnabled(
                    otpRequired: Boolean,
                    askAgain: Boolean,
                    documentType: TransferType
                ) {
                    viewModel.saveTransferScaConfig(
                        SaveTransferScaConfigRequest(
                            otpRequired = otpRequired,
                            askAgain = askAgain,
                            documentType = documentType
                        )
                    )
                }

                // With SCA off, the view model asks for document confirmation with the chosen
                // askAgain flag, and then a single-button dialog is shown on top.
                override fun onScaDisabled(askAgain: Boolean, documentType: TransferType) {
                    viewModel.requestDocumentConfirmation(
                        docType = documentType,
                        askAgain = askAgain
                    )
                    ScaSettingsDialogFragment.createSingleButtonDialog(this@TransferResultActivity)
                        .show(supportFragmentManager, null)
                }
            }
        )

        // Both extras can be null; setupSignState and fillDetails take the nulls and fall back to
        // the close-only state or to no detail rows.
        val transferResponse = intent?.getParcelableExtra<TransferResponse>(EXTRA_TRANSFER_RESPONSE)
        val transferRequest = intent?.getParcelableExtra<TransferRequest>(EXTRA_TRANSFER_REQUEST)
        // The treasury flag only changes the toolbar title, and only for WITHIN_GEORGIA.
        val isTreasury = intent?.getBooleanExtra(EXTRA_IS_TREASURY, false) ?: false

        // Observe document signing
        viewModel.getSigningLiveData().observe(this, SigningObserver.SigningObserverBuilder(this, viewModel)
            .setTag("signingDocument")
            // The button the tap disabled is enabled again once the signing stops loading, as
            // the close button after success or for another try after a failure.
            .bindFixedButton(binding.signButton) { it.setButtonEnabled(true) }
            .setSessionIdProvider { viewModel.getTmxSessionId() }
            .setOnSuccess { result, _ ->
                showCompletedState()

                // Show SCA config dialog if conditions are met
                if (result.scaSettingsDialogInfo?.showScaConfigDialog == true) {
                    // The settings dialog is not opened in the same pass as the success update;
                    // the event is posted with a 500L delay and the dialog opens when it arrives.
                    val delayedEvent = DelayedEvent<Unit>()
                    delayedEvent.postDelayed(Unit, 500L)
                    // dismissIfPresent = true closes any settings dialog already showing, so only
                    // one is open at a time.
                    delayedEvent.observe(this) {
                        val dialog = ScaSettingsDialogFragment.newInstance(result.scaSettingsDialogInfo)
                        dialog.showDialogDismissingExisting(supportFragmentManager, dismissIfPresent = true)
                    }
                }
            }
            .build())

        // Observe SCA operation results for SaveTransferScaConfig
        viewModel.scaResultLiveData.observe(this, ScaOperationObserver.ScaOperationObserverBuilder<SaveTransferScaConfigResult>(this)
            .withTag("SaveTransferScaConfig")
            .withAuthenticationSuccess { confirmation, _ ->
                // After successful authentication, confirm the SCA operation
                viewModel.confirmScaOperation(confirmation)
            }
            .withSuccess { result, operationType ->
                if (result.isSuccess == true) {
                    // Only an isSuccess of exactly true counts as success; false or null shows the
                    // error toast.
                    showSuccessToast(this, getString(StringIds.scaConfigSuccess))
                } else {
                    // Falls back to the generic error text when the server sends no message.
                    showErrorToast(this, result.message ?: getString(StringIds.unknownErrorOccurred))
                }
            }
            .build())

        // Set toolbar title based on transfer type
        setToolbarTitle(transferType, isTreasury)

        // Setup navigation back button
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Observe download and share result
        downloadAndSharer.observe(this) { result ->
            result.valueOr(null)?.let { intent ->
                startActivity(intent)
            }
        }

        // Share the document of the transfer response
        binding.shareButton.setOnClickListener {
            // Nothing happens when the response or its PDF address is null.
            transferResponse?.pdfUrl?.let { pdfUrl ->
                downloadAndSharer.copyToClipboard(pdfUrl, getString(StringRes.documentTitle))
            }
        }

        // Setup template button - only if docKey is available
        binding.saveTemplateButton.apply {
            // Stays disabled with no click listener when there is no docKey, since
            // CreateTemplateArgument.FromDocument needs one.
            isEnabled = false // Disabled by default until docKey is available
            transferResponse?.docKey?.let { docKey ->
                isEnabled = true
                setOnClickListener {
                    CreateTemplateFragment.newInstance(
                        CreateTemplateArgument.FromDocument(
                            transactionType = transferType.toModelType(),
                            docKey = docKey
                        )
                    ).show(supportFragmentManager, null)
                }
            }
        }

        // Determine signing state from the transfer response
        val isSuccessful = transferResponse?.resultCodes?.isSuccessfulCode == true
        // A null response or result codes makes isSuccessful false and leaves the title text null.
        val resultDescription = transferResponse?.resultCodes?.resultDescriptionKey
        val signRows = transferResponse?.signRows?.filterNotNull()

        // A null response gives a null signRows, so the screen shows the close-only state.
        setupSignState(isSuccessful, resultDescription, signRows)

        // Fill in transfer details
        fillDetails(transferType, transferRequest)
    }

    /**
     * Sets up the result state and the sign button based on the available sign rows.
     */
    private fun setupSignState(isSuccessful: Boolean, resultDescription: String?, signRows: List<SignRow>?) {
        // For example, two sign rows make this true, the text "sign", the SIGN_BUTTON type and two
        // chips; null or no rows make it "close" and EMPTY_BUTTON.
        val signingAvailable = !signRows.isNullOrEmpty()

        // Tertiary style is used when the response reports success and compact style otherwise;
        // showCompletedState later switches to primary style.
        binding.pageState.apply {
            setPageStateType(
                if (isSuccessful) IconStyle.TertiaryStyle() else IconStyle.CompactStyle()
            )
        }

        binding.signButton.button.setButtonText(
            getString(
                if (signingAvailable) {
                    StringRes.sign
                } else {
                    StringRes.close
                }
            )
        )

        binding.pageState.setTitleText(resultDescription)

        // With exactly one sign row the button type is left as it is and no chips are added; that
        // row is signed directly when tapped.
        if (signRows.isNullOrEmpty()) {
            binding.signButton.setFixedButtonType(FixedButtonType.EMPTY_BUTTON)
        } else if (signRows.size > 1) {
            binding.signButton.setFixedButtonType(FixedButtonType.SIGN_BUTTON)
            signRows.forEach { signRow ->
                binding.signButton.chipGroup.addChip(Chip(this).apply {
                    setChipTitle(signRow.signLevelObject?.levelDescription)
                    setEnabled(true)
                    setChipType(ChipType.SELECT_CHIP)
                })
            }
        }

        // The button is disabled at once so a second tap cannot start a second signing; the
        // signing observer enables it again when loading stops.
        binding.signButton.button.setOnClickListener {
            // After showCompletedState sets signSubmitted, or when there were no rows, the same
            // button closes the screen.
            if (signingAvailable && !signSubmitted) {
                it.isEnabled = false
                // Call signDocuments with selected signRows and transferType
                signRows?.let { rows ->
                    viewModel.resetSigning()
                    // One row is sent as it is; with several, only rows whose chip index is
                    // activated are sent, e.g. chips 0 and 2 of three send the first and third
                    // rows.
                    if (rows.size == 1) viewModel.signDocuments(
                        signRows = rows,
                        signableObjectType = DocumentKind.DOCUMENT,
                        documentTypes = transferType.toDocumentTypes()
                    )
                    else viewModel.signDocuments(
                        signRows = rows.filterIndexed { index, signRow ->
                            binding.signButton.chipGroup.getActivatedChipsIndex().contains(index)
                        },
                        signableObjectType = DocumentKind.DOCUMENT,
                        documentTypes = transferType.toDocumentTypes())
                }
            } else {
                // Close if no signing available or already signed
                finish()
            }
        }
    }

    /**
     * Marks the flow as completed and updates UI to show the completed state.
     */
    private fun showCompletedState() {
        // Switches the sign button's tap handler to finish, and together with EMPTY_BUTTON and the
        // close text the screen becomes close-only.
        signSubmitted = true

        binding.signButton.setFixedButtonType(FixedButtonType.EMPTY_BUTTON)
        binding.signButton.button.setButtonText(getString(StringRes.close))
        binding.pageState.setPageStateType(IconStyle.PrimaryStyle())
        binding.pageState.setTitleText(getString(StringRes.signingCompleted))

        // Send Zalbetia event
        when (transferType) {
            // PAYMENT and any other category send no event.
            TransferCategory.BETWEEN_MY_ACCOUNTS -> zalbetiaHelper.sendEventOnNextIntercept("m4b_transfer_own_accounts_completed")
            TransferCategory.CONVERSION -> zalbetiaHelper.sendEventOnNextIntercept("m4b_currencey_exchange_completed")
            TransferCategory.WITHIN_BANK, TransferCategory.WITHIN_GEORGIA -> {
                zalbetiaHelper.sendEventOnNextIntercept("m4b_National_curr_Transfer_out_completed")
            }
            TransferCategory.FOREIGN -> zalbetiaHelper.sendEventOnNextIntercept("m4b_Foreign_Transfer_out_completed")
            TransferCategory.TREASURY -> zalbetiaHelper.sendEventOnNextIntercept("m4b_treasury_transfer_completed")
            else -> Unit
        }
    }

    private fun setToolbarTitle(type: TransferCategory?, isTreasury: Boolean) {
        // For TREASURY, PAYMENT or a null type the method returns before setting a title, so the
        // toolbar keeps whatever title it already had.
        val title = when (type) {
            TransferCategory.BETWEEN_MY_ACCOUNTS -> getString(StringRes.titleBetweenMyAccounts)
            TransferCategory.CONVERSION -> getString(StringRes.titleConversion)
            TransferCategory.WITHIN_BANK -> getString(StringRes.titleTransfer)
            TransferCategory.WITHIN_GEORGIA -> {
                if (isTreasury) getString(StringRes.titleTreasuryTransfer)
                else getString(StringRes.titleTransfer)
            }
            TransferCategory.FOREIGN -> getString(StringRes.titleTransfer)
            else -> return
        }
        binding.toolbar.title = title
    }

    /**
     * Maps each category to the TransferType of the same name and wraps it in a one-element list,
     * as signDocuments takes a list of document types.
     */
    private fun TransferCategory.toDocumentTypes(): List<TransferType> = listOf(
        when (this) {
            TransferCategory.BETWEEN_MY_ACCOUNTS -> TransferType.BETWEEN_MY_ACCOUNTS
            TransferCategory.CONVERSION -> TransferType.CONVERSION
            TransferCategory.WITHIN_BANK -> TransferType.WITHIN_BANK
            TransferCategory.WITHIN_GEORGIA -> TransferType.WITHIN_GEORGIA
            TransferCategory.FOREIGN -> TransferType.FOREIGN
            TransferCategory.TREASURY -> TransferType.TREASURY
            TransferCategory.PAYMENT -> TransferType.PAYMENT
        }
    )

    /**
     * Rows are added to detailsContainer in call order, so fillDetails decides the order on
     * screen; showBottomLine = false is used when the row is the last one in its block.
     */
    private fun addDetailRow(title: String, text: String?, showBottomLine: Boolean = true) {
        val rowBinding = DetailRowBinding.inflate(layoutInflater, binding.detailsContainer, true)
        rowBinding.detailItem.title = title
        rowBinding.detailItem.setText(text)
        // A null text is passed to setText as it is; callers skip some empty optional fields
        // before calling.
        rowBinding.detailItem.setMultilineText(true)
        // Hide the bottom line when requested
        rowBinding.root.bottomItemView?.visibility = if (showBottomLine) View.VISIBLE else View.GONE
    }

    /**
     * Headers go into the same container as the rows, so they split the list into the from, to and
     * details sections.
     */
    private fun addSectionHeader(title: String) {
        SectionHeaderBinding.inflate(layoutInflater, binding.detailsContainer, true).root.setText(title)
    }

    /**
     * Each category expects its own request type: a missing or different request throws, from the
     * check or the cast. Categories such as TREASURY, PAYMENT or null add no rows.
     */
    private fun fillDetails(transferType: TransferCategory?, transferRequest: TransferRequest?) {

        when (transferType) {
            TransferCategory.BETWEEN_MY_ACCOUNTS -> {
                // A null request fails this check too, as null is neither of the two types.
                if (transferRequest !is PaymentDraft && transferRequest !is InternalTransferRequest) {
                    throw IllegalStateException()
                }
                // From Account
                addSectionHeader(getString(StringRes.transferFrom))
                addDetailRow(getString(StringRes.sourceAccount), transferRequest.sourceAccountNumber)

                // To Account
                addSectionHeader(getString(StringRes.transferTo))
                addDetailRow(getString(StringRes.beneficiaryAccount), transferRequest.beneficiaryAccountNumber)

                // Transfer details
                addSectionHeader(getString(StringRes.transferDetails))
                // The prefix is a space plus the formatted currency, and it has to be set before
                // wrapValue, since the formatter still holds the prefix of any earlier amount.
                formatter.prefix = (" ${CurrencyFormatter.format(transferRequest.currency)}")
                addDetailRow(getString(StringRes.amount), formatter.wrapValue(transferRequest.amount.toString()))
                addDetailRow(getString(StringRes.nomination), transferRequest.nomination, showBottomLine = false)
            }
            TransferCategory.CONVERSION -> {
                // A request that is null or not a ConversionDraft fails here before any row is
                // added.
                transferRequest as ConversionDraft
                addSectionHeader(getString(StringRes.transferFrom))
                addDetailRow(getString(StringRes.sourceAccount), transferRequest.sourceAccountNumber)

                // To Account
                addSectionHeader(getString(StringRes.transferTo))
                addDetailRow(getString(StringRes.beneficiaryAccount), transferRequest.destinationAccountNumber)

                // Exchange details
                addSectionHeader(getString(StringRes.transferDetails))
                // The source currency is used for the amount; the prefix is then changed to the
                // destination currency so the equivalent gets its own currency.
                formatter.prefix = (" ${CurrencyFormatter.format(transferRequest.sourceCurrency)}")
                addDetailRow(getString(StringRes.amount), formatter.wrapValue(transferRequest.amount.toString()))
                formatter.prefix = (" ${CurrencyFormatter.format(transferRequest.destinationCurrency)}")
                addDetailRow(getString(StringRes.amountEquivalent), formatter.wrapValue(transferRequest.amountEquivalent.toString()))
                addDetailRow(getString(StringRes.exchangeRate), transferRequest.rate.toString())
                addDetailRow(getString(StringRes.nomination), transferRequest.additionalInfo, showBottomLine = false)
            }

            TransferCategory.WITHIN_BANK,
            TransferCategory.WITHIN_GEORGIA -> {
                // Bank transfers inside and outside the bank share one layout; the two cases
                // differ only in the toolbar title.
                transferRequest as TransferRequest
                // From Account
                addSectionHeader(getString(StringRes.transferFrom))
                addDetailRow(getString(StringRes.sourceAccount), transferRequest.sourceAccountNumber)

                // To Account
                addSectionHeader(getString(StringRes.transferTo))
                // A null or empty account number on the request falls back to the beneficiary
                // account intent extra; start never writes that extra itself, so it only arrives
                // through additionalParams.
                addDetailRow(
                    getString(StringRes.beneficiaryAccount),
                    transferRequest.beneficiaryAccountNumber?.takeIf { it.isNotEmpty() } ?: intent?.getStringExtra(
                        EXTRA_TRANSFER_BENEFICIARY_ACCOUNT)
                )
                addDetailRow(getString(StringRes.beneficiaryName), transferRequest.beneficiaryName)

                if (transferRequest.purpose?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.purpose), transferRequest.purpose)
                }

                // Transfer details
                addSectionHeader(getString(StringRes.transferDetails))
                formatter.prefix = (" ${CurrencyFormatter.format(transferRequest.currency)}")
                addDetailRow(getString(StringRes.amount), formatter.wrapValue(transferRequest.amount.toString()))
                // The nomination row shows a bottom line only if an additional-info row follows,
                // e.g. empty additionalInfo makes nomination the last row with no line.
                addDetailRow(
                    getString(StringRes.nomination),
                    transferRequest.nomination,
                    showBottomLine = transferRequest.additionalInfo?.isNotEmpty() == true
                )
                if (transferRequest.additionalInfo?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.additionalInfo), transferRequest.additionalInfo)
                }
            }

            TransferCategory.FOREIGN -> {
                // A request that is null or not a TorveFenRequest fails here.
                transferRequest as TransferToForeignRequest
                // Source Account
                addSectionHeader(getString(StringRes.transferFrom))
                addDetailRow(getString(StringRes.sourceAccount), transferRequest.sourceAccountNumber)

                // Beneficiary
                addSectionHeader(getString(StringRes.transferTo))
                addDetailRow(
                    getString(StringRes.beneficiaryAccount),
                    transferRequest.beneficiaryAccountNumber?.takeIf { it.isNotEmpty() }
                        ?: intent?.getStringExtra(EXTRA_TRANSFER_BENEFICIARY_ACCOUNT)
                )
                addDetailRow(getString(StringRes.beneficiaryName), transferRequest.beneficiaryName)

                if (transferRequest.purpose?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.purpose), transferRequest.purpose)
                }

                if (transferRequest.bankName?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.beneficiaryBank), transferRequest.bankName)
                }
                if (transferRequest.beneficiaryBankAddress?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.beneficiaryBankAddress), transferRequest.beneficiaryBankAddress)
                }
                if (transferRequest.swiftCode?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.swiftCode), transferRequest.swiftCode)
                }
                if (transferRequest.correspondentBank?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.intermediaryBank), transferRequest.correspondentBank)
                }
                if (transferRequest.intermediaryBankSwift?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.intermediaryBankSwift), transferRequest.intermediaryBankSwift)
                }

                // Transaction details
                addSectionHeader(getString(StringRes.transferDetails))
                formatter.prefix = (" ${CurrencyFormatter.format(transferRequest.currency)}")
                addDetailRow(getString(StringRes.amount), formatter.wrapValue(transferRequest.amount.toString()))
                // The line under nomination stays if extraDetails or additionalInfo will add a row
                // after it.
                addDetailRow(
                    getString(StringRes.nomination),
                    transferRequest.nomination,
                    showBottomLine = transferRequest.additionalInfo?.isNotEmpty() == true ||
                            transferRequest.extraDetails?.isNotEmpty() == true
                )
                // extraDetails uses the nomination title too, as a second row; it keeps its bottom
                // line only when additionalInfo follows.
                if (transferRequest.extraDetails?.isNotEmpty() == true) {
                    addDetailRow(
                        getString(StringRes.nomination),
                        transferRequest.extraDetails,
                        showBottomLine = transferRequest.additionalInfo?.isNotEmpty() == true
                    )
                }
                if (transferRequest.additionalInfo?.isNotEmpty() == true) {
                    addDetailRow(getString(StringRes.additionalInfo), transferRequest.additionalInfo)
                }
            }

            else -> Unit
        }
    }

    /**
     * The extra keys are private, so callers fill the intent through start; the beneficiary
     * account key is not set by start and has to come in through additionalParams.
     */
    companion object Launcher {
        private const val EXTRA_TRANSFER_REQUEST = "transfer_request"
        private const val EXTRA_TRANSFER_RESPONSE = "transfer_response"
        private const val EXTRA_TRANSFER_TYPE = "transfer_type"
        private const val EXTRA_IS_TREASURY = "transfer_is_treasury"
        private const val EXTRA_TRANSFER_BENEFICIARY_ACCOUNT = "transfer_beneficiary_account"

        /**
         * Request and response go in as their declared types; the category must not be null, or
         * the lazy transferType throws when the activity starts.
         */
        fun start(
            context: Context,
            transferRequest: TransferRequest?,
            transferResponse: TransferResponse?,
            transferType: TransferCategory?,
            isTreasury: Boolean = false,
            additionalParams: Bundle? = null
        ) {
            val intent = Intent(context, TransferResultActivity::class.java).apply {
                putExtra(EXTRA_TRANSFER_REQUEST, transferRequest)
                putExtra(EXTRA_TRANSFER_RESPONSE, transferResponse)
                putExtra(EXTRA_TRANSFER_TYPE, transferType)
                putExtra(EXTRA_IS_TREASURY, isTreasury)
                // putExtras merges the bundle last, so any of its keys that match those above
                // replace the values just written.
                additionalParams?.let { putExtras(it) }
            }
            context.startActivity(intent)
        }
    }
}
