/*
 * Defines a GraphQL query with no arguments that asks for genLimitsView, its nested
 * genLimitsSummary and the summary fragment's fields, and turns the reply into typed Kotlin
 * objects. Parsing runs from the parse overloads through SimpleOperationResponseParser into
 * responseFieldMapper, which calls Data.invoke. That call then reads GenLimitsView,
 * GenLimitsSummary and Fragments through each class's companion invoke. Marshalling runs the other
 * way: each marshaller writes its fields by index into its companion's $responseFields array, so
 * the array order and the read and write indices must stay in step.
 */
package app.statement

import app.fragment3.Summary
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, and the query declares no variables.
 */
class GetLimitsSummaryQuery : Query<app.statement.GetLimitsSummaryQuery.Data, app.statement.GetLimitsSummaryQuery.Data, Operation.Variables> {
  /**
   * Hands the stream to the library parser, which reads the response and uses responseFieldMapper
   * for the data part; the other parse overloads all end here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<app.statement.GetLimitsSummaryQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<app.statement.GetLimitsSummaryQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<app.statement.GetLimitsSummaryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<app.statement.GetLimitsSummaryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds a body without automatic persisted queries and with the full query text, matching the
   * one-argument overload below called with DEFAULT.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = "8668a42c5a636edcd9c7bf34c1ca24b86c1a0f748504c6a11cb6487f187579f5"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed data unchanged, since the wrapped type is Data itself.
   */
  override fun wrapData(data: app.statement.GetLimitsSummaryQuery.Data?): app.statement.GetLimitsSummaryQuery.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<app.statement.GetLimitsSummaryQuery.Data> = ResponseFieldMapper.invoke { responseReader ->
      app.statement.GetLimitsSummaryQuery.Data.Companion.invoke(responseReader)
  }

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = GetLimitsSummaryQuery.OPERATION_NAME

  /**
   * Lets the caller choose whether to use automatic persisted queries and whether to include the
   * query text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * genLimitsView is nullable to match its response field, so a null server value yields
   * Data(null).
   */
  data class Data(val genLimitsView: app.statement.GetLimitsSummaryQuery.GenLimitsView?) : Operation.Data {
    // When genLimitsView is null, the safe call passes a null marshaller and the object is written
    // as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(`$responseFields`[0], this@Data.genLimitsView?.marshaller())
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forObject("genLimitsView", "genLimitsView", null, true, null)
      )

      /**
       * Reads the single object field; the lambda builds a GenLimitsView from a child reader for
       * the nested object.
       */
      operator fun invoke(responseReader: ResponseReader): app.statement.GetLimitsSummaryQuery.Data = 
          app.statement.GetLimitsSummaryQuery.Data(
          	genLimitsView = responseReader.readObject<app.statement.GetLimitsSummaryQuery.GenLimitsView>(`$responseFields`[0]) { responseReader2 -> 
                app.statement.GetLimitsSummaryQuery.GenLimitsView.invoke(responseReader2)
              }
          ) 
    }
  }

  data class GenLimitsView(
    val __typename: String,
    val genLimitsSummary: app.statement.GetLimitsSummaryQuery.GenLimitsSummary?
  ) {
    /**
     * The write order follows $responseFields: index 0 is __typename and index 1 is the nested
     * summary.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(`$responseFields`[0], this@GenLimitsView.__typename)
        writer.writeObject(`$responseFields`[1], this@GenLimitsView.genLimitsSummary?.marshaller())
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("genLimitsSummary", "genLimitsSummary", null, true, null)
      )

      /**
       * __typename is declared non-null, so !! turns a missing value into a NullPointerException,
       * while genLimitsSummary may be null.
       */
      operator fun invoke(responseReader: ResponseReader): app.statement.GetLimitsSummaryQuery.GenLimitsView = 
          app.statement.GetLimitsSummaryQuery.GenLimitsView(
          	__typename = responseReader.readString(`$responseFields`[0])!!,
          	genLimitsSummary =
                responseReader.readObject<app.statement.GetLimitsSummaryQuery.GenLimitsSummary>(`$responseFields`[1]) { responseReader2 -> 
                app.statement.GetLimitsSummaryQuery.GenLimitsSummary.invoke(responseReader2)
              }
          ) 
    }
  }

  data class GenLimitsSummary(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragments writes into the same writer, so the fragment's fields sit at this object's level
     * rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(`$responseFields`[0], this@GenLimitsSummary.__typename)
        fragments.marshaller().marshal(writer)
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same responseReader, not a child reader, because the fragment's
       * fields are spread into genLimitsSummary's own JSON object.
       */
      operator fun invoke(responseReader: ResponseReader): app.statement.GetLimitsSummaryQuery.GenLimitsSummary = 
          app.statement.GetLimitsSummaryQuery.GenLimitsSummary(
          	__typename = responseReader.readString(`$responseFields`[0])!!,
          	fragments = Fragments.invoke(responseReader)
          ) 
    }

    /**
     * Holds the required summary fragment data.
     */
    data class Fragments(val summary: Summary) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(summary.marshaller())
      }

      companion object {
        /**
         * A single fragment entry with no type conditions, keyed on __typename.
         */
        private val `$responseFields`: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Summary.map builds the fragment from the reader, and !! makes a null result throw
         * instead of producing a Fragments without data.
         */
        operator fun invoke(responseReader: ResponseReader): Fragments = 
            Fragments(
            	summary = responseReader.readFragment<app.fragment3.Summary>(`$responseFields`[0]) { responseReader2 -> 
                  app.fragment3.Summary.map(responseReader2)
                }!!
            ) 
      }
    }
  }

  companion object {
    /**
     * Anonymous OperationName that returns the fixed name used by name().
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLimitsSummaryQuery"
    }

    /**
     * Minified once when the companion initializes; trimMargin strips the leading bars, so the
     * fragment definition follows the query in one document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetLimitsSummaryQuery {
        |  genLimitsView {
        |    __typename
        |    genLimitsSummary {
        |      __typename
        |      ...summary
        |    }
        |  }
        |}
        |fragment summary on ProductSummary {
        |  __typename
        |  count
        |  total
        |}
        """.trimMargin()
    )
  }
}
