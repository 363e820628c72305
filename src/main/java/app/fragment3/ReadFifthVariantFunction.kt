/*
 * Adapts StatementDetailsResponse.FifthVariant.map into a singleton Function1, so it can be passed
 * where a reader-to-FifthVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFifthVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.FifthVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.FifthVariant {
        return StatementDetailsResponse.FifthVariant.map(reader)
    }
}
