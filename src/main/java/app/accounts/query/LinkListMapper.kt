package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsBlocked
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a nested object and passes that object's reader to LinkItemMapper,
 * which builds and returns the CurrencyAmountsBlocked for the element.
 */
object LinkListMapper : (ResponseReader.ListItemReader) -> CurrencyAmountsBlocked {
    override fun invoke(reader: ResponseReader.ListItemReader): CurrencyAmountsBlocked {
        return reader.readObject(LinkItemMapper)
    }
}
