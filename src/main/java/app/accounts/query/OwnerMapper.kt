package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Result2's factory as a function value taking a ResponseReader.
 */
object OwnerMapper : (ResponseReader) -> Result2 {
    override fun invoke(reader: ResponseReader): Result2 {
        return Result2.FACTORY.map(reader)
    }
}
