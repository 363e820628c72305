package app.fragment3

import a3.o

internal object ReadSixthVariantFunction :
    Function1<o, StatementDetailsResponse.SixthVariant> {
    /**
     * Exposes SixthVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.SixthVariant {
        return StatementDetailsResponse.SixthVariant.map(reader)
    }
}
