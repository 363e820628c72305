/*
 * Shows the outcome of a submitted payment from a PaymentResult passed as an intent extra, listing
 * its detail rows in an expanded accordion and enabling PDF sharing or template creation only when
 * the result carries a URL or document key. When the result has sign rows, the fixed button starts
 * signing through DocumentSignViewModel, and the observer built in observeSigning switches the
 * page to its signed state on success. SCA callbacks are all forwarded to a ScaListenerRegistry
 * delegate. onCreate inflates the binding before setupContent and observeSigning, since both read
 * it.
 */
package ge.bog.payments.presentation.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.banking.input.DocumentKind
import app.common.ClipboardHelper
import app.common.ToolbarScrollBinder
import app.form.model.PaymentResult
import app.form.model.PaymentResultParameters
import app.form.model.hasSignRows
import app.zalbetia.ZalbetiaHelper
import app.payment.TransferType
import app.signing.ui.SigningObserver
import app.templates.create.CreateTemplateArgument
import app.templates.create.CreateTemplateFragment
import app.ui.ext.createDivider
import app.ui.ext.scrollToTopOnExpanded
import fixedbutton.FixedButtonType
import chips.ChipType
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import javax.inject.Inject
import layout.pages.AccordionPageWithButtonsBinding
import icons.IconStyle
import operation.SigningOperation
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import signing.ConfirmationModel
import strings.PaymentStrings

class PaymentResultActivity : PaymentResultInjector(), ScaListenerManager {

