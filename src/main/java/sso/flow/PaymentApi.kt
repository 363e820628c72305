/*
 * Declares card payment submission and document upload, each completing without a value.
 */
package sso.flow

import io.reactivex.Completable

interface PaymentApi {
    fun submitCardPayment(
        cardNo: String,
        cardCvv: String,
        expDate: String
    ): Completable

    fun uploadDocument(
        documentContent: String
    ): Completable
}
