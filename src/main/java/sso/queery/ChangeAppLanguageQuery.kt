/*
 * Builds the GraphQL request that asks the server's commonServices object to change the app
 * language for one Locale variable, and decodes the reply into typed objects. On the request side,
 * the lang property feeds the variables object, and OperationRequestBodyComposer receives the
 * whole operation to write the body. On the response side, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data then reads the
 * nested CommonServices. Each nested type reads and writes its fields by position in its
 * RESPONSE_FIELDS array, so the reader and the marshaller must keep the same index order.
 */
package sso.queery

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
import sso.type.Locale

data class ChangeAppLanguageQuery(
    val lang: Locale
) : Query<ChangeAppLanguageQuery.Data, ChangeAppLanguageQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID = "579564fea7c808742cc389abd16518ebee447cb8ee765e0af41a5edc4567aef4"

        /**
         * Minified once, when the companion is first used. ${'$'} emits a literal dollar sign, so
         * $lang stays a GraphQL variable instead of becoming a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
            .minify(
                "query changeAppLanguageQuery(${'$'}lang:Locale!) {\n" +
                    "  commonServices {\n" +
                    "    __typename\n" +
                    "    changeAppLanguage(lang : ${'$'}lang)\n" +
                    "  }\n" +
                    "}"
            )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "changeAppLanguageQuery"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key must match the $lang name in QUERY_DOCUMENT and the variableName in
            // CommonServices' field arguments.
            result["lang"] = lang
            return result
        }

        // The marshaller sends lang.rawValue, the enum's raw text, as a plain string, while
        // valueMap holds the Locale object itself.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("lang", lang.rawValue)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type here, so nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            // Resolves to the companion's invoke(reader)
            Data(it)
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Shorthand for a request that is not auto-persisted and that carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same as the overload above, but it also uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a fresh okio Buffer so they can be read as a BufferedSource
        // and go through the same parser path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    data class CommonServices(
        val __typename: String = "CommonServices",
        val changeAppLanguage: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], changeAppLanguage)
            }
        }

        companion object {
            /**
             * Index 0 (__typename) is declared non-optional and index 1 (changeAppLanguage)
             * optional. The lang argument is bound to the operation variable of that name rather
             * than to a fixed value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("changeAppLanguage", "changeAppLanguage", mapOf(
                    "lang" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "lang"
                    )
                ), true, null)
            )

            /**
             * Wraps invoke so that callers expecting a ResponseFieldMapper can reuse the same
             * reading logic.
             */
            fun Mapper() : ResponseFieldMapper<CommonServices> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }

            /**
             * The !! throws a NullPointerException if the reader yields null for the non-optional
             * __typename field.
             */
            operator fun invoke(reader: ResponseReader): CommonServices {
                return CommonServices(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    data class Data(
        val commonServices: CommonServices?
    ) : Operation.Data {
        /**
         * When commonServices is null, the safe call passes a null marshaller, so the field is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0],commonServices?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("commonServices", "commonServices", null, true, null)
            )

            fun Mapper() : ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }

            /**
             * readObject hands a reader scoped to the nested object to CommonServices.invoke, and
             * it yields null when the field is null, which matches the nullable commonServices.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { CommonServices.invoke(it) }
                )
            }
        }
    }
}
