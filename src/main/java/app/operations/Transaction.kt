/*
 * Models transaction records as a sealed hierarchy of mutable property holders whose fields are
 * all nullable. Shared fields such as id, amount, currency and severity sit on the base class, and
 * each subclass adds its own fields. SimpleTransaction, ExtendedTransaction and AmountTransaction
 * are concrete leaves. TransactionDetails branches into the ShortDetails and ExtendedDetails
 * families, whose leaves inherit payer and payee fields plus their group's account or bank fields.
 * Instances start empty and are filled by assigning properties, so any field may still be null
 * when read.
 */
package app.operations

import app.transfer3.TransferCategory
import java.math.BigDecimal
import java.util.Date

/**
 * Because the class is sealed, a when expression over its leaf classes can be exhaustive without
 * an else branch.
 */
sealed class Transaction {

    var id: Long? = null
    var date: Date? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var title: String? = null
    var category: Permission? = null
    var source: TransferCategory? = null
    var confirmed: Boolean? = null
    var code: String? = null
    var reference: String? = null
    var severity: Severity? = null

    class SimpleTransaction : Transaction() {
        var date2: Date? = null
        var payerAccount: String? = null
        var sender: String? = null
        var recipient: String? = null
        var amount4: BigDecimal? = null
        var comment: String? = null
        var channel: String? = null
        var status: String? = null
        var narrative: String? = null
        var ticket: String? = null
    }

    class ExtendedTransaction : Transaction() {
        var processedDate: Date? = null
        var accountNumber: String? = null
        var totalAmount: BigDecimal? = null
        var titleEn: String? = null
        var titleKa: String? = null
        var descriptionEn: String? = null
        var descriptionKa: String? = null
        var payerName2: String? = null
        var payeeName2: String? = null
        var localized: Boolean? = null
        var receiptNumber: String? = null
        var operationCode: String? = null
        var branch: String? = null
        var channel: String? = null

        /**
         * Returns titleKa only when localized is exactly true; false and null both fall back to
         * titleEn. For example, localized = null with titleEn set returns titleEn.
         */
        val localizedTitle: String?
            get() = if (localized == true) titleKa else titleEn

        /**
         * Uses the same rule as localizedTitle: descriptionKa only when localized == true,
         * otherwise descriptionEn.
         */
        val localizedDescription: String?
            get() = if (localized == true) descriptionKa else descriptionEn
    }

    class AmountTransaction : Transaction() {
        var total: BigDecimal? = null
        var fee: BigDecimal? = null
        var tax: BigDecimal? = null
        var counterparty: String? = null
        var label: String? = null
        var reference2: String? = null
        var note: String? = null
    }

    /**
     * This class is sealed and abstract, so only the nested leaf classes below can be
     * instantiated.
     */
    sealed class TransactionDetails : Transaction() {

        var payerName: String? = null
        var payerAccount: String? = null
        var payeeName: String? = null
        var payeeAccount: String? = null
        var purpose: String? = null
        var referenceNumber: String? = null

        sealed class ShortDetails : TransactionDetails() {
            var accountNumber: String? = null
            var accountName: String? = null
            var accountType: String? = null

            class ShortDetailsWithAddress : ShortDetails() {
                var street: String? = null
                var houseNumber: String? = null
                var apartment: String? = null
                var zipCode: String? = null
                var district: String? = null
                var region: String? = null
            }

            class ShortDetailsWithContact : ShortDetails() {
                var phone: String? = null
                var email: String? = null
                var address: String? = null
                var city: String? = null
                var postalCode: String? = null
            }
        }

        sealed class ExtendedDetails : TransactionDetails() {
            var branchCode: String? = null
            var branchName: String? = null
            var bankName: String? = null
            var bankCode: String? = null
            var swiftCode: String? = null
            var documentNumber: String? = null
            /**
             * Typed as Any?, so readers must check or cast it before use.
             */
            var payload: Any? = null

            class ExtendedDetailsWithNotes : ExtendedDetails() {
                var note: String? = null
                var comment: String? = null
            }

            /**
             * Adds no fields beyond ExtendedDetails, unlike ExtendedDetailsWithNotes.
             */
            class PlainExtendedDetails : ExtendedDetails()
        }
    }
}
