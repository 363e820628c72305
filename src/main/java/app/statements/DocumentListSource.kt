/*
 * Declares fetching the statement item list, whose entries may be null.
 */
package app.statements

import app.statement.GetResponseClientsQuery
import io.reactivex.Single

interface DocumentListSource {
    fun fetchStatementItems(): Single<List<GetResponseClientsQuery.List?>>
}
