/*
 * Maps a currency-and-amount fragment between a GraphQL response and a Kotlin data class. invoke
 * reads the three fields by their FIELDS index, and the marshaller writes them back in the same
 * order. The amount is a custom DECIMAL scalar, so turning it into a BigDecimal relies on the
 * custom type mapping for GraphType.DECIMAL.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal

data class CurrencyAmount(
    val __typename: String,
    val currency: String?,
    val amount: BigDecimal?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], currency)
            // The cast holds because FIELDS[2] is built with forCustomType; a null amount writes a
            // null field.
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, amount)
        }
    }

    companion object {
        private const val FRAGMENT_DEFINITION: String = "fragment currencyAmount on CurrencyAmount {\n" +
                "  __typename\n" +
                "  currency\n" +
                "  amount\n" +
                "}"

        /**
         * Only __typename is non-null; currency and amount may be absent and are then read as
         * null.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null)
        )

        /**
         * __typename uses !! and throws when absent. The amount is cast to a nullable BigDecimal,
         * so a missing amount stays null instead of failing.
         */
        operator fun invoke(reader: ResponseReader): CurrencyAmount {
            return CurrencyAmount(
                    __typename = reader.readString(FIELDS[0])!!,
                    currency = reader.readString(FIELDS[1]),
                    amount = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField) as BigDecimal?
            )
        }
    }
}
