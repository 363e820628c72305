package app.accounts.query

import a3.ResponseReader

/**
 * Maps one object reader to MainAmountsInCurrency; StatListMapper reuses it per element.
 */
object StatItemMapper : (ResponseReader) -> MainAmountsInCurrency {
    override fun invoke(reader: ResponseReader): MainAmountsInCurrency {
        return MainAmountsInCurrency.FACTORY.map(reader)
    }
}
