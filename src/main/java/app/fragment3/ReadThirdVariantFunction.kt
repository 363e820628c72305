/*
 * Adapts StatementDetailsResponse.ThirdVariant.map into a singleton Function1, so it can be passed
 * where a reader-to-ThirdVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadThirdVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.ThirdVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.ThirdVariant {
        return StatementDetailsResponse.ThirdVariant.map(reader)
    }
}
