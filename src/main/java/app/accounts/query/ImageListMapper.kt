package app.accounts.query

import a3.ResponseReader

/**
 * Reads each list element as an object via ImageItemMapper into CurrencyAmountsAvailable.
 */
object ImageListMapper : (ResponseReader.ListItemReader) -> CurrencyAmountsAvailable {
    override fun invoke(reader: ResponseReader.ListItemReader): CurrencyAmountsAvailable {
        return reader.readObject(ImageItemMapper)
    }
}
