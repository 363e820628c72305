/*
 * Shows the details of one statement entry passed in through the launching intent. Launcher.launch
 * puts the entry under DETAILS_PARAMS_KEY; onCreate fills the header from it, then asks the view
 * model to load full details and observes the result. A successful result adds header actions
 * (copy, save as template, share receipt) according to the view model's permissions, fills the
 * accordions and sets the status badge. Any other result fills only the fourth accordion from the
 * launch entry. Share intents produced by downloadAndSharer are started as activities.
 */
package ge.bog.statement.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import app.common.ClipboardHelper
import app.common.tuple3
import app.filter.binding.AccordionScreenBinding
import app.operations.Severity
import app.operations.StatementEntry
import app.payment.TransferType
import app.templates.create.CreateTemplateArgument
import app.templates.create.CreateTemplateFragment
import app.transaction.DocumentOperation
import app.transfer3.TransferCategory
import app.transfer3.toModelType
import app.ui.ext.dpToPx
import res.ColorRes
import res.DrawableRes
import res.StringRes
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.infobadge.InfoBadgeView
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import ge.bog.transfers.presentation.transfer.TransferActivity
import javax.inject.Inject

class OperationDetailsActivity : OperationDetailsActivityBase() {

    @Inject lateinit var downloadAndSharer: DownloadAndSharer
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    private val viewModel: OperationDetailsViewModel by viewModels()
    private lateinit var binding: AccordionScreenBinding
    /**
     * Read lazily on first use, which bindHeader forces during onCreate; a missing extra throws
     * IllegalArgumentException with the given message, so the activity must be started through
     * Launcher.launch.
     */
    private val detailsParams by lazy {
        requireNotNull(intent?.getParcelableExtra<StatementEntry>(Launcher.DETAILS_PARAMS_KEY)) { "Details parameters not found" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccordionScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        bindHeader()
        observeViewModel()
    }

    private fun bindHeader() {
        binding.statementHeader.let {
            it.title = detailsParams.benefName
            it.date = detailsParams.postDate
            // Outgoing entries are shown with a negated amount, for example isOut true and amount
            // 50 gives -50. If isOut or amount is null no amount is set, and a null currency is
            // passed as an empty string.
            val (out, amount, ccy) = tuple3(detailsParams.isOut, detailsParams.amount, detailsParams.ccy)
            if (out != null && amount != null) it.setAmount(if (out) -amount else amount, ccy.orEmpty())
        }
    }

    private fun setupToolbar() {
        ContactMenuSetup.setupContactMenu(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * True only for transfers between the user's own accounts and conversions;
     * bindCopyDocumentAction uses it to choose the copy label.
     */
    private fun isInternalTransfer(transferType: TransferCategory) =
        transferType == TransferCategory.BETWEEN_MY_ACCOUNTS || transferType == TransferCategory.CONVERSION

    private fun observeViewModel() {
        // Loading is started before observing, and every later emission runs the whole branch
        // below again.
        viewModel.loadDetails(detailsParams)
        viewModel.liveData.observe(this) {
            if (it is ViewResult.Success) {
                if (viewModel.isCopyAllowed()) {
                    // Relies on successful details carrying a non-null source and id; the source
                    // also sets the template's transfer type.
                    bindCopyDocumentAction(it.data.source!!, it.data.id!!, it.data.confirmed)
                    bindSaveTemplateAction(it.data.source!!.toModelType())
                }
                if (viewModel.isPrintAllowed()) {
                    bindShareCheckAction()
                }
                bindAccordions(OperationDetailsBuilder(it.data, resources))
                bindStatusBadge(it.data.severity)
            } else {
                // Fallback when details are not a success: the fourth accordion is expanded and
                // built only from the launch entry, so the header still has its title, date and
                // amount.
                binding.fourthAccordion.setExpanded(true)
                binding.fourthAccordion.bindAccordion(
                    OperationDetailsBuilder().buildFromParameters(detailsParams)
                )
            }
        }
        downloadAndSharer.observe(this) {
            // Only a non-null share intent is started; any other result is ignored here.
            val shareIntent = it.valueOr(null)
            if (shareIntent != null) startActivity(shareIntent)
        }
    }

    private fun bindStatusBadge(documentStatus: Severity?) {
        binding.statementHeader.let {
            // The badge is shown first and hidden again only for a null severity; each of the four
            // severities sets its own text and badge type.
            it.setInfoBadgeVisible(true)
            when (documentStatus) {
                null -> it.setInfoBadgeVisible(false)
                Severity.INFO -> {
                    it.infoBadgeView.setText(getString(StringRes.status_info))
                    it.infoBadgeView.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_NORMAL
                }
                Severity.WARNING -> {
                    it.infoBadgeView.setText(getString(StringRes.status_pending))
                    it.infoBadgeView.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_PENDING
                }
                Severity.SUCCESS -> {
                    it.infoBadgeView.setText(getString(StringRes.status_success))
                    it.infoBadgeView.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_POSITIVE
                }
                Severity.ERROR -> {
                    it.infoBadgeView.setText(getString(StringRes.status_error))
                    it.infoBadgeView.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_NEGATIVE
                }
            }
        }
    }

    private fun bindCopyDocumentAction(transferCategory: TransferCategory, docKey: Long, isTreasury: Boolean?) {
        binding.statementHeader.let {
            // The "in" label is used only when the entry is incoming (isOut false) and not an
            // internal transfer; outgoing entries, conversions and moves between own accounts get
            // the "out" label. isOut must be non-null here.
            it.addAction(DrawableRes.ic_copy, getString(if (!detailsParams.isOut!! && !isInternalTransfer(transferCategory)) StringRes.copy_operation_in else StringRes.copy_operation_out)) {
                analyticsHelper.logUiEvent(action = "copy_document", event = "click_button")
                // The document's treasury flag (mapped into confirmed) of true sends the copy to the
                // treasury category instead of the document's own category. A false or null flag
                // keeps the original category.
                TransferActivity.start(this, if (isTreasury == true) TransferCategory.TREASURY else transferCategory, null, detailsParams.toKind())
            }
        }
    }

    private fun bindSaveTemplateAction(transferType: TransferType) {
        binding.statementHeader.let {
            it.addAction(DrawableRes.ic_template, getString(StringRes.save_as_template)) {
                // Template creation depends on the operation kind: a Transaction builds the
                // argument from the statement (doc key, product group as text, direction), an
                // Operation2 from the document key alone, and any other kind does nothing on tap.
                val args = detailsParams.toKind()
                if (args is DocumentOperation.Transaction) CreateTemplateFragment.newInstance(
                    CreateTemplateArgument.FromStatement(transferType, args.docKey, args.prodGroup.toString(), detailsParams.isOut)
                ).show(supportFragmentManager, null)
                else if (args is DocumentOperation.Operation2) CreateTemplateFragment.newInstance(
                    CreateTemplateArgument.FromDocument(transferType, args.docKey)
                ).show(supportFragmentManager, null)
            }
        }
    }

    private fun bindShareCheckAction() {
        binding.statementHeader.let {
            it.addAction(DrawableRes.ic_share, getString(StringRes.details_share_check)) {
                // When the view model has no document URL, tapping share does nothing.
                viewModel.getDocumentUrl()?.let { downloadAndSharer.downloadAndShare(it, getString(StringRes.share_check_title)) }
            }
        }
    }

    private fun createSeparatorView(): View {
        val spacer = View(this)
        spacer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SPACER_HEIGHT)
        spacer.setBackgroundResource(ColorRes.divider)
        return spacer
    }

    private fun createDetailItemView(
        detailModel: OperationDetailModel,
        onViewClicked: () -> Unit
    ): View {
        val fieldTitle = getString(detailModel.fieldNameId)
        // A null or blank value is displayed as "-", but a long press still copies the raw
        // fieldValue rather than the dash.
        val detailValue = detailModel.fieldValue?.takeUnless { it.isBlank() } ?: "-"
        val itemView = TwoLineTextItem(this, null, 0).apply {
            title = fieldTitle
            text = detailValue
            isSemibold = true
            setMultilineText(true)
        }
        // The caller's callback runs on tap; bindAccordion passes one that collapses the owning
        // accordion.
        itemView.setOnClickListener {
            onViewClicked()
        }
        // Returning true marks the long press as consumed, so no plain click follows it.
        itemView.setOnLongClickListener {
            ClipboardHelper.copyToClipboard(
                it.context,
                detailModel.fieldValue,
                it.context.getString(StringRes.copied_to_clipboard, fieldTitle)
            )
            true
        }
        return itemView
    }

    private fun bindAccordions(modelProvider: OperationDetailsBuilder) {
        binding.firstAccordion.setExpanded(true)
        binding.firstAccordion.bindAccordion(modelProvider.buildSummary())
        // A span of 3 fills the second and third accordions, a span of 1 hides them, and any other
        // value leaves them as they are.
        when (modelProvider.columnSpan()) {
            3 -> {
                binding.secondAccordion.bindAccordion(modelProvider.buildParties())
                binding.thirdAccordion.bindAccordion(modelProvider.buildRootItem())
            }
            1 -> {
                binding.secondAccordion.visibility = View.GONE
                binding.thirdAccordion.visibility = View.GONE
            }
        }
    }

    private fun IconAccordionView.bindAccordion(detailListModel: OperationDetailListModel) {
        // Returning early on an empty list also keeps itemCount from being set to -1 below.
        if (detailListModel.details.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        title = getString(detailListModel.titleId)
        // On toggle the scroll view scrolls down by the root view's height, so a newly opened
        // section comes into view.
        setOnToggleListener {
            binding.scrollView.smoothScrollTo(0, this.rootView.height)
        }
        setOnCreateViewListener {
            // Even positions are detail rows at index position / 2 and odd positions are
            // separators; with 3 details itemCount is 5, positions 0, 2, 4 show details 0, 1, 2
            // and positions 1, 3 show dividers.
            if (it % 2 == 0) {
                val detailModel = detailListModel.details[it / 2]
                createDetailItemView(detailModel) { this.setExpanded(false) }
            } else {
                createSeparatorView()
            }
        }
        // The amount of elements in the list must be multiplied by 2 to make space for separators between them
        itemCount = detailListModel.details.size * 2 - 1
    }

    companion object Launcher {
        internal const val DETAILS_PARAMS_KEY = "details_params_key"
        /**
         * The separator height is 2 dp converted to pixels, and the result is used directly as the
         * layout height.
         */
        private val SPACER_HEIGHT = 2f.dpToPx()

        /**
         * The entry is stored under DETAILS_PARAMS_KEY, the same key detailsParams reads back.
         */
        fun launch(context: Context, detailsParams: StatementEntry) {
            val intent = Intent(context, OperationDetailsActivity::class.java)
            intent.putExtra(DETAILS_PARAMS_KEY, detailsParams)
            context.startActivity(intent)
        }
    }
}
