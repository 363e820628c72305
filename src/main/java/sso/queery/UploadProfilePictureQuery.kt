/*
 * Builds a GraphQL operation that sends one base64 image string, the variable
 * profilePictureBase64, and reads back the nested string commonServices.uploadProfilePicture. On
 * the request side, the variables object and the minified query document go into
 * OperationRequestBodyComposer. On the response side, SimpleOperationResponseParser uses
 * responseFieldMapper to call Data.invoke, which reads commonServices and passes that object's
 * reader to CommonServices.invoke. Data and CommonServices each keep a RESPONSE_FIELDS array, and
 * their marshaller and reader use the same fields by index.
 */
package sso.queery

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * As a data class, equality and hashing depend only on profilePictureBase64, because variables is
 * declared in the class body rather than the constructor.
 */
data class UploadProfilePictureQuery(val profilePictureBase64: String) : Query<UploadProfilePictureQuery.Data, UploadProfilePictureQuery.Data, Operation.Variables> {
    data class Data(val commonServices: CommonServices?): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null commonServices is written as a null object, matching the nullable field
            // declared at index 0.
            it.writeObject(RESPONSE_FIELDS[0],  commonServices?.marshaller())
        }

        companion object {
            /**
             * The true flag marks commonServices as nullable, which is why readObject may return
             * null for it.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("commonServices", "commonServices", null,true, null))

            // The commonServices object is optional and may be absent from the response
            fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<CommonServices>(RESPONSE_FIELDS[0]) { reader -> CommonServices.invoke(reader) })
            }

            /**
             * Builds the same mapper as responseFieldMapper() below; both go through Data.invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    override fun operationId() = OPERATION_ID
    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * Marks the backing field transient, so Java serialization skips this anonymous variables
     * object, which reaches profilePictureBase64 through the outer instance.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so the single key is read back in the order it
            // was written.
            val result = LinkedHashMap<String, Any>()
            result["profilePictureBase64"] = profilePictureBase64
            return result
        }
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("profilePictureBase64", profilePictureBase64)
        }
    }

    override fun variables() = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * The operation data type and the wrapped result type are both Data, so the value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, following the parameter
     * order of the three-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    // Request body without persisted queries, using the default scalar adapters
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    data class CommonServices(val __typename: String = "CommonServices", val uploadProfilePicture: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // uploadProfilePicture may be null, since field index 1 is declared nullable.
            it.writeString(RESPONSE_FIELDS[1], uploadProfilePicture)
        }

        companion object {
            /**
             * The arguments for uploadProfilePicture nest a request object whose
             * profilePictureBase64 refers to the operation variable of the same name, as in the
             * query document below.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,false, null), ResponseField.forString("uploadProfilePicture", "uploadProfilePicture", mapOf("request" to mapOf("profilePictureBase64" to mapOf("kind" to "Variable", "variableName" to "profilePictureBase64"))), true, null))

            /**
             * The !! throws NullPointerException if __typename is missing, because that field is
             * declared non-null; uploadProfilePicture stays nullable.
             */
            operator fun invoke(reader: ResponseReader): CommonServices = CommonServices(__typename = reader.readString(RESPONSE_FIELDS[0])!!, uploadProfilePicture = reader.readString(RESPONSE_FIELDS[1]))

            fun Mapper(): ResponseFieldMapper<CommonServices> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID = "baef7d03f292c5e46aa020690ecb8657b142302ee6d42501a24dce194e240424"
        /**
         * The document declares profilePictureBase64 as a required String, and ${'$'} writes a
         * literal dollar sign inside the Kotlin raw string.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
      query uploadProfilePicture(${'$'}profilePictureBase64: String!) {
        commonServices {
          __typename
          uploadProfilePicture(request: {profilePictureBase64: ${'$'}profilePictureBase64})
        }
      }
    """.trimIndent())

        /**
         * Gives the name returned by name(), the same as the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName { override fun name() = "uploadProfilePicture" }
    }
}
