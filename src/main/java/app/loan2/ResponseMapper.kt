/*
 * Entry point Apollo calls to read a response; it passes the reader to Data.fromResponse, which
 * builds the nested objects.
 */
package app.loan2

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseMapper : ResponseFieldMapper<LoanTermsQuery.Data> {
    override fun map(responseReader: ResponseReader): LoanTermsQuery.Data {
        return LoanTermsQuery.Data.fromResponse(responseReader)
    }

}
