/*
 * Wraps Background's factory as a function value, so a reader given this object builds one
 * Background per call.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.accounts.query.GetAccountDetailsQuery.Background

object ResultInfoMapper : (ResponseReader) -> Background {
    override fun invoke(reader: ResponseReader): Background {
        return Background.invoke(reader)
    }
}
