package app.fragment3

import a3.o

internal object ReadSeventhVariantItemFunction :
    Function1<o, StatementDetailsResponse.SeventhVariantItem> {
    /**
     * Adapter so SeventhVariantItem.map can be passed where a reader function is expected.
     */
    override fun invoke(reader: o): StatementDetailsResponse.SeventhVariantItem {
        return StatementDetailsResponse.SeventhVariantItem.map(reader)
    }
}
