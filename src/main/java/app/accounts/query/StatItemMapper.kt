/*
 * Wraps MainAmountsInCurrency's factory as a function value, so a reader handed this object builds
 * one MainAmountsInCurrency per call.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.MainAmountsInCurrency
import com.apollographql.apollo.api.internal.ResponseReader

object StatItemMapper : (ResponseReader) -> MainAmountsInCurrency {
    override fun invoke(reader: ResponseReader): MainAmountsInCurrency {
        return MainAmountsInCurrency.invoke(reader)
    }
}
