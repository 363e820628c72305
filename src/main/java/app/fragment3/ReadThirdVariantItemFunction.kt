package app.fragment3

import a3.o

internal object ReadThirdVariantItemFunction :
    Function1<o, StatementDetailsResponse.ThirdVariantItem> {
    /**
     * Adapter so ThirdVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.ThirdVariantItem {
        return StatementDetailsResponse.ThirdVariantItem.map(reader)
    }
}
