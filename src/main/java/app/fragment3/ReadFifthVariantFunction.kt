package app.fragment3

import a3.o

internal object ReadFifthVariantFunction :
    Function1<o, StatementDetailsResponse.FifthVariant> {
    /**
     * Exposes FifthVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.FifthVariant {
        return StatementDetailsResponse.FifthVariant.map(reader)
    }
}
