/*
 * Shows the fields of one bulk-signing document line, received as an intent extra, in three
 * accordions: amount, sender and beneficiary. The companion's start puts the line under the same
 * extra key that the lazy property reads back. onCreate inflates the binding, fills each accordion
 * from a fixed set of field names, then sets the toolbar title from the beneficiary name. Each
 * accordion builds its two-line rows by index through a create-view callback. Tapping a row
 * collapses its accordion, and a long press copies the row's raw value.
 */
package ge.bog.signing.presentation.bulk.documents.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.ClipboardHelper
import app.zalbetia.ZalbetiaHelper
import app.signing.SigningBulkDocumentDetails
import app.ui.binding.AccordionBinding
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.accordion.IconAccordionView
import ge.bog.designsystem.components.list.TwoLineTextItem
import resources.R
import text.format.AmountFormatConfig
import javax.inject.Inject

@AndroidEntryPoint
class SigningBulkDocumentsDetailsActivity : SigningBulkDocumentsDetailsHiltActivity() {
    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    /**
     * Set in onCreate and cleared in onDestroy, so the binding getter throws if it is used outside
     * that window.
     */
    private var _binding: AccordionBinding? = null

    private val binding get() = _binding!!

    /**
     * Read once, on first use inside populateDetails. It is null when the activity was started
     * with a null line or without the extra. The key must match the one used in start.
     */
    private val bulkDocumentFields: SigningBulkDocumentDetails.Line? by lazy {
        intent.getParcelableExtra<SigningBulkDocumentDetails.Line>("BULK_DOCUMENT_FIELDS")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before the populate and toolbar steps,
        // because all of them go through binding.
        _binding = AccordionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarView.setupContactMenu()
        populateDetails()
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun populateDetails() {
        populateAmountDetails()
        populateSenderDetails()
        populateBenefDetails()
    }

    private fun populateAmountDetails() {
        // The document-number row always comes first. The matching fields follow in their incoming
        // order, not the order of the name list. A null entry has a null fieldName, so the filter
        // drops it and requireNotNull never receives null.
        val amountFields = listOf(
            SigningBulkDocumentDetails.Field(
                fieldName = getString(R.string.bulk_details_document_number),
                fieldValue = bulkDocumentFields?.docNo
            )
        ) + (bulkDocumentFields?.fields
            ?.filter { it?.fieldName in listOf("AMOUNT", "NOMINATION", "ADDITIONALINFO") }
            ?.map { requireNotNull(it) }
            ?: emptyList())
        if (amountFields.isEmpty()) {
            binding.firstAccordion.visibility = View.GONE
        } else {
            binding.firstAccordion.setup(
                amountFields,
                getString(R.string.bulk_details_amount_details)
            )
        }
    }

    private fun populateBenefDetails() {
        val beneficiaryFields = bulkDocumentFields?.fields
            ?.filter {
                it?.fieldName in listOf(
                    "BENEF_NAME", "RECIPNAME", "BENEF_INN",
                    "BENEF_ACCT_NO", "BENEF_BIC", "BENEF_BANK_NAME"
                )
            }
            ?.map { requireNotNull(it) }
            ?: emptyList()
        if (beneficiaryFields.isEmpty()) {
            binding.thirdAccordion.visibility = View.GONE
        } else {
            binding.thirdAccordion.setup(
                beneficiaryFields,
                getString(R.string.bulk_details_benef_details)
            )
        }
    }

    private fun populateSenderDetails() {
        val senderFields = bulkDocumentFields?.fields
            ?.filter { it?.fieldName in listOf("SENDER_ACCT_NO") }
            ?.map { requireNotNull(it) }
            ?: emptyList()
        // These two sender rows use fixed values and are appended after any SENDER_ACCT_NO
        // entries.
        val programInfoFields = listOf(
            SigningBulkDocumentDetails.Field(
                fieldName = getString(R.string.bulk_details_sender_bank_code),
                fieldValue = "BAGAGE22"
            ),
            SigningBulkDocumentDetails.Field(
                fieldName = getString(R.string.bulk_details_sender_bank),
                fieldValue = getString(R.string.bulk_details_sender_bank_name)
            )
        )
        val allFields = senderFields + programInfoFields
        if (allFields.isEmpty()) {
            binding.secondAccordion.visibility = View.GONE
        } else {
            binding.secondAccordion.setup(
                allFields,
                getString(R.string.bulk_details_sender_info)
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbarView.setNavigationOnClickListener { onBackPressed() }
        // Uses whichever of BENEF_NAME or RECIPNAME appears first in the fields. The title is null
        // when neither is present.
        binding.toolbarView.title = bulkDocumentFields?.fields
            ?.firstOrNull {
                it?.fieldName in listOf("BENEF_NAME", "RECIPNAME")
            }
            ?.fieldValue
    }

    private fun IconAccordionView.setup(
        detailFields: List<SigningBulkDocumentDetails.Field>,
        accordionTitle: String
    ) {
        // Every accordion starts expanded. Toggling smooth-scrolls the nested scroll view to this
        // accordion's own y offset.
        isExpanded = true
        setOnToggleListener {
            binding.nestedScrollView.smoothScrollTo(0, y.toInt())
        }
        title = accordionTitle
        setOnCreateViewListener {
            // The index runs from 0 to size minus 1, matching the count passed to setItemCount.
            createTwoLineView(detailFields[it])
        }
        setItemCount(detailFields.size)
    }

    private fun IconAccordionView.createTwoLineView(
        field: SigningBulkDocumentDetails.Field
    ): TwoLineTextItem {
        return TwoLineTextItem(context, null, 0).apply {
            val title = getFieldTitle(field.fieldName)
            this.title = title
            text = formatFieldValue(field)
            isSemibold = true
            setMultilineText(true)
            setOnClickListener { this@createTwoLineView.isExpanded = false }
            // Copies the raw fieldValue, not the formatted amount. The confirmation message
            // includes the mapped title. Returning true consumes the long press.
            setOnLongClickListener { view ->
                ClipboardHelper.copy(
                    view.context,
                    field.fieldValue,
                    view.context.getString(R.string.bulk_details_copied_message, title)
                )
                true
            }
        }
    }

    /**
     * Only AMOUNT is formatted. Its currency comes from the CCY field of the same line, and
     * CurrencyFormatter receives null when no CCY field exists. The formatted currency, preceded
     * by a space, becomes the formatter's prefix. A null amount value yields null text.
     */
    private fun formatFieldValue(field: SigningBulkDocumentDetails.Field): CharSequence? {
        return if (field.fieldName == "AMOUNT") {
            val formatter = AmountFormatConfig()
            val currency = bulkDocumentFields?.fields
                ?.firstOrNull { it?.fieldName == "CCY" }
                ?.fieldValue
            formatter.prefix = " ${CurrencyFormatter.format(currency)}"
            field.fieldValue?.let { formatter.wrapValue(it) }
        } else {
            field.fieldValue
        }
    }

    /**
     * Known keys map to localized labels, and BENEF_NAME and RECIPNAME share one label. Any other
     * name, such as CCY, is shown as the raw key.
     */
    private fun getFieldTitle(fieldName: String?): String? {
        if (fieldName == null) return null
        return when (fieldName) {
            "BENEF_ACCT_NO" -> getString(R.string.bulk_details_benef_acct_no)
            "BENEF_BIC" -> getString(R.string.bulk_details_benef_bic)
            "BENEF_INN" -> getString(R.string.bulk_details_benef_inn)
            "NOMINATION" -> getString(R.string.bulk_details_nomination)
            "SENDER_ACCT_NO" -> getString(R.string.bulk_details_sender_acct_no)
            "ADDITIONALINFO" -> getString(R.string.bulk_details_additional_info)
            "BENEF_BANK_NAME" -> getString(R.string.bulk_details_benef_bank_name)
            "AMOUNT" -> getString(R.string.bulk_details_amount)
            "BENEF_NAME", "RECIPNAME" -> getString(R.string.bulk_details_benef_name)
            else -> fieldName
        }
    }

    companion object {
        /**
         * With a null line, the screen shows only the document-number row with a null value, the
         * two fixed sender rows, and no beneficiary accordion.
         */
        fun start(context: Context, line: SigningBulkDocumentDetails.Line?) {
            val intent = Intent(context, SigningBulkDocumentsDetailsActivity::class.java)
            intent.putExtra("BULK_DOCUMENT_FIELDS", line)
            context.startActivity(intent)
        }
    }
}
