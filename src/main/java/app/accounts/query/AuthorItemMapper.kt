/*
 * Wraps CurrencyAmountsMain's factory as a function value, so any reader call that takes a mapper
 * builds one object from the given reader.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsMain
import com.apollographql.apollo.api.internal.ResponseReader

object AuthorItemMapper : (ResponseReader) -> CurrencyAmountsMain {
    override fun invoke(reader: ResponseReader): CurrencyAmountsMain {
        return CurrencyAmountsMain.invoke(reader)
    }
}
