/*
 * Turns a nullable Transaction into titled sections of label and value rows, choosing labels and
 * fields by the runtime subtype of the transaction. Callers use buildRootItem, buildParties and
 * buildSummary for the sections of a document and buildFromParameters for a StatementEntry. Each
 * returns an OperationDetailListModel whose title and labels are Int ids from ErrorMessages. Rows
 * go through addIfValueNotBlank, so missing values produce no row, except in buildFromParameters.
 * The private cash-in, transit and conversion builders cast without checking and depend on
 * buildRootItem and buildSummary to test the subtype first, while amounts share one lazily built
 * formatter per builder.
 */
package ge.bog.statement.presentation.details

import android.content.res.Resources
import currency.CurrencyFormatter
import text.format.AmountFormatConfig
import text.format.TextFormatter
import java.util.Date
import app.operations.Transaction
import app.operations.Transaction.AmountTransaction
import app.operations.Transaction.ExtendedTransaction
import app.operations.Transaction.SimpleTransaction
import app.operations.Transaction.TransactionDetails
import app.operations.Transaction.TransactionDetails.ExtendedDetails
import app.operations.Transaction.TransactionDetails.ExtendedDetails.ExtendedDetailsWithNotes
import app.operations.Transaction.TransactionDetails.ShortDetails
import app.operations.Transaction.TransactionDetails.ShortDetails.ShortDetailsWithAddress
import app.operations.Transaction.TransactionDetails.ShortDetails.ShortDetailsWithContact
import app.operations.StatementEntry
import strings.ErrorMessages
import util.FormatDelegates

