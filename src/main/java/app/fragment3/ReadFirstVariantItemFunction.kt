/*
 * Adapts StatementDetailsResponse.FirstVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-FirstVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFirstVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.FirstVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.FirstVariantItem {
        return StatementDetailsResponse.FirstVariantItem.map(reader)
    }
}
