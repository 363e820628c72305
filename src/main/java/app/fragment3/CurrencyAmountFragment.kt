/*
 * Holds one CurrencyAmount selection from a GraphQL response and converts it in both directions.
 * The companion's map reads each field from a ResponseReader using the descriptor at the matching
 * FIELDS index and passes the values by position to the constructor. createMarshaller returns an
 * object that writes the same seven values back through a ResponseWriter with the same indices.
 * Both directions share FIELDS, so each index, its descriptor type and the constructor position
 * must stay aligned.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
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
    /**
     * Each call returns a new marshaller that reads this instance's val properties when marshal
     * runs, so repeated writes use unchanged values.
     */
    fun createMarshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The casts to CustomTypeField are needed because accountKey (LONGGRAPHTYPE) and both
                // amounts (DECIMAL) are custom scalars. Each must keep its matching GraphType
                // descriptor at the same index.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, accountKey)
                writer.writeString(FIELDS[2], accountNumber)
                writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, amount)
                writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, availableAmount)
                writer.writeString(FIELDS[5], currency)
                writer.writeBoolean(FIELDS[6], isBlocked)
            }
        }
    }

    companion object {
        /**
         * Lists the same seven fields in the same order as FIELDS; adding a field to one and not
         * the other leaves them out of step.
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
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("availableAmount", "availableAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forBoolean("isBlocked", "isBlocked", null, true, null)
        )

        /**
         * The !! makes a missing or null __typename throw a NullPointerException, which matches
         * the non-optional descriptor at index 0; every other field may come back null. Arguments
         * are positional, so swapping indices 3 and 4 would silently put availableAmount into
         * amount, because both are BigDecimal.
         */
        fun map(reader: ResponseReader): CurrencyAmountFragment {
            return CurrencyAmountFragment(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(FIELDS[2]),
                    reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField),
                    reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                    reader.readString(FIELDS[5]),
                    reader.readBoolean(FIELDS[6])
            )
        }
    }
}
