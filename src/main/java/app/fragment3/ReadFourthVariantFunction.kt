package app.fragment3

import a3.o

internal object ReadFourthVariantFunction :
    Function1<o, StatementDetailsResponse.FourthVariant> {
    /**
     * Exposes FourthVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.FourthVariant {
        return StatementDetailsResponse.FourthVariant.map(reader)
    }
}
