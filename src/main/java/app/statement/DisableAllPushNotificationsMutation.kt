/*
 * Defines a GraphQL mutation with no variables that asks the server to disable all push
 * notifications, and maps the nested reply into Kotlin data classes. Outgoing requests are built
 * by OperationRequestBodyComposer from this object's operation id, minified query document and
 * empty variables. Incoming JSON goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper, so Data reads CibMutationMobile, which reads DisableAllPushNotifications
 * and then its OperationResult fragment. Each data class also has a marshaller that writes the
 * same fields back through the selections array in its companion, so read and marshaller must use
 * matching indexes.
 */
package app.statement

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.OperationResult
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

class DisableAllPushNotificationsMutation : Mutation<DisableAllPushNotificationsMutation.Data, DisableAllPushNotificationsMutation.Data, Operation.Variables> {
    /**
     * Parsing goes through SimpleOperationResponseParser, which drives responseFieldMapper to
     * build Data, and it throws IOException when the source cannot be read.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DisableAllPushNotificationsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wrapping the bytes in a Buffer lets every overload share the BufferedSource path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DisableAllPushNotificationsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Callers that pass no adapters get ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DisableAllPushNotificationsMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DisableAllPushNotificationsMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means no automatic query persisting, and the full query document is
     * included with the request.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The mutation declares no arguments, so the shared empty variables object is enough.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * This overload lets the caller choose persisting and document inclusion, while the others fix
     * them to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data serves as both the operation data type and the wrapped type, so the value passes
     * through unchanged and null stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            return Data.read(reader)
        }
    }

    /**
     * The field is nullable to match the optional flag true in its ResponseField.
     */
    data class Data(val cibMutationMobile: CibMutationMobile?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.selections[0], this@Data.cibMutationMobile?.marshaller())
            }
        }

        companion object {

            /**
             * Read and marshaller both use index 0, so any new field must be added to both in the
             * same position.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("cibMutationMobile", "cibMutationMobile", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                return Data(
                        cibMutationMobile = reader.readObject<CibMutationMobile>(Data.selections[0]) {
                            CibMutationMobile.read(it)
                        }
                )
            }
        }
    }

    /**
     * Both fields follow the selections order below: __typename is required, and the nested result
     * is optional.
     */
    data class CibMutationMobile(val __typename: String,
                                 val disableAllPushNotifications: DisableAllPushNotifications?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CibMutationMobile.selections[0], this@CibMutationMobile.__typename)
                writer.writeObject(CibMutationMobile.selections[1], this@CibMutationMobile.disableAllPushNotifications?.marshaller())
            }
        }

        companion object {
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("disableAllPushNotifications", "disableAllPushNotifications", null, true, null)
            )

            /**
             * The !! on __typename throws NullPointerException if the response lacks it, because
             * its selection is marked non-null.
             */
            fun read(reader: ResponseReader): CibMutationMobile {
                return CibMutationMobile(
                        __typename = reader.readString(CibMutationMobile.selections[0])!!,
                        disableAllPushNotifications = reader.readObject<DisableAllPushNotifications>(CibMutationMobile.selections[1]) {
                            DisableAllPushNotifications.read(it)
                        }
                )
            }
        }
    }

    data class DisableAllPushNotifications(val __typename: String,
                                            val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(DisableAllPushNotifications.selections[0], this@DisableAllPushNotifications.__typename)
                // Fragment fields are written into the same writer instead of a nested object,
                // because the fragment's fields sit at the same level as __typename in the JSON.
                this@DisableAllPushNotifications.fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The Fragments are read from the same reader as __typename, because fragment fields
             * are flattened into this object.
             */
            fun read(reader: ResponseReader): DisableAllPushNotifications {
                return DisableAllPushNotifications(
                        __typename = reader.readString(DisableAllPushNotifications.selections[0])!!,
                        fragments = DisableAllPushNotifications.Fragments.read(reader)
                )
            }
        }

        data class Fragments(
                val operationResult: OperationResult
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.operationResult.marshaller())
                }
            }

            companion object {

                /**
                 * The fragment is keyed on __typename, which lets the reader match the object
                 * against the fragment's type condition.
                 */
                private val selections: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * If readFragment yields null, the !! throws, so a response that does not produce
                 * an operationResult fails to parse.
                 */
                fun read(reader: ResponseReader): Fragments {
                    return Fragments(
                            operationResult = reader.readFragment(Fragments.selections[0]) { OperationResult.read(it) }!!
                    )
                }
            }
        }
    }

    companion object {
        private const val OPERATION_ID = "4ab74a27be30108ac4609e16861a114aac47cb33002f09fce4d6c42d11173c3f"

        /**
         * trimMargin removes the leading bars, and the minifier then compacts whitespace, so the
         * query is sent as a compact string. The fragment asks MutationResult for __typename and
         * resultStatus.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                """
              |mutation DisableAllPushNotificationsMutation {
              |  cibMutationMobile {
              |    __typename
              |    disableAllPushNotifications {
              |      __typename
              |      ...operationResult
              |    }
              |  }
              |}
              |fragment operationResult on MutationResult {
              |  __typename
              |  resultStatus
              |}
            """.trimMargin()
        )

        /**
         * A single anonymous OperationName is returned by every call to name().
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DisableAllPushNotificationsMutation"
            }
        }
    }
}
