/*
 * Adapts StatementDetailsResponse.FourthVariant.map into a singleton Function1, so it can be
 * passed where a reader-to-FourthVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFourthVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.FourthVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.FourthVariant {
        return StatementDetailsResponse.FourthVariant.map(reader)
    }
}
