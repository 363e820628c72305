/*
 * Adapts StatementDetailsResponse.SecondVariant.map into a singleton Function1, so it can be
 * passed where a reader-to-SecondVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSecondVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.SecondVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.SecondVariant {
        return StatementDetailsResponse.SecondVariant.map(reader)
    }
}
