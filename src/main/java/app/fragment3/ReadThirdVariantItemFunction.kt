/*
 * Adapts StatementDetailsResponse.ThirdVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-ThirdVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadThirdVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.ThirdVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.ThirdVariantItem {
        return StatementDetailsResponse.ThirdVariantItem.map(reader)
    }
}
