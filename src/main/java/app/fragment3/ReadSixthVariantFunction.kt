/*
 * Adapts StatementDetailsResponse.SixthVariant.map into a singleton Function1, so it can be passed
 * where a reader-to-SixthVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSixthVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.SixthVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.SixthVariant {
        return StatementDetailsResponse.SixthVariant.map(reader)
    }
}
