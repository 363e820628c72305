/*
 * Defines an Apollo GraphQL query that asks for a commission amount for an account key, an amount
 * and a service id. The three constructor values feed a variables object, which the request body
 * composer writes next to the minified query document, sending the account key and amount as
 * custom scalars. Responses flow from parse through DataResponseMapper to Data.map and then
 * UtilityPaymentsView.read. The marshallers write the same fields back in the same FIELDS order.
 * Two queries are equal when their three inputs are equal.
 */
package app.debt.templates

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import java.math.BigDecimal
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

public class GetCommissionAmountQuery(
  public val accountKey: Long,
  public val amount: BigDecimal,
  public val serviceId: Int,
) : Query<GetCommissionAmountQuery.Data, GetCommissionAmountQuery.Data, Operation.Variables> {
  /**
   * Hands the stream and adapters to SimpleOperationResponseParser along with this query, so the
   * parser works with this operation's own field mapping.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCommissionAmountQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the byte form goes through the same BufferedSource parse
   * path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCommissionAmountQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so adapters registered elsewhere are not used here. Callers
   * that need custom scalar mappings should call the two-argument overloads.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCommissionAmountQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCommissionAmountQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text (withQueryDocument true) and turns automatic persisted queries off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  public override fun operationId(): String =
      "250ecac3a35956a26a9acafb0703129e672a9eb8f8cde5aa83808dfecdb743da"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      DataResponseMapper()

  public override fun variables(): Operation.Variables = variables

  /**
   * Returns the data unchanged, since the query uses Data for both its data and wrapped types.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Passes both flags through unchanged, so the caller decides between sending the document and
   * persisting it.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Compares the three inputs that go into the request variables. The amount uses
   * BigDecimal.equals, which checks scale as well, so queries for 1.0 and 1.00 are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCommissionAmountQuery) return false

    if (accountKey != other.accountKey) return false
    if (amount != other.amount) return false
    if (serviceId != other.serviceId) return false
    return true
  }

  /**
   * Combines the same three fields with the usual 31-multiplier scheme. BigDecimal.hashCode also
   * depends on scale, which keeps it consistent with equals.
   */
  public override fun hashCode(): Int {
    var result = accountKey.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + serviceId.hashCode()
    return result
  }

  public override fun toString(): String = "GetCommissionAmountQuery(accountKey=$accountKey, amount=$amount, serviceId=$serviceId)"

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. The keys match the $ variable names declared in
    // QUERY_DOCUMENT.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["amount"] = amount
      result["serviceId"] = serviceId
      return result
    }

    // Writes accountKey and amount through writeCustom with their GraphType scalars, so the
    // matching scalar adapters encode them. serviceId is a built-in Int.
    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey)
        writer.writeCustom("amount", GraphType.DECIMAL, amount)
        writer.writeInt("serviceId", serviceId)
      }
    }
  }

  /**
   * Entry point Apollo uses to turn a response into Data. It delegates straight to Data.map.
   */
  public class DataResponseMapper : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  /**
   * Root of the response. utilityPaymentsView is nullable because its field is declared optional.
   */
  public data class Data(
    public val utilityPaymentsView: UtilityPaymentsView?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        // Passes a null marshaller when utilityPaymentsView is absent, so a null is written.
        writer.writeObject(FIELDS[0], utilityPaymentsView?.marshaller())
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView", null, true, null)
      )

      /**
       * Yields a null utilityPaymentsView when the response holds null for it. Otherwise it reads
       * the nested object with UtilityPaymentsView.read.
       */
      public fun map(reader: ResponseReader): Data {
        val utilityPaymentsView = reader.readObject<UtilityPaymentsView>(FIELDS[0]) { reader ->
          UtilityPaymentsView.read(reader)
        }

        return Data(utilityPaymentsView)
      }
    }
  }

  public data class UtilityPaymentsView(
    public val __typename: String,
    public val getComissionAmount: java.math.BigDecimal?,
  ) {
    /**
     * FIELDS[1] has to be cast to CustomTypeField because writeCustom and readCustomType only
     * accept that subtype.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, getComissionAmount)
      }
    }

    public companion object {
      /**
       * Entry order matters because read and marshal use the indexes 0 and 1. Each argument of
       * getComissionAmount is a Variable reference, which resolves from the query's variables by
       * name.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("getComissionAmount", "getComissionAmount", mapOf<String, Any?>(
              "accountKey" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "amount" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "amount"
              ),
              "serviceId" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "serviceId"
              )
            ), true, GraphType.DECIMAL, null)
      )

      public fun read(reader: ResponseReader): UtilityPaymentsView {
        // __typename is declared non-optional, and the !! throws if a response leaves it out.
        val __typename = reader.readString(FIELDS[0])!!
        // The commission may be null because its field is marked optional. It is decoded through
        // the adapter registered for GraphType.DECIMAL.
        val getComissionAmount = reader.readCustomType<java.math.BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)

        return UtilityPaymentsView(__typename = __typename, getComissionAmount =
            getComissionAmount)
      }
    }
  }

  public companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "getCommissionAmount"
    }

    /**
     * ${'$'} produces a literal $ inside the raw string, and trimMargin strips everything up to
     * each |. The minifier then compacts the text before it is sent as the query document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getCommissionAmount(${'$'}accountKey: LongGraphType!, ${'$'}amount: Decimal!, ${'$'}serviceId: Int!) {
      |  utilityPaymentsView {
      |    __typename
      |    getComissionAmount(accountKey: ${'$'}accountKey, amount: ${'$'}amount, serviceId: ${'$'}serviceId)
      |  }
      |}
      """.trimMargin()
    )
  }
}
