package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one object reader to CurrencyAmountsAvailable; ImageListMapper reuses it per element.
 */
object ImageItemMapper : (ResponseReader) -> CurrencyAmountsAvailable {
    override fun invoke(reader: ResponseReader): CurrencyAmountsAvailable {
        return CurrencyAmountsAvailable.FACTORY.map(reader)
    }
}
