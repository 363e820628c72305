package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader
import app.accounts.query.GetAccountDetailsQuery.Permissions

/**
 * Wraps Permissions' factory as a function value that builds one Permissions object from the given
 * reader.
 */
object BadgeMapper : (ResponseReader) -> Permissions {
    override fun invoke(reader: ResponseReader): Permissions {
        return Permissions.invoke(reader)
    }
}
