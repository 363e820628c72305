/*
 * Shows the details of a single merchant operation, either e-commerce or POS, that arrives as a
 * Parcelable intent extra. `start` puts the operation into the intent, and the lazy `operation`
 * property reads it back. The view model is built from that operation by the injected factory.
 * `onCreate` inflates the binding, then wires the toolbar and two observers: the operation stream
 * fills the header, and the details stream drives the skeleton loader and two accordions. Detail
 * rows are label/value pairs; blank values are dropped, and a long press on a row copies its value
 * to the clipboard.
 */
package ge.bog.merchants.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.common.ClipboardHelper
import app.common.amountWithCurrency
import app.common.viewModelFactory
import app.ecommerce.model.ECommerceOperationStatusField.OperationStatus
import app.ecommerce.model.ECommercePaymentMethodField.PaymentMethod.LOYALTY
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.PosOperationStatusField.PosOperationStatus
import app.resources.MerchantStrings
import app.ui.ext.inflateWithHorizontalMargin
import app.ui.ext.normalizeText
import app.ui.ext.scrollToTopOnExpanded
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.infobadge.InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_NEGATIVE
import ge.bog.designsystem.components.infobadge.InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_NORMAL
import ge.bog.designsystem.components.infobadge.InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_PENDING
import ge.bog.designsystem.components.infobadge.InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_POSITIVE
import ge.bog.designsystem.components.list.TwoLineTextItem
import ge.bog.shared.ViewResult
import util.FormatDelegates
import viewbinding2.StatementLayoutBinding
import java.math.BigDecimal
import javax.inject.Inject

class MerchantOperationDetailsActivity : MerchantOperationDetailsActivityBase() {

    /**
     * Read lazily, on the first use of the view model factory. A missing extra throws
     * IllegalArgumentException instead of returning null, so the activity cannot run without an
     * operation.
     */
    private val operation: OperationListItem by lazy {
        intent.getParcelableExtra(MERCHANT_OPERATION) ?: throw IllegalArgumentException("operation == null")
    }
    /**
     * The factory lambda runs only on the first access to `viewModel`, which happens in
     * `observeViewModel` after `super.onCreate`. The injected `factory` must already be set by
     * then, or the lateinit access throws.
     */
    private val viewModel: MerchantOperationDetailsViewModel by viewModels(factoryProducer = viewModelFactory {
        factory.create(operation)
    })

    /**
     * Holds the binding from `onCreate` until `onDestroy`.
     */
    private var _binding: StatementLayoutBinding? = null
    /**
     * Reading `binding` outside that window throws a NullPointerException through the `!!`.
     */
    private val binding get() = _binding!!
    /**
     * Used only inside the view model factory lambda above.
     */
    @Inject
    lateinit var factory: MerchantOperationDetailsViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before `setContentView` and before the toolbar and
        // observers, because both of them go through `binding`.
        _binding = StatementLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view hierarchy reference so the binding does not outlive the activity.
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            ContactMenuSetup.setupContactMenu(this)
            // The navigation icon acts like the system back action.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    private fun observeViewModel() {
        // Only the header depends on this stream; each new operation rebinds the header in place.
        viewModel.operation.observe(this) { operation ->
            bindHeader(operation)
        }

