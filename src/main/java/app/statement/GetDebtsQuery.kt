package app.statement

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

data class GetDebtsQuery(
  val requestId: String
) : Query<GetDebtsQuery.Data, GetDebtsQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDebtsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDebtsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDebtsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDebtsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data needs no wrapping because the query's data type and the wrapped type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.Mapper.read(responseReader)
  }

  /**
   * Default request sends the full document and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Transient keeps this anonymous object out of Java serialization of the data class; valueMap
   * and the marshaller both read requestId at call time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Key must match the $requestId variable name in the document and the "variableName" in the
    // getDebts field arguments.
    override fun valueMap(): Map<String, Any?> = mutableMapOf("requestId" to requestId)

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("requestId", requestId)
      }
    }
  }

  data class Data(
    val templatesView: TemplatesView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null templatesView writes an explicit null, mirroring the optional flag in
        // responseFields.
        writer.writeObject(responseFields[0], templatesView?.marshaller())
      }
    }

    companion object Mapper {
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forObject("templatesView", "templatesView", null, true, null)
      )

      fun read(reader: ResponseReader): Data {
        val templatesView = reader.readObject<TemplatesView>(responseFields[0]) { r ->
          TemplatesView.Mapper.read(r)
        }

        return Data(
            templatesView = templatesView
        )
      }
    }
  }

  data class TemplatesView(
    val __typename: String,
    val getDebts: GetDebts?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], __typename)
        writer.writeObject(responseFields[1], getDebts?.marshaller())
      }
    }

    companion object Mapper {
      /**
       * The order here is the order read() and the marshaller index by, so entries can't be
       * reordered without changing both.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("getDebts", "getDebts",
                  mapOf("requestId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "requestId"
                      )), true,
              null)
      )

      fun read(reader: ResponseReader): TemplatesView {
        // Non-null assertion matches the field being declared non-optional; a response missing
        // __typename throws here instead of yielding a partial object.
        val __typename = reader.readString(responseFields[0])!!
        val getDebts = reader.readObject<GetDebts>(responseFields[1]) { r ->
          GetDebts.Mapper.read(r)
        }

        return TemplatesView(
            __typename = __typename,
            getDebts = getDebts
        )
      }
    }
  }

  data class GetDebts(
    val __typename: String,
    val requestId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], __typename)
        writer.writeString(responseFields[1], requestId)
      }
    }

    companion object Mapper {
      /**
       * requestId is optional in the response even though the query variable is required, so
       * read() keeps it nullable.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("requestId", "requestId", null, true, null)
      )

      fun read(reader: ResponseReader): GetDebts {
        val __typename = reader.readString(responseFields[0])!!
        val requestId = reader.readString(responseFields[1])

        return GetDebts(
            __typename = __typename,
            requestId = requestId
        )
      }
    }
  }

  companion object {
    /**
     * Hash sent as the persisted-query id in place of the document; it must be regenerated
     * whenever the query text changes, or the server may resolve a different query.
     */
    const val OPERATION_ID: String =
        "4c20f34c5b835606267753ebf0e6ce171bdca6521d3518f819a22f1c1e567115"

    /**
     * Minified once when the class loads; the request body sends this text unless a caller asks
     * for a persisted-query request without the document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getDebtsQuery(${'$'}requestId : String!) {
        |  templatesView {
        |    __typename
        |    getDebts(requestId: ${'$'}requestId) {
        |      __typename
        |      requestId
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getDebtsQuery"
    }
  }
}
