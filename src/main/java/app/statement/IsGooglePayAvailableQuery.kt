/*
 * Describes a GraphQL query with one optional argument, widgetLocation, and turns its reply into a
 * Data holding an optional GooglePayView with a nullable gPayAvailable flag. Parsing goes from the
 * parse overloads through responseFieldMapper to Data.invoke and then GooglePayView.invoke, and
 * each level reads its FIELDS entries by index, which the marshallers write back in the same
 * order. The argument is used in two places: the variables object sends its value under the name
 * widgetLocation, and the gPayAvailable field entry refers to that same variable. When
 * widgetLocation is left absent, it is left out of the variables entirely rather than sent as
 * null.
 */
package app.statement

import app.banking.input.ViewMode
import com.apollographql.apollo.api.Input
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
 * Defaults to Input.absent(). Equality, hashing and toString depend only on this input, so two
 * queries with the same widgetLocation are equal.
 */
class IsGooglePayAvailableQuery(
  val widgetLocation: Input<ViewMode> = Input.absent(),
) : Query<IsGooglePayAvailableQuery.Data, IsGooglePayAvailableQuery.Data, Operation.Variables> {
  /**
   * The other parse overloads all end here; errors while reading the source surface as
   * IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<IsGooglePayAvailableQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and reuses the source-based parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<IsGooglePayAvailableQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<IsGooglePayAvailableQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<IsGooglePayAvailableQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Turns automatic persisted queries off and sends the query text, using the default scalar
   * adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader: ResponseReader -> Data.invoke(responseReader) }
  }

  /**
   * Returns the transient variables object, whose methods read widgetLocation each time they run.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is IsGooglePayAvailableQuery) {
      return false
    }
    if (widgetLocation != other.widgetLocation) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return widgetLocation.hashCode()
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun toString(): String {
    return "IsGooglePayAvailableQuery(widgetLocation=$widgetLocation)"
  }

  class Data(
    val googlePayView: GooglePayView?,
  ) : Operation.Data {
    /**
     * Writes googlePayView, or a null object when it is missing.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.FIELDS.get(0), this.googlePayView?.toMarshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (googlePayView != other.googlePayView) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return googlePayView.hashCode()
    }

    override fun toString(): String {
      return "Data(googlePayView=$googlePayView)"
    }

    companion object {
      /**
       * Both the response key and the server field are googlePayView, and the field may be null.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("googlePayView", "googlePayView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        var googlePayView: GooglePayView? = null
        googlePayView = reader.readObject<GooglePayView>(Data.FIELDS.get(0)) { GooglePayView.invoke(it) }

        return Data(
          googlePayView = googlePayView
          
        )
      }
    }
  }

  /**
   * @param gPayAvailable Whether GPay is available
   */
  
  class GooglePayView(
    val __typename: String,
    val gPayAvailable: Boolean?,
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(GooglePayView.FIELDS.get(0), this.__typename)
        // Writes gPayAvailable under an entry that carries the widgetLocation argument, just as it
        // was read.
        writer.writeBoolean(GooglePayView.FIELDS.get(1), this.gPayAvailable)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GooglePayView) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (gPayAvailable != other.gPayAvailable) {
        return false
      }
      return true
    }

    /**
     * A null gPayAvailable hashes to 0, so h becomes __typename.hashCode() * 31.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h = h * 31
      h = h + (gPayAvailable.hashCode())
      return h
    }

    override fun toString(): String {
      return "GooglePayView(__typename=$__typename, gPayAvailable=$gPayAvailable)"
    }

    companion object {
      /**
       * The argument map names the variable widgetLocation instead of a literal value, so the
       * field is tied to the query's variables. invoke and toMarshaller use indexes 0 and 1.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("gPayAvailable", "gPayAvailable",
                mapOf(
                  "widgetLocation" to mapOf(
              "kind" to "Variable",
              "variableName" to "widgetLocation"
            ))
      , true, null)
      )

      operator fun invoke(reader: ResponseReader): GooglePayView {
        var __typename: String? = null
        var gPayAvailable: Boolean? = null
        // The !! throws if __typename is null; gPayAvailable stays null when the server omits it
        // or sends null.
        __typename = reader.readString(GooglePayView.FIELDS.get(0))!!
        gPayAvailable = reader.readBoolean(GooglePayView.FIELDS.get(1))
        return GooglePayView(
          __typename = __typename, gPayAvailable = gPayAvailable
          
        )
      }
    }
  }

  companion object  {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // Matches the operation name written in QUERY_DOCUMENT.
        return "IsGooglePayAvailableQuery"
      }
    }

    /**
     * Returned as is by operationId(); it is not derived from QUERY_DOCUMENT at runtime.
     */
    private const val OPERATION_ID: String =
        "eced36e579d1a932345a98f22df3db79295ae67637400b2500fbb8624321c05f"

    /**
     * ${'$'} puts a literal dollar sign in the raw string so that $widgetLocation is not read as a
     * Kotlin template. On the server the variable is typed GooglePayWidgetLocation, while the
     * Kotlin side holds a ViewMode.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query IsGooglePayAvailableQuery(${'$'}widgetLocation: GooglePayWidgetLocation) {
    |  googlePayView {
    |    __typename
    |    gPayAvailable(widgetLocation: ${'$'}widgetLocation)
    |  }
    |}
    """.trimMargin())
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Only a defined input is added, so an absent widgetLocation gives an empty map, while a
      // defined null value is put as null.
      if (widgetLocation.defined) {
        put("widgetLocation", widgetLocation.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (widgetLocation.defined) {
        // Sends the rawValue string of the ViewMode, and a null string when the defined value is
        // null.
        writer.writeString("widgetLocation", widgetLocation.value?.rawValue)
      }
    }
  }
}
