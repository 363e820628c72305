/*
 * Adapts StatementDetailsResponse.SeventhVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-SeventhVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSeventhVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.SeventhVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.SeventhVariantItem {
        return StatementDetailsResponse.SeventhVariantItem.map(reader)
    }
}
