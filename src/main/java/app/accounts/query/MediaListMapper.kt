package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsWorking
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list element as a nested object and passes that object's reader to MediaItemMapper,
 * which builds and returns the CurrencyAmountsWorking for the element.
 */
object MediaListMapper : (ResponseReader.ListItemReader) -> CurrencyAmountsWorking {
    override fun invoke(reader: ResponseReader.ListItemReader): CurrencyAmountsWorking {
        return reader.readObject(MediaItemMapper)
    }
}
