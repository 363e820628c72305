/*
 * Shows the outcome of a group payment passed in through the launching Intent, and lets the user
 * share exported documents and sign rows that still need signing. onCreate inflates the accordion
 * page. setupContent fills in the header, the share button, a per-payment list and a summary list,
 * then sets up either a plain navigation button or the signing controls. bindSigning then observes
 * the signing view model, and on success showResult swaps the bottom button, restyles the header
 * and rebuilds the per-payment list through ResultEntry.resolve. Every view step reads the shared
 * binding, which exists only between onCreate and onDestroy.
 */
package ge.bog.payments.presentation.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.text.buildSpannedString
import accountpicker.model.displayName
import analytics.AnalyticsHelper
import app.banking.input.DocumentKind
import chips.ChipType
import app.common.ClipboardHelper
import app.common.ToolbarScrollBinder
import layout.pages.AccordionPageBinding
import layout.pages.TwoLineReverseItemBinding
import fixedbutton.FixedButtonType
import text.format.AmountFormatConfig
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel
import ge.bog.shared.DocumentExportLinkBuilder
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import app.form.model.GroupPaymentResult
import app.form.model.PaymentResultParameters
import app.form.model.PaymentResultStatus
import grouppayments.hasSignableRows
import com.bumptech.glide.Glide
import javax.inject.Inject
import app.zalbetia.ZalbetiaHelper
import icons.IconStyle
import payments.R
import sca2.ScaListenerManager
import operation.SigningOperation
import app.signing.ui.SigningObserver.SigningObserverBuilder
import app.templates.delete.TemplateDebtsStore
import app.ui.ext.createDivider
import app.ui.ext.normalizeText
import app.ui.ext.scrollToTopOnExpanded

/**
 * The ScaListenerManager interface is implemented by delegating to a fresh ScaListenerRegistry
 * instance owned by this activity.
 */
