package app.fragment3

import a3.o

internal object ReadSecondVariantFunction :
    Function1<o, StatementDetailsResponse.SecondVariant> {
    /**
     * Exposes SecondVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.SecondVariant {
        return StatementDetailsResponse.SecondVariant.map(reader)
    }
}
