/*
 * Defines one GraphQL query that takes two Long variables, offerNo and responseId, and reads back
 * one nested loansView.selveViaDetails tree. The variables object supplies those two values both
 * as a plain map and through a marshaller that writes them as LONGGRAPHTYPE custom scalars.
 * composeRequestBody joins them with QUERY_DOCUMENT into a request body. On the way back, parse
 * hands the response to Apollo's parser, which starts at responseFieldMapper and descends
 * Data.read, LoansView.read, SelveViaDetails.read, and then Purpose.read and LoanTerm.read for the
 * list items. Each nested class keeps a private RESPONSE_FIELDS array, and its read and marshaller
 * must both use that array's indices in the same order.
 */
package app.loan5

import app.fragment4.LookupValueDescriptionV2
import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import okio.ByteString

class GetGarreZoActivationDetailsQuery(
  offerNo: Long,
  responseId: Long
) : Query<GetGarreZoActivationDetailsQuery.Data, GetGarreZoActivationDetailsQuery.Data,
    Operation.Variables> {
  /**
   * Passes this operation to the parser, so the parser can build Data through responseFieldMapper
   * with the given scalar adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetGarreZoActivationDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a fresh okio Buffer, which is a BufferedSource, and then reuses the
   * source-based overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetGarreZoActivationDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom adapters registered elsewhere take part in this
   * parse.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetGarreZoActivationDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetGarreZoActivationDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Always leaves out persisted-query data and always includes the full document text, with
   * default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * The anonymous object captures the constructor parameters, not the properties declared below
   * it, so its declaration order against the init block does not matter; Transient keeps it out of
   * Java serialization of the query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $offerNo and $responseId names in QUERY_DOCUMENT and the
    // variableName entries in LoansView.RESPONSE_FIELDS, or the selveViaDetails arguments will not
    // resolve.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["offerNo"] = offerNo
      result["responseId"] = responseId
      return result
    }

    // Both values go through writeCustom with LONGGRAPHTYPE, so the scalar adapter for that type
    // decides how each Long appears in the request JSON.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("offerNo", GraphType.LONGGRAPHTYPE, offerNo)
        writer.writeCustom("responseId", GraphType.LONGGRAPHTYPE, responseId)
      }
    }
  }

  val offerNo: Long
  val responseId: Long

  init {
    this.offerNo = offerNo
    this.responseId = responseId
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response data type and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for parsing: the root reader goes straight to Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.read(it) }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@GetGarreZoActivationDetailsQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Lets the caller choose whether to send persisted-query data and whether to include the
   * document text; the other overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this@GetGarreZoActivationDetailsQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Holds the loansView object; only __typename is required, and selveViaDetails is null when the
   * server returns none.
   */
  class LoansView(
    val __typename: String,
    val selveViaDetails: SelveViaDetails?
  ) {
    // A new marshaller is built on each access; a null selveViaDetails is written as a null
    // object.
    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LoansView.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@LoansView.selveViaDetails?.marshaller)
      }

    override fun toString(): String =
        "LoansView(__typename=$__typename, selveViaDetails=$selveViaDetails)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is LoansView) return false

      if (this.__typename != other.__typename) return false

      if (this.selveViaDetails != other.selveViaDetails) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Standard 31-multiplier hash; a null selveViaDetails adds 0.
      result = result * 31 + (selveViaDetails?.hashCode() ?: 0)
			return result
    }

    companion object {
      /**
       * The arguments of selveViaDetails are references to the query variables, not literal
       * values, so the same field description works for any offerNo and responseId.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("selveViaDetails", "selveViaDetails", mapOf<String,
            Any>("offerNo" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "offerNo"), "responseId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "responseId")), true, null)
      )

      fun read(reader: ResponseReader): LoansView {
				// The field is declared non-nullable, and the !! turns a missing __typename into a
				// NullPointerException.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// selveViaDetails may be null; readObject only runs the nested read when the
				// object is present.
				val selveViaDetails = reader.readObject<SelveViaDetails>(RESPONSE_FIELDS[1]) { SelveViaDetails.read(it) }
        return LoansView(__typename, selveViaDetails)
      }
    }
  }

  /**
   * Every field except __typename is nullable; the lists are nullable and so are their elements.
   */
  class SelveViaDetails(
    val __typename: String,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val purposes: List<Purpose?>?,
    val loanTerms: List<LoanTerm?>?,
    val days: List<Int?>?,
    val currency: String?,
    val decisionNo: Long?,
    val decisionScheme: String?,
    val errorMessage: String?
  ) {
    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SelveViaDetails.__typename)
        // The cast works only because index 1 was built with forCustomType; reordering
        // RESPONSE_FIELDS without updating these indices fails with ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            this@SelveViaDetails.minAmount)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            this@SelveViaDetails.maxAmount)
        // A null list skips the lambda body, and a null element writes a null object; for example
        // [p, null] writes p's fields and then a null entry.
        writer.writeList(RESPONSE_FIELDS[3], this@SelveViaDetails.purposes) { value, listItemWriter ->
          if (value != null) {
            for (item in value) {
              listItemWriter.writeObject(item?.marshaller)
            }
          }
        }
        writer.writeList(RESPONSE_FIELDS[4], this@SelveViaDetails.loanTerms) { value, listItemWriter ->
          if (value != null) {
            for (item in value) {
              listItemWriter.writeObject(item?.marshaller)
            }
          }
        }
        // Elements are nullable Ints, written one by one in list order.
        writer.writeList(RESPONSE_FIELDS[5], this@SelveViaDetails.days) { value, listItemWriter ->
          if (value != null) {
            for (item in value) {
              listItemWriter.writeInt(item)
            }
          }
        }
        writer.writeString(RESPONSE_FIELDS[6], this@SelveViaDetails.currency)
        writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField,
            this@SelveViaDetails.decisionNo)
        writer.writeString(RESPONSE_FIELDS[8], this@SelveViaDetails.decisionScheme)
        // errorMessage is held as a String but declared with the LOCALIZEDSTRING custom type, so
        // it passes through that type's adapter.
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField,
            this@SelveViaDetails.errorMessage)
      }

    override fun toString(): String =
        "SelveViaDetails(__typename=$__typename, minAmount=$minAmount, maxAmount=$maxAmount, purposes=$purposes, loanTerms=$loanTerms, days=$days, currency=$currency, decisionNo=$decisionNo, decisionScheme=$decisionScheme, errorMessage=$errorMessage)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is SelveViaDetails) return false

      if (this.__typename != other.__typename) return false

      if (this.minAmount != other.minAmount) return false

      if (this.maxAmount != other.maxAmount) return false

      if (this.purposes != other.purposes) return false

      if (this.loanTerms != other.loanTerms) return false

      if (this.days != other.days) return false

      if (this.currency != other.currency) return false

      if (this.decisionNo != other.decisionNo) return false

      if (this.decisionScheme != other.decisionScheme) return false

      if (this.errorMessage != other.errorMessage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (minAmount?.hashCode() ?: 0)
      result = result * 31 + (maxAmount?.hashCode() ?: 0)
      result = result * 31 + (purposes?.hashCode() ?: 0)
      result = result * 31 + (loanTerms?.hashCode() ?: 0)
      result = result * 31 + (days?.hashCode() ?: 0)
      result = result * 31 + (currency?.hashCode() ?: 0)
      result = result * 31 + (decisionNo?.hashCode() ?: 0)
      result = result * 31 + (decisionScheme?.hashCode() ?: 0)
      result = result * 31 + (errorMessage?.hashCode() ?: 0)
			return result
    }

    companion object {
      /**
       * Indices 0 to 9 are shared by read and marshaller; only __typename is marked non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("minAmount", "minAmount", null, true, GraphType.DECIMAL,
            null),
        ResponseField.forCustomType("maxAmount", "maxAmount", null, true, GraphType.DECIMAL,
            null),
        ResponseField.forList("purposes", "purposes", null, true, null),
        ResponseField.forList("loanTerms", "loanTerms", null, true, null),
        ResponseField.forList("days", "days", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forCustomType("decisionNo", "decisionNo", null, true, GraphType.LONG, null),
        ResponseField.forString("decisionScheme", "decisionScheme", null, true, null),
        ResponseField.forCustomType("errorMessage", "errorMessage", null, true,
            GraphType.LOCALIZEDSTRING, null)
      )

      /**
       * Reads the fields in index order and builds the object from the results; every field except
       * __typename may come back null.
       */
      fun read(reader: ResponseReader): SelveViaDetails {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val minAmount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
				val maxAmount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
				// The lambda's reader parameter shadows the outer one and is the reader for one
				// list item; each item is read as an object through Purpose.read.
				val purposes = reader.readList<Purpose>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Purpose>
             { reader -> Purpose.read(reader) } }
				val loanTerms = reader.readList<LoanTerm>(RESPONSE_FIELDS[4]) { reader -> reader.readObject<LoanTerm>
               { reader -> LoanTerm.read(reader) } }
				val days = reader.readList<Int>(RESPONSE_FIELDS[5]) { reader -> reader.readInt() }
				val currency = reader.readString(RESPONSE_FIELDS[6])
				// decisionNo is read through the LONG custom-type adapter into a Long.
				val decisionNo = reader.readCustomType<Long>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
				val decisionScheme = reader.readString(RESPONSE_FIELDS[8])
				val errorMessage = reader.readCustomType<String>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
        return SelveViaDetails(__typename, minAmount, maxAmount, purposes, loanTerms, days,
            currency, decisionNo, decisionScheme, errorMessage)
      }
    }
  }

	/**
	 * One loan term entry; all three fields are required and non-null.
	 */
	class LoanTerm(
    val __typename: String,
    val period: Int,
    val isFeatured: Boolean
	) {
    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LoanTerm.__typename)
			  writer.writeInt(RESPONSE_FIELDS[1], this@LoanTerm.period)
			  writer.writeBoolean(RESPONSE_FIELDS[2], this@LoanTerm.isFeatured)
      }

		override fun toString(): String = "LoanTerm(__typename=$__typename, period=$period, isFeatured=$isFeatured)"

		override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is LoanTerm) return false

      if (this.__typename != other.__typename) return false

      if (this.period != other.period) return false

      if (this.isFeatured != other.isFeatured) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // The Int period is added directly and the Boolean as 1 or 0; for example, with typename
      // hash h, period 12 and isFeatured true, the result is (h*31+12)*31+1.
      result = result * 31 + period
      result = result * 31 + (if (isFeatured) 1 else 0)
			return result
	  }

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, false, null),
        ResponseField.forBoolean("isFeatured", "isFeatured", null, false, null)
			)

			fun read(reader: ResponseReader): LoanTerm {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// period and isFeatured are declared non-nullable, so !! turns a missing value
				// into a NullPointerException.
				val period = reader.readInt(RESPONSE_FIELDS[1])!!
				val isFeatured = reader.readBoolean(RESPONSE_FIELDS[2])!!
				return LoanTerm(
          __typename = __typename,
          period = period,
          isFeatured = isFeatured
				)
			}
		}
	}

  /**
   * A purpose item: its own __typename plus the fields taken from the lookupValueDescriptionV2
   * fragment.
   */
  class Purpose(
    val __typename: String,
    val fragments: Fragments
  ) {
    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Purpose.__typename)
        // The fragment's marshaller writes onto the same writer, so its fields land at the same
        // object level as __typename.
        fragments.marshaller.marshal(writer)
      }

    override fun toString(): String = "Purpose(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Purpose) return false

      if (this.__typename != other.__typename) return false

      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + fragments.hashCode()
			return result
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.read gets the same reader, so the fragment fields are read from the same JSON
       * object as __typename.
       */
      fun read(reader: ResponseReader): Purpose {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments.read(reader)
        return Purpose(__typename, fragments)
      }
    }

    /**
     * Wraps the single fragment this selection spreads in.
     */
    class Fragments(
      val lookupValueDescriptionV2: LookupValueDescriptionV2
    ) {
      val marshaller: ResponseFieldMarshaller
        get() = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.lookupValueDescriptionV2.marshaller)
        }

      override fun toString(): String = "Fragments(lookupValueDescriptionV2=$lookupValueDescriptionV2)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fragments) return false

        if (this.lookupValueDescriptionV2 != other.lookupValueDescriptionV2) return false

				return true
      }

      override fun hashCode(): Int = lookupValueDescriptionV2.hashCode()

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun read(reader: ResponseReader): Fragments {
          // The !! means a null result from readFragment fails with NullPointerException, so every
          // Purpose must carry the fragment.
          val lookupValueDescriptionV2 = reader.readFragment<LookupValueDescriptionV2>(RESPONSE_FIELDS[0]) { reader ->
            LookupValueDescriptionV2.map(reader)
          }!!
          return Fragments(lookupValueDescriptionV2)
        }
      }
    }
  }

	/**
	 * Root of the response; loansView is nullable.
	 */
	class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.loansView?.marshaller)
      }

    override fun toString(): String = "Data(loansView=$loansView)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (this.loansView != other.loansView) return false

      return true
    }

    override fun hashCode(): Int = loansView?.hashCode() ?: 0

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loansView", "loansView", null, true, null)
      )

      /**
       * Reads the one root field; readObject calls LoansView.read only when loansView is present.
       */
      fun read(reader: ResponseReader): Data{
				val loansView = reader.readObject<LoansView>(RESPONSE_FIELDS[0]) {  LoansView.read(it) }
        return Data(loansView)
      }
    }
  }

  /**
   * Equality depends only on the two variable values, so two queries with the same offerNo and
   * responseId are equal and can serve as the same map key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetGarreZoActivationDetailsQuery) return false
    if (this.offerNo != other.offerNo) return false
    if (this.responseId != other.responseId) return false
    return true
  }

  /**
   * For example, offerNo 5 and responseId 7 give Long hash codes 5 and 7, so the result is 5*31+7
   * = 162.
   */
  override fun hashCode(): Int {
    var result = offerNo.hashCode()
    result = result * 31 + (responseId.hashCode())
    return result
  }

  override fun toString(): String = "GetGarreZoActivationDetailsQuery(offerNo=$offerNo, responseId=$responseId)"

  companion object {
    const val OPERATION_ID: String = "8d8d11f07e698249c29e98c5f8b361159ce3445e6ebabfe32c9df4ebbde97e86"

    /**
     * The ${"$"} pieces put a literal dollar sign into the raw string, which would otherwise start
     * a template; trimMargin drops the leading | margins, and minify then compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetGarreZoActivationDetails(${"$"}offerNo: LongGraphType!, ${"$"}responseId: LongGraphType!) {
        |  loansView {
        |    __typename
        |    selveViaDetails(offerNo: ${"$"}offerNo, responseId: ${"$"}responseId) {
        |      __typename
        |      minAmount
        |      maxAmount
        |      purposes {
        |        __typename
        |        ...lookupValueDescriptionV2
        |      }
        |      loanTerms {
        |        __typename
        |        period
        |        isFeatured
        |      }
        |      days
        |      currency
        |      decisionNo
        |      decisionScheme
        |      errorMessage
        |    }
        |  }
        |}
        |fragment lookupValueDescriptionV2 on LookupValueDescription {
        |  __typename
        |  value
        |  description
        |}
        """.trimMargin()
    )

    /**
     * The returned name matches the operation name declared after the query keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetGarreZoActivationDetails"
    }
  }
}
