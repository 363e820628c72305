/*
 * Defines a GraphQL query that sends one non-null cardType variable and maps the response into a
 * nested tree: Data, then ApplicationsView, then OrderTypes, then a list of OrderType.
 * composeRequestBody serializes the minified query document together with the variables. Every
 * parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper and each nested class's invoke. Each nested class reads and writes its
 * fields through one private RESPONSE_FIELDS table, so its invoke and its marshaller use the same
 * field names and order.
 */
package app.statement

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * cardType is the query's only state: the variables object, toString, hashCode and equals all read
 * it.
 */
class GetOrderTypesQuery(
  val cardType: String
) : Query<GetOrderTypesQuery.Data, GetOrderTypesQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end up here, so this is the one place where a response
   * stream is turned into Data.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOrderTypesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the ByteString in a fresh Buffer turns it into a BufferedSource, so this overload can
   * reuse the stream-based parse.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOrderTypesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, parsing uses ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOrderTypesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOrderTypesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The flags map to autoPersistQueries=false and withQueryDocument=true in the three-argument
   * overload below, so the full query text is sent.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key "cardType" must match the $cardType variable declared in QUERY_DOCUMENT, or the
        // server receives no value for it.
        writer.writeString("cardType", cardType)
      }
    }

    // Returns a new mutable map on every call, holding the single cardType entry.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["cardType"] = cardType
      return result
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * This is the entry point the response parser uses to build the root Data from a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is both the operation's data type and its wrapped type, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String = "GetOrderTypesQuery(cardType=$cardType)"

  /**
   * Two queries with the same cardType are equal and hash the same, whatever instance built them.
   */
  override fun hashCode(): Int = cardType.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetOrderTypesQuery) return false
    if (cardType != other.cardType) return false
    return true
  }

  class Data(
    val applicationsView: ApplicationsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When applicationsView is null, a null marshaller is passed, so the field is written as
        // null.
        writer.writeObject(RESPONSE_FIELDS[0], applicationsView?.marshaller())
      }
    }

    override fun toString(): String = "Data(applicationsView=$applicationsView)"

    /**
     * Starting from 0 with one field gives 31*0 + hash, so a Data with a null applicationsView
     * hashes to 0.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (applicationsView?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other == null) return false
      if (other !is Data) return false
      if (applicationsView != other.applicationsView) return false
      return true
    }

    companion object {
      /**
       * The true argument marks applicationsView as nullable, which matches the nullable
       * constructor parameter.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
      )

      /**
       * readObject runs the lambda only for a present object, so a missing applicationsView
       * becomes null rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader1 ->
            ApplicationsView.invoke(reader1)
          })
    }
  }

  class ApplicationsView(
    val __typename: String,
    val orderTypes: OrderTypes?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], orderTypes?.marshaller())
      }
    }

    override fun toString(): String = "ApplicationsView(__typename=$__typename, " +
        "orderTypes=$orderTypes)"

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (orderTypes?.hashCode() ?: 0)
      return result

    }

    override fun equals(other: Any?): Boolean {
      if (other == null) return false
      if (other !is ApplicationsView) return false
      if (__typename != other.__typename) return false
      if (orderTypes != other.orderTypes) return false
      return true
    }

    companion object {
      /**
       * __typename is declared non-null with false, and orderTypes is declared nullable with true.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("orderTypes", "orderTypes", mapOf(
          "cardType" to mapOf(
          "kind" to "Variable",
          "variableName" to "cardType"
          )
          ), true, null)
      )

      /**
       * The !! throws NullPointerException if __typename is absent, because the field table
       * declares it non-null.
       */
      operator fun invoke(reader: ResponseReader): ApplicationsView = ApplicationsView(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          orderTypes = reader.readObject(RESPONSE_FIELDS[1]) { reader1 ->
            OrderTypes.invoke(reader1)
          })
    }
  }

  class OrderTypes(
    val __typename: String,
    val orderTypes: List<OrderType?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each list element is written through its own marshaller; a null element passes a null
        // marshaller and is written as a null entry.
        writer.writeList(RESPONSE_FIELDS[1], orderTypes) { value, listItemWriter ->
          value?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    override fun toString(): String = "OrderTypes(__typename=$__typename, orderTypes=$orderTypes)"

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (orderTypes?.hashCode() ?: 0)
      return result

    }

    override fun equals(other: Any?): Boolean {
      if (other == null) return false
      if (other !is OrderTypes) return false
      if (__typename != other.__typename) return false
      if (orderTypes != other.orderTypes) return false
      return true
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("orderTypes", "orderTypes", null, true, null)
      )

      /**
       * readList calls the outer lambda once per element, and readObject inside it builds each
       * OrderType, so null elements stay null in the list.
       */
      operator fun invoke(reader: ResponseReader): OrderTypes = OrderTypes(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          orderTypes = reader.readList(RESPONSE_FIELDS[1]) { reader1 ->
            reader1.readObject { reader2 ->
              OrderType.invoke(reader2)
            }
          })
    }
  }

  class OrderType(
    val __typename: String,
    val type: String?,
    val typeDescription: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type)
        writer.writeString(RESPONSE_FIELDS[2], typeDescription)
      }
    }

    override fun toString(): String = "OrderType(__typename=$__typename, type=$type, " +
        "typeDescription=$typeDescription)"

    /**
     * With type and typeDescription both null, the result is 31*(31*h + 0) + 0 = 961*h, where h is
     * the __typename hash.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (typeDescription?.hashCode() ?: 0)
      return result

    }

    override fun equals(other: Any?): Boolean {
      if (other == null) return false
      if (other !is OrderType) return false
      if (__typename != other.__typename) return false
      if (type != other.type) return false
      if (typeDescription != other.typeDescription) return false
      return true
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forString("typeDescription", "typeDescription", null, true, null)
      )

      /**
       * Only __typename is forced non-null here; type and typeDescription stay null when the
       * server omits them.
       */
      operator fun invoke(reader: ResponseReader): OrderType = OrderType(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          type = reader.readString(RESPONSE_FIELDS[1]),
          typeDescription = reader.readString(RESPONSE_FIELDS[2]))
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(); it is kept separate from QUERY_DOCUMENT and is
     * not computed here.
     */
    private const val OPERATION_ID: String =
        "6655c2c0e1f992477bb6dd951be37442e0978fbc62df28d92b0232ee49eb56c9"

    /**
     * The text is passed through QueryDocumentMinifier.minify before use, so this string is not necessarily
     * byte-for-byte what goes over the wire. "cardType" is declared non-null (String!), which
     * matches the non-null constructor parameter.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query getOrderTypes(${'$'}cardType: String!) {
        |  applicationsView {
        |    __typename
        |    orderTypes(cardType: ${'$'}cardType) {
        |      __typename
        |      orderTypes {
        |        __typename
        |        type
        |        typeDescription
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name matches the name after "query" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOrderTypes"
    }
  }
}
