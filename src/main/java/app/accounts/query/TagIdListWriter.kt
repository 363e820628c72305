/*
 * Writes each Cdse of a list through that item's own marshaller, in list order.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseWriter
import app.accounts.query.GetAccountDetailsQuery.Cdse

object TagIdListWriter : (List<Cdse?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<Cdse?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing.
        if (list != null) {
            for (`item` in list) {
                // A null item passes a null marshaller to writeObject rather than being dropped
                // from the output.
                listItemWriter.writeObject(`item`?.marshaller())
            }
        }
    }
}
