/*
 * Reads one list element as a nested object, letting TagItemMapper build the Cdse from that
 * object's reader.
 */
package app.accounts.query

import app.accounts.query.GetAccountDetailsQuery.Cdse
import com.apollographql.apollo.api.internal.ResponseReader

object TagListMapper : (ResponseReader.ListItemReader) -> Cdse {
    override fun invoke(reader: ResponseReader.ListItemReader): Cdse {
        return reader.readObject(TagItemMapper)
    }
}
