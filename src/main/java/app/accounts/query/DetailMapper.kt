package app.accounts.query

import a3.ResponseReader
import app.fragment3.GradientBackground

/**
 * Adapts GradientBackground's factory into a function value taking a ResponseReader.
 */
object DetailMapper : (ResponseReader) -> GradientBackground {
    override fun invoke(reader: ResponseReader): GradientBackground {
        return GradientBackground.FACTORY.map(reader)
    }
}
