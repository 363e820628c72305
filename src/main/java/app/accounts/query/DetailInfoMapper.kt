package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.accounts.query.GetAccountDetailsQuery.BackgroundGradient

/**
 * Wraps BackgroundGradient's factory as a function value, so a reader given this object builds one
 * BackgroundGradient per call.
 */
object DetailInfoMapper : (ResponseReader) -> BackgroundGradient {
    override fun invoke(reader: ResponseReader): BackgroundGradient {
        return BackgroundGradient.invoke(reader)
    }
}
