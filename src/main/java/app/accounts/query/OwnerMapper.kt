package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.Result
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Result's factory as a function value taking a ResponseReader.
 */
object OwnerMapper : (ResponseReader) -> Result {
    override fun invoke(reader: ResponseReader): Result {
        return Result.invoke(reader)
    }
}
