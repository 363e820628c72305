/*
 * Defines an Apollo GraphQL query that sends one optional Boolean variable, status, and reads back
 * a nullable commonServices object holding a __typename and a nullable updateProfilePictureStatus
 * string. The query object gives OperationRequestBodyComposer its minified document, operation
 * name, id and variables, and the composer builds the request body from them. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data in turn builds
 * CommonServices through the invoke operators, and each class reads its fields by position in its
 * own RESPONSE_FIELDS array. The marshaller methods work the other way, writing parsed objects
 * back through a ResponseWriter in the same field order.
 */
package sso.queery

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

/**
 * status defaults to Input.absent(), so a query built with no argument sends no variables at all.
 * A defined Input whose value is null still goes into valueMap, mapped to null.
 */
data class UpdateProfilePictureStatusQuery(
    val status: Input<Boolean?> = Input.absent()
    
) : Query<UpdateProfilePictureStatusQuery.Data, UpdateProfilePictureStatusQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?):  UpdateProfilePictureStatusQuery.Data? = data

    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // the variable is only sent when it was set
            if (this@UpdateProfilePictureStatusQuery.status.defined) {
                result["status"] = this@UpdateProfilePictureStatusQuery.status.value
            }
            return result
        }

        // This uses the same defined check as valueMap, so the variables written to the request
        // body match the map key for key.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (this@UpdateProfilePictureStatusQuery.status.defined) {
                    writer.writeBoolean("status", this@UpdateProfilePictureStatusQuery.status.value)
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both short overloads use autoPersistQueries false and withQueryDocument true, so the full
     * query text goes into every request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this@UpdateProfilePictureStatusQuery,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString =
        composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun responseFieldMapper(): ResponseFieldMapper<Data>  = Data.Companion.Mapper()

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * The ByteString is wrapped in an okio Buffer, so every parse overload ends in the
     * BufferedSource version that calls SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
        scalarTypeAdapters
        )

    override fun parse(source: BufferedSource): Response<Data>  = parse(source,
        ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource,
              scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
        this@UpdateProfilePictureStatusQuery,
        scalarTypeAdapters
        )
    
    data class Data(
        val commonServices: CommonServices?,
    ): Operation.Data {
        override  fun marshaller(): ResponseFieldMarshaller = object :ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When commonServices is null, a null marshaller is passed, and the field is
                // written as null.
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.commonServices?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument, true, marks commonServices as optional. Index 0 here must match
             * the read in invoke and the write in marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("commonServices", "commonServices", null, true, null),
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                commonServices = reader.readObject(RESPONSE_FIELDS[0]) {
                     reader -> CommonServices.invoke(reader)
                },
            )

            /**
             * Each call returns a new mapper object that simply delegates to Data.invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }


    }

    data class CommonServices(
        val __typename: String = "CommonServices",
        val updateProfilePictureStatus: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object :ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@CommonServices.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@CommonServices.updateProfilePictureStatus)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("updateProfilePictureStatus", "updateProfilePictureStatus", mapOf("status" to mapOf("kind" to "Variable", "variableName" to "status")), true, null),
            )

            operator fun invoke(reader: ResponseReader): CommonServices = CommonServices(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                updateProfilePictureStatus = reader.readString(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<CommonServices> = object : ResponseFieldMapper<CommonServices> {
                override fun map(responseReader: ResponseReader): CommonServices = CommonServices.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * operationId() returns this fixed string as the identifier of this operation.
         */
        const val OPERATION_ID: String = "4699c5dde70444b4d80d2882803d4a7a855528453e275f470d8afd575649dbc9"

        val OPERATION_NAME: OperationName = object : OperationName{
            override fun name(): String = "updateProfilePictureStatus"
        }

        /**
         * The \$ escapes keep the GraphQL variable sign literal instead of starting Kotlin string
         * templates. The document is minified once, when the companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query updateProfilePictureStatus(\$status: Boolean) {\n" +
            "  commonServices {\n" +
            "    __typename\n" +
            "    updateProfilePictureStatus(status: \$status)\n" +
            "  }\n" +
            "}"
        )
    }
}
