package app.fragment3

import a3.o

internal object ReadSixthVariantItemFunction :
    Function1<o, StatementDetailsResponse.SixthVariantItem> {
    /**
     * Adapter so SixthVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.SixthVariantItem {
        return StatementDetailsResponse.SixthVariantItem.map(reader)
    }
}
