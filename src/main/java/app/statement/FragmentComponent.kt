/*
 * Describes one GraphQL mutation with no variables to the Apollo runtime, and turns its responses
 * into typed objects. It supplies the minified document, the operation name and the id, and
 * composes request bodies. Parsing runs from the parse overloads through
 * SimpleOperationResponseParser to ResponseMapper, which builds Data, then CibMutationMobile, then
 * EnableAllPushNotifications and its Fragments holding an OperationResult. Marshalling walks the
 * same tree in reverse. Each nested class reads and writes through one RESPONSE_FIELDS array, so
 * index positions must agree between its invoke and marshaller. All configuration lives in
 * companion objects, and the operation instance itself has no fields.
 */
package app.statement

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment3.OperationResult
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

class FragmentComponent : Mutation<FragmentComponent.Data, FragmentComponent.Data, Operation.Variables> {
    /**
     * The other three parse overloads all funnel into this one. It passes this operation so the
     * parser can reach its response mapper, and any IOException raised while reading the source
     * propagates to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<FragmentComponent.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then
     * delegates to the source overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<FragmentComponent.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters; the ByteString
     * overload below does the same.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<FragmentComponent.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<FragmentComponent.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same flags as the single-argument overload further down: automatic persisted queries off,
     * query document included, with default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the shared empty instance because the mutation document declares no variables.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES;
    }

    /**
     * A new mapper is created per call; it holds no state, so this costs only an allocation.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    /**
     * Returns its argument unchanged because Data serves as both the raw and the wrapped data type
     * parameter.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the response. cibMutationMobile is nullable because its field is declared optional,
     * so a null value in the JSON yields Data(null) rather than a parse failure.
     */
    data class Data(
        public val cibMutationMobile: CibMutationMobile?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When cibMutationMobile is null, the writer receives a null marshaller and writes the
            // field as null.
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeObject(
                    RESPONSE_FIELDS[0], cibMutationMobile?.marshaller()
                )
            }
        }

        public companion object {
            /**
             * The forObject arguments are response name, field name, arguments (none), optional
             * flag true, and conditions (none).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf<ResponseField>(
                    ResponseField.Companion.forObject(
                        "cibMutationMobile",
                        "cibMutationMobile",
                        null,
                        true,
                        null
                    )
                )

            /**
             * Reads the single field and passes the nested reader to CibMutationMobile's invoke
             * operator; a null field yields null instead of calling the lambda.
             */
            public operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    cibMutationMobile = reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader1 ->
                        CibMutationMobile.Companion(reader1)
                    }
                )
            }
        }
    }

    /**
     * Object returned by the enableAllPushNotifications field. Besides __typename, it carries the
     * operationResult fragment data read from the same JSON object.
     */
    public data class EnableAllPushNotifications(
        public val __typename: String,
        public val fragments: Fragments
    ) {
        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes its fields into this same writer, so they appear beside
                // __typename at one level rather than under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        public companion object {
            // The second entry is the field under which the fragment data is read.
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf<ResponseField>(
                    ResponseField.Companion.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.Companion.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )

            /**
             * The !! makes a missing or null __typename throw NullPointerException, matching its
             * non-optional declaration. Fragments then reads from this same reader, not a child
             * one.
             */
            public operator fun invoke(reader: ResponseReader): EnableAllPushNotifications {
                return EnableAllPushNotifications(__typename = reader.readString(
                    RESPONSE_FIELDS[0]
                )!!, fragments = Fragments.Companion.invoke(reader))
            }
        }

        public data class Fragments(
            public val operationResult: OperationResult
        ) {
            public fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                    writer.writeFragment(operationResult.marshaller())
                }
            }

            public companion object {
                /**
                 * No type conditions are passed, so the fragment is not restricted to particular
                 * __typename values.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf<ResponseField>(ResponseField.Companion.forFragment("__typename", "__typename", null))

                /**
                 * The !! turns a null from readFragment into an exception, so parsing fails rather
                 * than building Fragments without operationResult.
                 */
                public operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        operationResult = reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader2 ->
                            OperationResult.Companion(reader2)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Container object of the mutation. Its __typename is required, while its nested result is
     * nullable.
     */
    public data class CibMutationMobile(
        public val __typename: String,
        public val enableAllPushNotifications: EnableAllPushNotifications?
    ) {
        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null enableAllPushNotifications passes a null marshaller, so the field is
                // written as null.
                writer.writeObject(RESPONSE_FIELDS[1], enableAllPushNotifications?.marshaller())
            }
        }

        public companion object {
            /**
             * Index 0 is __typename and index 1 is the nested object; both invoke and marshaller
             * depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf<ResponseField>(
                    ResponseField.Companion.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.Companion.forObject(
                        "enableAllPushNotifications",
                        "enableAllPushNotifications",
                        null,
                        true,
                        null
                    )
                )

            /**
             * Reads __typename first, then the nested object, in the same order as
             * RESPONSE_FIELDS.
             */
            public operator fun invoke(reader: ResponseReader): CibMutationMobile {
                return CibMutationMobile(__typename = reader.readString(
                    RESPONSE_FIELDS[0]
                )!!, enableAllPushNotifications = reader.readObject(
                    RESPONSE_FIELDS[1]
                ) { reader2 ->
                    EnableAllPushNotifications.Companion.invoke(reader2)
                })
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion initialises. The fragment definition is sent together
         * with the mutation because the selection spreads it.
         */
        private val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                """
    mutation EnableAllPushNotificationsMutation {
      cibMutationMobile {
        __typename
        enableAllPushNotifications {
          __typename
          ...operationResult
        }
      }
    }
    fragment operationResult on MutationResult {
      __typename
      resultStatus
    }
    """.trimIndent()
            )

        /**
         * Single shared instance returned by name().
         */
        private val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "EnableAllPushNotificationsMutation"
                }
            }
    }

    /**
     * Constant identifier for this operation, which the request composer can use when automatic
     * persisted queries are requested.
     */
    override fun operationId(): String {
        return "4a81885ea1de22bee430289e0b87cb23edd997b9e9e4d0baf4e89010be17e15e"
    }

    /**
     * General form, where the caller chooses whether to use persisted queries and whether to
     * include the document text; the other two overloads fix these flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    // Sends the full query document without automatic query persistence.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * Entry point the parser uses to build Data from the top-level reader; it delegates to Data's
     * invoke operator.
     */
    public class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

}
