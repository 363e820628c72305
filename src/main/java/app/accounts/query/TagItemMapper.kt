/*
 * Wraps Cdse's factory as a function value, so a reader given this object builds one Cdse per
 * call.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.Cdse
import com.apollographql.apollo.api.internal.ResponseReader

object TagItemMapper : (ResponseReader) -> Cdse {
    override fun invoke(reader: ResponseReader): Cdse {
        return Cdse.invoke(reader)
    }
}
