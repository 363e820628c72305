package app.fragment3

import a3.n_2
import a3.o
import a3.p_2
import app.banking.input.GraphType
import y2.s_2
import java.math.BigDecimal

data class CurrencyAmountFragment(
        val __typename: String,
        val accountKey: Long?,
        val accountNumber: String?,
        val amount: BigDecimal?,
        val availableAmount: BigDecimal?,
        val currency: String?,
        val isBlocked: Boolean?
){
    fun createMarshaller(): n_2 {
        return object : n_2 {
            override fun marshal(writer: p_2) {
                writer.f(FIELDS[0], __typename)
                // The casts to s_2.d_2 are needed because accountKey (LONGGRAPHTYPE) and both
                // amounts (DECIMAL) are custom scalars. Each must keep its matching GraphType
                // descriptor at the same index.
                writer.e(FIELDS[1] as s_2.d_2, accountKey)
                writer.f(FIELDS[2], accountNumber)
                writer.e(FIELDS[3] as s_2.d_2, amount)
                writer.e(FIELDS[4] as s_2.d_2, availableAmount)
                writer.f(FIELDS[5], currency)
                writer.b(FIELDS[6], isBlocked)
            }
        }
    }

    companion object {
        /**
         * Selection text for CurrencyAmount. It should list the same fields, in the same order, as
         * FIELDS.
         */
        private val FRAGMENT_DEFINITION = "fragment CurrencyAmountFragment on CurrencyAmount {\n" +
                "  __typename\n" +
                "  accountKey\n" +
                "  accountNumber\n" +
                "  amount\n" +
                "  availableAmount\n" +
                "  currency\n" +
                "  isBlocked\n" +
                "}"

        // Field descriptors, in the order they are read and written
        private val FIELDS: Array<s_2> = arrayOf(
                s_2.h("__typename", "__typename", null, false, null),
                s_2.b("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                s_2.h("accountNumber", "accountNumber", null, true, null),
                s_2.b("amount", "amount", null, true, GraphType.DECIMAL, null),
                s_2.b("availableAmount", "availableAmount", null, true, GraphType.DECIMAL, null),
                s_2.h("currency", "currency", null, true, null),
                s_2.a("isBlocked", "isBlocked", null, true, null)
        )

        /**
         * Builds the fragment in FIELDS order. The !! throws when __typename is absent, since it
         * is the only non-nullable descriptor; all other values may be null.
         */
        fun map(reader: o): CurrencyAmountFragment {
            return CurrencyAmountFragment(
                    reader.j(FIELDS[0])!!,
                    reader.c<Long>(FIELDS[1] as s_2.d_2),
                    reader.j(FIELDS[2]),
                    reader.c<BigDecimal>(FIELDS[3] as s_2.d_2),
                    reader.c<BigDecimal>(FIELDS[4] as s_2.d_2),
                    reader.j(FIELDS[5]),
                    reader.b(FIELDS[6])
            )
        }
    }
}
