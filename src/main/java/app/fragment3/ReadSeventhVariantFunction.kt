package app.fragment3

import a3.o

internal object ReadSeventhVariantFunction :
    Function1<o, StatementDetailsResponse.SeventhVariant> {
    /**
     * Exposes SeventhVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.SeventhVariant {
        return StatementDetailsResponse.SeventhVariant.map(reader)
    }
}
