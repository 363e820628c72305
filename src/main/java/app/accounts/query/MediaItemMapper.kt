package app.accounts.query

import a3.ResponseReader

/**
 * Maps one object reader to CurrencyAmountsWorking; MediaListMapper reuses it per element.
 */
object MediaItemMapper : (ResponseReader) -> CurrencyAmountsWorking {
    override fun invoke(reader: ResponseReader): CurrencyAmountsWorking {
        return CurrencyAmountsWorking.FACTORY.map(reader)
    }
}
