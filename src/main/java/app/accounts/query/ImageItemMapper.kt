/*
 * Wraps CurrencyAmountsAvailable's factory as a function value, so a reader handed this object
 * builds one CurrencyAmountsAvailable from its current position.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsAvailable
import com.apollographql.apollo.api.internal.ResponseReader

object ImageItemMapper : (ResponseReader) -> CurrencyAmountsAvailable {
    override fun invoke(reader: ResponseReader): CurrencyAmountsAvailable {
        return CurrencyAmountsAvailable.invoke(reader)
    }
}