    companion object {
        @JvmStatic
        fun start(context: Context, paymentResult: PaymentResult) {
            val intent = Intent(context, PaymentResultActivity::class.java)
                .putExtra("payment_result", paymentResult)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily on first use; a missing extra makes requireNotNull throw
     * IllegalArgumentException and crash the screen.
     */
    private val paymentResult: PaymentResult by lazy {
        requireNotNull(intent?.getParcelableExtra<PaymentResult>("payment_result")) { "PaymentResult not found" }
    }

    private var _binding: AccordionPageWithButtonsBinding? = null
    /**
     * Valid only between onCreate and onDestroy; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: DocumentSignViewModel by viewModels()

    private val delegate = ScaListenerManager.ScaListenerRegistry()

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any signing call so the view model treats the documents as payments.
        viewModel.setOperationType(SigningOperation.PAYMENT)

        _binding = AccordionPageWithButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupContent()
        observeSigning()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onLoading(isLoading: Boolean) { delegate.onLoading(isLoading) }
    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        delegate.addListener(listener, tag)
    }
    /**
     * Builds the ConfirmationModel with a null fourth argument and ignores response, so only the
     * ids, the auth code and the tag reach listeners.
     */
    fun confirmSca(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        response: Any?,
        tag: String?
    ) {
        delegate.onConfirmation(ConfirmationModel(operationId, operationReference, scaAuthCode, null), tag)
    }

    override fun onConfirmation(confirmationModel: ConfirmationModel, tag: String?) {
        delegate.onConfirmation(confirmationModel, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        delegate.onMessage(message, tag)
    }

    /**
     * Finishes this activity and the activities below it in the task that share its affinity, so
     * back leaves the payment flow entirely.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    private fun setupContent() {
        binding.toolbar.apply {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
            ToolbarScrollBinder(this, binding.scrollView).attach()
        }

        binding.pageState.apply {
            pageStateType = IconStyle.TertiaryStyle()
            titleText = getString(PaymentStrings.paymentResultTitle)
        }

        binding.secondaryButton.apply {
            // Stays disabled when pdfUrl is null; enabled and wired only when a URL exists.
            isEnabled = false
            paymentResult.pdfUrl?.let { pdfUrl ->
                isEnabled = true
                setOnClickListener {
                    downloadAndSharer.downloadAndShare(pdfUrl, getString(PaymentStrings.downloadTitle))
                }
            }
        }

        binding.primaryButton.apply {
            // Template creation needs a document key, so without docKey the button stays disabled.
            isEnabled = false
            paymentResult.docKey?.let { docKey ->
                isEnabled = true
                setOnClickListener {
                    CreateTemplateFragment
                        .newInstance(CreateTemplateArgument.FromDocument(TransferType.PAYMENT, docKey))
                        .show(supportFragmentManager, null)
                }
            }
        }

        binding.accordion.apply {
            title = getString(PaymentStrings.paymentDetailsTitle)
            isExpanded = true

            scrollToTopOnExpanded(binding.scrollView)

            // Detail rows separated by dividers, handed to the accordion by position
            with(ArrayList<View>()) {
                // Dividers go only between rows: three details give item, divider, item, divider,
                // item, five views at indices 0 to 4.
                paymentResult.details.forEachIndexed { idx, item ->
                    add(createItemView(this@apply, item))
                    if (idx != paymentResult.details.lastIndex) add(createDivider(this@apply))
                }

                // Returns the prebuilt view at the requested position, so the count below must
                // include the dividers.
                setOnCreateViewListener { index -> this[index] }
                setItemCount(size)
            }
        }

        binding.fixedButton.apply {
            if (paymentResult.hasSignRows) {
                // With several sign rows the user picks which ones to sign via chips
                if (paymentResult.signRows.size > 1) {
                    paymentResult.signRows.forEach { signRowItem ->
                        chipGroup.addChip(
                            Chip(this@PaymentResultActivity).apply {
                                // The title is null when a sign row has no signLevelObject.
                                chipTitle = signRowItem.signLevelObject?.levelDescription
                                isEnabled = true
                                chipType = ChipType.SELECT_CHIP
                            }
                        )
                    }
                } else {
                    // A single sign row gets a plain button with no chips to choose from.
                    fixedButtonType = FixedButtonType.EMPTY_BUTTON
                }

                button.setOnClickListener {
                    // Clears earlier signing state so a retry starts fresh.
                    viewModel.resetSigning()

                    val signRowList = paymentResult.signRows
                    if (signRowList.size == 1) {
                        viewModel.signDocuments(signRowList, DocumentKind.DOCUMENT)
                    } else {
                        // Chips were added in sign-row order, so chip indices match row indices:
                        // with rows 0, 1, 2 and chips 0 and 2 activated, rows 0 and 2 are signed;
                        // with no chip activated the list is empty.
                        viewModel.signDocuments(
                            signRowList.filterIndexed { idx, _ -> chipGroup.getActivatedChipsIndex().contains(idx) },
                            DocumentKind.DOCUMENT
                        )
                    }
                }
            } else {
                // Without sign rows the button only closes the screen.
                setupSignButton()
            }
        }
    }

    /**
     * Runs from the signing observer's success callback: the sign button becomes a close button
     * and the header switches to the signed style and title.
     */
    private fun showPaymentResult() {
        setupSignButton()
        binding.pageState.apply {
            pageStateType = IconStyle.PrimaryStyle()
            titleText = getString(PaymentStrings.paymentSignedTitle)
        }
        zalbetiaHelper.sendEventOnNextIntercept("m4b_payment_complete")
    }

    private fun setupSignButton() {
        binding.fixedButton.apply {
            fixedButtonType = FixedButtonType.EMPTY_BUTTON
            button.apply {
                buttonText = getString(PaymentStrings.closeButtonText)
                setOnClickListener { onBackPressed() }
            }
        }
    }

    private fun observeSigning() {
        // Tied to this activity's lifecycle and to the fixed button; the session id is fetched
        // from the view model each time the observer asks for it.
        viewModel.getSigningLiveData().observe(
            this,
            SigningObserver.SigningObserverBuilder(this, viewModel)
                .setTag("signingDocument")
                .bindFixedButton(binding.fixedButton)
                .setSessionIdProvider {
                    viewModel.getTmxSessionId()
                }
                .setOnSuccess { _, _ ->
                    showPaymentResult()
                }
                .build()
        )
        // When the download result yields an intent, it is started; otherwise nothing happens.
        downloadAndSharer.observe(this) { result ->
            result.valueOr(null)
                ?.let(::startActivity)
        }
    }

    private fun createItemView(pa: IconAccordionView, result: PaymentResultParameters): View {
        return TwoLineTextItem(pa.context).apply {
            title = result.parameterKey
            text = result.parameterValue
            isSemibold = true
            setMultilineText(true)
            // Tapping a row collapses the whole accordion.
            setOnClickListener { pa.isExpanded = false }
            setOnLongClickListener { itemView ->
                ClipboardHelper.copy(
                    itemView.context,
                    result.parameterValue,
                    itemView.context.getString(PaymentStrings.copiedValueMessage, result.parameterKey)
                )
                // Returning true consumes the long press, so the click listener does not also fire
                // and collapse the accordion.
                true
            }
        }
    }
}