class OperationDetailsBuilder(
    private val document: Transaction? = null,
    private val resources: Resources? = null,
) {

    /**
     * Created on first use and then kept for the builder's lifetime. formatAmount changes its
     * prefix on every call, so the pattern is the only setting that stays fixed.
     */
    private val amountFormat: TextFormatter by lazy {
        AmountFormatConfig().apply { setPattern("###,##0.00") }
    }

    /**
     * Skips rows whose value is null, empty or only whitespace, so "  " adds nothing while "0" is
     * kept. Every section except buildFromParameters relies on this to hide absent fields.
     */
    private fun MutableList<OperationDetailModel>.addIfValueNotBlank(operationDetailModel: OperationDetailModel) {
        if (!operationDetailModel.fieldValue.isNullOrBlank()) {
            add(operationDetailModel)
        }
    }

    private fun buildCashIn(): OperationDetailListModel {
        // This is an unchecked cast. Call it only when the document is a ExtendedTransaction, as
        // buildRootItem does.
        val transaction = document as ExtendedTransaction
        // The comparison with true treats a null flag the same as false.
        val title = if (transaction.localized == true) {
            ErrorMessages.title_cash_in_localized
        } else {
            ErrorMessages.title_cash_in
        }
        val details = arrayListOf<OperationDetailModel>().apply {
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.payer_account, transaction.accountNumber))
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.operation_code, transaction.operationCode))
            // buildChannelLine returns null when any of its required fields is missing, and then
            // no channel row is added.
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.channel, buildChannelLine(transaction)))
        }
        return OperationDetailListModel(title, details)
    }

    /**
     * The source side uses reference2 as its currency and tax as its amount, and the target side
     * uses label and fee. An amount row disappears when either its amount or its currency is null,
     * because formatAmount then returns null.
     */
    private fun buildConversion(): OperationDetailListModel {
        // This is an unchecked cast. It is reached only through buildSummary's AmountTransaction
        // check.
        val transaction = document as AmountTransaction
        val title = ErrorMessages.title_conversion
        val details = arrayListOf<OperationDetailModel>().apply {
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.date, transaction.date.formatDate()))
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.conversion_currency_from, transaction.reference2))
            addIfValueNotBlank(
                OperationDetailModel(
                    ErrorMessages.conversion_amount_from,
                    formatAmount(transaction.tax, transaction.reference2)
                )
            )
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.conversion_note, transaction.note))
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.conversion_currency_to, transaction.label))
            addIfValueNotBlank(
                OperationDetailModel(
                    ErrorMessages.conversion_amount_to,
                    formatAmount(transaction.fee, transaction.label)
                )
            )
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.conversion_counterparty, transaction.counterparty))
        }
        return OperationDetailListModel(title, details)
    }

    /**
     * A null date maps to null, which addIfValueNotBlank then drops.
     */
    private fun Date?.formatDate(): String? = this?.let {
        DATE_FORMATTER.format(this)
    }

    /**
     * Takes Any? and formats its toString(). It returns null unless both the amount and the
     * currency are present, so a missing currency hides the amount row instead of showing a bare
     * number.
     */
    private fun formatAmount(amount: Any?, ccy: String?): String? {
        if (amount != null && ccy != null) {
            val formatter = amountFormat
            // The shared formatter gets this call's currency before wrapping, so each call
            // overwrites the previous call's currency prefix.
            formatter.prefix = " " + CurrencyFormatter.format(ccy)
            return formatter.wrapValue(amount.toString())
        } else {
            return null
        }
    }

    /**
     * Needs channel, receiptNumber and localizedTitle, and returns null if any is missing. With
     * values such as channel "ATM", account "A1", receipt "77" and title "T", it builds "ATM
     * <account label>: A1, 77, T".
     */
    private fun buildChannelLine(transaction: ExtendedTransaction): String? {
        if (transaction.channel == null
            || transaction.receiptNumber == null
            || transaction.localizedTitle == null
        ) {
            return null
        }

        val line = StringBuilder().apply {
            // When the transaction has no account number, the localized "not specified" text is
            // used instead.
            val accountNumber =
                transaction.accountNumber ?: resources?.getString(ErrorMessages.account_not_specified)
            append(transaction.channel + " ")
            append("${resources?.getString(ErrorMessages.account_label)}: $accountNumber, ")
            append(transaction.receiptNumber + ", ")
            append(transaction.localizedTitle.toString())
        }
        return line.toString()
    }

    // Documents of these types use the alternative set of titles
    private fun hasExtendedInfo(document: Transaction): Boolean {
        // True for these two subtypes only. buildRootItem and buildSummary use it to choose
        // between the normal and the _extended label ids.
        return document is ShortDetailsWithAddress || document is ExtendedDetailsWithNotes
    }

    private fun buildCashInTransit(): OperationDetailListModel {
        // This is an unchecked cast. Call it only when the document is a SimpleTransaction, as
        // buildRootItem does.
        val document = document as SimpleTransaction
        val title = ErrorMessages.title_cash_in_transit
        val details = arrayListOf<OperationDetailModel>().apply {
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.payer_account, document.payerAccount))
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.channel, document.channel))
        }
        return OperationDetailListModel(title, details)
    }

    /**
     * The type checks are separate ifs rather than one when. A document that passes several of
     * them gets rows from each block, in the order of the checks. A null document passes none and
     * yields an empty list titled title_parties.
     */
    fun buildParties(): OperationDetailListModel {
        // A local copy lets each is-check smart-cast the same value.
        val document = document
        val details = arrayListOf<OperationDetailModel>()
        if (document is TransactionDetails) {
            details.apply {
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.payer_name, document.payerName))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.payee_name, document.payeeName))
            }
        }

        if (document is ExtendedDetails) {
            details.apply {
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.branch_code, document.branchCode))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.branch_name, document.branchName))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.sender_account, document.payerAccount))
            }
        }

        if (document is ShortDetails) {
            details.apply {
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.branch_name, document.accountNumber))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.sender_account, document.payerAccount))
            }
        }

        if (document is ShortDetailsWithAddress) {
            details.apply {
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.address_city, document.houseNumber))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.address_postal_code, document.apartment))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.address_street, document.street))
            }
        }

        if (document is ExtendedTransaction) {
            details.apply {
                addIfValueNotBlank(
                    OperationDetailModel(
                        if (document.localized == true) ErrorMessages.payer_name_localized else ErrorMessages.payer_name,
                        document.localizedDescription
                    )
                )
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.description, document.localizedTitle))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.cash_in_payee_name, document.payeeName2))
            }
        }

        if (document is SimpleTransaction) {
            details.apply {
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.transit_payer_name, document.sender))
                addIfValueNotBlank(OperationDetailModel(ErrorMessages.title_parties, document.recipient))
            }
        }

        // The localized section title applies only to an ExtendedTransaction whose flag is true.
        val rootLabel = if (document is ExtendedTransaction && document.localized == true) {
            ErrorMessages.title_parties_localized
        } else {
            ErrorMessages.title_parties
        }
        return OperationDetailListModel(rootLabel, details)
    }

    /**
     * ExtendedTransaction and SimpleTransaction are sent to their own builders here, which is what
     * makes the casts in buildCashIn and buildCashInTransit hold. Every other document, including
     * null, gets a transfer section whose labels depend on hasExtendedInfo. A null document gives
     * title_transfer with no rows.
     */
    fun buildRootItem(): OperationDetailListModel {
        val transaction = document
        return when (transaction) {
            is ExtendedTransaction -> buildCashIn()
            is SimpleTransaction -> buildCashInTransit()
            else -> {
                // This is a var because the contact branch below replaces the title.
                var title = if (transaction != null && hasExtendedInfo(transaction)) {
                    ErrorMessages.title_transfer_extended
                } else {
                    ErrorMessages.title_transfer
                }
                val receiverTitle = if (transaction != null && hasExtendedInfo(transaction)) {
                    ErrorMessages.receiver_account_extended
                } else {
                    ErrorMessages.receiver_account
                }
                val paymentTitle = if (transaction != null && hasExtendedInfo(transaction)) {
                    ErrorMessages.payment_purpose_extended
                } else {
                    ErrorMessages.payment_purpose
                }
                val bankNameTitle = if (transaction != null && hasExtendedInfo(transaction)) {
                    ErrorMessages.bank_name_extended
                } else {
                    ErrorMessages.bank_name
                }
                val refNumberTitle = if (transaction != null && hasExtendedInfo(transaction)) {
                    ErrorMessages.reference_number_extended
                } else {
                    ErrorMessages.reference_number
                }
                val bankCodeTitle = if (transaction != null && hasExtendedInfo(transaction)) {
                    ErrorMessages.bank_code_extended
                } else {
                    ErrorMessages.bank_code
                }
                val details = arrayListOf<OperationDetailModel>()
                // Only the first matching branch runs, and ExtendedDetails is tested before the
                // short variants. Any other type leaves the section empty apart from its title.
                when (transaction) {
                    is ExtendedDetails -> {
                        details.apply {
                            addIfValueNotBlank(OperationDetailModel(receiverTitle, transaction.payeeAccount))
                            addIfValueNotBlank(OperationDetailModel(bankNameTitle, transaction.bankName))
                            addIfValueNotBlank(OperationDetailModel(ErrorMessages.document_number, transaction.documentNumber))
                            addIfValueNotBlank(OperationDetailModel(ErrorMessages.swift_code, transaction.swiftCode))
                            addIfValueNotBlank(OperationDetailModel(paymentTitle, transaction.purpose))
                            addIfValueNotBlank(OperationDetailModel(bankCodeTitle, transaction.bankCode))
                            addIfValueNotBlank(OperationDetailModel(refNumberTitle, transaction.referenceNumber))
                        }
                    }

                    is ShortDetailsWithAddress -> {
                        details.apply {
                            addIfValueNotBlank(OperationDetailModel(receiverTitle, transaction.payeeAccount))
                            addIfValueNotBlank(OperationDetailModel(paymentTitle, transaction.purpose))
                            addIfValueNotBlank(OperationDetailModel(refNumberTitle, transaction.referenceNumber))
                        }
                    }

                    is ShortDetailsWithContact -> {
                        // The contact variant uses its own title, also as the purpose label
                        title = ErrorMessages.title_transfer_contact
                        // By this point the title has already been reassigned, so the contact
                        // title labels both the section and the purpose row.
                        details.apply {
                            addIfValueNotBlank(OperationDetailModel(receiverTitle, transaction.payeeAccount))
                            addIfValueNotBlank(
                                OperationDetailModel(
                                    title,
                                    transaction.purpose
                                )
                            )
                            addIfValueNotBlank(OperationDetailModel(bankCodeTitle, transaction.email))
                            addIfValueNotBlank(OperationDetailModel(refNumberTitle, transaction.referenceNumber))
                            addIfValueNotBlank(OperationDetailModel(ErrorMessages.address_city, transaction.city))
                            addIfValueNotBlank(OperationDetailModel(ErrorMessages.address_postal_code, transaction.postalCode))
                            addIfValueNotBlank(OperationDetailModel(ErrorMessages.address_street, transaction.address))
                        }
                    }
                    else -> Unit
                }
                // This is the value of the else branch, returned with whatever rows the inner when
                // added.
                OperationDetailListModel(title, details)
            }
        }
    }

    /**
     * An AmountTransaction is answered entirely by buildConversion, which makes the cast there
     * hold. Every other document gets rows in a fixed order: reference, date, amount, currency,
     * then an optional equivalent amount, comment, additional info and region. The position of
     * each row depends on this sequence.
     */
    fun buildSummary(): OperationDetailListModel {
        if (document is AmountTransaction) {
            return buildConversion()
        }

        val transaction = document
        var title = if (transaction != null && hasExtendedInfo(transaction)) {
            ErrorMessages.title_summary_extended
        } else {
            ErrorMessages.title_summary
        }
        val details = arrayListOf<OperationDetailModel>().apply {
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.reference, transaction?.reference))
            addIfValueNotBlank(OperationDetailModel(ErrorMessages.date, transaction?.date.formatDate()))
            addIfValueNotBlank(
                OperationDetailModel(
                    ErrorMessages.amount,
                    formatAmount(transaction?.amount, transaction?.currency)
                )
            )
            addIfValueNotBlank(
                OperationDetailModel(
                    ErrorMessages.currency,
                    CurrencyFormatter.format(transaction?.currency)
                )
            )
        }
        // Besides yielding the extra text, the branches add the equivalent-amount row, so it lands
        // before the comment row. ExtendedDetailsWithNotes is tested before ShortDetails.
        val detailsExtraText: String? = when (transaction) {
            is ExtendedDetailsWithNotes -> {
                details.addIfValueNotBlank(
                    OperationDetailModel(
                        ErrorMessages.equivalent_amount,
                        formatAmount(transaction.payload, transaction.currency)
                    )
                )
                transaction.comment
            }
            is ShortDetails -> transaction.accountName
            else -> {
                // Cash-in and transit documents also replace the summary title here and have no
                // extra text.
                if (transaction is ExtendedTransaction) {
                    title = if (transaction.localized == true) {
                        ErrorMessages.title_summary_cash_in_localized
                    } else {
                        ErrorMessages.title_summary_cash_in
                    }
                    details.addIfValueNotBlank(
                        OperationDetailModel(
                            ErrorMessages.equivalent_amount,
                            formatAmount(transaction.payerName2, transaction.currency)
                        )
                    )
                } else if (transaction is SimpleTransaction) {
                    title = ErrorMessages.title_summary_cash_in_transit
                    details.addIfValueNotBlank(
                        OperationDetailModel(
                            ErrorMessages.equivalent_amount,
                            formatAmount(transaction.amount4, transaction.currency)
                        )
                    )
                }
                null
            }
        }

        // The comment row takes its value from the transaction's code field.
        details.addIfValueNotBlank(OperationDetailModel(ErrorMessages.comment, transaction?.code))

        // For other types the extra text is already null, so this check only gates the
        // additional-info row.
        if (transaction is TransactionDetails) {
            details.addIfValueNotBlank(OperationDetailModel(ErrorMessages.additional_info, detailsExtraText))
        }

        if (transaction is ShortDetailsWithAddress) {
            details.addIfValueNotBlank(OperationDetailModel(ErrorMessages.region, transaction.region))
        }

        return OperationDetailListModel(title, details)
    }

    /**
     * Works from the entry alone and never reads the builder's document. The list is built
     * directly rather than through addIfValueNotBlank, so all five rows are always present, even
     * when their values are null or blank.
     */
    fun buildFromParameters(detailsParameters: StatementEntry): OperationDetailListModel {
        return OperationDetailListModel(
            ErrorMessages.title_statement_entry, listOf(
                OperationDetailModel(
                    ErrorMessages.amount,
                    formatAmount(detailsParameters.amount, detailsParameters.ccy)
                ),
                OperationDetailModel(ErrorMessages.currency, detailsParameters.ccy),
                OperationDetailModel(ErrorMessages.payer_name, detailsParameters.benefName),
                OperationDetailModel(ErrorMessages.date, detailsParameters.postDate.formatDate()),
                OperationDetailModel(ErrorMessages.comment, detailsParameters.entryComment)
            )
        )
    }

    /**
     * Returns 1 for an AmountTransaction, whose summary is the conversion section. It returns 3
     * for every other case, including a null document.
     */
    fun columnSpan() = if (document is AmountTransaction) 1 else 3

    companion object {
        /**
         * This formatter is shared by every builder through the companion object. Dates come out
         * as a two-digit day and month followed by a four-digit year, separated by dots.
         */
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy")
    }
}
