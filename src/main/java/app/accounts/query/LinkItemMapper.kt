package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsBlocked
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps CurrencyAmountsBlocked's factory as a function value, so a reader handed this object
 * builds one CurrencyAmountsBlocked per call.
 */
object LinkItemMapper : (ResponseReader) -> CurrencyAmountsBlocked {
    override fun invoke(reader: ResponseReader): CurrencyAmountsBlocked {
        return CurrencyAmountsBlocked.invoke(reader)
    }
}
