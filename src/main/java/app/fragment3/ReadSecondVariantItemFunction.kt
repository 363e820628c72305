package app.fragment3

import a3.o

internal object ReadSecondVariantItemFunction :
    Function1<o, StatementDetailsResponse.SecondVariantItem> {
    /**
     * Adapter so SecondVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.SecondVariantItem {
        return StatementDetailsResponse.SecondVariantItem.map(reader)
    }
}
