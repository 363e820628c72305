/*
 * Contract for callables that produce a Single list of PaymentRecipient items.
 */
package app.signing2

import app.signing.PaymentRecipient
import io.reactivex.Single

interface DocumentListProvider {
    operator fun invoke(): Single<List<PaymentRecipient>>
}
