/*
 * Adapts StatementDetailsResponse.FourthVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-FourthVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadFourthVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.FourthVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.FourthVariantItem {
        return StatementDetailsResponse.FourthVariantItem.map(reader)
    }
}
