/*
 * Defines a GraphQL query with no variables that fetches the source accounts offered as transfer
 * filters, nested as signableObjectsView, then result (aliased from signableTransfersFilterList),
 * then srcAccounts. Incoming JSON goes through parse into DataFieldMapper, which calls
 * Data.fromResponse. Each nested type reads its own fields through a small ObjectReader mapper
 * that delegates to its companion fromResponse, while the marshaller methods walk the same tree in
 * reverse. Every fields array is indexed by position, so its order, the indices used in marshaller
 * and fromResponse, and the query document text must be kept in step.
 */
package app.belvivex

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Data serves both as the parsed data and as the wrapped result, so wrapData hands it back
 * unchanged.
 */
class GetTransfersFilterAccountsQuery : Query<GetTransfersFilterAccountsQuery.Data, GetTransfersFilterAccountsQuery.Data, Operation.Variables> {
    /**
     * Reads a response stream with the given scalar adapters; the other three parse overloads all
     * end up here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransfersFilterAccountsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so byte-string input can go through the stream parser
     * above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransfersFilterAccountsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters; accountKey is read as a custom scalar, whose
     * conversion comes from the adapters in use.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTransfersFilterAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTransfersFilterAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the body with the first flag false and the second true, using the default adapters;
     * the one-argument form below uses the same flags with the caller's adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataFieldMapper()
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returned as a fixed string; it is not computed from QUERY_DOCUMENT here, so editing the
     * document leaves it unchanged.
     */
    override fun operationId(): String {
        return "7293d28d8d5114782bd3bfff1cb0d023e4fc1a3694115198ca647eaf7ed46581"
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        )
    }

    /**
     * Passes the caller's flags straight through, unlike the other two forms, which fix them at
     * false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        )
    }

    /**
     * One source account; only __typename is required, and every other field may be null in the
     * response.
     */
    data class SrcAccount(val __typename: String, val accountKey: Long?, val accountNumber: String?, val accountName: String?, val accountNameShort: String?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                run {
                    writer.writeString(fields.get(0), this.__typename)
                    // accountKey is a custom scalar, so it is written through the CustomTypeField
                    // cast of its descriptor, which fields[1] must remain.
                    writer.writeCustom(fields.get(1) as ResponseField.CustomTypeField, accountKey)
                    writer.writeString(fields.get(2), accountNumber)
                    writer.writeString(fields.get(3), accountName)
                    writer.writeString(fields.get(4), accountNameShort)
                }
            }
        }

        companion object {

            /**
             * Positions 0 to 4 are used by both marshaller and fromResponse, so reordering this
             * array without updating both would pair values with the wrong keys. The fourth
             * argument marks nullability and is false only for __typename.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null),
                    ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                    ResponseField.forString("accountName", "accountName", null, true, null),
                    ResponseField.forString("accountNameShort", "accountNameShort", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): SrcAccount {
                // The double-bang throws a NullPointerException if the response lacks __typename,
                // so parsing fails instead of building an account without it.
                val __typename: String = reader.readString(fields.get(0))!!
                val accountKey: Long? = reader.readCustomType<Long>(fields[1] as ResponseField.CustomTypeField)
                val accountNumber: String? = reader.readString(fields.get(2))
                val accountName: String? = reader.readString(fields.get(3))
                val accountNameShort: String? = reader.readString(fields.get(4))
                return SrcAccount(__typename, accountKey, accountNumber, accountName, accountNameShort)
            }
        }
    }

    data class SignableObjectsView(val __typename: String, val result: Result?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                run {
                    writer.writeString(fields.get(0), this.__typename)
                    // A null result writes a null object for the field instead of skipping it.
                    writer.writeObject(fields.get(1), this.result?.marshaller())
                }
            }
        }

        companion object {

            /**
             * The response key is result but the server field is signableTransfersFilterList,
             * matching the alias in QUERY_DOCUMENT; both names must change together.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("result", "signableTransfersFilterList", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): SignableObjectsView {
                val __typename: String = reader.readString(fields.get(0))!!
                // Delegates the nested object to ResultMapper; a null result in the response
                // yields null here.
                val result: Result? = reader.readObject(fields.get(1), ResultMapper())
                return SignableObjectsView(__typename, result)
            }
        }
    }

    /**
     * Root of the response tree; its only top-level field is signableObjectsView, which may be
     * null.
     */
    data class Data(val signableObjectsView: SignableObjectsView?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                run {
                    writer.writeObject(
                            fields.get(0), this.signableObjectsView?.marshaller()
                    )
                }
            }
        }

        companion object {

            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): Data {
                // Starts the descent that reaches SrcAccount through SignableObjectsView and
                // Result.
                return Data(reader.readObject(fields.get(0), SignableObjectsViewMapper()))
            }
        }
    }

    /**
     * Adapter that lets readObject call the companion's fromResponse; SrcAccountMapper and
     * ResultMapper follow the same pattern.
     */
    private class SignableObjectsViewMapper : ResponseReader.ObjectReader<SignableObjectsView> {
        override fun read(reader: ResponseReader): SignableObjectsView {
            return SignableObjectsView.Companion.fromResponse(reader)
        }
    }

    // Writes each account of the list; a null entry is written as a null object.
    private class SrcAccountsListWriter : ResponseWriter.ListWriter<SrcAccount?> {

        override fun write(items: List<SrcAccount?>?, listItemWriter: ResponseWriter.ListItemWriter) {
            // A null list makes this loop write no items.
            if (items != null) {
                for (item: SrcAccount? in items) {
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }
    }

    private class SrcAccountMapper : ResponseReader.ObjectReader<SrcAccount> {
        override fun read(reader: ResponseReader): SrcAccount {
            return SrcAccount.Companion.fromResponse(reader)
        }
    }

    private class ResultMapper : ResponseReader.ObjectReader<Result> {
        override fun read(reader: ResponseReader): Result {
            return Result.Companion.fromResponse(reader)
        }
    }

    /**
     * Both the list and its entries are nullable, so one entry can be null while its neighbours
     * are filled.
     */
    data class Result(val __typename: String, val srcAccounts: List<SrcAccount?>?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                run {
                    writer.writeString(fields.get(0), this.__typename)
                    // Each entry is written by SrcAccountsListWriter, so a null entry becomes a
                    // null object rather than being dropped.
                    writer.writeList(fields.get(1), this.srcAccounts, SrcAccountsListWriter())
                }
            }
        }

        companion object {

            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("srcAccounts", "srcAccounts", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): Result {
                val __typename: String = reader.readString(fields.get(0))!!
                // The lambda runs once per list element and builds each SrcAccount through
                // SrcAccountMapper; for example, three account objects in the response give a
                // three-element list in the same order.
                val srcAccounts: List<SrcAccount?>? = reader.readList<SrcAccount>(fields.get(1)) { listItemReader: ResponseReader.ListItemReader ->
                    listItemReader.readObject(SrcAccountMapper())
                }
                return Result(__typename, srcAccounts)
            }
        }
    }

    /**
     * Handed to the parser through responseFieldMapper, which creates a new instance on each call.
     */
    internal class DataFieldMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.Companion.fromResponse(responseReader)
        }
    }

    companion object {

        /**
         * This name must equal the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetTransfersFilterAccounts"
            }
        }

        /**
         * Minified once when the companion is initialised; the selection set must list exactly the
         * fields declared in the fields arrays, including the result alias.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetTransfersFilterAccounts {\n" +
                "  signableObjectsView {\n" +
                "    __typename\n" +
                "    result: signableTransfersFilterList {\n" +
                "      __typename\n" +
                "      srcAccounts {\n" +
                "        __typename\n" +
                "        accountKey\n" +
                "        accountNumber\n" +
                "        accountName\n" +
                "        accountNameShort\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )
    }
}
