package app.fragment3

import a3.o

internal object ReadFirstVariantFunction :
    Function1<o, StatementDetailsResponse.FirstVariant> {
    /**
     * Exposes FirstVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.FirstVariant {
        return StatementDetailsResponse.FirstVariant.map(reader)
    }
}
