/*
 * Reads one list element as a nested object and hands that object's reader to AuthorItemMapper,
 * which builds the CurrencyAmountsMain for the element.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsMain
import com.apollographql.apollo.api.internal.ResponseReader

object AuthorListMapper : (ResponseReader.ListItemReader) -> CurrencyAmountsMain {
    override fun invoke(reader: ResponseReader.ListItemReader): CurrencyAmountsMain {
        return reader.readObject(AuthorItemMapper)
    }
}
