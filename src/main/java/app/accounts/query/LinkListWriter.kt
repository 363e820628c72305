/*
 * Writes each MainAmountsInCurrency of a list through that item's own marshaller, keeping the
 * list's order.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.ResponseWriter
import app.accounts.query.GetAccountDetailsQuery.MainAmountsInCurrency

object LinkListWriter : (List<MainAmountsInCurrency?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<MainAmountsInCurrency?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list produces no writes.
        if (list != null) {
            for (`item` in list) {
                // A null item passes a null marshaller to writeObject rather than being skipped.
                listItemWriter.writeObject(`item`?.marshaller())
            }
        }
    }
}
