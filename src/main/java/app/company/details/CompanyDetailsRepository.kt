/*
 * Fetches statement items from the document list source and maps them with the query mapper into
 * company details, emitted as one Single.
 */
package app.company.details

import api.ItemsProvider
import company.CompanyDetails
import app.query2.QueryMapper
import app.statements.DocumentListSource
import io.reactivex.Single

class CompanyDetailsRepository(
    private val dataSource: DocumentListSource,
    private val clientDetailsMapper: QueryMapper,
) : ItemsProvider {
    override fun loadItems(): Single<List<CompanyDetails>> {
        return dataSource.fetchStatementItems().map { clientDetailsMapper.mapQueries(it) }
    }
}
