/*
 * Adapts StatementDetailsResponse.FirstVariant.map into a singleton Function1, so it can be passed
 * where a reader-to-FirstVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFirstVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.FirstVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.FirstVariant {
        return StatementDetailsResponse.FirstVariant.map(reader)
    }
}
