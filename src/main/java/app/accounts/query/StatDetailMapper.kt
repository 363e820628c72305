/*
 * Wraps the CurrencyAmount fragment's factory as a function value, building one CurrencyAmount
 * from the given reader.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.CurrencyAmount

object StatDetailMapper : (ResponseReader) -> CurrencyAmount {
    override fun invoke(reader: ResponseReader): CurrencyAmount {
        return CurrencyAmount.invoke(reader)
    }
}
