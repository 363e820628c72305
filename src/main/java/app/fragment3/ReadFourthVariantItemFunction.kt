package app.fragment3

import a3.o

internal object ReadFourthVariantItemFunction :
    Function1<o, StatementDetailsResponse.FourthVariantItem> {
    /**
     * Adapter so FourthVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.FourthVariantItem {
        return StatementDetailsResponse.FourthVariantItem.map(reader)
    }
}
