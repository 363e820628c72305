/*
 * Builds a GraphQL mutation with no variables that asks the server to delete all public messages,
 * and reads back a nullable boolean outcome. Requests carry the operation id, the minified
 * document and Operation.EMPTY_VARIABLES. Replies go through the library parser, which calls
 * responseFieldMapper to read DeleteData and then NotificationMutation, each in FIELDS order. Both
 * types can write themselves back through marshallers built from the same FIELDS arrays.
 */
package app.deposit2

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Has no state, so every instance composes the same request; equals is not overridden, so two
 * instances compare by identity.
 */
class DeleteAllPublicMessagesMutation : Mutation<DeleteAllPublicMessagesMutation.DeleteData,DeleteAllPublicMessagesMutation.DeleteData, Operation.Variables> {
    /**
     * Every other parse overload ends up here; the library parser calls responseFieldMapper to
     * build DeleteData.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteAllPublicMessagesMutation.DeleteData> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer and reuses the BufferedSource overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeleteAllPublicMessagesMutation.DeleteData> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeleteAllPublicMessagesMutation.DeleteData> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeleteAllPublicMessagesMutation.DeleteData> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full document without automatic persisted queries, using the default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME
    
    /**
     * There are no variables, so the shared empty instance is returned instead of building a new
     * one.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The data type and the wrapped type are the same class, so the data passes through unchanged.
     */
    override fun wrapData(data: DeleteData?): DeleteData? = data

    /**
     * Same flags as the no-argument overload, but with the caller's adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose persisted-query use and whether QUERY_DOCUMENT is sent.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The parser calls this with a reader positioned at the data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<DeleteData> = ResponseFieldMapper.invoke { responseReader ->
        DeleteData.read(responseReader)
    }

    /**
     * notificationMutation is null when the server returns null, which FIELDS declares allowed.
     */
    data class DeleteData(val notificationMutation: NotificationMutation?) : Operation.Data { 
        
        /**
         * Writes the nested object, or null, back under the field it was read from.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], notificationMutation?.marshaller())
        }
        
        override fun toString(): String {
            var b = StringBuilder()
            b.append("Data")
            b.append("(")
            b.append("notificationMutation")
            b.append("=")
            b.append(this.notificationMutation)
            b.append(")")
            return b.toString()
        }
        
        companion object {
            // Response fields, indexed in the order they are read and written
            val FIELDS: Array<ResponseField> = arrayOf( 
                ResponseField.forObject("notificationMutation", "notificationMutation", null, true, null)
            )
            
            /**
             * Passes the nested object to NotificationMutation.read; a null field leaves
             * notificationMutation null.
             */
            fun read(reader: ResponseReader): DeleteData {
                var notificationMutation = reader.readObject<NotificationMutation>(FIELDS[0]) { reader ->
                    NotificationMutation.read(reader)
                }
                return  DeleteData(
                    notificationMutation = notificationMutation                    
                )
            }
        }
    
    }

    /**
     * result is true or false as reported by the server, or null when the server sends null.
     */
    data class NotificationMutation(val __typename: String, val result: Boolean?) {
        
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], result)
        }
        
        /**
         * FIELDS[1] is aliased: it is read from the key "result" but requested as
         * deleteAllPublicMessages, with no arguments.
         */
        companion object {
            // Response fields, indexed in the order they are read and written
            val FIELDS: Array<ResponseField> = arrayOf( 
                ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forBoolean("result", "deleteAllPublicMessages", null, true, null)
            )
            
            fun read(reader: ResponseReader): NotificationMutation {
                // The !! throws if __typename is missing, since that field is non-optional.
                var typename = reader.readString(FIELDS[0])!!
                // There is no !! here, so a null outcome passes through as null.
                var result = reader.readBoolean(FIELDS[1])
                return  NotificationMutation(
                    __typename = typename,
                    result = result                    
                )
            }
        }
        
        override fun toString(): String {
            var t = this
            var b = StringBuilder()
            b.append("NotificationMutation")
            b.append("(")
            b.append("__typename")
            b.append("=")
            b.append(t.__typename)
            b.append(", ")
            b.append("result")
            b.append("=")
            b.append(t.result)
            b.append(")")
            return b.toString()
        }
        
        /**
         * A null result adds 0 through Kotlin's nullable hashCode. A true result adds Boolean's
         * 1231, giving 31 times the typename hash plus 1231.
         */
        override fun hashCode(): Int {
            var h = 0L
            h = 31 * h + this.__typename.hashCode()
            h = 31 * h + this.result.hashCode()
            return h.toInt()
        }
    
        /**
         * Equal only when __typename and result both match, including when both results are null.
         */
        override fun equals(other: Any?): Boolean {
            var t = this
            if(t === other) return true
            if(other !is NotificationMutation) return false
            val d = other as NotificationMutation
            
            if(t.__typename != d.__typename) return false
            if(t.result != d.result) return false
            
            return true
        }
    }

    /**
     * Shared constants; QUERY_DOCUMENT is minified once, when the class is loaded.
     */
    companion object {
        const val OPERATION_ID: String = "0eaeaf425b6c942be1a350bb592b93a57d99d322fdd11bdd2cc45b6407d04c82"
        /**
         * The alias result: must match the response name in NotificationMutation.FIELDS for
         * readBoolean to find the value.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeleteAllPublicMessagesMutation {\n  notificationMutation {\n    __typename\n    result: deleteAllPublicMessages\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteAllPublicMessagesMutation"
            }
        }
    }
}
