package app.accounts.query

import a3.ResponseReader

/**
 * Wraps Background's factory as a function value taking a ResponseReader.
 */
object ResultInfoMapper : (ResponseReader) -> Background {
    override fun invoke(reader: ResponseReader): Background {
        return Background.FACTORY.map(reader)
    }
}
