/*
 * Adapts Data's factory to the ResponseFieldMapper interface, so a reader over the whole response
 * yields the top-level Data object.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.accounts.query.GetAccountDetailsQuery.Data
import com.apollographql.apollo.api.internal.ResponseReader

class AccountResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