internal class GroupPaymentResultActivity : GroupPaymentResultInjector(), ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    /**
     * The signing view model, scoped to this activity; its operation type must be set in onCreate
     * before any signing call.
     */
    private val viewModel: DocumentSignViewModel by viewModels()

    /**
     * Nullable so onDestroy can release the view hierarchy; reach it through getBinding rather
     * than directly.
     */
    private var binding: AccordionPageBinding? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    @Inject
    lateinit var documentExportUrlBuilder: DocumentExportLinkBuilder

    @Inject
    lateinit var templatesWithDebtsEventPoster: TemplateDebtsStore

    /**
     * Read on first use, which happens inside setupContent; a missing extra throws here and ends
     * the activity's startup.
     */
    private val groupPaymentResult by lazy {
        intent?.getParcelableExtra<GroupPaymentResult>(EXTRA_GROUP_PAYMENT_RESULT)
            ?: throw IllegalArgumentException("GroupPaymentResult not found")
    }

    /**
     * Built once from the payment results and reused by both the initial list and the post-signing
     * rebuild, so both show rows in the same order.
     */
    private val resultByTypeEntries: List<ResultEntry> by lazy {
        groupPaymentResult.paymentResults.map { ResultEntry.create(it) }
    }

    private val amountFormat by lazy {
        AmountFormatConfig().apply {
            // In decimal-format notation this groups thousands and forces two decimals, so 1234.5
            // renders as 1,234.50 followed by the suffix.
            setPattern("###,##0.00")
            suffix = " ${"GEL".normalizeText()}"
        }
    }

    /**
     * Throws if called before onCreate inflates the layout or after onDestroy clears it.
     */
    private fun getBinding() = binding!!

    // =========================================================================
    // Result Entry Model
    // =========================================================================

    private sealed class ResultEntry(
        val result: GroupPaymentResult.ResultEntry,
        @StringRes val statusResId: Int,
        @StyleRes val styleResId: Int
    ) {
        /**
         * Default mapping for the status shown after signing succeeds; entries that do not
         * override it keep their current state.
         */
        open fun resolve(): ResultEntry = this

        class SuccessEntry(result: GroupPaymentResult.ResultEntry) :
            ResultEntry(
                result = result,
                statusResId = R.string.group_payments_result_status_success,
                styleResId = R.style.GroupPaymentStatusSuccess
            ) {
            /**
             * After signing, an entry created as a success is redisplayed with the pending status
             * and style.
             */
            override fun resolve(): PendingEntry = PendingEntry(result)
        }

        class PendingEntry(result: GroupPaymentResult.ResultEntry) :
            ResultEntry(
                result = result,
                statusResId = R.string.group_payments_result_status_pending,
                styleResId = R.style.GroupPaymentStatusPending
            )

        class FailureEntry(result: GroupPaymentResult.ResultEntry) :
            ResultEntry(
                result = result,
                statusResId = R.string.group_payments_result_status_failure,
                styleResId = R.style.GroupPaymentStatusFailure
            )

        companion object {
            fun create(result: GroupPaymentResult.ResultEntry): ResultEntry {
                return when (result.paymentResult?.status) {
                    // SUCCESS and WARNING both count as success; a null paymentResult, a null
                    // status or any other status becomes a failure entry.
                    PaymentResultStatus.SUCCESS, PaymentResultStatus.WARNING -> SuccessEntry(result)
                    else -> FailureEntry(result)
                }
            }
        }
    }

    // =========================================================================
    // Data Builders
    // =========================================================================

    private fun buildSummaryItems(): List<PaymentResultParameters> {
        // A null account gives a null display value for the first row; null debt or fee amounts
        // are formatted from an empty string.
        val paymentAccount = groupPaymentResult.paymentAccount
        return listOf(
            PaymentResultParameters(getString(R.string.group_payments_result_account), paymentAccount?.displayName()),
            PaymentResultParameters(
                getString(R.string.group_payments_result_amount),
                amountFormat
                    .format(
                        groupPaymentResult.debtAmount?.toString()
                            .orEmpty(),
                        amountFormat.prefix,
                        amountFormat.suffix
                    )
            ),
            PaymentResultParameters(
                getString(R.string.group_payments_result_fee),
                amountFormat
                    .format(
                        groupPaymentResult.commissionAmount?.toString()
                            .orEmpty(),
                        amountFormat.prefix,
                        amountFormat.suffix
                    )
            )
        )
    }

    // =========================================================================
    // Views
    // =========================================================================

    private fun createSummaryItem(
        accordionView: IconAccordionView,
        result: PaymentResultParameters,
    ): View {
        val context = accordionView.context
        // Each summary row is a read-only line: tapping collapses the accordion, and a long press
        // copies the value.
        return TwoLineTextItem(context).apply {
            setTitle(result.parameterKey)
            setText(result.parameterValue)
            isSemibold = true
            setMultilineText(true)
            setOnClickListener { accordionView.isExpanded = false }
            setOnLongClickListener { view ->
                ClipboardHelper.copyToClipboard(
                    view.context,
                    result.parameterValue,
                    view.context.getString(
                        R.string.clipboard_text_copied,
                        result.parameterKey
                    )
                )
                // Returning true consumes the long press so it does not also fire the click that
                // would collapse the accordion.
                true
            }
        }
    }

    private fun createEntryView(
        accordionView: IconAccordionView,
        entry: ResultEntry,
    ): View {
        return TwoLineReverseItemBinding.inflate(
            LayoutInflater.from(accordionView.context), null, false
        ).apply {
            val payment = entry.result.paymentAmount

            // The placeholder is shown both while loading and when the icon fails to load, so the
            // row always has an image.
            Glide.with(icon)
                .load(payment.icon)
                .circleCrop()
                .placeholder(R.drawable.ic_payment_placeholder)
                .error(R.drawable.ic_payment_placeholder)
                .into(icon)

            item.text = payment.templateName
            // Only the status text goes into the title, styled by a span with the entry's own text
            // appearance, so success, pending and failure differ in look.
            item.setTitle(buildSpannedString {
                append(
                    getString(entry.statusResId),
                    TextAppearanceSpan(item.context, entry.styleResId),
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            title.text = amountFormat.format(
                payment.amount.orEmpty(),
                amountFormat.prefix,
                amountFormat.suffix
            )
        }.root
    }

    // =========================================================================
    // UI Builders
    // =========================================================================

    private fun IconAccordionView.addEntryItems(items: List<ResultEntry>) {
        // Dividers go only between views, so three entries give five views: entry, divider, entry,
        // divider, entry.
        val entryViews = items
            .flatMapIndexed { index, entry ->
                buildList {
                    add(createEntryView(this@addEntryItems, entry))
                    if (index != items.lastIndex) add(createDivider(this@addEntryItems))
                }
            }
        // Views are created up front and handed out by index, so itemCount must equal the list
        // size or the listener will index past the end.
        setOnCreateViewListener { idx -> entryViews[idx] }
        itemCount = entryViews.size
    }

    /**
     * Replaces whatever the fixed button showed, including the sign controls, with one navigation
     * button that routes through onBackPressed.
     */
    private fun setupBottomButton() = getBinding().fixedButton.run {
        setFixedButtonType(FixedButtonType.EMPTY_BUTTON)
        button.setButtonText(getString(R.string.group_payments_result_navigate_to_products))
        button.setOnClickListener { onBackPressed() }
    }

    private fun setupContent() {
        with(getBinding()) {
            // Header
            toolbar.apply {
                ContactMenuSetup.setupContactMenu(this)
                // Toolbar navigation, the bottom button and the system back all go through the
                // overridden onBackPressed, so each of them closes the task stack the same way.
                setNavigationOnClickListener { this@GroupPaymentResultActivity.onBackPressed() }
                ToolbarScrollBinder(
                    toolbarView = this,
                    target = getBinding().scrollView,
                ).attach()
            }
            pageState.apply {
                setPageStateType(IconStyle.TertiaryStyle())
                setTitleText(getString(R.string.group_payments_result_title))
            }

            // Share Button
            with(actionButton) {
                // Gathers only the entries whose result carries a document key; entries without
                // one are skipped rather than failing the export.
                val entryKeys = buildList {
                    groupPaymentResult.paymentResults.forEach {
                        it.paymentResult?.docKey?.let { key -> add(key) }
                    }
                }
                // With no keys there is nothing to export, so the button stays disabled and gets
                // no click listener.
                if (entryKeys.isNotEmpty()) {
                    isEnabled = true
                    setOnClickListener {
                        val url = documentExportUrlBuilder.buildExportUrl(entryKeys)
                        downloadAndSharer.share(
                            url,
                            getString(R.string.statements_account_details_share_pdf_title)
                        )
                        analyticsHelper.logUiEvent(
                            event = "group_payments",
                            action = "click_share_on_group_payment_success_page"
                        )
                    }
                } else isEnabled = false
            }

            // Expandable Sections
            secondAccordion.apply {
                title = getString(R.string.group_payments_result_sub_section)
                isExpanded = true
                scrollToTopOnExpanded(getBinding().scrollView)
                addEntryItems(resultByTypeEntries)
            }
            // Filled after the per-payment accordion; both start expanded and scroll the page to
            // the top when expanded.
            firstAccordion.apply {
                title = getString(R.string.group_payments_result_summary_section)
                isExpanded = true
                scrollToTopOnExpanded(getBinding().scrollView)
                val resultItems = buildSummaryItems()
                // Same divider interleaving as addEntryItems, applied to the three summary rows,
                // giving five views.
                val chatItems = resultItems.flatMapIndexed { index, result ->
                    buildList {
                        add(createSummaryItem(this@apply, result))
                        if (index != resultItems.lastIndex) add(createDivider(this@apply))
                    }
                }
                setOnCreateViewListener { idx -> chatItems[idx] }
                itemCount = chatItems.size
            }

            // Bottom Buttons
            with(getBinding().fixedButton) {
                // When no row needs signing, the page shows only the navigation button and no sign
                // flow is wired.
                if (!hasSignableRows(groupPaymentResult)) {
                    setupBottomButton()
                } else {
                    val signRows = groupPaymentResult.paymentResults.flatMap { it.paymentResult?.signRows.orEmpty() }
                    // groupBy keeps the first-seen order of keys, so rows with levels A, B, A give
                    // groups A to [r1, r3] and B to [r2]; a row without a level object is grouped
                    // under a null key.
                    val signRowsGroup = signRows.groupBy { it.signLevelObject?.levelDescription }
                    // Only with more than one group does the user pick groups via chips, one per
                    // key in group order; a single group hides that choice behind a plain button.
                    if (signRowsGroup.size > 1) {
                        signRowsGroup.keys.forEach {
                            chipGroup.addChip(
                                Chip(context).apply {
                                    setChipTitle(it)
                                    setEnabled(true)
                                    setChipType(ChipType.SELECT_CHIP)
                                })
                        }
                    } else setFixedButtonType(FixedButtonType.EMPTY_BUTTON)
                    button.setOnClickListener {
                        analyticsHelper.logUiEvent(
                            event = "group_payments",
                            action = "click_sign_on_group_payment_success_page"
                        )
                        // Clears any earlier signing state so a repeated tap starts a fresh
                        // request.
                        viewModel.resetSigning()
                        if (signRowsGroup.size > 1) {
                            val selectedIndices = chipGroup.getActivatedChipsIndex()
                            // Chip index i matches group i because chips were added in key order;
                            // in the example above, selecting only index 1 signs [r2].
                            val selectedSignRows = signRowsGroup.values.filterIndexed { index, _ -> selectedIndices.contains(index) }.flatten()
                            viewModel.signDocuments(signRows = selectedSignRows, signableObjectType = DocumentKind.DOCUMENT)
                        } else {
                            // With a single group every collected row is signed at once.
                            viewModel.signDocuments(signRows = signRowsGroup.values.flatten(), signableObjectType = DocumentKind.DOCUMENT)
                        }
                    }
                }
            }
        }
    }

    // =========================================================================
    // State
    // =========================================================================

    private fun showResult() {
        // Removes the sign controls so a completed group cannot be signed again from this page.
        setupBottomButton()
        getBinding().pageState.apply {
            setPageStateType(IconStyle.PrimaryStyle())
            setTitleText(getString(R.string.group_payments_signing_success))
        }
        getBinding().secondAccordion.run {
            // Rebuilds the list with resolved entries, replacing the views and item count set by
            // setupContent; successes now read as pending and failures are unchanged.
            addEntryItems(resultByTypeEntries.map { it.resolve() })
        }
        // Reached only from the signing success callback, so the completion event and the debts
        // request follow a successful signing.
        zalbetiaHelper.sendEventOnNextIntercept("m4b_payment_complete")
        templatesWithDebtsEventPoster.requestDebts()
    }

    // =========================================================================
    // Signing
    // =========================================================================

    private fun bindSigning() {
        // The observer drives the fixed button during signing and calls showResult when signing
        // succeeds; the session id is read lazily from the view model when needed.
        viewModel.getSigningLiveData()
            .observe(
                this,
                SigningObserverBuilder(this, viewModel)
                    .setTag(TAG_SIGNING_DOCUMENT)
                    .bindFixedButton(getBinding().fixedButton)
                    .setSessionIdProvider { viewModel.getTmxSessionId() }
                    .setOnSuccess { _, _ -> showResult() }
                    .build()
            )

        // Opens the share result when one is present; a failed or empty result starts nothing.
        downloadAndSharer.observe(this) { result ->
            result.valueOr(null)?.let(::startActivity)
        }
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout and observers exist so any signing request is tagged as a group
        // payment.
        viewModel.setOperationType(SigningOperation.GROUP_PAYMENT)

        // Must come before setupContent and bindSigning, which both call getBinding.
        binding = AccordionPageBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        setupContent()
        bindSigning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding after the views are torn down so the destroyed hierarchy is not held.
        binding = null
    }

    override fun onBackPressed() {
        // Closes this activity together with the activities below it in the task that share its
        // affinity, instead of returning to the previous screen.
        finishAffinity()
    }

    companion object {

        @JvmStatic
        internal fun start(context: Context, result: GroupPaymentResult) {
            // The result travels as a parcelable extra under the key read by groupPaymentResult,
            // so callers must use this method or the same key.
            context.startActivity(Intent(context, GroupPaymentResultActivity::class.java).also {
                it.putExtra(EXTRA_GROUP_PAYMENT_RESULT, result)
            })
        }

        /**
         * Tag handed to the signing observer builder for this page's signing flow.
         */
        private const val TAG_SIGNING_DOCUMENT = "signingDocument"

        private const val EXTRA_GROUP_PAYMENT_RESULT = "group_payment_result"
    }
}
