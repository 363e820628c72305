/*
 * Defines a GraphQL mutation that sends an app rating, a comment, an app version and a platform to
 * the rateApp field nested under cibMutationMobile, then turns the JSON reply into typed objects.
 * On the way out, the variables object writes only the inputs that were set, and
 * composeRequestBody packs them with the query document. On the way back, every parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper and so runs Data.map,
 * then CibMutationMobile.map, then RateApp.map. Each nested marshaller writes the same fields in
 * the same FIELDS order, so a parsed result can be serialized again.
 */
package app.statement

import app.banking.input.ResultStatus
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Every input defaults to Input.absent(), so a caller sets only the fields it wants sent. A
 * defined input holding null is still sent as an explicit null.
 */
data class AddFeatureFeedbackMutation(
  val rating: Input<Int> = Input.absent(),
  val comment: Input<String> = Input.absent(),
  val appVersion: Input<String> = Input.absent(),
  val platform: Input<String> = Input.absent()
) : Mutation<AddFeatureFeedbackMutation.Data, AddFeatureFeedbackMutation.Data, Operation.Variables> {
  /**
   * Reads the response with this operation's field mapper and the given scalar adapters. A failed
   * read throws IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AddFeatureFeedbackMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer so that both input forms go through the BufferedSource
   * overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AddFeatureFeedbackMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AddFeatureFeedbackMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AddFeatureFeedbackMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the body without auto-persisted queries and with the full query document, using
   * default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        // Only inputs that were explicitly set are written.
        override fun marshal(writer: InputFieldWriter) {
          // For example, rating = Input.fromNullable(4) with every other input absent writes only
          // "rating": 4.
          if (rating.defined) {
            writer.writeInt("rating", rating.value)
          }
          if (comment.defined) {
            writer.writeString("comment", comment.value)
          }
          if (appVersion.defined) {
            writer.writeString("appVersion", appVersion.value)
          }
          if (platform.defined) {
            writer.writeString("platform", platform.value)
          }
        }
      }
    }

    // Uses the same keys and the same defined checks as the marshaller, so both views of the
    // variables agree. With only the comment set, the result is {"comment": value}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (rating.defined) {
        result["rating"] = rating.value
      }
      if (comment.defined) {
        result["comment"] = comment.value
      }
      if (appVersion.defined) {
        result["appVersion"] = appVersion.value
      }
      if (platform.defined) {
        result["platform"] = platform.value
      }
      return result
    }
  }

  /**
   * Returns the fixed identifier stored in the companion object, without changing it.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each call returns a new mapper that passes straight to Data.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.map(responseReader)
      }
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
  )

  /**
   * Root of the response. cibMutationMobile is nullable, so a null reply at that level still maps
   * to a Data instance.
   */
  data class Data(
    val cibMutationMobile: CibMutationMobile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When cibMutationMobile is null, a null object is written in its place.
          writer.writeObject(FIELDS[0], cibMutationMobile?.marshaller())
        }
      }
    }

    companion object {
      /**
       * map and marshaller both refer to the single field as FIELDS[0].
       */
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("cibMutationMobile", "cibMutationMobile", null, true, null)
      )

      fun map(reader: ResponseReader): Data {
        val cibMutationMobile = reader.readObject<CibMutationMobile>(FIELDS[0]) { reader ->
          CibMutationMobile.map(reader)
        }
        return Data(cibMutationMobile)
      }
    }
  }

  /**
   * Wrapper object whose rateApp child carries the mutation's result.
   */
  data class CibMutationMobile(
    val __typename: String,
    val rateApp: RateApp?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], rateApp?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Each argument of rateApp names a variable. Those names must match the keys written by
       * valueMap and the variables declared in QUERY_DOCUMENT.
       */
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("rateApp", "rateApp", mapOf<String, Any>(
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

      fun map(reader: ResponseReader): CibMutationMobile {
        // __typename is declared non-optional, so the !! throws if the reply omits it.
        val __typename = reader.readString(FIELDS[0])!!
        val rateApp = reader.readObject<RateApp>(FIELDS[1]) { reader ->
          RateApp.map(reader)
        }
        return CibMutationMobile(__typename, rateApp)
      }
    }
  }

  /**
   * Result of rateApp. Every field except __typename may be null.
   */
  data class RateApp(
    val __typename: String,
    val message: String?,
    val resultCode: Int?,
    val resultStatus: ResultStatus?,
    val status: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], message)
          writer.writeInt(FIELDS[2], resultCode)
          // The enum goes back out as its raw string, the same form that map reads in.
          writer.writeString(FIELDS[3], resultStatus?.rawValue)
          writer.writeString(FIELDS[4], status)
        }
      }
    }

    companion object {
      /**
       * Indexes 0 through 4 must stay in the order used by both map and marshaller.
       */
      private val FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forInt("resultCode", "resultCode", null, true, null),
        ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
        ResponseField.forString("status", "status", null, true, null)
      )

      fun map(reader: ResponseReader): RateApp {
        val __typename = reader.readString(FIELDS[0])!!
        val message = reader.readString(FIELDS[1])
        val resultCode = reader.readInt(FIELDS[2])
        // The enum arrives as a string and is converted by ResultStatus.fromRawValue. A missing
        // value stays null and skips the conversion.
        val resultStatus = reader.readString(FIELDS[3])?.let { resultStatusValue ->
          ResultStatus.fromRawValue(resultStatusValue)
        }
        val status = reader.readString(FIELDS[4])
        return RateApp(__typename, message, resultCode, resultStatus, status)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c999d4446784852a36e8b693980eca82f23f44669698463f0560b2879034fc84"

    /**
     * Minified once when the companion object initializes. Its variable names and its selection of
     * fields must match the arguments of the rateApp field and the RateApp FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

    /**
     * Exposes the operation name, which matches the name declared in the query document.
     */
    val NAME: OperationName = object : OperationName {
      override fun name(): String = "AddFeatureFeedbackMutation"
    }
  }
}
