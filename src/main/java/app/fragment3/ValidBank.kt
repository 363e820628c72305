/*
 * Maps one bank entry of the open-banking response into ValidBank, including a nested list of
 * per-account totals, and writes it back out. The companion's map reads sixteen fields by index
 * from a ResponseReader. For index 15 it hands each list element to AccountSummedTotal.map, which
 * decodes seven fields with its own FIELDS array; createMarshaller mirrors this by writing each
 * element's own marshaller inside the list. Expiration and last-access times are read twice, once
 * as plain strings and once as Date values through the DATETIMEOFFSET custom type.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import java.math.BigDecimal
import java.util.Date

data class ValidBank(
    val __typename: String,
    val aspspId: Int?,
    val aspspName: String?,
    val bankName: String?,
    val bic: String?,
    val color: String?,
    val consentId: String?,
    val consentStatus: String?,
    val createDate: String?,
    val expirationDate: String?,
    val expirationDateTime: Date?,
    val icon: String?,
    val lastAccessDate: String?,
    val lastAccessDateTime: Date?,
    val isExpired: Boolean?,
    val accountSummedTotals: List<AccountSummedTotal?>?
) {
    fun createMarshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // writeInt takes the nullable aspspId as it is, so a null id is passed to the
                // writer, and the writer decides how that null is written.
                writer.writeInt(FIELDS[1], aspspId)
                writer.writeString(FIELDS[2], aspspName)
                writer.writeString(FIELDS[3], bankName)
                writer.writeString(FIELDS[4], bic)
                writer.writeString(FIELDS[5], color)
                writer.writeString(FIELDS[6], consentId)
                writer.writeString(FIELDS[7], consentStatus)
                writer.writeString(FIELDS[8], createDate)
                writer.writeString(FIELDS[9], expirationDate)
                // The DATETIMEOFFSET descriptor is cast to CustomTypeField so the date goes through the
                // custom-type path; a plain string write would lose the Date type. The same
                // applies to index 13.
                writer.writeCustom(FIELDS[10] as ResponseField.CustomTypeField, expirationDateTime)
                writer.writeString(FIELDS[11], icon)
                writer.writeString(FIELDS[12], lastAccessDate)
                writer.writeCustom(FIELDS[13] as ResponseField.CustomTypeField, lastAccessDateTime)
                writer.writeBoolean(FIELDS[14], isExpired)
                // The lambda receives the list as list. When accountSummedTotals is null, nothing
                // is written inside it, and a null element passes a null marshaller to
                // writeObject. For two non-null elements, writeObject runs twice in list order,
                // and each call writes seven fields through that element's createMarshaller.
                writer.writeList(FIELDS[15], accountSummedTotals) { list, listItemWriter ->
                    list?.forEach{ listItemWriter.writeObject(it?.createMarshaller()) }
                }
            }
        }
    }

    companion object {
        /**
         * Selects sixteen top-level fields, the last being the seven-field accountSummedTotals
         * block, with the same names and order as this FIELDS array and AccountSummedTotal's
         * FIELDS.
         */
        private val FRAGMENT_DEFINITION = "fragment validBank on OpenBankingValidBankType {\n" +
            "  __typename\n" +
            "  aspspId\n" +
            "  aspspName\n" +
            "  bankName\n" +
            "  bic\n" +
            "  color\n" +
            "  consentId\n" +
            "  consentStatus\n" +
            "  createDate\n" +
            "  expirationDate\n" +
            "  expirationDateTime\n" +
            "  icon\n" +
            "  lastAccessDate\n" +
            "  lastAccessDateTime\n" +
            "  isExpired\n" +
            "  accountSummedTotals {\n" +
            "    __typename\n" +
            "    accountKey\n" +
            "    accountNumber\n" +
            "    amount\n" +
            "    availableAmount\n" +
            "    currency\n" +
            "    isBlocked\n" +
            "  }\n" +
            "}"

        // Field descriptors, in the order they are read and written
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("aspspId", "aspspId", null, true, null),
            ResponseField.forString("aspspName", "aspspName", null, true, null),
            ResponseField.forString("bankName", "bankName", null, true, null),
            ResponseField.forString("bic", "bic", null, true, null),
            ResponseField.forString("color", "color", null, true, null),
            ResponseField.forString("consentId", "consentId", null, true, null),
            ResponseField.forString("consentStatus", "consentStatus", null, true, null),
            ResponseField.forString("createDate", "createDate", null, true, null),
            ResponseField.forString("expirationDate", "expirationDate", null, true, null),
            ResponseField.forCustomType("expirationDateTime", "expirationDateTime", null, true, GraphType.DATETIMEOFFSET, null),
            ResponseField.forString("icon", "icon", null, true, null),
            ResponseField.forString("lastAccessDate", "lastAccessDate", null, true, null),
            ResponseField.forCustomType("lastAccessDateTime", "lastAccessDateTime", null, true, GraphType.DATETIMEOFFSET, null),
            ResponseField.forBoolean("isExpired", "isExpired", null, true, null),
            ResponseField.forList("accountSummedTotals", "accountSummedTotals", null, true, null)
        )

        /**
         * Arguments follow constructor order, so FIELDS index n feeds the nth parameter. Indices
         * 8, 9 and 12 are all strings, so swapping any of them still compiles and runs but puts
         * one date string into another property. Only __typename is forced non-null with !!, which
         * throws if the response lacks it.
         */
        fun map(reader: ResponseReader): ValidBank {
            return ValidBank(
                reader.readString(FIELDS[0])!!,
                reader.readInt(FIELDS[1]),
                reader.readString(FIELDS[2]),
                reader.readString(FIELDS[3]),
                reader.readString(FIELDS[4]),
                reader.readString(FIELDS[5]),
                reader.readString(FIELDS[6]),
                reader.readString(FIELDS[7]),
                reader.readString(FIELDS[8]),
                reader.readString(FIELDS[9]),
                reader.readCustomType<Date>(FIELDS[10] as ResponseField.CustomTypeField),
                reader.readString(FIELDS[11]),
                reader.readString(FIELDS[12]),
                reader.readCustomType<Date>(FIELDS[13] as ResponseField.CustomTypeField),
                reader.readBoolean(FIELDS[14]),
                reader.readList<AccountSummedTotal>(FIELDS[15]) { listItemReader ->
                    listItemReader.readObject<AccountSummedTotal> { itemReader -> AccountSummedTotal.map(itemReader) }
                }
            )
        }
    }

    /**
     * Holds one entry of accountSummedTotals, with the same seven fields, types and order as
     * CurrencyAmountFragment. It is a separate type with its own descriptors, so a change to one
     * is not picked up by the other.
     */
    data class AccountSummedTotal(
        val __typename: String,
        val accountKey: Long?,
        val accountNumber: String?,
        val amount: BigDecimal?,
        val availableAmount: BigDecimal?,
        val currency: String?,
        val isBlocked: Boolean?
    ) {
        /**
         * Called once per non-null list element from ValidBank's marshaller, it writes through the
         * writer that writeObject hands it, so its fields go under that list item rather than at
         * the top level.
         */
        fun createMarshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // accountKey, amount and availableAmount are custom scalars (LONGGRAPHTYPE,
                // DECIMAL), so they use the cast to CustomTypeField and the custom writer. BigDecimal
                // keeps the exact decimal amount rather than rounding it through a double.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, accountKey)
                writer.writeString(FIELDS[2], accountNumber)
                writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, amount)
                writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, availableAmount)
                writer.writeString(FIELDS[5], currency)
                writer.writeBoolean(FIELDS[6], isBlocked)
            }
        }

        companion object {
            /**
             * These descriptors are private to this companion, so marshal and map here use these
             * seven and not ValidBank's sixteen. Index 1 means accountKey in this class but
             * aspspId in ValidBank.
             */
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
             * Called once per list item from ValidBank.map through readObject. Like the outer map,
             * it throws on a missing __typename. The Long and BigDecimal values come from whatever
             * adapter the reader holds for LONGGRAPHTYPE and DECIMAL.
             */
            fun map(reader: ResponseReader): AccountSummedTotal {
                return AccountSummedTotal(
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
}
