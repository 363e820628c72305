package app.statement

class BankerInfoQuery : y2.q_2<BankerInfoQuery.Data, BankerInfoQuery.Data, y2.o.c_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * This query has no variables, so it returns the shared y2.o.a_5 instance instead of building a
   * map.
   */
  override fun variables(): y2.o.c_2 = y2.o.a_5

  override fun responseFieldMapper(): a3.m_2<Data> = object : a3.m_2<Data> {
    override fun map(responseReader: a3.o): Data = Data.invoke(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 =
      a3.h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: y2.u_2
  ): t70.h_2 = a3.h_2.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): y2.p_2 = OPERATION_NAME

  data class Data(
    val commonView: CommonView?
  ) : y2.o.b_2 {
    override fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.c(RESPONSE_FIELDS[0], commonView?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.g("commonView", "commonView", null, true, null)
      )

      /**
       * A null commonView gives Data(null), with no nested parsing.
       */
      operator fun invoke(reader: a3.o): Data = Data(
        commonView = reader.f(RESPONSE_FIELDS[0]) { reader ->
          CommonView(reader)
        }
      )
    }
  }

  data class CommonView(
    val __typename: String,
    val getClientBankerInfo: GetClientBankerInfo?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(RESPONSE_FIELDS[0], this@CommonView.__typename)
        writer.c(RESPONSE_FIELDS[1], this@CommonView.getClientBankerInfo?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.h("__typename", "__typename", null, false, null),
        y2.s_2.g.g("getClientBankerInfo", "getClientBankerInfo", null, true, null)
      )

      /**
       * A null getClientBankerInfo object leaves the field null, and the nested reader is not run
       * for it.
       */
      operator fun invoke(reader: a3.o): CommonView = CommonView(
        __typename = reader.j(RESPONSE_FIELDS[0])!!,
        getClientBankerInfo = reader.f(RESPONSE_FIELDS[1]) { reader ->
          GetClientBankerInfo(reader)
        }
      )
    }
  }

  data class GetClientBankerInfo(
    val __typename: String,
    val bankerClientKey: Int?,
    val bankerMail: String?,
    val bankerName: String?,
    val bankerPhone: String?,
    val bankerPhoto: String?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(RESPONSE_FIELDS[0], this@GetClientBankerInfo.__typename)
        writer.h(RESPONSE_FIELDS[1], this@GetClientBankerInfo.bankerClientKey)
        writer.f(RESPONSE_FIELDS[2], this@GetClientBankerInfo.bankerMail)
        writer.f(RESPONSE_FIELDS[3], this@GetClientBankerInfo.bankerName)
        writer.f(RESPONSE_FIELDS[4], this@GetClientBankerInfo.bankerPhone)
        writer.f(RESPONSE_FIELDS[5], this@GetClientBankerInfo.bankerPhoto)
      }
    }

    companion object {
      /**
       * invoke and marshaller read and write these fields by index 0 to 5, so reordering this
       * array means updating both.
       */
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.h("__typename", "__typename", null, false, null),
        y2.s_2.g.e("bankerClientKey", "bankerClientKey", null, true, null),
        y2.s_2.g.h("bankerMail", "bankerMail", null, true, null),
        y2.s_2.g.h("bankerName", "bankerName", null, true, null),
        y2.s_2.g.h("bankerPhone", "bankerPhone", null, true, null),
        y2.s_2.g.h("bankerPhoto", "bankerPhoto", null, true, null)
      )

      /**
       * Only __typename is required, so a missing value throws from !!. The banker fields are
       * nullable and come through as null when absent.
       */
      operator fun invoke(reader: a3.o): GetClientBankerInfo = GetClientBankerInfo(
        __typename = reader.j(RESPONSE_FIELDS[0])!!,
        bankerClientKey = reader.g(RESPONSE_FIELDS[1]),
        bankerMail = reader.j(RESPONSE_FIELDS[2]),
        bankerName = reader.j(RESPONSE_FIELDS[3]),
        bankerPhone = reader.j(RESPONSE_FIELDS[4]),
        bankerPhoto = reader.j(RESPONSE_FIELDS[5])
      )
    }
  }

  companion object {
    /**
     * This id goes with the exact QUERY_DOCUMENT text, so update it whenever the document changes.
     */
    const val OPERATION_ID: String =
        "31e2da8901c4ef81482e0f3af96a5c2ae2d7ded843c46b13872b137c6a4ce32f"

    val QUERY_DOCUMENT: String = a3.k_2.a(
        """
        |query getBankerInfo {
        |  commonView {
        |    __typename
        |    getClientBankerInfo {
        |      __typename
        |      bankerClientKey
        |      bankerMail
        |      bankerName
        |      bankerPhone
        |      bankerPhoto
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The operation is named "getBankerInfo", not the class name, to match the query declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String = "getBankerInfo"
    }
  }
}
