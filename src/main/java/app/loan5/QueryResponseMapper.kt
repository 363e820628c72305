package app.loan5

import a3.ResponseFieldMapper
import a3.ResponseReader

/**
 * Entry point that turns a response into Data, delegating to Data.map.
 */
class QueryResponseMapper : ResponseFieldMapper<GetLoanOffersQuery.Data> {
  override fun map(responseReader: ResponseReader): GetLoanOffersQuery.Data =
      GetLoanOffersQuery.Data.map(responseReader)
}
