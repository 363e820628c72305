/*
 * Defines a GraphQL query with no variables that requests the deposit maturities under
 * agreementsView, and turns the JSON reply into the nested data classes Data, AgreementsView,
 * Result and Maturity. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper; ResponseMapper then starts at Data.fromReader, and each level reads its
 * children through its own fromReader. The marshallers go the other way and write the same fields
 * back out. Within each class, the private FIELDS array is shared by its reader and its
 * marshaller, so both must index it the same way.
 */
package app.deposit2

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Data is used for both the raw and the wrapped result type, because wrapData hands its argument
 * back unchanged.
 */
class GetDepositMaturitiesQuery : Query<GetDepositMaturitiesQuery.Data, GetDepositMaturitiesQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositMaturitiesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, then uses the BufferedSource overload, so both
     * input kinds go through one parser path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositMaturitiesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT; these adapters are what the reader uses for custom scalar
     * fields such as minDate, maxDate and date.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDepositMaturitiesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDepositMaturitiesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full minified query text.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns the fixed OPERATION_ID constant held in the companion object.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query document declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)


    /**
     * Uses the same flags as the no-argument version, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Returns the argument as is, so a null Data stays null.
     */
    override fun wrapData(data: Data?): Data? = data


    override fun name(): OperationName = OPERATION_NAME


    /**
     * Returns a new ResponseMapper on each call; the mapper keeps no state of its own.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    /** Data class representing the GraphQL response */
    data class Data(val agreementsView: AgreementsView?) : Operation.Data {
        /**
         * If agreementsView is null, null is written for the field instead of a nested object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], agreementsView?.marshaller())
        }

        companion object {
            /**
             * Declares agreementsView as a nullable object field with no arguments and no
             * conditions; index 0 is the only entry.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "agreementsView",
                    "agreementsView",
                    null,
                    true,
                    null
                )
            )

            /**
             * readObject yields null when the field is null in the reply, and in that case Data
             * holds a null agreementsView.
             */
            fun fromReader(reader: ResponseReader): Data = Data(
                reader.readObject<AgreementsView>(
                    FIELDS[0]
                ) { reader1 -> AgreementsView.fromReader(reader1) }
            )
        }
    }

    /** The agreementsView object of the response */
    data class AgreementsView(val __typename: String, val result: Result?) {
        /**
         * Writes __typename first and result second, following the order of FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(
                FIELDS[0],
                __typename
            )
            // The if/else sends null to writeObject when result is absent, so a null result is
            // written as a JSON null.
            writer.writeObject(
                FIELDS[1],
                if (result != null) {
                    result.marshaller()
                } else {
                    null
                }
            )
        }

        companion object {
            /**
             * Index 1 uses "result" as its response key and "getDepositMaturities" as its field
             * name, matching the alias in QUERY_DOCUMENT. The reader looks the value up under
             * "result".
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "result",
                    "getDepositMaturities",
                    null,
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-nullable, so a missing value makes the !! throw a
             * NullPointerException while parsing.
             */
            fun fromReader(reader: ResponseReader): AgreementsView = AgreementsView(
                reader.readString(FIELDS[0])!!,
                reader.readObject<Result>(
                    FIELDS[1]
                ) { reader1 -> Result.fromReader(reader1) }
            )
        }
    }

    /** The deposit maturities result, read from the getDepositMaturities field */
    data class Result(
        val __typename: String,
        val minDate: java.util.Date?,
        val maxDate: java.util.Date?,
        val maturities: List<Maturity?>?
    ) {
        /**
         * Writes the four fields in FIELDS order: index 0 is __typename, 1 is minDate, 2 is
         * maxDate and 3 is maturities.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(
                FIELDS[0],
                __typename
            )
            // The cast works because index 1 was built with forCustomType, and writeCustom needs a
            // CustomTypeField. Reordering FIELDS would break this cast.
            writer.writeCustom(
                FIELDS[1] as ResponseField.CustomTypeField,
                minDate
            )
            writer.writeCustom(
                FIELDS[2] as ResponseField.CustomTypeField,
                maxDate
            )
            writer.writeList(
                FIELDS[3],
                maturities,
                MaturityListWriter
            )
        }

        companion object {
            /**
             * Both date fields are nullable DATETIMEOFFSET custom scalars, and the maturities list
             * is nullable as well.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "minDate",
                    "minDate",
                    null,
                    true,
                    GraphType.DATETIMEOFFSET,
                    null
                ),
                ResponseField.forCustomType(
                    "maxDate",
                    "maxDate",
                    null,
                    true,
                    GraphType.DATETIMEOFFSET,
                    null
                ),
                ResponseField.forList(
                    "maturities",
                    "maturities",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads each list element as a nested object and hands its reader to
             * Maturity.fromReader, by way of MaturityReader.
             */
            object MaturityListReader : (ResponseReader.ListItemReader) -> Maturity {
                override fun invoke(reader: ResponseReader.ListItemReader): Maturity =
                    reader.readObject { reader2 ->
                        MaturityReader.invoke(reader2)
                    }

                object MaturityReader : (ResponseReader) -> Maturity {
                    override fun invoke(reader2: ResponseReader): Maturity = Maturity.fromReader(reader2)
                }
            }

            /**
             * minDate, maxDate and maturities are read without !!, so null values in the reply
             * simply become null properties.
             */
            fun fromReader(reader: ResponseReader): Result = Result(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<java.util.Date>(
                    FIELDS[1] as ResponseField.CustomTypeField
                ),
                reader.readCustomType<java.util.Date>(
                    FIELDS[2] as ResponseField.CustomTypeField
                ),
                reader.readList<Maturity>(
                    FIELDS[3],
                    MaturityListReader
                )
            )
        }

        /**
         * A null list makes this writer write no items at all. Null items are still written one by
         * one. For example, [m1, null] leads to writeObject(m1's marshaller) and then
         * writeObject(null).
         */
        object MaturityListWriter : (List<Maturity?>?, ResponseWriter.ListItemWriter) -> kotlin.Unit {
            override fun invoke(list: List<Maturity?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                if (list != null) {
                    for (item in list) {
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }
    }

    /** A single maturity date with its label */
    data class Maturity(val __typename: String, val date: java.util.Date, val label: String?) {
        /**
         * Writes __typename, date and label in FIELDS order; only label can be null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(
                FIELDS[0],
                __typename
            )
            // date is non-null in Maturity, so a value is always passed to writeCustom here.
            writer.writeCustom(
                FIELDS[1] as ResponseField.CustomTypeField,
                date
            )
            writer.writeString(
                FIELDS[2],
                label
            )
        }

        companion object {
            /**
             * date is declared non-nullable (false) and label nullable (true), and this matches
             * the Kotlin property types.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "date",
                    "date",
                    null,
                    false,
                    GraphType.DATETIMEOFFSET,
                    null
                ),
                ResponseField.forString(
                    "label",
                    "label",
                    null,
                    true,
                    null
                )
            )

            /**
             * The !! after readCustomType means a maturity whose date is null throws during
             * parsing, rather than being kept with a missing date.
             */
            fun fromReader(reader: ResponseReader): Maturity = Maturity(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<java.util.Date>(
                    FIELDS[1] as ResponseField.CustomTypeField
                )!!,
                reader.readString(FIELDS[2])
            )
        }
    }

    /**
     * This mapper is the entry point the response parser uses to build Data from the root reader.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.fromReader(responseReader)
    }

    companion object {
        /**
         * The query text is minified once, when the companion object is initialised, and reused
         * for every request.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getDepositMaturitiesQuery {\n" +
                "  agreementsView {\n" +
                "    __typename\n" +
                "    result: getDepositMaturities {\n" +
                "      __typename\n" +
                "      minDate\n" +
                "      maxDate\n" +
                "      maturities {\n" +
                "        __typename\n" +
                "        date\n" +
                "        label\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID: String = "317b8ff6bd4a62801de64bd25296b68275cb45757d5ed102af401c3d8a8f01ac"

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getDepositMaturitiesQuery"
        }
    }
}
