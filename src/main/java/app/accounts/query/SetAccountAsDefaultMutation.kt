/*
 * Defines a GraphQL mutation that sends one AccountDefaultInput and reads back a status and
 * message nested under accountsMutation. The constructor's input is exposed through the variables
 * object, which writes it under the name "account". The composeRequestBody overloads combine that
 * with QUERY_DOCUMENT and OPERATION_NAME into a request body. All parse overloads funnel into one,
 * which reads the response through responseFieldMapper, then Data.read, AccountsMutation.read and
 * SetAccountAsDefault.read in turn. Each nested marshaller writes the same shape back, using the
 * same FIELDS entries as its read.
 */
package app.accounts.query

import app.banking.input.AccountDefaultInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

data class SetAccountAsDefaultMutation(
    val account: AccountDefaultInput
) : Mutation<SetAccountAsDefaultMutation.Data, SetAccountAsDefaultMutation.Data, Operation.Variables> {
    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full document
     * text goes in the body with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Marked transient so this anonymous object, which refers to the enclosing instance's account,
     * is left out of Java serialization. It is not a constructor parameter, so it plays no part in
     * data-class equals or hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // The key "account" must match the $account variable declared in QUERY_DOCUMENT,
                // or the server receives no value for it.
                it.writeObject("account", account.marshaller())
            }
        }

        // Unlike marshaller, this map holds the input object itself rather than its written
        // fields.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("account", account)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Uses the same flag values as the no-argument overload but takes the caller's scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }


    /**
     * Every other parse overload ends here, so response handling lives in one place.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetAccountAsDefaultMutation.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Wraps the bytes in a fresh Buffer so they can be read as a BufferedSource by the overload
     * above.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetAccountAsDefaultMutation.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies none.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SetAccountAsDefaultMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SetAccountAsDefaultMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The response parser calls this with the root reader to build Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.read(responseReader) }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is also the wrapped type, so the value is returned unchanged, null included.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Fixed identifier for this operation, passed to the request composer alongside the document.
     */
    override fun operationId(): String = "50655ae8351d25c0261ad3d4d7fc6c867b2110086c3eba0604c0ce38ca76bf99"

    companion object {
        /**
         * trimMargin strips the leading "|" margins, ${'$'} yields a literal dollar sign inside
         * the raw string, and minify then compacts the text.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                        """mutation setAccountAsDefault(${'$'}account: AccountDefaultInput!) {
                          |  accountsMutation {
                          |    __typename
                          |    setAccountAsDefault(account: ${'$'}account) {
                          |      __typename
                          |      status
                          |      message
                          |    }
                          |  }
                          |}""".trimMargin()
                    )

        /**
         * Supplies the operation name "setAccountAsDefault", matching the name in the document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "setAccountAsDefault"
        }
    }

    data class Data(
        val accountsMutation: AccountsMutation?
    ) : Operation.Data {
        /**
         * A null accountsMutation is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(FIELDS[0], accountsMutation?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments are response name, field name, no arguments, optional, and no
             * conditions, so a null accountsMutation is accepted.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("accountsMutation", "accountsMutation", null, true, null)
            )

            /**
             * The lambda parses the nested object with AccountsMutation.read.
             */
            fun read(reader: ResponseReader): Data {
                return Data(
                    accountsMutation = reader.readObject(FIELDS[0]) { AccountsMutation.read(it) }
                )
            }
        }
    }

    data class AccountsMutation(
        val __typename: String,
        val setAccountAsDefault: SetAccountAsDefault?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                it.writeObject(FIELDS[1], setAccountAsDefault?.marshaller())
            }
        }

        companion object {
            /**
             * Index order must match the marshaller and read below. The argument map tells the
             * field to take "account" from the operation variable of the same name.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "setAccountAsDefault", "setAccountAsDefault", mapOf(Pair("account",
                        mapOf(Pair("kind", "Variable"), Pair("variableName", "account")))
                    ), true, null
                )
            )

            /**
             * __typename is declared non-optional, so the !! throws if the response leaves it out.
             */
            fun read(reader: ResponseReader): AccountsMutation {
                return AccountsMutation(
                    __typename = reader.readString(FIELDS[0])!!,
                    setAccountAsDefault = reader.readObject(FIELDS[1]) { SetAccountAsDefault.read(it) }
                )
            }
        }
    }

    data class SetAccountAsDefault(
        val __typename: String,
        val status: String?,
        val message: String?
    ) {
        /**
         * Writes FIELDS in index order. The two nullable strings may be written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                it.writeString(FIELDS[1], status)
                it.writeString(FIELDS[2], message)
            }
        }

        companion object {
            /**
             * status and message are marked optional, so read keeps their nulls, while a missing
             * __typename fails at the !! in read.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forString("message", "message", null, true, null)
            )

            fun read(reader: ResponseReader): SetAccountAsDefault {
                return SetAccountAsDefault(
                    __typename = reader.readString(FIELDS[0])!!,
                    status = reader.readString(FIELDS[1]),
                    message = reader.readString(FIELDS[2])
                )
            }
        }
    }
}
