package app.statements

import app.statement.GetResponseClientsQuery
import r40.w_2

/**
 * Supplies the list of statement response clients.
 */
interface DocumentListSource {
    fun fetchStatementItems(): w_2<List<GetResponseClientsQuery.ResponseClient>>
}
