/*
 * Describes one GraphQL query that fetches the details of a single loan offer, chosen by a numeric
 * loan key, and maps the JSON reply into nested immutable value classes. The query object supplies
 * the document text, its fixed name and id, and the loanKey variable. parse turns a reply into a
 * Response. It does this through ResponseMapper, which calls Data.read, LoansView.read,
 * LoanOfferDetails.read and LoanProdRepayment.read in that nesting order. Each nested class keeps
 * a private RESPONSE_FIELDS array whose indices both its read and its marshaller use. The array,
 * those two methods and the query text must therefore change together.
 */
package app.loan5

import app.banking.input.GraphType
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
import java.util.Date
import okio.ByteString

/**
 * Immutable query bound to one loanKey. Data serves as both the raw and the wrapped result type
 * because wrapData passes it through unchanged.
 */
class GetLoanOfferDetailsQuery(
  val loanKey: Long
) : Query<GetLoanOfferDetailsQuery.Data, GetLoanOfferDetailsQuery.Data, Operation.Variables> {
  /**
   * Reads a JSON reply from the stream and builds the Response by handing this query, and with it
   * its ResponseMapper, to the library parser. The other parse overloads all end up here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanOfferDetailsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the stream overload above can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanOfferDetailsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Callers that need registered adapters for the DECIMAL or
   * DATETIMEOFFSET scalars must use the overload that takes adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanOfferDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanOfferDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds a request body that includes the full query text and does not use automatic persisted
   * queries, encoded with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller{
      override fun marshal(writer: InputFieldWriter) {
        // Written as the custom scalar LONGGRAPHTYPE, matching the LongGraphType! type declared
        // for the variable in QUERY_DOCUMENT, so the scalar adapters decide how the Long is
        // encoded.
        writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
      }
    }
    // Plain name-to-value view of the same single variable, holding the raw Long with no adapter
    // conversion.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
       put("loanKey", loanKey)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No wrapping takes place: the parsed Data is returned as is, and it may be null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variableValues

  /**
   * Returns a new mapper on each call; the mapper holds no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString  = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose whether automatic persisted queries are used and whether the document
   * text is included. The other two composeRequestBody overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString  = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Equality and hashing use loanKey only. Two queries for the same loan are interchangeable, and
   * queries with different keys never compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLoanOfferDetailsQuery) return false

    return loanKey == other.loanKey
  }

  override fun hashCode(): Int = loanKey.hashCode()

  override fun toString(): String = "GetLoanOfferDetailsQuery(loanKey=$loanKey)"

  /**
   * Root of the reply. loansView is null when the reply carries null for it, which the optional
   * field definition allows.
   */
  class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null loansView passes a null marshaller, so the field is written as null rather than
        // skipped.
        writer.writeObject(RESPONSE_FIELDS[0], loansView?.marshaller())
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data || other == null) return false

      if (loansView != other.loansView) return false

      return true
    }

    override fun hashCode(): Int = loansView?.hashCode() ?: 0

    override fun toString(): String = "Data(loansView=$loansView)"

    companion object {
      /**
       * The arguments are responseName, fieldName, arguments, optional and conditions. Passing
       * true marks loansView as nullable, so read accepts its absence.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loansView", "loansView", null, true, null)
      )

      /**
       * Calls LoansView.read only when the object is present; otherwise readObject yields null and
       * Data holds null.
       */
      fun read(reader: ResponseReader): Data {
        val loansView = reader.readObject<LoansView>(RESPONSE_FIELDS[0]) { reader ->
          LoansView.Companion.read(reader)
        }

        return Data(
          loansView = loansView
        )
      }
    }
  }

  class LoansView(
    val typename: String,
    val loanOfferDetails: LoanOfferDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        writer.writeObject(RESPONSE_FIELDS[1], loanOfferDetails?.marshaller())
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoansView || other == null) return false

      if (typename != other.typename) return false
      if (loanOfferDetails != other.loanOfferDetails) return false

      return true
    }

    /**
     * Standard 31-multiplier hash. A null loanOfferDetails adds 0, so with a typename hash of h
     * and no details the result is 31 * h.
     */
    override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + (loanOfferDetails?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "LoansView(__typename=$typename, loanOfferDetails=$loanOfferDetails)"

    companion object {
      /**
       * The argument map marks loanKey as a reference to the operation variable named loanKey
       * rather than a literal value. The library resolves it from the query's variables, so it
       * must stay in step with the loanKey argument in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("loanOfferDetails", "loanOfferDetails",
            mapOf<String, Any?>(
                "loanKey" to mapOf<String, Any?>(
                "kind" to "Variable",
                  "variableName" to "loanKey"
                )
            ), true, null)
      )

      fun read(reader: ResponseReader): LoansView {
        // __typename is declared non-optional. A missing or null value makes the !! throw
        // NullPointerException, and the exception leaves read before any object is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val loanOfferDetails = reader.readObject<LoanOfferDetails>(RESPONSE_FIELDS[1]) { reader ->
          LoanOfferDetails.Companion.read(reader)
        }

        return LoansView(
          typename = __typename,
          loanOfferDetails = loanOfferDetails
        )
      }
    }
  }

  /**
   * Only typename and loanAmount are required. Every other field may be null, including the
   * repayment list and each item in it.
   */
  class LoanOfferDetails(
    val typename: String,
    val irr: BigDecimal?,
    val linkAcctNo: String?,
    val loanAmount: BigDecimal,
    val loanCcy: String?,
    val loanPurpose: String?,
    val loanRate: BigDecimal?,
    val loanType: String?,
    val matureDate: Date?,
    val priDay: Int?,
    val totalPayment: BigDecimal?,
    val yearlyRate: String?,
    val loanProdRepayments: List<LoanProdRepayment?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        // These casts rely on the entry at each index having been built with forCustomType. Moving
        // entries in RESPONSE_FIELDS without updating the indices either breaks a cast or writes a
        // value under the wrong field.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, irr)
        writer.writeString(RESPONSE_FIELDS[2], linkAcctNo)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, loanAmount)
        writer.writeString(RESPONSE_FIELDS[4], loanCcy)
        writer.writeString(RESPONSE_FIELDS[5], loanPurpose)
        writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, loanRate)
        writer.writeString(RESPONSE_FIELDS[7], loanType)
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, matureDate)
        writer.writeInt(RESPONSE_FIELDS[9], priDay)
        writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, totalPayment)
        writer.writeString(RESPONSE_FIELDS[11], yearlyRate)
        // The lambda receives the list as value. orEmpty makes a null list write no items, and a
        // null item is written as a null object, so the items keep their positions.
        writer.writeList(RESPONSE_FIELDS[12], loanProdRepayments) { value, listItemWriter -> 
        for (item in value.orEmpty()) {
          listItemWriter.writeObject(item?.marshaller())
        }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoanOfferDetails || other == null) return false

      if (typename != other.typename) return false
      if (irr != other.irr) return false
      if (linkAcctNo != other.linkAcctNo) return false
      if (loanAmount != other.loanAmount) return false
      if (loanCcy != other.loanCcy) return false
      if (loanPurpose != other.loanPurpose) return false
      if (loanRate != other.loanRate) return false
      if (loanType != other.loanType) return false
      if (matureDate != other.matureDate) return false
      if (priDay != other.priDay) return false
      if (totalPayment != other.totalPayment) return false
      if (yearlyRate != other.yearlyRate) return false
      if (loanProdRepayments != other.loanProdRepayments) return false

      return true
    }

    /**
     * Folds each field in declaration order as 31 * previous + field hash, with nulls counting as
     * 0. For example, hashes 5 and then 7 for the first two fields give 31 * 5 + 7 = 162 before
     * the next step.
     */
    override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + (irr?.hashCode() ?: 0)
      __result = 31 * __result + (linkAcctNo?.hashCode() ?: 0)
      __result = 31 * __result + loanAmount.hashCode()
      __result = 31 * __result + (loanCcy?.hashCode() ?: 0)
      __result = 31 * __result + (loanPurpose?.hashCode() ?: 0)
      __result = 31 * __result + (loanRate?.hashCode() ?: 0)
      __result = 31 * __result + (loanType?.hashCode() ?: 0)
      __result = 31 * __result + (matureDate?.hashCode() ?: 0)
      __result = 31 * __result + (priDay?.hashCode() ?: 0)
      __result = 31 * __result + (totalPayment?.hashCode() ?: 0)
      __result = 31 * __result + (yearlyRate?.hashCode() ?: 0)
      __result = 31 * __result + (loanProdRepayments?.hashCode() ?: 0)
      return __result
    }

    override fun toString(): String = "LoanOfferDetails(__typename=$typename, irr=$irr, linkAcctNo=$linkAcctNo, loanAmount=$loanAmount, loanCcy=$loanCcy, loanPurpose=$loanPurpose, loanRate=$loanRate, loanType=$loanType, matureDate=$matureDate, priDay=$priDay, totalPayment=$totalPayment, yearlyRate=$yearlyRate, loanProdRepayments=$loanProdRepayments)"

    companion object {
      /**
       * The index order here is the contract shared by read and marshaller, running from 0
       * typename and 1 irr up to 12 loanProdRepayments. The scalar adapters read DECIMAL fields as
       * BigDecimal and DATETIMEOFFSET fields as Date.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("irr", "irr", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("linkAcctNo", "linkAcctNo", null, true, null),
        ResponseField.forCustomType("loanAmount", "loanAmount", null, false, GraphType.DECIMAL, null),
        ResponseField.forString("loanCcy", "loanCcy", null, true, null),
        ResponseField.forString("loanPurpose", "loanPurpose", null, true, null),
        ResponseField.forCustomType("loanRate", "loanRate", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("loanType", "loanType", null, true, null),
        ResponseField.forCustomType("matureDate", "matureDate", null, true, GraphType.DATETIMEOFFSET, null),
        ResponseField.forInt("priDay", "priDay", null, true, null),
        ResponseField.forCustomType("totalPayment", "totalPayment", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("yearlyRate", "yearlyRate", null, true, null),
        ResponseField.forList("loanProdRepayments", "loanProdRepayments", null, true, null)
      )

      fun read(reader: ResponseReader): LoanOfferDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val irr = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val linkAcctNo = reader.readString(RESPONSE_FIELDS[2])
        // loanAmount is the only required data field in this object. If the reply carries null,
        // the !! throws before LoanOfferDetails is constructed.
        val loanAmount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val loanCcy = reader.readString(RESPONSE_FIELDS[4])
        val loanPurpose = reader.readString(RESPONSE_FIELDS[5])
        val loanRate = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        val loanType = reader.readString(RESPONSE_FIELDS[7])
        val matureDate = reader.readCustomType<Date>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
        // priDay is read as a nullable Int, so an absent value gives null rather than 0.
        val priDay = reader.readInt(RESPONSE_FIELDS[9])
        val totalPayment = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
        val yearlyRate = reader.readString(RESPONSE_FIELDS[11])
        // Each list entry is read as an object through LoanProdRepayment.read. A null entry stays
        // null in the list, and a null list gives a null property.
        val loanProdRepayments = reader.readList<LoanProdRepayment>(RESPONSE_FIELDS[12]) 
        { reader ->
            reader.readObject<LoanProdRepayment> { reader ->
              LoanProdRepayment.Companion.read(reader)
            }
        }

        return LoanOfferDetails(
          typename = __typename,
          irr = irr,
          linkAcctNo = linkAcctNo,
          loanAmount = loanAmount,
          loanCcy = loanCcy,
          loanPurpose = loanPurpose,
          loanRate = loanRate,
          loanType = loanType,
          matureDate = matureDate,
          priDay = priDay,
          totalPayment = totalPayment,
          yearlyRate = yearlyRate,
          loanProdRepayments = loanProdRepayments
        )
      }
    }
  }

  /**
   * Every field is required. One missing value in any repayment entry throws inside
   * LoanProdRepayment.read, and the exception propagates out of the enclosing
   * LoanOfferDetails.read.
   */
  class LoanProdRepayment(
    val typename: String,
    val icon: String,
    val repaymentAmount: BigDecimal,
    val repaymentCcy: String,
    val repaymentProductNo: String,
    val repaymentProductType: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], typename)
        writer.writeString(RESPONSE_FIELDS[1], icon)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, repaymentAmount)
        writer.writeString(RESPONSE_FIELDS[3], repaymentCcy)
        writer.writeString(RESPONSE_FIELDS[4], repaymentProductNo)
        writer.writeString(RESPONSE_FIELDS[5], repaymentProductType)
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoanProdRepayment || other == null) return false

      if (typename != other.typename) return false
      if (icon != other.icon) return false
      if (repaymentAmount != other.repaymentAmount) return false
      if (repaymentCcy != other.repaymentCcy) return false
      if (repaymentProductNo != other.repaymentProductNo) return false
      if (repaymentProductType != other.repaymentProductType) return false

      return true
    }

    /**
     * Same fold as in LoanOfferDetails, but no field is nullable here, so no null checks are
     * needed.
     */
    override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + icon.hashCode()
      __result = 31 * __result + repaymentAmount.hashCode()
      __result = 31 * __result + repaymentCcy.hashCode()
      __result = 31 * __result + repaymentProductNo.hashCode()
      __result = 31 * __result + repaymentProductType.hashCode()
      return __result
    }

    override fun toString(): String = "LoanProdRepayment(__typename=$typename, icon=$icon, repaymentAmount=$repaymentAmount, repaymentCcy=$repaymentCcy, repaymentProductNo=$repaymentProductNo, repaymentProductType=$repaymentProductType)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("icon", "icon", null, false, null),
        ResponseField.forCustomType("repaymentAmount", "repaymentAmount", null, false,
            GraphType.DECIMAL, null),
        ResponseField.forString("repaymentCcy", "repaymentCcy", null, false, null),
        ResponseField.forString("repaymentProductNo", "repaymentProductNo", null, false, null),
        ResponseField.forString("repaymentProductType", "repaymentProductType", null, false, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order, and each !! enforces the non-optional flag
       * declared for that entry above.
       */
      fun read(reader: ResponseReader): LoanProdRepayment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val icon = reader.readString(RESPONSE_FIELDS[1])!!
        val repaymentAmount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val repaymentCcy = reader.readString(RESPONSE_FIELDS[3])!!
        val repaymentProductNo = reader.readString(RESPONSE_FIELDS[4])!!
        val repaymentProductType = reader.readString(RESPONSE_FIELDS[5])!!

        return LoanProdRepayment(
          typename = __typename,
          icon = icon,
          repaymentAmount = repaymentAmount,
          repaymentCcy = repaymentCcy,
          repaymentProductNo = repaymentProductNo,
          repaymentProductType = repaymentProductType
        )
      }
    }
  }

  /**
   * Returned by responseFieldMapper. The parser calls map with a reader over the reply's data, and
   * map starts the nested reads at Data.read.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  companion object {
    /**
     * Fixed identifier returned by operationId. It is the same for every loanKey.
     */
    private const val OPERATION_ID: String = "dfdf5b44e82bb23397911797b45b204e09aa0c683d7d12ce85237378913f3b93"
    /**
     * ${'$'} puts a literal dollar into the raw string, where a bare $ would start a Kotlin
     * template. trimMargin strips the | margins and minify compacts the text. The selected fields
     * must match the RESPONSE_FIELDS arrays above, or read will look for fields the reply does not
     * contain.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetLoanOfferDetails(${'$'}loanKey: LongGraphType!) {
      |  loansView {
      |    __typename
      |    loanOfferDetails(loanKey: ${'$'}loanKey) {
      |      __typename
      |      irr
      |      linkAcctNo
      |      loanAmount
      |      loanCcy
      |      loanPurpose
      |      loanRate
      |      loanType
      |      matureDate
      |      priDay
      |      totalPayment
      |      yearlyRate
      |      loanProdRepayments {
      |        __typename
      |        icon
      |        repaymentAmount
      |        repaymentCcy
      |        repaymentProductNo
      |        repaymentProductType
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLoanOfferDetails"
    }
  }
}
