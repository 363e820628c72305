package app.fragment3

import a3.n_2
import a3.o
import a3.p_2
import app.banking.input.GraphType
import y2.s_2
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
    /**
     * Writes every field back in FIELDS order. Index and descriptor kind must match the property
     * type: h with string writers, e with the Int writer, b with custom scalars and a with
     * Boolean.
     */
    fun createMarshaller(): n_2 {
        return object : n_2 {
            override fun marshal(writer: p_2) {
                writer.f(FIELDS[0], __typename)
                writer.h(FIELDS[1], aspspId)
                writer.f(FIELDS[2], aspspName)
                writer.f(FIELDS[3], bankName)
                writer.f(FIELDS[4], bic)
                writer.f(FIELDS[5], color)
                writer.f(FIELDS[6], consentId)
                writer.f(FIELDS[7], consentStatus)
                writer.f(FIELDS[8], createDate)
                writer.f(FIELDS[9], expirationDate)
                // The DATETIMEOFFSET descriptor is cast to s_2.d_2 so the date goes through the
                // custom-type path; a plain string write would lose the Date type. The same
                // applies to index 13.
                writer.e(FIELDS[10] as s_2.d_2, expirationDateTime)
                writer.f(FIELDS[11], icon)
                writer.f(FIELDS[12], lastAccessDate)
                writer.e(FIELDS[13] as s_2.d_2, lastAccessDateTime)
                writer.b(FIELDS[14], isExpired)
                // Each list entry writes its own nested marshaller. A null entry is passed on as
                // null rather than skipped, so list length and positions are kept.
                writer.d(FIELDS[15], accountSummedTotals) { list, listItemWriter ->
                    list?.forEach{ listItemWriter.c(it?.createMarshaller()) }
                }
            }
        }
    }

    companion object {
        /**
         * Selection text for this fragment. Its field list and nested selection should stay in
         * step with FIELDS and with the AccountSummedTotal descriptors.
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
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.h("__typename", "__typename", null, false, null),
            s_2.e("aspspId", "aspspId", null, true, null),
            s_2.h("aspspName", "aspspName", null, true, null),
            s_2.h("bankName", "bankName", null, true, null),
            s_2.h("bic", "bic", null, true, null),
            s_2.h("color", "color", null, true, null),
            s_2.h("consentId", "consentId", null, true, null),
            s_2.h("consentStatus", "consentStatus", null, true, null),
            s_2.h("createDate", "createDate", null, true, null),
            s_2.h("expirationDate", "expirationDate", null, true, null),
            s_2.b("expirationDateTime", "expirationDateTime", null, true, GraphType.DATETIMEOFFSET, null),
            s_2.h("icon", "icon", null, true, null),
            s_2.h("lastAccessDate", "lastAccessDate", null, true, null),
            s_2.b("lastAccessDateTime", "lastAccessDateTime", null, true, GraphType.DATETIMEOFFSET, null),
            s_2.a("isExpired", "isExpired", null, true, null),
            s_2.f("accountSummedTotals", "accountSummedTotals", null, true, null)
        )

        /**
         * Rebuilds a ValidBank from a response reader by walking FIELDS in the same index order
         * that marshal writes them. __typename is the only field declared non-nullable, so the !!
         * throws if the reader yields null for it; every other field may be null.
         */
        fun map(reader: o): ValidBank {
            return ValidBank(
                reader.j(FIELDS[0])!!,
                reader.g(FIELDS[1]),
                reader.j(FIELDS[2]),
                reader.j(FIELDS[3]),
                reader.j(FIELDS[4]),
                reader.j(FIELDS[5]),
                reader.j(FIELDS[6]),
                reader.j(FIELDS[7]),
                reader.j(FIELDS[8]),
                reader.j(FIELDS[9]),
                reader.c<Date>(FIELDS[10] as s_2.d_2),
                reader.j(FIELDS[11]),
                reader.j(FIELDS[12]),
                reader.c<Date>(FIELDS[13] as s_2.d_2),
                reader.b(FIELDS[14]),
                reader.h<AccountSummedTotal>(FIELDS[15]) { listItemReader ->
                    listItemReader.c<AccountSummedTotal> { itemReader -> AccountSummedTotal.map(itemReader) }
                }
            )
        }
    }

    /**
     * Nested item of accountSummedTotals, with the same shape as CurrencyAmountFragment but its
     * own descriptor array.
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
        fun createMarshaller(): n_2 = object : n_2 {
            override fun marshal(writer: p_2) {
                writer.f(FIELDS[0], __typename)
                // accountKey, amount and availableAmount are custom scalars (LONGGRAPHTYPE,
                // DECIMAL), so they use the cast to s_2.d_2 and the custom writer. BigDecimal
                // keeps the exact decimal amount rather than rounding it through a double.
                writer.e(FIELDS[1] as s_2.d_2, accountKey)
                writer.f(FIELDS[2], accountNumber)
                writer.e(FIELDS[3] as s_2.d_2, amount)
                writer.e(FIELDS[4] as s_2.d_2, availableAmount)
                writer.f(FIELDS[5], currency)
                writer.b(FIELDS[6], isBlocked)
            }
        }

        companion object {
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
             * Index i here must describe the i-th constructor argument. Reordering FIELDS without
             * also reordering these reads would silently assign values to the wrong properties.
             */
            fun map(reader: o): AccountSummedTotal {
                return AccountSummedTotal(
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
}
