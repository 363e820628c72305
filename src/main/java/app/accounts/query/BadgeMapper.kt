package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps the Permissions factory as a function value taking a ResponseReader.
 */
object BadgeMapper : (ResponseReader) -> Permissions {
    override fun invoke(reader: ResponseReader): Permissions {
        return Permissions.FACTORY.map(reader)
    }
}
