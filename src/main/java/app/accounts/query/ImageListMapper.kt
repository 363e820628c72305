/*
 * Reads one list element as a nested object and passes that object's reader to ImageItemMapper,
 * which returns the CurrencyAmountsAvailable built for the element.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.CurrencyAmountsAvailable
import com.apollographql.apollo.api.internal.ResponseReader

object ImageListMapper : (ResponseReader.ListItemReader) -> CurrencyAmountsAvailable {
    override fun invoke(reader: ResponseReader.ListItemReader): CurrencyAmountsAvailable {
        return reader.readObject(ImageItemMapper)
    }
}