        viewModel.operationDetails.observe(this) { state ->
            when (state) {
                is ViewResult.Success -> {
                    // The rows are filled before the content is revealed, so the loader never
                    // shows empty accordions.
                    showDetails(state.data)
                    binding.skeletonLoader.showContent()
                }
                is ViewResult.Error -> {
                    showErrorState()
                }
                ViewResult.Loading -> {
                    // Each new load, including one started by `refresh`, shows the skeleton again.
                    binding.skeletonLoader.showSkeleton()
                }
            }
        }
    }

    /**
     * The empty page doubles as a retry screen. Its action button asks the view model to reload,
     * and the result then comes back through the details observer.
     */
    private fun showErrorState() {
        binding.skeletonLoader.showEmptyPage()
        val summaryBinding = binding.summaryBinding
        summaryBinding.actionButton.buttonText = getString(MerchantStrings.failed_pages_call_to_action)
        summaryBinding.actionButton.setOnClickListener { viewModel.refresh() }
    }

    /**
     * Turns either details state into label/value lists. E-commerce fills only the payment list,
     * so its second accordion is hidden. POS fills both lists. Null values are kept here and
     * dropped later by `fillAccordion`.
     */
    private fun showDetails(detailsResult: OperationDetailsState) {
        val items = when (detailsResult) {
            is OperationDetailsState.EcommerceDetailsState -> {
                val details = detailsResult.details
                val operationDate = details.creationTime
                val maskedPan = details.maskedPan
                val paymentMethodField = details.paymentMethodField
                val paymentMethod = paymentMethodField?.method
                // Points become a row only when the payment method is LOYALTY; for any other
                // method the value is null and the row disappears.
                val points = details.points
                DetailsItems(
                    paymentDetails = listOf(
                        getString(MerchantStrings.merchant_merchant_operations_details__merchant_label) to details.accountName,
                        getString(MerchantStrings.merchant_merchant_operations_details__time_label) to (operationDate?.let { getString(MerchantStrings.statement_item_details_template, TIME_FORMATTER.format(operationDate)) }),
                        getString(MerchantStrings.merchant_merchant_operations_details__card_type_label) to details.cardType,
                        getString(MerchantStrings.merchant_merchant_operations_details__payment_method_label) to paymentMethodField?.name,
                        getString(MerchantStrings.merchant_merchant_operations_details__points_label) to (points?.takeIf { paymentMethod == LOYALTY }?.toString()),
                        getString(MerchantStrings.merchant_merchant_operations_details__authorization_no_label) to details.authCode,
                        getString(MerchantStrings.merchant_merchant_operations_details__order_label) to details.orderId,
                        // Only the last four digits of the card number are shown
                        getString(MerchantStrings.merchant_merchant_operations_details__card_number_label) to maskedPan?.let { "************${it.takeLast(4)}" },
                        getString(MerchantStrings.merchant_merchant_operations_details__contract_initials_label) to details.initials,
                        getString(MerchantStrings.merchant_merchant_operations_details__revert_reason_code_label) to details.reverseReason,
                        getString(MerchantStrings.merchant_merchant_operations_details__loan_no_label) to details.loanNo
                    )
                )
            }
            is OperationDetailsState.PosDetailsState -> {
                val details = detailsResult.details
                val date = details.date
                // Each amount goes through `formatAmount`, so a null amount yields a null value
                // and that row is skipped.
                DetailsItems(
                    paymentDetails = listOf(
                        getString(MerchantStrings.merchant_merchant_operations_details__terminal_label) to details.terminalId,
                        getString(MerchantStrings.merchant_merchant_operations_details__time_label) to date?.let { getString(MerchantStrings.statement_item_details_template, TIME_FORMATTER.format(date)) },
                        getString(MerchantStrings.merchant_merchant_operations_details__card_type_label) to details.cardType,
                        getString(MerchantStrings.merchant_merchant_operations_details__payment_method_label) to details.paymentMethod?.name,
                        getString(MerchantStrings.merchant_merchant_operations_details__authorization_no_label) to details.authCode
                    ),
                    generalDetails = listOf(
                        getString(MerchantStrings.merchant_merchant_operations_details__amount_label) to formatAmount(details.amount, details.currency),
                        getString(MerchantStrings.merchant_merchant_operations_details__blocked_amount_label) to formatAmount(details.blockedAmount, details.currency),
                        getString(MerchantStrings.merchant_merchant_operations_details__refunded_amount_label) to formatAmount(details.refundedAmount, details.currency),
                        getString(MerchantStrings.merchant_merchant_operations_details__revert_date_time_label) to details.reverseDate?.let { DATE_FORMATTER.format(it) },
                        getString(MerchantStrings.merchant_merchant_operations_details__feedback_label) to details.reverseReason,
                        getString(MerchantStrings.merchant_merchant_operations_details__additional_info_label) to details.additionalInfo
                    )
                )
            }
        }

        binding.accordion.apply {
            visibility = View.VISIBLE
            title = getString(MerchantStrings.merchant_merchant_operations_details__payment_details_title)
            // The payment accordion is always made visible and opened expanded.
            isExpanded = true
            scrollToTopOnExpanded(binding.scrollView)
            fillAccordion(this, items.paymentDetails)
        }

        binding.secondAccordion.apply {
            // `let` returns Unit here, never null, so the `run` branch runs only when
            // `generalDetails` is null, which hides the second accordion.
            items.generalDetails
                ?.let {
                    title = getString(MerchantStrings.merchant_merchant_operations_details__general_details_title)
                    isExpanded = true
                    scrollToTopOnExpanded(binding.scrollView)
                    fillAccordion(this, it)
                    visibility = View.VISIBLE
                }
                ?: run {
                    visibility = View.GONE
                }
        }
    }

    /**
     * Returns null when the amount is null. Otherwise it formats the amount with two fixed
     * decimals and thousands grouping, then appends the normalized currency, or nothing if that is
     * null.
     */
    private fun formatAmount(amount: BigDecimal?, ccy: String?): String? {
        return amount?.let {
            with(AMOUNTS_FORMATTER) {
                format(it) + ccy.normalizeText().orEmpty()
            }
        }
    }

    /**
     * Only the Ecommerce and Pos subtypes change the header; any other subtype leaves it as it is.
     * Only the POS branch sets a title, using the merchant name.
     */
    private fun bindHeader(operation: OperationListItem) {
        if (operation is OperationListItem.Ecommerce) {
            binding.headerView.apply {
                date = operation.creationTime
                // The e-commerce amount is computed even for loyalty payments, but the branch
                // below uses it only for non-loyalty methods.
                val (amount, currency) = amountWithCurrency(operation.amount, operation.currency)
                val paymentMethodField = operation.paymentMethod
                // For loyalty payments the header shows the points labelled "GEL" in place of
                // the amount; when that is null, no amount is set.
                if (paymentMethodField?.method == LOYALTY) {
                    val points = operation.points
                    points?.let { setAmount(it, "GEL") }
                } else if (amount != null) {
                    setAmount(amount, currency.orEmpty())
                }
                // The status destructures into an enum and a display name. The badge is shown only
                // when a status exists and is never hidden again here.
                operation.status?.let { (status, name) ->
                    infoBadgeVisible = true
                    infoBadgeView.setBadgeText(name)
                    // An exhaustive `when` over the enum. Reversed states share the pending badge
                    // with the in-progress ones, and only FAILED gets the negative style.
                    infoBadgeView.type = when (status) {
                        OperationStatus.PERFORMED -> PRODUCT_INLINE_FEEDBACK_POSITIVE
                        OperationStatus.APPROVED_NOT_ACTIVATED,
                        OperationStatus.PRE_AUTH,
                        OperationStatus.REVERSE_REQUESTED -> PRODUCT_INLINE_FEEDBACK_PENDING
                        OperationStatus.REVERSED,
                        OperationStatus.PARTIAL_REVERSED,
                        OperationStatus.REVERSE_ACTIVATION_SUCCEED -> PRODUCT_INLINE_FEEDBACK_PENDING
                        OperationStatus.FAILED -> PRODUCT_INLINE_FEEDBACK_NEGATIVE
                        OperationStatus.UNKNOWN -> PRODUCT_INLINE_FEEDBACK_NORMAL
                    }
                }
            }
        } else if (operation is OperationListItem.Pos) {
            with(binding.headerView) {
                title = operation.merchantName
                date = operation.authDate
                val (amount, currency) = amountWithCurrency(operation.amount, operation.ccy)
                // When no amount is returned, the header amount is left unset.
                amount?.let { setAmount(it, currency.orEmpty()) }
                operation.status?.let { (status, name) ->
                    infoBadgeVisible = true
                    infoBadgeView.setBadgeText(name)
                    // POS has its own status enum. APPROVED and REVERSED both map to the pending
                    // badge.
                    infoBadgeView.type = when (status) {
                        PosOperationStatus.PERFORMED -> PRODUCT_INLINE_FEEDBACK_POSITIVE
                        PosOperationStatus.REVERSED,
                        PosOperationStatus.APPROVED -> PRODUCT_INLINE_FEEDBACK_PENDING
                        PosOperationStatus.FAILED -> PRODUCT_INLINE_FEEDBACK_NEGATIVE
                        PosOperationStatus.UNKNOWN -> PRODUCT_INLINE_FEEDBACK_NORMAL
                    }
                }
            }
        }
    }

    private fun fillAccordion(accordion: IconAccordionView, items: List<Pair<String, String?>>) {
        // This is -1 when every value is blank. In that case no rows are added and the accordion
        // gets zero items.
        val lastIndex = items.indexOfLast { !it.second.isNullOrBlank() }
        val viewList = mutableListOf<View>()
        items.forEachIndexed { index, (title, text) ->
            if (text.isNullOrBlank()) return@forEachIndexed
            viewList.add(createDetailItem(accordion, title, text))
            // The divider follows every kept row except the last kept one; when trailing pairs
            // are blank, no divider is left after the last row. Example: three pairs with the
            // third blank gives row, divider, row.
            if (index != lastIndex) {
                viewList.add(inflateWithHorizontalMargin(accordion))
            }
        }
        accordion.apply {
            // All views are built up front. The listener hands back the prebuilt view for each
            // position, so positions must stay below `viewList.size`.
            setOnCreateViewListener { viewList[it] }
            setItemCount(viewList.size)
        }
    }

    /**
     * Builds one row with a bold title and a multiline value.
     */
    private fun createDetailItem(accordion: IconAccordionView, titleParam: String, textParam: String): View {
        return TwoLineTextItem(accordion.context).apply {
            setTitle(titleParam)
            setText(textParam)
            isSemibold = true
            setMultilineText(true)
            setOnLongClickListener(object: View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    // Copies only the value text. The clipboard description is built from the row
                    // title.
                    ClipboardHelper.copyText(v.context, textParam, v.context.getString(MerchantStrings.merchant_merchant_operations_details__copy_description, titleParam))
                    // Returning true consumes the long press, so no further handling runs.
                    return true
                }
            })
        }
    }

    /**
     * A null `generalDetails` is what hides the second accordion.
     */
    private data class DetailsItems(
        val paymentDetails: List<Pair<String, String?>>,
        val generalDetails: List<Pair<String, String?>>? = null
    )

    companion object {
        /**
         * The key shared by `start` when writing the extra and by `operation` when reading it.
         */
        private const val MERCHANT_OPERATION = "merchant_operation"

        /**
         * Used for the revert date only, as day.month.year.
         */
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")
        /**
         * 24-hour time with seconds, placed into the statement template for the operation time
         * row.
         */
        private val TIME_FORMATTER by FormatDelegates.dateFormat("HH:mm:ss")
        /**
         * Always keeps two decimals and groups thousands.
         */
        private val AMOUNTS_FORMATTER by FormatDelegates.decimalFormat("###,##0.00")

        @JvmStatic
        fun start(context: Context, operation: OperationListItem) {
            val intent = Intent(context, MerchantOperationDetailsActivity::class.java)
                .apply {
                    // Stored as a Parcelable, matching the `getParcelableExtra` read in
                    // `operation`.
                    putExtra(MERCHANT_OPERATION, operation)
                }
            context.startActivity(intent)
        }
    }
}
