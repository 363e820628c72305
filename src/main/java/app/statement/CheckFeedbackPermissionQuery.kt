package app.statement

import app.banking.input.ClientPlatform
import app.banking.input.FeedbackKind

/**
 * When no platform is passed, the default y2.l_2.c.a() is used, and whether the variable is sent
 * then depends only on its b flag.
 */
data class CheckFeedbackPermissionQuery(
  val platform: y2.l_2<ClientPlatform> = y2.l_2.c.a()
) : y2.q_2<CheckFeedbackPermissionQuery.Data, CheckFeedbackPermissionQuery.Data, y2.o.c_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): y2.o.c_2 = variables

  override fun responseFieldMapper(): a3.m_2<Data> = object : a3.m_2<Data> {
    override fun map(responseReader: a3.o): Data = Data.invoke(responseReader)
  }

  /**
   * This overload never auto-persists and always includes the query document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 =
      a3.h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: y2.u_2
  ): t70.h_2 = a3.h_2.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): y2.p_2 = OPERATION_NAME

  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The platform variable is only sent when the input was defined (field b), with its value in field a.
      if (platform.b) {
        result["platform"] = platform.a
      }

      return result
    }

    override fun marshaller(): a3.f_2 = object : a3.f_2 {
      override fun marshal(writer: a3.g_2) {
        // This check must match valueMap: if the flag is set but the value is null, "platform" is
        // still written, with a null raw value.
        if (platform.b) {
          writer.a("platform", platform.a?.rawValue)
        }
      }
    }
  }

  data class Data(
    val cibQueryMobile: CibQueryMobile?
  ) : y2.o.b_2 {
    override fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.c(RESPONSE_FIELDS[0], cibQueryMobile?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.g("cibQueryMobile", "cibQueryMobile", null, true, null)
      )

      operator fun invoke(reader: a3.o): Data = Data(
        cibQueryMobile = reader.f(RESPONSE_FIELDS[0]) { reader ->
          CibQueryMobile(reader)
        }
      )
    }
  }

  data class CibQueryMobile(
    val __typename: String,
    val canRateAppExtended: FeedbackKind?
  ) {
    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(RESPONSE_FIELDS[0], this@CibQueryMobile.__typename)
        writer.f(RESPONSE_FIELDS[1], this@CibQueryMobile.canRateAppExtended?.rawValue)
      }
    }

    companion object {
      /**
       * The argument binds to the variable named "platform", so that name must match the valueMap
       * key, the marshaller key and $platform in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<y2.s_2> = arrayOf(
        y2.s_2.g.h("__typename", "__typename", null, false, null),
        y2.s_2.g.c("canRateAppExtended", "canRateAppExtended",
            mapOf("platform" to mapOf("kind" to "Variable", "variableName" to "platform")),
            true, null)
      )

      /**
       * A missing __typename throws from !!, while a null canRateAppExtended stays null without
       * calling fromRawValue.
       */
      operator fun invoke(reader: a3.o): CibQueryMobile = CibQueryMobile(
        __typename = reader.j(RESPONSE_FIELDS[0])!!,
        canRateAppExtended = reader.j(RESPONSE_FIELDS[1])?.let { FeedbackKind.fromRawValue(it) }
      )
    }
  }

  companion object {
    /**
     * This id goes with the exact QUERY_DOCUMENT text, so update it whenever the document changes.
     */
    const val OPERATION_ID: String =
        "939c41fa96d42f9e6a4634973f47caa918d0ed9848db08fb8afd828a7caf48ab"

    val QUERY_DOCUMENT: String = a3.k_2.a(
        """
        |query CheckFeedbackPermissionQuery(${'$'}platform: Platform) {
        |  cibQueryMobile {
        |    __typename
        |    canRateAppExtended(platform: ${'$'}platform)
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String = "CheckFeedbackPermissionQuery"
    }
  }
}
