package app.statement

class GetOrderTypesQuery(
  val cardType: String
) : y2.q_2<GetOrderTypesQuery.Data, GetOrderTypesQuery.Data, y2.o.c_2> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): y2.p_2 = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2 {
    override fun marshaller(): a3.f_2 = object : a3.f_2 {
      override fun marshal(writer: a3.g_2) {
        writer.a("cardType", cardType)
      }
    }

    // Must hold the same keys as marshaller writes; currently only "cardType".
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["cardType"] = cardType
      return result
    }
  }

  override fun variables(): y2.o.c_2 = variables

  /**
   * Shorthand for composeRequestBody(false, true, ...): no persisted-query mode, and the full
   * query document is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 =
      a3.h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: y2.u_2
  ): t70.h_2 = a3.h_2.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun responseFieldMapper(): a3.m_2<Data> = object : a3.m_2<Data>
      {
    override fun map(responseReader: a3.o): Data = Data.invoke(responseReader)
  }

  /**
   * The response data is returned unchanged, so Data serves as both the raw and the wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String = "GetOrderTypesQuery(cardType=$cardType)"

  /**
   * Only cardType takes part in equality, so two queries with the same cardType are
   * interchangeable, and hashCode stays consistent with equals.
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
  ) : y2.o.b_2 {
    override fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.c(RESPONSE_FIELDS[0], applicationsView?.marshaller())
      }
    }

    override fun toString(): String = "Data(applicationsView=$applicationsView)"

    /**
     * With a single field this comes to 31 * 0 + hash, which is just the field's hash, or 0 when
     * applicationsView is null.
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
      private val RESPONSE_FIELDS = arrayOf(
        y2.s_2.g("applicationsView", "applicationsView", null, true, null)
      )

      /**
       * A null applicationsView in the response gives Data(null) without calling the nested
       * reader.
       */
      operator fun invoke(reader: a3.o): Data = Data(
          reader.f(RESPONSE_FIELDS[0]) { reader1 ->
            ApplicationsView.invoke(reader1)
          })
    }
  }

  class ApplicationsView(
    val __typename: String,
    val orderTypes: OrderTypes?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        writer.c(RESPONSE_FIELDS[1], orderTypes?.marshaller())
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
       * Index order here is relied on by marshaller and invoke; reordering entries without
       * updating both would pair values with the wrong fields.
       */
      private val RESPONSE_FIELDS = arrayOf(
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.g("orderTypes", "orderTypes", mapOf(
          "cardType" to mapOf(
          "kind" to "Variable",
          "variableName" to "cardType"
          )
          ), true, null)
      )

      /**
       * __typename is declared non-nullable in RESPONSE_FIELDS, so a missing value throws here
       * instead of producing a partial object.
       */
      operator fun invoke(reader: a3.o): ApplicationsView = ApplicationsView(
          __typename = reader.j(RESPONSE_FIELDS[0])!!,
          orderTypes = reader.f(RESPONSE_FIELDS[1]) { reader1 ->
            OrderTypes.invoke(reader1)
          })
    }
  }

  class OrderTypes(
    val __typename: String,
    val orderTypes: List<OrderType?>?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        // Null elements are written as null entries, which keeps list positions the same on a
        // round trip.
        writer.d(RESPONSE_FIELDS[1], orderTypes) { value, listItemWriter ->
          value?.forEach { it -> listItemWriter.c(it?.marshaller()) }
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
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.f("orderTypes", "orderTypes", null, true, null)
      )

      operator fun invoke(reader: a3.o): OrderTypes = OrderTypes(
          __typename = reader.j(RESPONSE_FIELDS[0])!!,
          orderTypes = reader.h(RESPONSE_FIELDS[1]) { reader1 ->
            reader1.c { reader2 ->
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
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(RESPONSE_FIELDS[0], __typename)
        writer.f(RESPONSE_FIELDS[1], type)
        writer.f(RESPONSE_FIELDS[2], typeDescription)
      }
    }

    override fun toString(): String = "OrderType(__typename=$__typename, type=$type, " +
        "typeDescription=$typeDescription)"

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
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.h("type", "type", null, true, null),
        y2.s_2.h("typeDescription", "typeDescription", null, true, null)
      )

      /**
       * Only __typename is required; type and typeDescription may be absent and stay null.
       */
      operator fun invoke(reader: a3.o): OrderType = OrderType(
          __typename = reader.j(RESPONSE_FIELDS[0])!!,
          type = reader.j(RESPONSE_FIELDS[1]),
          typeDescription = reader.j(RESPONSE_FIELDS[2]))
    }
  }

  companion object {
    /**
     * Sent in place of the query text when persisted queries are used; it has to change whenever
     * QUERY_DOCUMENT changes, or the server will resolve a different document.
     */
    private const val OPERATION_ID: String =
        "6655c2c0e1f992477bb6dd951be37442e0978fbc62df28d92b0232ee49eb56c9"

    /**
     * The text is passed through a3.k_2.a before use, so this string is not necessarily
     * byte-for-byte what goes over the wire. "cardType" is declared non-null (String!), which
     * matches the non-null constructor parameter.
     */
    private val QUERY_DOCUMENT: String = a3.k_2.a("""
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

    private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String = "getOrderTypes"
    }
  }
}
