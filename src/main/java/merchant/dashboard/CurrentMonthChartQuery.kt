/*
 * Defines an Apollo GraphQL query with no variables that fetches the current month's chart from
 * merchantDashboardViewV2, split into eCommerce and pos entries, each carrying an amount and a
 * count. Requests are built by the composeRequestBody overloads, which hand this operation to
 * OperationRequestBodyComposer, and response bytes go through the parse overloads to
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Reading descends
 * from Data to MerchantDashboardViewV2, then CurrentMonthChart, then ECommerce and Pos; each
 * companion invoke reads its own FIELDS array by index, and each marshaller writes the same
 * indices back. Because reading and writing share each FIELDS array, an entry's position must
 * match the index used in both paths.
 */
package merchant.dashboard

import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import okio.ByteString

class CurrentMonthChartQuery : Query<CurrentMonthChartQuery.Data, CurrentMonthChartQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CurrentMonthChartQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer so this overload can reuse the BufferedSource path
     * instead of parsing separately.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CurrentMonthChartQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without an adapter set fall back to ScalarTypeAdapters.DEFAULT, which is what
     * converts the GraphType.DECIMAL amount fields during reading.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CurrentMonthChartQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CurrentMonthChartQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags match the parameter order of the three-argument overload: autoPersistQueries is
     * false and withQueryDocument is true, so the query text is included in the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * This is the parser's entry point into the generated types; it delegates to Data.invoke,
     * which reads the root object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data.invoke(it) }
    }

    /**
     * The operation's data type and wrapped type are both Data, so the value is passed through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Fixed identifier string; nothing here derives it from QUERY_DOCUMENT, so editing the query
     * text leaves it unchanged.
     */
    override fun operationId(): String = "9a2d718103b4f3177ae3d2b9ce48eca37c23d86144073ca562ea26e0d7bbc798"

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Same flags as the no-argument overload, but uses the caller's adapters to serialize custom
     * scalars.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    companion object {

        // Minified once when the companion is initialised; the field names and nesting must match
        // the FIELDS arrays below, because the readers look values up by those response names.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCurrentMonthChartQuery {\n  merchantDashboardViewV2 {\n    __typename\n    currentMonthChart {\n      __typename\n      eCommerce {\n        __typename\n        amount\n        count\n      }\n      pos {\n        __typename\n        amount\n        count\n      }\n    }\n  }\n}")

        // Matches the operation name written in QUERY_DOCUMENT.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCurrentMonthChartQuery"
            }
        }

    }

    /**
     * __typename is non-null while amount and count are nullable, matching the optional flags
     * given in FIELDS.
     */
    data class Pos(
        val __typename: String,
        val amount: BigDecimal?,
        val count: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {writer ->
                writer.writeString(FIELDS[0], this@Pos.__typename)
                // The cast is required because writeCustom takes a CustomTypeField; it holds only
                // while index 1 is the entry built by forCustomType, so reordering FIELDS would
                // make it throw.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@Pos.amount)
                writer.writeInt(FIELDS[2], this@Pos.count)
            }
        }

        companion object {
            /**
             * In each entry the arguments are the response name, field name, arguments (none),
             * whether the field is optional, and for amount its scalar type.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forInt("count", "count", null, true, null)
            )

            /**
             * The !! throws if __typename is missing or null, while a null amount or count is
             * simply kept as null.
             */
            operator fun invoke(responseReader: ResponseReader): Pos {
                return Pos(
                    responseReader.readString(FIELDS[0])!!,
                    responseReader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                    responseReader.readInt(FIELDS[2])
                )
            }
        }
    }

    /**
     * merchantDashboardViewV2 is optional, so a response whose root object is null still yields a
     * Data instance holding null.
     */
    data class Data(
        val merchantDashboardViewV2: MerchantDashboardViewV2?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When the child is null, a null marshaller is passed, so the field is written as
            // null.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    FIELDS[0],
                    merchantDashboardViewV2?.marshaller()
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null)
            )

            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(responseReader.readObject(FIELDS[0]) { reader -> MerchantDashboardViewV2.invoke(reader) })
            }
        }
    }

    data class MerchantDashboardViewV2(
        val __typename: String,

        val currentMonthChart: CurrentMonthChart?
    ) {
        /**
         * Writes __typename first and then the nested chart, the same order as FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(
                    FIELDS[1],
                    currentMonthChart?.marshaller()
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("currentMonthChart", "currentMonthChart", null, true, null)
            )

            /**
             * The nested reader is handed to CurrentMonthChart.invoke, so parsing of the chart is
             * delegated one level down.
             */
            operator fun invoke(responseReader: ResponseReader): MerchantDashboardViewV2 {
                return MerchantDashboardViewV2(
                    responseReader.readString(FIELDS[0])!!,
                    responseReader.readObject(FIELDS[1]) { reader -> CurrentMonthChart.invoke(reader) })
            }
        }
    }

    /**
     * A separate copy with the same shape and FIELDS as Pos; a schema change to one is not
     * reflected in the other.
     */
    data class ECommerce(
        val __typename: String,
        val amount: BigDecimal?,
        val count: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {writer ->
                writer.writeString(FIELDS[0], this@ECommerce.__typename)
                // As in Pos, the cast depends on index 1 being the forCustomType entry.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@ECommerce.amount)
                writer.writeInt(FIELDS[2], this@ECommerce.count)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forInt("count", "count", null, true, null)
            )

            /**
             * Like Pos.invoke, the !! fails on a missing __typename, while absent amount or count
             * values become null.
             */
            operator fun invoke(responseReader: ResponseReader): ECommerce {
                return ECommerce(
                    responseReader.readString(FIELDS[0])!!,
                    responseReader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                    responseReader.readInt(FIELDS[2])
                )
            }
        }
    }

    /**
     * Groups the two chart series; either can be null independently when the server omits it.
     */
    data class CurrentMonthChart(
        val __typename: String,
        val eCommerce: ECommerce?,

        val pos: Pos?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(
                    FIELDS[0],
                    __typename
                )
                // Index 1 is eCommerce and index 2 is pos, the same mapping the reader in invoke
                // relies on.
                writer.writeObject(
                    FIELDS[1],
                    eCommerce?.marshaller()
                )
                writer.writeObject(
                    FIELDS[2],
                    pos?.marshaller()
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("eCommerce", "eCommerce", null, true, null),
                ResponseField.forObject("pos", "pos", null, true, null)
            )

            /**
             * Reads indices 0 to 2 in FIELDS order, delegating each nested object to its own
             * companion invoke.
             */
            operator fun invoke(responseReader: ResponseReader): CurrentMonthChart {
                return CurrentMonthChart(
                    responseReader.readString(FIELDS[0])!!,
                    responseReader.readObject(FIELDS[1]) { reader -> ECommerce.invoke(reader) },
                    responseReader.readObject(FIELDS[2]) { reader -> Pos.invoke(reader) })
            }
        }
    }
}
