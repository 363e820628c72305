/*
 * Adapts StatementDetailsResponse.SeventhVariant.map into a singleton Function1, so it can be
 * passed where a reader-to-SeventhVariant function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSeventhVariantFunction :
    Function1<ResponseReader, StatementDetailsResponse.SeventhVariant> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.SeventhVariant {
        return StatementDetailsResponse.SeventhVariant.map(reader)
    }
}
