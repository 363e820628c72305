/*
 * Defines a GraphQL query that sends one Long variable, appKey, and reads
 * loansView.getLoanCrifStatus, whose result fields come from the OperationQueryResultV2 fragment.
 * Requests are built by composeRequestBody from QUERY_DOCUMENT and the variables object, and
 * responses go through SimpleOperationResponseParser into responseFieldMapper. From there,
 * Data.invoke, LoansView.invoke, GetLoanCrifStatus.invoke and Fragments.invoke read each level in
 * turn. The marshaller methods walk the same path back out to a writer. Each nested type keeps a
 * private selections array that readers and writers index by position, so the entry order must
 * match the read and write order.
 */
package app.loan5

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
import app.fragment4.OperationQueryResultV2
import okio.ByteString
import app.banking.input.GraphType

/**
 * appKey is the only input; it feeds both the variables map and the field argument declared in
 * LoansView's selections.
 */
data class GetLoanCrifStatusQuery(val appKey: Long) : Query<GetLoanCrifStatusQuery.Data, GetLoanCrifStatusQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanCrifStatusQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the stream overload does the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanCrifStatusQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the default adapters, so custom scalars use their default mapping.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanCrifStatusQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanCrifStatusQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full QUERY_DOCUMENT text
   * goes into the body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun operationId(): String = "a29a00ba333f32412f75bd658a43865dd07f739b768273cd5e3989d025104b3e"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "appKey" must match the $appKey name declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mapOf(
            "appKey" to appKey)

        // writeCustom with LONGGRAPHTYPE lets the scalar adapter registered for that type format
        // the Long.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeCustom("appKey", GraphType.LONGGRAPHTYPE, appKey)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the wrapped response type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of response reading; each nested invoke pulls its own fields from the reader it is
     * handed.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
    ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)

    /**
     * loansView is nullable because its ResponseField is built with the optional flag set to true.
     */
    data class Data(
        val loansView: LoansView?
    ) : Operation.Data {
        // When loansView is null, the writer receives a null marshaller for that field.
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(selections[0], loansView?.marshaller())
        }


        companion object {
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("loansView", "loansView", null, true, null))

            operator fun invoke(reader: ResponseReader): Data {
                val loansView = reader.readObject<LoansView>(selections[0]) {
                    reader1 ->
                    LoansView.invoke(reader1)
                }
                return Data(
                        loansView
                )
            }
        }
    }

    data class LoansView(
        val __typename: String,
        val getLoanCrifStatus: GetLoanCrifStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(selections[0], __typename)
            writer.writeObject(selections[1], getLoanCrifStatus?.marshaller())
        }


        companion object {
            /**
             * The argument map marks appKey as a Variable, so its value is taken from the
             * operation's variables and not from a literal.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("getLoanCrifStatus", "getLoanCrifStatus",
                              mapOf("appKey" to mapOf(
            "kind" to "Variable", 
            "variableName" to "appKey"
        )), true, null))

            operator fun invoke(reader: ResponseReader): LoansView {
                // readString yields a nullable value; the non-null assertion at 122 throws
                // NullPointerException if __typename is absent.
                val __typename = reader.readString(selections[0])

                val getLoanCrifStatus = reader.readObject<GetLoanCrifStatus>(selections[1]) {
                    reader1 ->
                    GetLoanCrifStatus.invoke(reader1)
                }


                return LoansView(
                        __typename!!,
                        getLoanCrifStatus
                )}
        }
    }

    data class GetLoanCrifStatus(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(selections[0], __typename)
            // Fragment fields are written into the same writer after __typename, so they sit at
            // the same level as this object's fields rather than nested under it.
            fragments.marshaller().marshal(writer)
        }


        companion object {
            /**
             * Only index 0 is read below.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): GetLoanCrifStatus {
                val __typename = reader.readString(selections[0])

                // Fragments reads from this same reader, not a nested one, because the fragment's
                // fields arrive beside __typename.
                val fragments = Fragments.invoke(reader)


                return GetLoanCrifStatus(
                        __typename!!,
                        fragments
                )}
        }

        data class Fragments(
            val operationQueryResultV2: OperationQueryResultV2
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeFragment(operationQueryResultV2.marshaller)
            }


            companion object {
                /**
                 * The fragment is keyed on __typename, which the reader uses to decide whether to
                 * map it.
                 */
                private val selections: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // If readFragment returns null, the trailing assertion throws, so every
                    // GetLoanCrifStatus must carry the fragment.
                    val operationQueryResultV2 = reader.readFragment<OperationQueryResultV2>(selections[0])
                     { reader1 ->
                        OperationQueryResultV2.map(reader1)
                    }!!



                    return Fragments(
                            operationQueryResultV2
                    )}
            }
        }
    }

    companion object {
        /**
         * \$ escapes Kotlin string templates so the literal $appKey reaches the server. The
         * fragment requests isSuccess, message, resultCode, resultStatus and status on
         * OperationResult.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getLoanCrifStatus(\$appKey: LongGraphType!) {\n  loansView {\n    __ty" +
                "pename\n    getLoanCrifStatus(appKey: \$appKey) {\n      "+
                "__typename\n      ...OperationQueryResultV2\n    }\n  }\n}\n" +
                "fragment OperationQueryResultV2 on OperationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}")

        /**
         * Returns the same name that QUERY_DOCUMENT declares after "query".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getLoanCrifStatus"
        }
    }
}
