/*
 * Sends one GraphQL query that looks up a client for a card order using four optional string
 * inputs, and turns the JSON reply into typed objects. A request body is built from the minified
 * query document plus a variables object that writes only defined inputs. A reply goes through the
 * Apollo response parser, which calls responseFieldMapper and then Data.read,
 * ApplicationsView.read and ClientInfo.read in turn. Each nested type keeps a private fields array
 * that its read and marshaller code index by position, so that array and both functions must
 * change together.
 */
package app.statement

import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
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
import java.math.BigDecimal
import okio.ByteString

/**
 * Every input defaults to Input.absent(), which the variables object skips, so an argument the
 * caller never set is left out of the request rather than sent as null; an Input that is defined
 * but holds null is still written, with a null value.
 */
class ValidateOrderCardClientQuery(
  val pin: Input<String> = Input.absent(),
  val birthDate: Input<String> = Input.absent(),
  val productCode: Input<String> = Input.absent(),
  val subProductCode: Input<String> = Input.absent()
) : Query<ValidateOrderCardClientQuery.Data, ValidateOrderCardClientQuery.Data, Operation.Variables> {
  /**
   * Hands the stream and this operation to SimpleOperationResponseParser, which reads the body
   * through responseFieldMapper below; unreadable input surfaces as the declared IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidateOrderCardClientQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the stream overload above does the actual
   * parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ValidateOrderCardClientQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT instead of a caller-supplied adapter set, which matters for
   * the custom-typed resClientKey and cisId fields.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ValidateOrderCardClientQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same default-adapter shortcut as above, routed through the ByteString overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ValidateOrderCardClientQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same flags as the one-argument overload further down (no automatic persisted query, query text
   * included), but always with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  // Only inputs that were explicitly defined are sent as variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes each defined input as a string field, in the order pin, birthDate, productCode,
    // subProductCode; absent inputs produce no field at all.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (pin.defined) {
          writer.writeString("pin", pin.value)
        }
        if (birthDate.defined) {
          writer.writeString("birthDate", birthDate.value)
        }
        if (productCode.defined) {
          writer.writeString("productCode", productCode.value)
        }
        if (subProductCode.defined) {
          writer.writeString("subProductCode", subProductCode.value)
        }
      }
    }

    // Must stay in step with the marshaller above: both test the same defined flags, so the map
    // and the written variables hold the same keys. Example: with only pin = Input.optional("A")
    // set, the map is {pin=A} and has no key for the other three.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (pin.defined) {
        result["pin"] = pin.value
      }
      if (birthDate.defined) {
        result["birthDate"] = birthDate.value
      }
      if (productCode.defined) {
        result["productCode"] = productCode.value
      }
      if (subProductCode.defined) {
        result["subProductCode"] = subProductCode.value
      }
      return result
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed string returned unchanged by every instance, whatever the variable values.
   */
  override fun operationId(): String = "a774f70ef1061657834c18797d094703651cd9da5b84503a05c932990acc93a1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped type and the data type are the same here, so the parsed data is passed through as
   * is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point the response parser uses; reading starts at the root Data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  /**
   * Always includes the full query text and never requests an automatic persisted query.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Passes both flags straight to OperationRequestBodyComposer, which decides what goes into the
   * body from them.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Only __typename is required; every other value may be null when the server omits it or returns
   * null.
   */
  class ClientInfo(
    val __typename: String,
    val clientName: String?,
    val clientNameInt: String?,
    val resClientKey: Long?,
    val cisId: BigDecimal?,
    val resultMessage: String?
  ){
    companion object{
      /**
       * read and marshaller index this array by position (0 to 5), so reordering entries would
       * pair values with the wrong fields. resClientKey and cisId are custom scalars bound to
       * GraphType.LONGGRAPHTYPE and GraphType.DECIMAL, so the adapters in use decide how they
       * decode.
       */
      private val fields=arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("clientName", "clientName", null, true, null),
          ResponseField.forString("clientNameInt", "clientNameInt", null, true, null),
          ResponseField.forCustomType("resClientKey", "resClientKey", null, true, GraphType.LONGGRAPHTYPE, null),
          ResponseField.forCustomType("cisId", "cisId", null, true, GraphType.DECIMAL, null),
          ResponseField.forString("resultMessage", "resultMessage", null, true, null)
      )

      fun read(reader: ResponseReader): ClientInfo {
        // The !! throws a NullPointerException if the reply lacks __typename, because that field
        // is declared non-nullable.
        val __typename = reader.readString(fields[0])!!
        val clientName = reader.readString(fields[1])
        val clientNameInt = reader.readString(fields[2])
        // The cast is needed because readCustomType accepts only a CustomTypeField, and the
        // forCustomType entries at indexes 3 and 4 are that subtype.
        val resClientKey = reader.readCustomType<Long>(fields[3] as ResponseField.CustomTypeField)
        val cisId = reader.readCustomType<BigDecimal>(fields[4] as ResponseField.CustomTypeField)
        val resultMessage = reader.readString(fields[5])
        return ClientInfo(	
            __typename = __typename,
            clientName = clientName,
            clientNameInt = clientNameInt,
            resClientKey = resClientKey,
            cisId = cisId,
            resultMessage = resultMessage
        )
      }
    }

    // Writes the fields in the same order read consumes them, so a read followed by a marshal
    // gives back the same keys.
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], clientName)
        writer.writeString(fields[2], clientNameInt)
        writer.writeCustom(fields[3] as ResponseField.CustomTypeField, resClientKey)
        writer.writeCustom(fields[4] as ResponseField.CustomTypeField, cisId)
        writer.writeString(fields[5], resultMessage)
      }
    }

    // Equal only when all six values match; nullable values compare as equal when both are null.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClientInfo) return false
      if (__typename != other.__typename) return false
      if (clientName != other.clientName) return false
      if (clientNameInt != other.clientNameInt) return false
      if (resClientKey != other.resClientKey) return false
      if (cisId != other.cisId) return false
      if (resultMessage != other.resultMessage) return false
      return true
    }

    // Folds the six values with factor 31 and uses 0 for null. Example: if every nullable value is
    // null, the result is __typename.hashCode() multiplied by 31 five times.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (clientName?.hashCode() ?: 0)
      result = 31 * result + (clientNameInt?.hashCode() ?: 0)
      result = 31 * result + (resClientKey?.hashCode() ?: 0)
      result = 31 * result + (cisId?.hashCode() ?: 0)
      result = 31 * result + (resultMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ClientInfo(__typename=${__typename}, clientName=${clientName}, clientNameInt=${clientNameInt}, resClientKey=${resClientKey}, cisId=${cisId}, resultMessage=${resultMessage})"

  }



  class ApplicationsView(
    val __typename: String,
    val clientInfo: ClientInfo?
  ){
    companion object{
      /**
       * The clientInfo entry has response name "clientInfo" but field name "ammClientInfo",
       * matching the alias in QUERY_DOCUMENT; the reader finds the value by the alias, so the
       * alias here and in the document must change together. Each argument refers to the query
       * variable of the same name.
       */
      private val fields=arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "clientInfo",
              "ammClientInfo",
              mapOf(
                  "pin" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "pin"
                  ),
                  "birthDate" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "birthDate"
                  ),
                  "productCode" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "productCode"
                  ),
                  "subProductCode" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "subProductCode"
                  )
              ),
              true,
              null
          )
      )

      fun read(reader: ResponseReader): ApplicationsView {
        val __typename = reader.readString(fields[0])!!
        // The lambda runs only when the reply holds an object for clientInfo; a null or missing
        // value yields a null clientInfo.
        val clientInfo = reader.readObject<ClientInfo>(fields[1]) { reader ->
          ClientInfo.read(reader)
        }
        return ApplicationsView(	
            __typename = __typename,
            clientInfo = clientInfo
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // A null clientInfo passes a null marshaller, which writes the field as null.
        writer.writeObject(fields[1], clientInfo?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplicationsView) return false
      if (__typename != other.__typename) return false
      if (clientInfo != other.clientInfo) return false
      return true
    }

    /**
     * With clientInfo null, this is __typename.hashCode() * 31 + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (clientInfo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ApplicationsView(__typename=${__typename}, clientInfo=${clientInfo})"

  }



  /**
   * Root of the reply; applicationsView is nullable, so a reply without it still parses to a Data
   * with a null field.
   */
  class Data(
    val applicationsView: ApplicationsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes the single root field by way of the nested marshallers, or null when
        // applicationsView is missing.
        writer.writeObject(fields[0], applicationsView?.marshaller())
      }
    }

    companion object{
      private val fields=arrayOf(
          ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
      )

      fun read(reader: ResponseReader): Data {
        val applicationsView = reader.readObject<ApplicationsView>(fields[0]) { reader ->
          ApplicationsView.read(reader)
        }
        return Data(	
            applicationsView = applicationsView
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (applicationsView != other.applicationsView) return false
      return true
    }

    override fun hashCode(): Int {
      return applicationsView?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(applicationsView=${applicationsView})"

  }

  /**
   * Two queries are equal when their four Inputs are equal; the transient variables object is not
   * compared, because it is derived from those Inputs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValidateOrderCardClientQuery) return false
    if (pin != other.pin) return false
    if (birthDate != other.birthDate) return false
    if (productCode != other.productCode) return false
    if (subProductCode != other.subProductCode) return false
    return true
  }

  /**
   * Combines the four Input hashes with factor 31, in the same order equals compares them.
   */
  override fun hashCode(): Int {
    var result = pin.hashCode()
    result = 31 * result + birthDate.hashCode()
    result = 31 * result + productCode.hashCode()
    result = 31 * result + subProductCode.hashCode()
    return result
  }

  override fun toString(): String = "ValidateOrderCardClientQuery(pin=$pin, birthDate=$birthDate, productCode=$productCode, subProductCode=$subProductCode)"

  companion object {
    /**
     * Minified once, when the companion object is first used. The escaped dollar signs keep the
     * GraphQL variable names literal inside the Kotlin string, and the clientInfo alias must match
     * the response name in ApplicationsView.fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query validateOrderCardClient(\$pin: String, \$birthDate: String, \$productCode: String, \$subProductCode: String) {\n" +
        "  applicationsView {\n" +
        "    __typename\n" +
        "    clientInfo: ammClientInfo(pin: \$pin, birthDate: \$birthDate, productCode: \$productCode, subProductCode: \$subProductCode) {\n" +
        "      __typename\n" +
        "      clientName\n" +
        "      clientNameInt\n" +
        "      resClientKey\n" +
        "      cisId\n" +
        "      resultMessage\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returns the operation name declared in QUERY_DOCUMENT; the two must stay identical.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "validateOrderCardClient"
    }
  }
}
