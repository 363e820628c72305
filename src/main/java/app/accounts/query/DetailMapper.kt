package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.GradientBackground

/**
 * Wraps the GradientBackground fragment's factory as a function value that builds one
 * GradientBackground from a reader.
 */
object DetailMapper : (ResponseReader) -> GradientBackground {
    override fun invoke(reader: ResponseReader): GradientBackground {
        return GradientBackground.invoke(reader)
    }
}
