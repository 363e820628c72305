/*
 * Defines a GraphQL query with no variables that asks for the transfer permission flags under
 * accountsView, along with nested data classes that read the response into typed objects and write
 * them back. Parsing runs from parse through SimpleOperationResponseParser to responseFieldMapper,
 * whose DataMapper calls Data.fromReader, which calls AccountsView.fromReader and then
 * TransferPermissions.fromReader. Each nested class keeps a FIELDS array in its companion, and its
 * fromReader and marshaller index that array by the same positions, so the two must stay in the
 * same order. Requests are built from the minified QUERY_DOCUMENT, OPERATION_NAME and a fixed
 * operation id.
 */
package app.statement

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

class GetTransferPermissionsQuery : Query<GetTransferPermissionsQuery.Data, GetTransferPermissionsQuery.Data, Operation.Variables> {
    /**
     * Hands this operation to SimpleOperationResponseParser, which reads the data through
     * responseFieldMapper and returns the result in a Response.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferPermissionsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so they can be parsed by the BufferedSource
     * overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferPermissionsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply; every field here is a
     * string or a boolean.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTransferPermissionsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTransferPermissionsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text rather than relying on the id alone.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    //region Overrides
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns a fixed string that is not computed from QUERY_DOCUMENT here, so editing the query
     * text does not change it.
     */
    override fun operationId(): String = "cbd18543db941e18d42885ca67bd1c221df734ff1fc8eff696b168949d661495"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The caller picks whether the body uses persisted-query mode and whether the query text is
     * included.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The query and wrapper data types are both Data, so the parsed value is passed back
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.DataMapper()
    //endregion

    data class Data(val accountsView: AccountsView?) : Operation.Data {
        //region Overrides
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null accountsView writes a null object for the field and skips the nested
                // marshaller.
                writer.writeObject(FIELDS[0], accountsView?.marshaller())
            }
        }
        //endregion

        companion object {
            // properties
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("accountsView", "accountsView", null, true, null))

            // functions
            fun fromReader(reader: ResponseReader): Data = reader.run { Data(readObject(FIELDS[0], AccountsView::fromReader)) }
        }

        // Adapter that lets the parser build Data from a ResponseReader through the shared
        // fromReader.
        class DataMapper : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.fromReader(responseReader)
        }
    }

    data class AccountsView(
        val __typename: String,
        val transferPermissions: TransferPermissions?
    ) {
        /**
         * Writes in FIELDS order, and the nested transferPermissions marshaller is called only
         * when that object is present.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], transferPermissions?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is a required string and index 1 is a nullable object; fromReader and
             * marshaller both rely on these positions.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("transferPermissions", "transferPermissions", null, true, null)
            )

            fun fromReader(reader: ResponseReader): AccountsView = reader.run {
                // The !! throws NullPointerException if __typename is missing or null, while a
                // null transferPermissions is kept as null.
                AccountsView(readString(FIELDS[0])!!, readObject(FIELDS[1], TransferPermissions::fromReader))
            }
        }
    }

    data class TransferPermissions(
        val __typename: String,
        val betweenMyAccounts: Boolean?,
        val conversion: Boolean?,
        val withinBank: Boolean?,
        val withinGeorgia: Boolean?,
        val foreign: Boolean?,
        val paymentPermission: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The seven writes follow FIELDS indices 0 to 6 in order, so adding a flag means
                // adding it to FIELDS, the constructor, this writer and fromReader at the same
                // index.
                writer.writeString(FIELDS[0], __typename)
                writer.writeBoolean(FIELDS[1], betweenMyAccounts)
                writer.writeBoolean(FIELDS[2], conversion)
                writer.writeBoolean(FIELDS[3], withinBank)
                writer.writeBoolean(FIELDS[4], withinGeorgia)
                writer.writeBoolean(FIELDS[5], foreign)
                writer.writeBoolean(FIELDS[6], paymentPermission)
            }
        }

        companion object {
            /**
             * Only __typename is declared non-nullable; every permission flag is optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("betweenMyAccounts", "betweenMyAccounts", null, true, null),
                ResponseField.forBoolean("conversion", "conversion", null, true, null),
                ResponseField.forBoolean("withinBank", "withinBank", null, true, null),
                ResponseField.forBoolean("withinGeorgia", "withinGeorgia", null, true, null),
                ResponseField.forBoolean("foreign", "foreign", null, true, null),
                ResponseField.forBoolean("paymentPermission", "paymentPermission", null, true, null)
            )

            fun fromReader(reader: ResponseReader): TransferPermissions = reader.run {
                // Each flag keeps null when the server sends null, so {"withinBank": null} gives
                // withinBank = null, which differs from false. A missing or null __typename fails
                // the !! check instead.
                TransferPermissions(readString(FIELDS[0])!!, readBoolean(FIELDS[1]), readBoolean(FIELDS[2]), readBoolean(FIELDS[3]), readBoolean(FIELDS[4]), readBoolean(FIELDS[5]), readBoolean(FIELDS[6]))
            }
        }
    }

    companion object {
        /**
         * The multi-line query text is minified once, when the companion is first initialized.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetTransferPermissionsQuery {\n  accountsView {\n    __typename\n    transferPermissions {\n      __typename\n      betweenMyAccounts\n      conversion\n      withinBank\n      withinGeorgia\n      foreign\n      paymentPermission\n    }\n  }\n}")
        private val OPERATION_NAME: OperationName = object : OperationName {
            // Returns the same name the query declares inside QUERY_DOCUMENT.
            override fun name(): String = "GetTransferPermissionsQuery"
        }
    }
}
