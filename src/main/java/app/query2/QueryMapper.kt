/*
 * Maps each client entry of a GetResponseClientsQuery response to CompanyDetails, with the
 * background converted by BackgroundMapper.
 */
package app.query2

import company.CompanyDetails
import app.mapper4.BackgroundMapper
import app.statement.GetResponseClientsQuery

class QueryMapper(private val backgroundMapper: BackgroundMapper) {

    fun mapQueries(query: List<GetResponseClientsQuery.List?>): List<CompanyDetails> {
        // A null entry throws IllegalArgumentException and stops the whole list.
        return query.map { mapQuery(requireNotNull(it)) }
    }

    private fun mapQuery(source: GetResponseClientsQuery.List): CompanyDetails {
        // A missing name becomes empty, but a missing clientKey or isCurrent throws.
        return CompanyDetails(
            companyName = source.name ?: "",
            companyKey = requireNotNull(source.clientKey),
            isCurrentCompany = requireNotNull(source.isCurrent),
            background = backgroundMapper.mapImageBackground(source.background?.fragments?.fileBackground)
        )
    }
}
