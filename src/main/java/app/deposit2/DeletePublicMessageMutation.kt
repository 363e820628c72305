/*
 * Defines a GraphQL mutation that deletes one public message by id and turns the server's JSON
 * reply into typed objects. The constructor's messageId feeds the variables object, which the
 * request composer reads when it writes the request body alongside the minified query text. On the
 * way back, every parse overload reaches SimpleOperationResponseParser, which uses
 * responseFieldMapper to build DeletePublicMessageData and, nested in it,
 * SingleDeleteNotificationMutation. Each nested type reads and writes its fields by index into its
 * own RESPONSE_FIELDS array, so that array, the reader and the marshaller must keep the same
 * order.
 */
package app.deposit2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Equality and hashCode of this data class cover only messageId, so two mutations for the same id
 * are equal; the variables field below takes no part in them.
 */
data class DeletePublicMessageMutation(val messageId: Long) :
    Mutation<DeletePublicMessageMutation.DeletePublicMessageData, DeletePublicMessageMutation.DeletePublicMessageData, Operation.Variables> {
    /**
     * The other parse overloads all end here; they only wrap bytes in a buffer or supply the
     * default scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeletePublicMessageMutation.DeletePublicMessageData> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the stream-based overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeletePublicMessageMutation.DeletePublicMessageData> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The default adapters are enough to read this reply, since its fields are only a String and a
     * Boolean.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeletePublicMessageMutation.DeletePublicMessageData> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeletePublicMessageMutation.DeletePublicMessageData> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Matches the one-argument overload below called with ScalarTypeAdapters.DEFAULT: the full
     * query text goes into the body and automatic persisted queries stay off.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object {
        // The composer sends this id with the request, so it must stay paired with the exact text
        // of QUERY_DOCUMENT.
        const val OPERATION_ID: String =
            "84dc12c132adf28d730f3281641bc62e312bbc38d9ee9430322bc888108a5c11"

        // trimMargin strips the leading bars and minify collapses the whitespace, so the query is
        // sent compactly; ${'$'} puts a literal dollar sign into the raw string. The alias result:
        // is the key the response reader later looks up.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation DeletePublicMessageMutation(${'$'}messageId : LongGraphType!) {
                  |  notificationMutation {
                  |    __typename
                  |    result: deletePublicMessage(messageId:  ${'$'}messageId)
                  |  }
                  |}
                  """.trimMargin()
        )

        // A single shared instance, so name() returns the same object for every mutation of this
        // type.
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name() = "DeletePublicMessageMutation"
            }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Lets the caller choose the persisted-query and query-text flags, which the two other
     * overloads fix.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * No wrapping is needed, so parsed data, null included, passes through unchanged.
     */
    override fun wrapData(data: DeletePublicMessageData?): DeletePublicMessageData? = data

    @Transient
    private val variables: Operation.Variables =
            object : Operation.Variables() {
                // The key must match the variable name in QUERY_DOCUMENT; for
                // DeletePublicMessageMutation(42) the map is {messageId=42}.
                override fun valueMap(): Map<String, Any> =
                        mutableMapOf<String, Any>().also {
                            it["messageId"] = messageId
                        }
                // Writes messageId as the custom scalar LONGGRAPHTYPE, so the ScalarTypeAdapters
                // given to the composer decide how the Long appears in JSON.
                override fun marshaller(): InputFieldMarshaller =
                        InputFieldMarshaller.invoke { writer ->
                            writer.writeCustom("messageId", GraphType.LONGGRAPHTYPE, this@DeletePublicMessageMutation.messageId)
                        }
            }

    override fun variables(): Operation.Variables = variables

    /**
     * The response parser calls this with a reader on the data object; what it builds becomes the
     * Response's data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<DeletePublicMessageData> = ResponseFieldMapper.invoke { DeletePublicMessageData.Companion.invoke(it) }

    /**
     * Top-level reply data; notificationMutation is null when the server sends null for that
     * field.
     */
    data class DeletePublicMessageData(
        val notificationMutation: SingleDeleteNotificationMutation?
    ) : Operation.Data {
        /**
         * Writes the nested object, or null when there is none, under RESPONSE_FIELDS[0]; this is
         * the inverse of invoke below.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(DeletePublicMessageData.RESPONSE_FIELDS[0], this@DeletePublicMessageData.notificationMutation?.marshaller())
        }

        override fun toString(): String {
            return "Data(notificationMutation=$notificationMutation)"
        }

        /**
         * Compares the exact runtime class first, then notificationMutation alone, in step with
         * hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DeletePublicMessageData

            if (notificationMutation != other.notificationMutation) return false
            return true
        }

        override fun hashCode(): Int {
            // A null notificationMutation hashes to 0.
            return notificationMutation?.hashCode() ?: 0
        }
        companion object {
            /**
             * Declares notificationMutation as a nullable object field without arguments; index 0
             * is shared by the reader and the marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forObject("notificationMutation", "notificationMutation", null, true, null)
            )

            /**
             * readObject calls the nested factory only for a non-null object and otherwise yields
             * null.
             */
            operator fun invoke(reader: ResponseReader): DeletePublicMessageData = reader.run {
                DeletePublicMessageData(reader.readObject<SingleDeleteNotificationMutation>(DeletePublicMessageData.RESPONSE_FIELDS[0]) { reader -> SingleDeleteNotificationMutation.invoke(reader) })
            }
        }
    }

    /**
     * Holds the server's __typename and the Boolean outcome of the delete, which may be null.
     */
    data class SingleDeleteNotificationMutation(
        val typename: String,
        val result: Boolean?
    ) {
        /**
         * Writes in RESPONSE_FIELDS order: typename at index 0, then result at index 1.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SingleDeleteNotificationMutation.RESPONSE_FIELDS[0], this@SingleDeleteNotificationMutation.typename)
            writer.writeBoolean(SingleDeleteNotificationMutation.RESPONSE_FIELDS[1], this@SingleDeleteNotificationMutation.result)
        }

        override fun toString(): String {
            return "NotificationMutation(__typename=$typename, result=$result)"
        }

        /**
         * Equal only when typename and result both match; two null results count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SingleDeleteNotificationMutation

            if (typename != other.typename) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses a multiplier of 31: for a typename hash h, a true result gives 31*h + 1231,
            // false gives 31*h + 1237, and null gives 31*h.
            var result1 = typename.hashCode()
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            return result1
        }
        companion object {
            /**
             * The second entry maps the response key result to the server field
             * deletePublicMessage, binds its messageId argument to the variable of the same name,
             * and marks it nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forBoolean("result", "deletePublicMessage", mapOf("messageId" to mapOf("kind" to "Variable", "variableName" to "messageId")), true, null)
            )

            operator fun invoke(reader: ResponseReader): SingleDeleteNotificationMutation = reader.run {
                // The !! throws a NullPointerException if __typename comes back null, whereas a
                // null result is kept as null.
                SingleDeleteNotificationMutation(reader.readString(SingleDeleteNotificationMutation.RESPONSE_FIELDS[0])!!, reader.readBoolean(SingleDeleteNotificationMutation.RESPONSE_FIELDS[1]))
            }
        }
    }
}
