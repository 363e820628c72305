package app.fragment3

import a3.o

internal object ReadFifthVariantItemFunction :
    Function1<o, StatementDetailsResponse.FifthVariantItem> {
    /**
     * Adapter so FifthVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.FifthVariantItem {
        return StatementDetailsResponse.FifthVariantItem.map(reader)
    }
}
