/*
 * Defines a GraphQL mutation that deletes several public messages in one call from a list of ids,
 * and turns the server's reply into typed objects. The ids in messages pass through the variables
 * object into the request body as a list of LONGGRAPHTYPE scalars. Every parse overload reaches
 * SimpleOperationResponseParser, which uses responseFieldMapper to build DeletePublicMessagesData
 * and its nested MultiDeleteNotificationMutation. The reply carries one nullable Boolean for the
 * whole batch, not one per id.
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
 * Equality compares the messages list by content, so the same ids in the same order make equal
 * mutations; order and duplicates both matter.
 */
data class DeletePublicMessagesMutation(val messages: List<Long>) :
    Mutation<DeletePublicMessagesMutation.DeletePublicMessagesData, DeletePublicMessagesMutation.DeletePublicMessagesData, Operation.Variables> {
    /**
     * The other parse overloads all end here; they only wrap bytes in a buffer or supply the
     * default scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeletePublicMessagesMutation.DeletePublicMessagesData> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer for the stream-based overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeletePublicMessagesMutation.DeletePublicMessagesData> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The default adapters suffice for this reply, whose fields are only a String and a Boolean.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeletePublicMessagesMutation.DeletePublicMessagesData> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeletePublicMessagesMutation.DeletePublicMessagesData> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the one-argument overload below called with default adapters: the query text is sent
     * and automatic persisted queries are off.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object {
        // Sent by the composer with the request; keep it paired with the exact text of
        // QUERY_DOCUMENT.
        const val OPERATION_ID: String =
            "293560a230894f9c0efaf524f811ba4784e5d98ae0aa0f330666a21a69cfaa4f"

        // The argument is declared as a required list, [LongGraphType]!, so the list itself may
        // not be null; ${'$'} yields a literal dollar sign in the raw string, and result: is the
        // key the reader looks up.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation DeletePublicMessagesMutation(${'$'}messages : [LongGraphType]!) {
                  |  notificationMutation {
                  |    __typename
                  |    result: deletePublicMessages(messages: ${'$'}messages)
                  |  }
                  |}
                  """.trimMargin()
        )

        // One shared instance returned by name() for every mutation of this type.
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name() = "DeletePublicMessagesMutation"
            }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Exposes both composer flags to the caller; the other overloads fix them.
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
     * Parsed data, null included, is returned unchanged.
     */
    override fun wrapData(data: DeletePublicMessagesData?): DeletePublicMessagesData? = data

    /**
     * Built once per instance and excluded from Java serialization; it reads messages from the
     * enclosing instance each time it is used.
     */
    @Transient
    private val variables: Operation.Variables =
            object : Operation.Variables() {
                // Puts the list itself under messages, e.g. {messages=[3, 7]} for
                // DeletePublicMessagesMutation(listOf(3, 7)).
                override fun valueMap(): Map<String, Any> =
                        mutableMapOf<String, Any>().also {
                            it["messages"] = messages
                        }
                // Writes one LONGGRAPHTYPE item per id in list order, so [3, 7] becomes a two-item
                // list; an empty list writes a list with no items.
                override fun marshaller(): InputFieldMarshaller =
                        InputFieldMarshaller.invoke { writer ->
                            writer.writeList("messages") { listItemWriter ->
                                this@DeletePublicMessagesMutation.messages.forEach { listItemWriter.writeCustom(GraphType.LONGGRAPHTYPE, it) }
                            }
                        }
            }

    override fun variables(): Operation.Variables = variables

    /**
     * The response parser calls this with a reader on the data object to build the Response's
     * data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<DeletePublicMessagesData> = ResponseFieldMapper.invoke { DeletePublicMessagesData.Companion.invoke(it) }

    /**
     * Top-level reply data; notificationMutation is null when the server sends null for it.
     */
    data class DeletePublicMessagesData(
        val notificationMutation: MultiDeleteNotificationMutation?
    ) : Operation.Data {
        /**
         * Mirror of invoke below: writes the nested object, or null, under RESPONSE_FIELDS[0].
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(DeletePublicMessagesData.RESPONSE_FIELDS[0], this@DeletePublicMessagesData.notificationMutation?.marshaller())
        }

        override fun toString(): String {
            return "Data(notificationMutation=$notificationMutation)"
        }

        /**
         * Checks the exact runtime class, then compares only notificationMutation, consistent with
         * hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as DeletePublicMessagesData

            if (notificationMutation != other.notificationMutation) return false
            return true
        }

        override fun hashCode(): Int {
            // A missing notificationMutation hashes to 0.
            return notificationMutation?.hashCode() ?: 0
        }
        companion object {
            /**
             * One nullable object field with no arguments; both the reader and the marshaller use
             * index 0.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forObject("notificationMutation", "notificationMutation", null, true, null)
            )

            /**
             * readObject builds the nested object only when the field is non-null and otherwise
             * yields null.
             */
            operator fun invoke(reader: ResponseReader): DeletePublicMessagesData = reader.run {
                DeletePublicMessagesData(reader.readObject<MultiDeleteNotificationMutation>(DeletePublicMessagesData.RESPONSE_FIELDS[0]) { reader -> MultiDeleteNotificationMutation.invoke(reader) })
            }
        }
    }

    /**
     * Carries __typename and a single nullable Boolean reporting the outcome of the batch delete.
     */
    data class MultiDeleteNotificationMutation(
        val typename: String,
        val result: Boolean?
    ) {
        /**
         * Field order follows RESPONSE_FIELDS: typename first, result second.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(MultiDeleteNotificationMutation.RESPONSE_FIELDS[0], this@MultiDeleteNotificationMutation.typename)
            writer.writeBoolean(MultiDeleteNotificationMutation.RESPONSE_FIELDS[1], this@MultiDeleteNotificationMutation.result)
        }

        override fun toString(): String {
            return "NotificationMutation(__typename=$typename, result=$result)"
        }

        /**
         * Two values are equal when typename and result both match, with null equal to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as MultiDeleteNotificationMutation

            if (typename != other.typename) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            // For a typename hash h the result is 31*h + 1231 when result is true, 31*h + 1237
            // when false and 31*h when null.
            var result1 = typename.hashCode()
            result1 = 31 * result1 + (result?.hashCode() ?: 0)
            return result1
        }
        companion object {
            /**
             * The Boolean entry reads response key result from server field deletePublicMessages,
             * whose messages argument is bound to the variable of the same name; it may be null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forBoolean("result", "deletePublicMessages", mapOf("messages" to mapOf("kind" to "Variable", "variableName" to "messages")), true, null)
            )

            operator fun invoke(reader: ResponseReader): MultiDeleteNotificationMutation = reader.run {
                // A null __typename makes the !! throw a NullPointerException; a null result is
                // simply stored.
                MultiDeleteNotificationMutation(reader.readString(MultiDeleteNotificationMutation.RESPONSE_FIELDS[0])!!, reader.readBoolean(MultiDeleteNotificationMutation.RESPONSE_FIELDS[1]))
            }
        }
    }
}
