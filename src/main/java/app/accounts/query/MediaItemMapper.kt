package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsWorking
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps CurrencyAmountsWorking's factory as a function value, so a reader handed this object
 * builds one CurrencyAmountsWorking from its current position.
 */
object MediaItemMapper : (ResponseReader) -> CurrencyAmountsWorking {
    override fun invoke(reader: ResponseReader): CurrencyAmountsWorking {
        return CurrencyAmountsWorking.invoke(reader)
    }
}
