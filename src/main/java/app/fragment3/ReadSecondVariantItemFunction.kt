/*
 * Adapts StatementDetailsResponse.SecondVariantItem.map into a singleton Function1, so it can be
 * passed where a reader-to-SecondVariantItem function is needed.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReadSecondVariantItemFunction :
    Function1<ResponseReader, StatementDetailsResponse.SecondVariantItem> {
    override fun invoke(reader: ResponseReader): StatementDetailsResponse.SecondVariantItem {
        return StatementDetailsResponse.SecondVariantItem.map(reader)
    }
}
