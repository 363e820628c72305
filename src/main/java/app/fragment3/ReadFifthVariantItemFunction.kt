/*
 * Adapts StatementDetailsResponse.FifthVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-FifthVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFifthVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.FifthVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.FifthVariantItem {
        return StatementDetailsResponse.FifthVariantItem.map(reader)
    }
}
