package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.CurrencyAmount

/**
 * Wraps the CurrencyAmount fragment's factory as a function value that builds one CurrencyAmount
 * from a reader.
 */
object AuthorMapper : (ResponseReader) -> CurrencyAmount {
    override fun invoke(reader: ResponseReader): CurrencyAmount {
        return CurrencyAmount.invoke(reader)
    }
}
