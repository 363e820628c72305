/*
 * Adapts StatementDetailsResponse.SixthVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-SixthVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSixthVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.SixthVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.SixthVariantItem {
        return StatementDetailsResponse.SixthVariantItem.map(reader)
    }
}
