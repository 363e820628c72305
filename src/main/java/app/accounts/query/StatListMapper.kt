/*
 * Reads one list element as a nested object and passes that object's reader to StatItemMapper,
 * which builds and returns the MainAmountsInCurrency for the element.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.MainAmountsInCurrency
import com.apollographql.apollo.api.internal.ResponseReader

object StatListMapper : (ResponseReader.ListItemReader) -> MainAmountsInCurrency {
    override fun invoke(reader: ResponseReader.ListItemReader): MainAmountsInCurrency {
        return reader.readObject(StatItemMapper)
    }
}
