package app.fragment3

import a3.o

internal object ReadFirstVariantItemFunction :
    Function1<o, StatementDetailsResponse.FirstVariantItem> {
    /**
     * Adapter so FirstVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.FirstVariantItem {
        return StatementDetailsResponse.FirstVariantItem.map(reader)
    }
}
