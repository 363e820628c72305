/*
 * Defines a GraphQL query that sends an optional country variable and reads back a nullable
 * adminView object, which holds a __typename string and a nullable list of nullable city names.
 * Requests are built by OperationRequestBodyComposer from QUERY_DOCUMENT, OPERATION_NAME,
 * operationId and the variables object. Responses pass through SimpleOperationResponseParser,
 * which uses responseFieldMapper to call Data.fromResponse, which then calls
 * AdminView.fromResponse. Each class keeps its own RESPONSE_FIELDS array, and the indexes used for
 * reading and writing must follow that array's order. The marshallers write the same fields back
 * in the same shape, so a parsed Data can be serialized again.
 */
package app.statement

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

class GetTransferCityNamesQuery(
  val country: Input<String?> = Input.absent()
) : Query<GetTransferCityNamesQuery.Data, GetTransferCityNamesQuery.Data, Operation.Variables> {
  /**
   * This BufferedSource overload does the parsing. The other three overloads lead into it: the
   * ByteString forms copy their bytes into a Buffer, and the one-argument forms supply
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferCityNamesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferCityNamesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTransferCityNamesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTransferCityNamesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false for autoPersistQueries and true for withQueryDocument sends the full query text;
   * the overload that takes scalarTypeAdapters uses the same flags and differs only in the
   * adapters it uses.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Marks the backing field transient for JVM serialization; the anonymous object reads country
   * from the enclosing query each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        // The variable is written only when country.defined holds, so an unset country is left out of
        // the request rather than sent as null.
        if (country.defined) {
          writer.writeString("country", country.value)
        }
      }
    }

    // Follows the same rule as marshal, so an absent country gives an empty map, and a defined
    // country whose value is null is still stored under "country" with a null value.
    public override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      if (country.defined) {
        map.put("country", country.value)
      }
      return map
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(autoPersistQueries: Boolean,
      withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Data is its own wrapped type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Equality and hashCode depend only on country, so two instances built with equal country inputs
   * are equal and hash alike.
   */
  override fun equals(ob: Any?): Boolean {
    if (this === ob) return true
    if (ob !is GetTransferCityNamesQuery) return false
    val that = ob
    if (country != that.country) return false
    return true
  }

  override fun hashCode(): Int {
    return country.hashCode()
  }

  /**
   * Returns a fixed identifier that stays the same whatever the country variable holds.
   */
  override fun operationId(): String {
    return "7fdcf98e54d9e4f07eeee00b5efb60c96cf50a840365749c75b822b678cb562a"
  }

  override fun toString(): String {
    return "GetTransferCityNamesQuery(country=" + country + ")"
  }

  /**
   * Root of the response; adminView is nullable because its ResponseField is declared optional in
   * RESPONSE_FIELDS.
   */
  class Data(
  val adminView: AdminView?) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        // When adminView is null, the safe call passes null instead of a marshaller, so the object
        // field is written as null.
        writer.writeObject(RESPONSE_FIELDS[0], adminView?.marshaller())
      }
    }

    public override fun equals(ob: Any?): Boolean {
      if (this === ob) return true
      if (ob !is Data) return false
      val that = ob
      if (adminView != that.adminView) return false
      return true
    }

    public override fun hashCode(): Int {
      return adminView?.hashCode() ?: 0
    }

    public override fun toString(): String {
      return "Data(adminView=" + adminView + ")"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("adminView", "adminView", null, true, null)
      )

      public fun fromResponse(reader: ResponseReader): Data {
        // The lambda hands the nested reader to AdminView.fromResponse, and whatever readObject
        // returns, including null, becomes Data.adminView.
        val _adminView = reader.readObject(RESPONSE_FIELDS[0]) { reader: ResponseReader -> AdminView.fromResponse(reader) }
        return Data(_adminView)
      }
    }
  }

  class AdminView(
    val __typename: String,
    val cityNames: List<String?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The item lambda writes nothing when the list is null; null entries inside the list go
          // to writeString unchanged, so ["A", null] is written with a null second item.
          writer.writeList(RESPONSE_FIELDS[1], cityNames) { list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter ->
            if (list != null) {
              val iterator: Iterator<String?> = list.iterator()
              while (iterator.hasNext()) {
                val it: String? = iterator.next()
                listItemWriter.writeString(it)
              }
            }
          }
        }
      }
    }

    override fun equals(ob: Any?): Boolean {
      if (this === ob) return true
      if (ob !is AdminView) return false
      val that = ob
      if (__typename != that.__typename) return false
      if (cityNames != that.cityNames) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines both fields as 31 times the typename hash plus the list hash, using 0 for a null
      // list, which matches the two fields compared in equals.
      return 31 * __typename.hashCode() + (cityNames?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "AdminView(__typename=" + __typename + ", cityNames=" + cityNames + ")"
    }

    companion object {
      /**
       * Index 0 is __typename, a required field, so fromResponse applies !! to it; index 1 maps
       * the response key cityNames to loadCityNames, with the country argument taken from the
       * $country variable and isForPmi fixed to "true".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("cityNames", "loadCityNames", mapOf<String, Any>(Pair("country", mapOf(Pair("kind", "Variable"), Pair("variableName", "country"))), Pair("isForPmi", "true")), true, null)
      )

      public fun fromResponse(reader: ResponseReader): AdminView {
        // The !! throws a NullPointerException if the reader yields null for __typename.
        val _typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each item is read as a nullable string, so a list such as ["A", null] keeps its null
        // entry.
        val _cityNames: List<String?>? = reader.readList(RESPONSE_FIELDS[1]) { reader: ResponseReader.ListItemReader -> reader.readString() }
        return AdminView(_typename, _cityNames)
      }
    }
  }

  companion object {
    /**
     * The alias cityNames here must match the response name in AdminView's RESPONSE_FIELDS[1], and
     * $country must match the "country" key written by the variables marshaller.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query GetTransferCityNamesQuery(${'$'}country: String) {
  adminView {
    __typename
    cityNames: loadCityNames(country: ${'$'}country, isForPmi: true)
  }
}""")

    /**
     * name() returns the same text that follows "query" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTransferCityNamesQuery"
    }
  }
}
