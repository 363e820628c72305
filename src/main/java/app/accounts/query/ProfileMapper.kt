/*
 * Wraps Details' factory as a function value, so a reader given this object builds one Details per
 * call.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.accounts.query.GetAccountDetailsQuery.Details

object ProfileMapper : (ResponseReader) -> Details {
    override fun invoke(reader: ResponseReader): Details {
        return Details.invoke(reader)
    }
}
