package app.statement

import app.banking.input.ResultStatus

data class AddFeatureFeedbackMutation(
  val rating: y2.l_2<Int> = y2.l_2.a(),
  val comment: y2.l_2<String> = y2.l_2.a(),
  val appVersion: y2.l_2<String> = y2.l_2.a(),
  val platform: y2.l_2<String> = y2.l_2.a()
) : y2.n_2<AddFeatureFeedbackMutation.Data, AddFeatureFeedbackMutation.Data, y2.o.c_2> {
  @Transient
  private val variables: y2.o.c_2 = object : y2.o.c_2 {
    override fun marshaller(): a3.f_2 {
      return object : a3.f_2 {
        // Only inputs that were explicitly set are written.
        override fun marshal(writer: a3.g_2) {
          if (rating.b) {
            writer.b("rating", rating.a)
          }
          if (comment.b) {
            writer.a("comment", comment.a)
          }
          if (appVersion.b) {
            writer.a("appVersion", appVersion.a)
          }
          if (platform.b) {
            writer.a("platform", platform.a)
          }
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Mirrors the marshaller: an unset input is left out of the map entirely rather than stored
      // as null, so both views of the variables agree.
      if (rating.b) {
        result["rating"] = rating.a
      }
      if (comment.b) {
        result["comment"] = comment.a
      }
      if (appVersion.b) {
        result["appVersion"] = appVersion.a
      }
      if (platform.b) {
        result["platform"] = platform.a
      }
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): y2.p_2 = NAME

  override fun variables(): y2.o.c_2 = variables

  /**
   * The response data is returned unchanged; no wrapping is applied.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): a3.m_2<Data> {
    return object : a3.m_2<Data> {
      override fun map(responseReader: a3.o): Data {
        return Data.map(responseReader)
      }
    }
  }

  /**
   * Sends the full query document and does not ask for automatic persisting, unlike the overload
   * below, which lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 =
      a3.h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: y2.u_2
  ): t70.h_2 = a3.h_2.a(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
  )

  data class Data(
    val cibMutationMobile: CibMutationMobile?
  ) : y2.o.b_2 {
    override fun marshaller(): a3.n_2 {
      return object : a3.n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.c(FIELDS[0], cibMutationMobile?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Field order here is the index used by marshal and map; adding a field means updating both.
       */
      private val FIELDS = arrayOf<y2.s_2>(
        y2.s_2.g("cibMutationMobile", "cibMutationMobile", null, true, null)
      )

      fun map(reader: a3.o): Data {
        val cibMutationMobile = reader.f<CibMutationMobile>(FIELDS[0]) { reader ->
          CibMutationMobile.map(reader)
        }
        return Data(cibMutationMobile)
      }
    }
  }

  data class CibMutationMobile(
    val __typename: String,
    val rateApp: RateApp?
  ) {
    fun marshaller(): a3.n_2 {
      return object : a3.n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(FIELDS[0], __typename)
          writer.c(FIELDS[1], rateApp?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf<y2.s_2>(
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.g("rateApp", "rateApp", mapOf<String, Any>(
          "rating" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "rating"
          ),
          "comment" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "comment"
          ),
          "appVersion" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "appVersion"
          ),
          "platform" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "platform"
          )
        ), true, null)
      )

      fun map(reader: a3.o): CibMutationMobile {
        // __typename is declared non-nullable in FIELDS, so a missing value fails here instead of
        // building a partial object.
        val __typename = reader.j(FIELDS[0])!!
        val rateApp = reader.f<RateApp>(FIELDS[1]) { reader ->
          RateApp.map(reader)
        }
        return CibMutationMobile(__typename, rateApp)
      }
    }
  }

  data class RateApp(
    val __typename: String,
    val message: String?,
    val resultCode: Int?,
    val resultStatus: ResultStatus?,
    val status: String?
  ) {
    fun marshaller(): a3.n_2 {
      return object : a3.n_2 {
        override fun marshal(writer: a3.p_2) {
          writer.f(FIELDS[0], __typename)
          writer.f(FIELDS[1], message)
          writer.h(FIELDS[2], resultCode)
          // The enum is written back as its raw server string, so marshal and map round-trip
          // through the same value.
          writer.f(FIELDS[3], resultStatus?.rawValue)
          writer.f(FIELDS[4], status)
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf<y2.s_2>(
        y2.s_2.h("__typename", "__typename", null, false, null),
        y2.s_2.h("message", "message", null, true, null),
        y2.s_2.e("resultCode", "resultCode", null, true, null),
        y2.s_2.c("resultStatus", "resultStatus", null, true, null),
        y2.s_2.h("status", "status", null, true, null)
      )

      fun map(reader: a3.o): RateApp {
        val __typename = reader.j(FIELDS[0])!!
        val message = reader.j(FIELDS[1])
        val resultCode = reader.g(FIELDS[2])
        // An unrecognised server value is handed to ResultStatus.safeValueOf rather than failing
        // the whole response; a null field stays null without that call.
        val resultStatus = reader.j(FIELDS[3])?.let { resultStatusValue ->
          ResultStatus.safeValueOf(resultStatusValue)
        }
        val status = reader.j(FIELDS[4])
        return RateApp(__typename, message, resultCode, resultStatus, status)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c999d4446784852a36e8b693980eca82f23f44669698463f0560b2879034fc84"

    /**
     * The variable names in this document must match the keys written by the marshaller and
     * valueMap, and the rateApp argument map in CibMutationMobile.FIELDS.
     */
    val QUERY_DOCUMENT: String = a3.k_2.a(
        "mutation AddFeatureFeedbackMutation(\$rating: Int, \$comment: String, \$appVersion: String, \$platform: String) {\n" +
            "  cibMutationMobile {\n" +
            "    __typename\n" +
            "    rateApp(rating: \$rating, comment: \$comment, appVersion: \$appVersion, platform: \$platform) {\n" +
            "      __typename\n" +
            "      message\n" +
            "      resultCode\n" +
            "      resultStatus\n" +
            "      status\n" +
            "    }\n" +
            "  }\n" +
            "}"
    )

    val NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String = "AddFeatureFeedbackMutation"
    }
  }
}
