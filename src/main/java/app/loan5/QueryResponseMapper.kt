/*
 * Response mapper that Apollo obtains through responseFieldMapper(); it hands the reader straight
 * to Data.map to build the root result.
 */
package app.loan5

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueryResponseMapper : ResponseFieldMapper<GetLoanOffersQuery.Data> {
  override fun map(responseReader: ResponseReader): GetLoanOffersQuery.Data =
      GetLoanOffersQuery.Data.map(responseReader)
}
