/*
 * Defines a GraphQL query that asks the server, under transfersView, for the commission accounts
 * of a foreign transfer, for a given source account key and amount. Each account comes back with
 * the transferAccount fragment's fields. The two constructor values are written into the request
 * as custom scalar variables. The response is parsed top-down: responseFieldMapper calls Data.map,
 * then TransfersView.map, then CommisAccountsForForeign.map, and Fragments.map finally hands off
 * to TransferAccount. The marshaller functions write the same tree back out in the same shape, and
 * equality depends only on the two inputs.
 */
package transfers.sourceaccounts

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.TransferAccount
import java.math.BigDecimal
import okio.ByteString
import app.banking.input.GraphType

/**
 * An immutable operation object; sourceAccountKey and amount are the only state, and every
 * variable, equality and string form is derived from them.
 */
class GetCommissionAccountsForForeignQuery(
    val sourceAccountKey: Long,
    val amount: BigDecimal,
) : Query<GetCommissionAccountsForForeignQuery.Data, GetCommissionAccountsForForeignQuery.Data, Operation.Variables> {
    /**
     * Parsing is delegated to the library parser, which builds Data through this query's
     * responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCommissionAccountsForForeignQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload can do the work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCommissionAccountsForForeignQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so custom scalars are handled only as the defaults allow.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCommissionAccountsForForeignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCommissionAccountsForForeignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full
     * QUERY_DOCUMENT text goes into the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // These keys must match the $sourceAccountKey and $amount names declared in
        // QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mapOf("sourceAccountKey" to sourceAccountKey, "amount" to amount)
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer: InputFieldWriter ->
            writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey)
            writer.writeCustom("amount", GraphType.DECIMAL, amount)
        }
    }

    override fun name(): OperationName = operationName

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
    = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The response data and the wrapped result are the same type, so the data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data  = Data.map(responseReader)
    }

    override fun variables(): Operation.Variables = variableValues

    /**
     * transfersView is nullable because its ResponseField is declared optional.
     */
    data class Data(
        val transfersView: TransfersView?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(fields[0], transfersView?.marshaller())
        }
        companion object {
            /**
             * The arguments are response name, field name, no field arguments, optional, and no
             * conditions.
             */
            private val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("transfersView", "transfersView", null, true, null))

            /**
             * The nested object reader is passed to TransfersView.map to build the child.
             */
            fun map(reader: ResponseReader): Data = Data(reader.readObject(fields[0]) { objectReader -> TransfersView.map(objectReader) })
        }
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Compares inputs only. BigDecimal equality depends on scale, so queries with amounts 1.0 and
     * 1.00 are not equal.
     */
    override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GetCommissionAccountsForForeignQuery) return false
                if (sourceAccountKey != other.sourceAccountKey) return false
                if (amount != other.amount) return false
                return true
            }

    /**
     * Uses the same two fields as equals. For example, with key 5, Long.hashCode gives 5, so the
     * result is 155 plus amount.hashCode().
     */
    override fun hashCode(): Int {
                var result = sourceAccountKey.hashCode()
                result = 31 * result + amount.hashCode()
                return result
            }

    override fun toString(): String = "GetCommissionAccountsForForeignQuery(sourceAccountKey=$sourceAccountKey, amount=$amount)"

    companion object {
        /**
         * Minified once when the class loads. The fragment definitions must be included because
         * the selection spreads ...transferAccount, which in turn spreads the other two fragments.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCommissionAccountsForForeignQuery(\$sourceAccountKey: LongGraphType!, \$amount: Decimal!) {\n  transfersView {\n    __typename\n    commisAccountsForForeign(sourceAccountKey: \$sourceAccountKey, amount: \$amount) {\n      __typename\n      ...transferAccount\n    }\n  }\n}\nfragment transferAccount on TransfersAccount {\n  __typename\n  availableAmount\n  ccy\n  accountName\n  accountNameShort\n  accountDescription\n  accountNumber\n  mainAccountKey\n  printAccountNumber\n  isAccountDefault\n  isBlocked\n  isDeposit\n  currencyAmounts {\n    __typename\n    ...accountsCurrencyAmount\n  }\n  background {\n    __typename\n    ...FileBackground\n  }\n}\nfragment accountsCurrencyAmount on CurrencyAmount {\n  __typename\n  currency\n  amount\n  accountKey\n  accountNumber\n  availableAmount\n  isBlocked\n}\nfragment FileBackground on BackgroundSettingItem {\n  __typename\n  userFile\n  defaultFile\n  themeTypeEnum\n}")

        /**
         * This value is what operationId() returns for the request.
         */
        private const val OPERATION_ID: String = "b5de8ad9bcd0ea45aa4ccdc3fdf6ed77f03fd59a21873081b65a57a4f105a507"

        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "GetCommissionAccountsForForeignQuery"
        }
    }

    /**
     * Mirrors the transfersView selection; the account list and each of its items may be null.
     */
    data class TransfersView(
        val __typename: String,
        val commisAccountsForForeign: List<CommisAccountsForForeign?>?,
    ) {
        data class CommisAccountsForForeign(
            val __typename: String,
            val fragments: Fragments,
        ) {
            /**
             * Holds the parsed transferAccount fragment for one account object.
             */
            data class Fragments(
                val transferAccount: TransferAccount,
            ) {
                /**
                 * Writes the fragment's fields into the current object's writer rather than into a
                 * nested object.
                 */
                fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                    writer ->
                    writer.writeFragment(transferAccount.marshaller)
                }

                /**
                 * The !! throws a NullPointerException if readFragment yields null, so each
                 * account object must produce a TransferAccount.
                 */
                companion object {
                    private val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                    // The fragment is read from the same object as its parent.
                    fun map(reader: ResponseReader): Fragments = Fragments(reader.readFragment(fields[0]) { fragmentReader -> TransferAccount.invoke(fragmentReader) }!!)
                }
            }

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeString(fields[0], __typename)
                // The fragment is written into the same writer, which mirrors Fragments.map
                // reading from the same reader.
                fragments.marshaller().marshal(writer)
            }
            companion object {
                private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

                /**
                 * __typename is declared non-optional, and the !! makes a missing value fail here;
                 * the same reader is then passed to Fragments.map.
                 */
                fun map(reader: ResponseReader): CommisAccountsForForeign = CommisAccountsForForeign(reader.readString(fields[0])!!, Fragments.map(reader))
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(fields[0], __typename)
            // A null list gives a null value, so nothing is written. A null item is written as a
            // null object, which keeps the list positions intact.
            writer.writeList(fields[1], commisAccountsForForeign) {
                value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }
        companion object {
            /**
             * The list field's arguments point to the query variables by name, so their values are
             * taken from variables() and never stored here.
             */
            private val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("commisAccountsForForeign", "commisAccountsForForeign", mapOf("sourceAccountKey" to mapOf("kind" to "Variable", "variableName" to "sourceAccountKey"), "amount" to mapOf("kind" to "Variable", "variableName" to "amount")), true, null))

            /**
             * Each list item is read as an object and mapped through CommisAccountsForForeign.map.
             */
            fun map(reader: ResponseReader): TransfersView = TransfersView(reader.readString(fields[0])!!, reader.readList(fields[1]) { listItemReader -> listItemReader.readObject { objectReader -> CommisAccountsForForeign.map(objectReader) } })
        }
    }
}
