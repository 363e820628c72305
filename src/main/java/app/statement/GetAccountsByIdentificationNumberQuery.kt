/*
 * Builds a GraphQL query that takes an identification number and a source account key, and decodes
 * the response into a transfersView holding beneficiary entries, each with its accounts and
 * beneficiary name. The outer class gives the Apollo runtime the query text, the operation name
 * and the variables, composes request bodies, and parses response bytes through
 * responseFieldMapper. Decoding runs top-down: Data.read calls TransfersView.read, which reads
 * each list item with GetAccountsByIdentificationNumber.read, which in turn calls Account.read.
 * Each marshaller() walks the same tree to write values back out. Each nested class keeps a
 * private FIELDS array, and its positions must match the indices used in both read and marshaller.
 */
package app.statement

import app.banking.input.GraphType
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
import okio.ByteString

/**
 * The two constructor values become the query variables. Because this is a data class, two queries
 * with the same identification number and key are equal.
 */
data class GetAccountsByIdentificationNumberQuery(
    val identificationNumber: String,
    val sourceAccountKey: Long,
) : Query<GetAccountsByIdentificationNumberQuery.Data, GetAccountsByIdentificationNumberQuery.Data, Operation.Variables> {
    /**
     * Hands the stream and this query to the library's response parser, which uses
     * responseFieldMapper to build Data. Every other parse overload ends up here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAccountsByIdentificationNumberQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource by the overload
     * above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAccountsByIdentificationNumberQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters when the caller gives none.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAccountsByIdentificationNumberQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAccountsByIdentificationNumberQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true with the default adapters, so the
     * request carries the full minified query text.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String {
        return "d6247d06c1077b0e2218991452963b226f76c81fc15a01a465db60b74e8e8250"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The result type of this query is Data itself, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the variables object declared near the end of the class, which reads the constructor
     * values each time it is asked.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * The parser calls this with a reader over the response's data object. Building the
             * tree starts at Data.read.
             */
            override fun map(responseReader: ResponseReader): Data {
                return GetAccountsByIdentificationNumberQuery.Data.read(responseReader)
            }
        }
    }

    /**
     * Root of the response. transfersView is declared optional in FIELDS, so a server null gives
     * Data(null).
     */
    data class Data(
        val transfersView: TransfersView?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Passes null to writeObject when transfersView is null, rather than a marshaller.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], transfersView?.marshaller())
            }
        }

        companion object {
            /**
             * Arguments are: response name, field name, no arguments, optional = true, no
             * conditions.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("transfersView", "transfersView", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<TransfersView>(FIELDS[0]) { reader2 ->
                        TransfersView.read(reader2)
                    }
                )
            }
        }
    }


    /**
     * __typename is required. Both the result list and each of its elements may be null.
     */
    data class TransfersView(
        val __typename: String,
        val getAccountsByIdentificationNumber: List<GetAccountsByIdentificationNumber?>?,
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Because of the list?. guard, nothing is iterated when the whole list is null.
                writer.writeList(FIELDS[1], getAccountsByIdentificationNumber) { list, listItemWriter ->
                    // null entries are written as null list items
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map records that both arguments of the list field come from the query
             * variables of the same names, as in the call inside QUERY_DOCUMENT.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "getAccountsByIdentificationNumber",
                    "getAccountsByIdentificationNumber",
                    mapOf(
                        "identificationNumber" to mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "identificationNumber")
                        ),
                        "sourceAccountKey" to mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "sourceAccountKey")
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The !! on __typename throws NullPointerException if the server omits it. Each list
             * element is read as an object through GetAccountsByIdentificationNumber.read.
             */
            fun read(reader: ResponseReader): TransfersView {
                return TransfersView(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<GetAccountsByIdentificationNumber>(FIELDS[1]) { reader2 ->
                        reader2.readObject<GetAccountsByIdentificationNumber> { reader3 ->
                            GetAccountsByIdentificationNumber.read(reader3)
                        }
                    }
                )
            }
        }
    }

    /**
     * One result entry: a possibly-null list of possibly-null accounts and an optional beneficiary
     * name.
     */
    data class GetAccountsByIdentificationNumber(
        val __typename: String,
        val accounts: List<Account?>?,
        val beneficiaryName: String?,
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeList(FIELDS[1], accounts) { list, listItemWriter ->
                    // null entries are written as null list items
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                // Index 2 is beneficiaryName, matching the third FIELDS entry and the third value
                // read in read().
                writer.writeString(FIELDS[2], beneficiaryName)
            }
        }

        companion object {
            /**
             * The order is __typename at 0, accounts at 1 and beneficiaryName at 2. Both read and
             * marshaller use these indices.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("accounts", "accounts", null, true, null),
                ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, null)
            )

            /**
             * Values are read in FIELDS order. A missing __typename throws because of !!, while
             * missing accounts or beneficiaryName become null.
             */
            fun read(reader: ResponseReader): GetAccountsByIdentificationNumber {
                return GetAccountsByIdentificationNumber(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<Account>(FIELDS[1]) { reader2 ->
                        reader2.readObject<Account> { reader3 ->
                            Account.read(reader3)
                        }
                    },
                    reader.readString(FIELDS[2])
                )
            }
        }
    }

    /**
     * accountKey is a LongGraphType custom scalar mapped to Long?, and accountNumber is a plain
     * string.
     */
    data class Account(
        val __typename: String,
        val accountKey: Long?,
        val accountNumber: String?,
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // writeCustom needs a CustomTypeField. The cast works because FIELDS[1] is built
                // with forCustomType; reordering FIELDS would make it throw ClassCastException.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, accountKey)
                writer.writeString(FIELDS[2], accountNumber)
            }
        }

        companion object {
            /**
             * forCustomType ties accountKey to GraphType.LONGGRAPHTYPE, so its value is converted
             * by the scalar adapter for that type.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null)
            )

            /**
             * readCustomType<Long> relies on the same cast and on the LONGGRAPHTYPE adapter to
             * turn the raw value into a Long.
             */
            fun read(reader: ResponseReader): Account {
                return Account(
                    __typename = reader.readString(FIELDS[0])!!,
                    accountKey = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField),
                    accountNumber = reader.readString(FIELDS[2])
                )
            }
        }
    }

    companion object {
        /**
         * Returned by name(). The string matches the operation name inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetAccountsByIdentificationNumber"
            }
        }

        /**
         * Minified once, when the companion is initialised. It declares $identificationNumber as
         * String! and $sourceAccountKey as LongGraphType!, matching the keys written by the
         * variables object. Its selection set must stay in step with the FIELDS arrays.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetAccountsByIdentificationNumber(\$identificationNumber: String!, \$sourceAccountKey: LongGraphType!) {\n  transfersView {\n    __typename\n    getAccountsByIdentificationNumber(identificationNumber: \$identificationNumber, sourceAccountKey: \$sourceAccountKey) {\n      __typename\n      accounts {\n        __typename\n        accountKey\n        accountNumber\n      }\n      beneficiaryName\n    }\n  }\n}")
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so
            // GetAccountsByIdentificationNumberQuery("123", 42L) yields {identificationNumber=123,
            // sourceAccountKey=42} in that order.
            val linkedHashMap: MutableMap<String, Any?> = LinkedHashMap()
            linkedHashMap.put("identificationNumber", identificationNumber)
            linkedHashMap.put("sourceAccountKey", sourceAccountKey)
            return linkedHashMap
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(inputFieldWriter: InputFieldWriter) {
                    inputFieldWriter.writeString("identificationNumber", identificationNumber)
                    // The key goes through the custom-type writer, so its encoding comes from the
                    // adapter registered for LONGGRAPHTYPE, not from a plain number write.
                    inputFieldWriter.writeCustom(
                        "sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey
                    )
                }
            }
        }
    }

    /**
     * Same flags as the no-argument composeRequestBody, but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes the caller's persisted-query and document flags straight to the composer, unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
        )
    }
}
