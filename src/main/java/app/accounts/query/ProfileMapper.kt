package app.accounts.query

import a3.ResponseReader

/**
 * Wraps the Details factory as a function value taking a ResponseReader.
 */
object ProfileMapper : (ResponseReader) -> Details {
    override fun invoke(reader: ResponseReader): Details {
        return Details.FACTORY.map(reader)
    }
}
