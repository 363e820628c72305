/*
 * Defines a GraphQL query that sends one loanKey variable and turns the JSON response into a tree
 * of immutable classes. Data holds an optional loansView, which holds an optional generateEvvaVia
 * result with a required link, an optional fileId and an optional operationResult whose contents
 * come from the OperationQueryResultV2 fragment. Requests are built through composeRequestBody,
 * variables and queryDocument. Responses come back through parse or responseFieldMapper, which
 * start at Data.invoke and descend through each nested class's companion invoke. Every class reads
 * and writes its fields through one RESPONSE_FIELDS array, so the array entries, the reader calls
 * and the marshaller calls must stay in step.
 */
package app.loan5

import app.fragment4.OperationQueryResultV2
import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Only loanKey is a constructor property, so the generated data-class equals and hashCode compare
 * queries by loanKey alone.
 */
data class GenerateEvvaViaQuery(
        val loanKey: Long
) : Query<GenerateEvvaViaQuery.Data, GenerateEvvaViaQuery.Data, Operation.Variables> {
  /**
   * Every other parse overload funnels into this one, supplying a Buffer or the DEFAULT adapters,
   * so the mapping always goes through responseFieldMapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateEvvaViaQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateEvvaViaQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GenerateEvvaViaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GenerateEvvaViaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same flags as the overload at 64 (no persisted-query mode, document included), but
   * always with the DEFAULT adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is made on each call; for loanKey 42 it is {"loanKey": 42}.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("loanKey", loanKey)
        }

        // Writes loanKey through the LONGGRAPHTYPE custom scalar, so its JSON form depends on the
        // adapter for that type in the scalarTypeAdapters used to compose the body.
        override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
                    writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
                }
    }

    override fun operationId(): String =
            "4cefb898c5627871a91504ace9b6bb2d726df4495a71dac3613d18c619ec5bd6"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parsed and the wrapped data types are the same, so wrapping is the identity and a null
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    /**
     * Fixed flags: include the full document and do not request persisted-query mode; only the
     * adapters come from the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        val includeQueryDocument: Boolean = true
        val autoPersistQueries: Boolean = false
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, includeQueryDocument,
                scalarTypeAdapters)
    }

    /**
     * Passes the caller's flags straight through with no defaults applied.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    /**
     * Root of the response; loansView is nullable because its field is declared optional.
     */
    class Data(
            val loansView: LoansView?
    ) : Operation.Data {
        /**
         * A null loansView is written out as a null object rather than being skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeObject(RESPONSE_FIELDS[0], loansView?.marshaller())
                }

        override fun toString(): String = "Data(loansView=$loansView)"

        /**
         * A null loansView hashes to 0, which agrees with equals treating two null views as equal.
         */
        override fun hashCode(): Int =
                (loansView?.hashCode() ?: 0)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return loansView == other.loansView
        }

        companion object {
            /**
             * Arguments are null and optional is true, so a missing or null loansView yields null
             * instead of a parse error.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("loansView", "loansView", null, true, null))

            operator fun invoke(responseReader: ResponseReader): Data {
                // The lambda runs only for a non-null object and gets a reader scoped to that
                // nested object.
                val loansView = responseReader.readObject<LoansView>(RESPONSE_FIELDS[0]) {
                    LoansView(it)
                }
                return Data(loansView)
            }
        }
    }

    /**
     * typename carries the __typename field and is required, while the nested result may be
     * absent.
     */
    class LoansView(
            val typename: String,
            val generateEvvaVia: GenerateEvvaVia?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    writer.writeObject(RESPONSE_FIELDS[1], generateEvvaVia?.marshaller())
                }

        override fun toString(): String = "LoansView(__typename=$typename, generateEvvaVia=$generateEvvaVia)"

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Standard 31-multiplier combination; a null generateEvvaVia contributes 0.
            result = 31 * result + (generateEvvaVia?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoansView) return false
            if (typename != other.typename) return false
            if (generateEvvaVia != other.generateEvvaVia) return false
            return true
        }

        companion object {
            /**
             * The arguments map binds the field's loanKey argument to the operation variable named
             * loanKey instead of a literal, tying this field to the query's variables.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("generateEvvaVia", "generateEvvaVia", mapOf("loanKey" to mapOf("kind" to "Variable", "variableName" to "loanKey")), true, null)
            )

            operator fun invoke(responseReader: ResponseReader): LoansView {
                // __typename is declared non-optional, and the !! throws if the reader still
                // returns null.
                val typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val generateEvvaVia = responseReader.readObject<GenerateEvvaVia>(RESPONSE_FIELDS[1]) {
                    GenerateEvvaVia(
                            it
                    )
                }
                return LoansView(typename, generateEvvaVia)
            }
        }
    }

    /**
     * link is a required string, while operationResult and fileId may be null.
     */
    class GenerateEvvaVia(
            val typename: String,
            val operationResult: OperationResult?,
            val link: String,
            val fileId: Long?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    writer.writeObject(RESPONSE_FIELDS[1], operationResult?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[2], link)
                    // The cast is needed because the array is typed as ResponseField and
                    // writeCustom takes a CustomTypeField; a null fileId is passed through as is.
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, fileId)
                }

        override fun toString(): String =
                "GenerateEvvaVia(__typename=$typename, operationResult=$operationResult, link=$link, fileId=$fileId)"

        /**
         * Fields fold in declaration order; with both nullable fields null the result is
         * ((hash(typename)*31 + 0)*31 + hash(link))*31 + 0.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (operationResult?.hashCode() ?: 0)
            result = 31 * result + link.hashCode()
            result = 31 * result + (fileId?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GenerateEvvaVia) return false
            if (typename != other.typename) return false
            if (operationResult != other.operationResult) return false
            if (link != other.link) return false
            if (fileId != other.fileId) return false
            return true
        }

        companion object {
            /**
             * fileId is a custom scalar mapped through GraphType.LONG, unlike the loanKey
             * variable, which is written through GraphType.LONGGRAPHTYPE.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("operationResult", "operationResult", null, true, null),
                    ResponseField.forString("link", "link", null, false, null),
                    ResponseField.forCustomType("fileId", "fileId", null, true, GraphType.LONG, null)
            )

            operator fun invoke(responseReader: ResponseReader): GenerateEvvaVia {
                val typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val operationResult = responseReader.readObject<OperationResult>(RESPONSE_FIELDS[1]) {
                    OperationResult(
                            it
                    )
                }
                // link is declared non-null, so a null link in the response throws here and fails
                // the whole GenerateEvvaVia object.
                val link = responseReader.readString(RESPONSE_FIELDS[2])!!
                // The reader converts fileId through the adapter for its custom type; the as Long?
                // cast lets null through but throws if the adapter yields something other than a
                // Long.
                val fileId = responseReader.readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as Long?
                return GenerateEvvaVia(typename, operationResult, link, fileId)
            }
        }
    }

    /**
     * Holds only __typename directly; all other data lives in the fragment wrapper.
     */
    class OperationResult(
            val typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], typename)
                    // Fragment fields are written into the same writer, not a nested object,
                    // because they sit on the same JSON object as __typename.
                    fragments.marshaller().marshal(writer)
                }

        override fun toString(): String = "OperationResult(__typename=$typename, fragments=$fragments)"

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OperationResult) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(responseReader: ResponseReader): OperationResult {
                val typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader, so the fragment fields come from the same
                // object that supplied typename.
                val fragments = Fragments.invoke(responseReader)
                return OperationResult(typename, fragments)
            }
        }

        /**
         * Wraps the single fragment spread selected on operationResult.
         */
        class Fragments(
                val operationQueryResultV2: OperationQueryResultV2
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                    ResponseFieldMarshaller { writer ->
                        writer.writeFragment(operationQueryResultV2.marshaller)
                    }

            override fun toString(): String = "Fragments(operationQueryResultV2=$operationQueryResultV2)"

            override fun hashCode(): Int =
                    operationQueryResultV2.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return operationQueryResultV2 == other.operationQueryResultV2
            }

            companion object {
                /**
                 * No type conditions are given for the fragment field.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! means a null fragment result fails the whole OperationResult with an
                 * exception instead of producing an empty wrapper.
                 */
                operator fun invoke(responseReader: ResponseReader): Fragments =
                        Fragments(
                                responseReader.readFragment<OperationQueryResultV2>(RESPONSE_FIELDS[0]) {
                                    OperationQueryResultV2.map(it)
                                }!!
                        )
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads; the text also defines the OperationQueryResultV2
         * fragment, whose selected fields are mapped by OperationQueryResultV2.map.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GenerateEvvaVia(\$loanKey: LongGraphType!) {\n  loansView {\n    __typename\n    generateEvvaVia(loanKey: \$loanKey) {\n      __typename\n      operationResult {\n        __typename\n        ...OperationQueryResultV2\n      }\n      link\n      fileId\n    }\n  }\n}\nfragment OperationQueryResultV2 on OperationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}"
        )

        /**
         * Returns the same name that the query document declares after the query keyword.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GenerateEvvaVia"
        }
    }
}
