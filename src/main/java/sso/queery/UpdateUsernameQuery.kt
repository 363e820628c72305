/*
 * Defines the GraphQL query operation that sends an optional update-username request and reads
 * back a nullable string from the loginServices object. The Apollo runtime gets the query text,
 * name and id from the operation. It takes the variables from variables() and builds a request
 * body with the composer. The response parser uses responseFieldMapper() to build Data. Data in
 * turn reads LoginServices, and each class reads its fields by position in its own RESPONSE_FIELDS
 * array. The marshallers write those same fields back, so a field's order in each array must match
 * between reading and writing.
 */
package sso.queery

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as QueryDocumentUtils
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import sso.type.InputUpdateUsernameRequest
import okio.Buffer
import okio.BufferedSource
import okio.ByteString as RequestBody
import com.apollographql.apollo.api.Response as ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input as OptionalInput
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import kotlin.jvm.Transient

/**
 * Keeps one request input. It defaults to absent, which leaves the variable out of the request
 * entirely, rather than sending it as null.
 */
data class UpdateUsernameQuery(val request: OptionalInput<InputUpdateUsernameRequest?> = OptionalInput.absent()) : Query<UpdateUsernameQuery.Data, UpdateUsernameQuery.Data, Operation.Variables> {
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Holds the selection under loginServices. Because it is a data class, two instances with the
     * same __typename and updateUsername compare equal.
     */
    data class LoginServices(val __typename: String = "LoginServices", val updateUsername: String?) {
        companion object {
            operator fun invoke(reader: ResponseReader): LoginServices {
                // __typename is declared non-optional, so a null here throws a
                // NullPointerException and stops parsing. updateUsername may be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val updateUsername = reader.readString(RESPONSE_FIELDS[1])
                return LoginServices(__typename, updateUsername)

            }

            /**
             * Index 0 is __typename and index 1 is updateUsername; both invoke() and marshaller()
             * depend on this order. The argument map passes updateUsername's request argument from
             * the operation variable named request.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("updateUsername", "updateUsername",
                            mapOf<String, Any>(
                                    "request" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "request"
                                    )
                            ), true, null),

                    )

            /**
             * Gives the runtime a mapper that builds LoginServices through the same invoke(reader)
             * path used when Data reads it.
             */
            fun Mapper(): ResponseFieldMapper<LoginServices> {
                return object : ResponseFieldMapper<LoginServices> {
                    override fun map(responseReader: ResponseReader): LoginServices {
                        return LoginServices(responseReader)
                    }
                }

            }
        }

        /**
         * Writes fields in the RESPONSE_FIELDS order, so a value that was read can be written
         * back, for example to a cache, under the same keys.
         */
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], updateUsername)
            }


        }


    }


    /**
     * Forms the root of the response. loginServices is nullable because its field is marked
     * optional.
     */
    data class Data(val loginServices: LoginServices?) : Operation.Data {
        override fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], loginServices?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // The lambda runs only when the response holds an object for loginServices, and it
                // delegates each nested read to LoginServices.invoke.
                val loginServices = reader.readObject<LoginServices>(RESPONSE_FIELDS[0]) { reader ->
                    LoginServices(reader)
                }
                return Data(loginServices)
            }

            /**
             * Declares a single nullable object field. Data reads and writes it at index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            /**
             * Has the same mapping as responseFieldMapper() on the operation, but it is reachable
             * from the companion without an operation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Returned by operationId() and passed along with the body when the composer builds it.
         */
        const val OPERATION_ID: String = "b1113d33ceb77c14ecf1652667fdac582d801913512481e8a7aa92e652d72d79"
        /**
         * The query text is minified once when the companion object loads. The $request variable
         * type here must match the input type sent by variables().
         */
        val QUERY_DOCUMENT: String = QueryDocumentUtils.minify(
                "query updateUsername(\$request: InputUpdateUsernameRequest) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    updateUsername(request: \$request)\n" +
                "  }\n" +
                "}"
        )
        /**
         * Holds the single name object that name() returns.
         */
        val OPERATION_NAME:OperationName = object : OperationName {
            override fun name(): String {
                return "updateUsername"
            }
        }


    }

    /**
     * Returns the per-instance variables object, which reads request on each call rather than
     * taking a copy of it.
     */
    override fun variables(): Operation.Variables {
        return variables

    }

    // Only a defined request input is sent as a variable.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // If request is absent the map is empty. If request is defined as null the map holds
        // "request" mapped to null, so the server receives an explicit null.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            if (request.defined) {
                result["request"] = request.value
            }
            return result

        }


        // Uses the same defined check as valueMap(). When the defined value is null, the safe call
        // passes a null marshaller to writeObject.
        override fun marshaller(): VariablesMarshaller {
            return object : VariablesMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (request.defined) {
                        writer.writeObject("request", request.value?.marshaller())
                    }
                }

            }
        }
    }


    /**
     * By the order of the other overload's parameters, this sends autoPersistQueries as false and
     * withQueryDocument as true, so the full query text goes in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): RequestBody {
        return RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    }

    /**
     * Lets callers choose persisted-query behaviour and whether the query text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): RequestBody {
        return RequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }
    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are applied.
     */
    override fun composeRequestBody(): RequestBody {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): ApolloResponse<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)

    }
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): ApolloResponse<Data> {
        return ResponseParser.parse(source, this, scalarTypeAdapters)

    }
    /**
     * Copies the bytes into a new Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: RequestBody, scalarTypeAdapters: ScalarTypeAdapters): ApolloResponse<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)

    }
    override fun parse(byteString: RequestBody): ApolloResponse<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)

    }


    /**
     * The response parser calls this to turn the data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * Returns the parsed data unchanged, since both the data type and the wrapped type of this
     * operation are Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data

    }
}
