package app.statement

class GetTransferCityNamesQuery(
  val country: y2.l_2<String?> = y2.l_2.c.a()
) : y2.q_2<GetTransferCityNamesQuery.Data, GetTransferCityNamesQuery.Data, y2.o.c_2> {
  /**
   * Transient keeps the variables object out of Java serialization of the query.
   */
  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2() {
    public override fun marshaller(): a3.f_2 = object : a3.f_2 {
      public override fun marshal(writer: a3.g_2) {
        // The variable is written only when country.b holds, so an unset country is left out of
        // the request rather than sent as null.
        if (country.b) {
          writer.a("country", country.a)
        }
      }
    }

    public override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      // This must match the marshaller above: the same condition and key, so valueMap and the
      // written variables agree.
      if (country.b) {
        map.put("country", country.a)
      }
      return map
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 {
    // This overload always sends the query document and never uses persisted queries.
    return a3.h_2.a(this, false, true, scalarTypeAdapters)
  }

  override fun name(): y2.p_2 = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): a3.m_2<Data> = object : a3.m_2<Data> {
    public override fun map(responseReader: a3.o): Data = Data.fromResponse(responseReader)
  }

  override fun variables(): y2.o.c_2 = variables

  override fun composeRequestBody(autoPersistQueries: Boolean,
      withQueryDocument: Boolean, scalarTypeAdapters: y2.u_2): t70.h_2 {
    return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun wrapData(data: Data?): Data? = data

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

  override fun operationId(): String {
    // A fixed identifier for this operation; it must be changed whenever QUERY_DOCUMENT changes,
    // or the two no longer correspond.
    return "7fdcf98e54d9e4f07eeee00b5efb60c96cf50a840365749c75b822b678cb562a"
  }

  override fun toString(): String {
    return "GetTransferCityNamesQuery(country=" + country + ")"
  }

  class Data(
  val adminView: AdminView?) : y2.o.b_2 {
    public override fun marshaller(): a3.n_2 = object : a3.n_2 {
      public override fun marshal(writer: a3.p_2) {
        writer.c(RESPONSE_FIELDS[0], adminView?.marshaller())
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
      val h1 = adminView?.hashCode() ?: 0
      return h1
    }

    public override fun toString(): String {
      return "Data(adminView=" + adminView + ")"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.g("adminView", "adminView", null, true, null)
      )

      public fun fromResponse(reader: a3.o): Data {
        // adminView is declared nullable in RESPONSE_FIELDS, so a null from the reader yields Data
        // with a null adminView.
        val _adminView = reader.f(RESPONSE_FIELDS[0]) { reader: a3.o -> AdminView.fromResponse(reader) }
        return Data(_adminView)
      }
    }
  }

  class AdminView(
    val __typename: String,
    val cityNames: List<String?>?
  ) {
    fun marshaller(): a3.n_2 {
      return object : a3.n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(RESPONSE_FIELDS[0], __typename)
          // A null list writes no items; null entries inside the list are still written one by
          // one.
          writer.d(RESPONSE_FIELDS[1], cityNames) { list: List<String?>?, listItemWriter: a3.p_2.b_2 ->
            if (list != null) {
              val iterator: Iterator<String?> = list.iterator()
              while (iterator.hasNext()) {
                val it: String? = iterator.next()
                listItemWriter.a(it)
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
      // For example, a null cityNames contributes 0, so the hash is 31 times the __typename hash.
      return 31 * __typename.hashCode() + (cityNames?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "AdminView(__typename=" + __typename + ", cityNames=" + cityNames + ")"
    }

    companion object {
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.h("__typename", "__typename", null, false, null),
        y2.s_2.g.f("cityNames", "loadCityNames", mapOf<String, Any>(Pair("country", mapOf(Pair("kind", "Variable"), Pair("variableName", "country"))), Pair("isForPmi", "true")), true, null)
      )

      public fun fromResponse(reader: a3.o): AdminView {
        // __typename is declared non-null, so a missing value throws here instead of building an
        // AdminView.
        val _typename = reader.j(RESPONSE_FIELDS[0])!!
        val _cityNames: List<String?>? = reader.h(RESPONSE_FIELDS[1]) { reader: a3.o.b_2 -> reader.e() }
        return AdminView(_typename, _cityNames)
      }
    }
  }

  companion object {
    private val QUERY_DOCUMENT: String = a3.k_2.a("""query GetTransferCityNamesQuery(${'$'}country: String) {
  adminView {
    __typename
    cityNames: loadCityNames(country: ${'$'}country, isForPmi: true)
  }
}""")

    private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String = "GetTransferCityNamesQuery"
    }
  }
}
