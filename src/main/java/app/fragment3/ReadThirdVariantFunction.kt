package app.fragment3

import a3.o

internal object ReadThirdVariantFunction :
    Function1<o, StatementDetailsResponse.ThirdVariant> {
    /**
     * Exposes ThirdVariant.map as a Function1 over the reader o.
     */
    override fun invoke(reader: o): StatementDetailsResponse.ThirdVariant {
        return StatementDetailsResponse.ThirdVariant.map(reader)
    }
}
