/*
 * Defines a query that fetches the result of a loan operation by request identifier and operation
 * type, and maps the JSON response into nested immutable data classes. The query object gives its
 * variables, minified document, name and operation id to OperationRequestBodyComposer. Every parse
 * overload ends in one path that hands responseFieldMapper to the response parser. Data.read then
 * walks down through SelveViaView, GetLoanOperationResult, the As* class picked by __typename, and
 * the operation-result wrapper with its fragment. Each class keeps a responseFields array, and its
 * read and marshaller functions must use the same indices into it; marshaller writes the same
 * shape back out.
 */
package app.loan2

import app.banking.input.ErrorAction
import app.banking.input.GraphType
import app.banking.input.LoanDecisionOperation
import app.banking.input.ResultStatus3
import app.fragment3.LoanInfoCheckDetails
import app.fragment3.OperationMutationResult
import app.fragment3.OperationQueryResult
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

/**
 * Both constructor values are required and non-null, and they become the query's two non-null
 * variables.
 */
class GetLoanOperationResultQuery(
    val requestIdentifier: String,
    val loanOperationType: LoanDecisionOperation
) : Query<GetLoanOperationResultQuery.Data, GetLoanOperationResultQuery.Data, Operation.Variables> {
  /**
   * Main parse path: SimpleOperationResponseParser reads the JSON from the source and calls
   * responseFieldMapper, which starts at Data.read. Every other parse overload ends up here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanOperationResultQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so they can be read as a BufferedSource, then hands off to the
   * adapter-taking overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanOperationResultQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. decisionNo, id, maxLoanAmount, minLoanAmount and loanKey are
   * custom scalars, so a caller with its own adapters for DECIMAL or LONGGRAPHTYPE has to use an
   * overload that takes them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanOperationResultQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanOperationResultQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the body with automatic persisted queries off and the full query document included,
   * using default scalar adapters. It matches the adapter-taking overload below when that is
   * called with DEFAULT.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the two variables under the names declared in QUERY_DOCUMENT ($requestIdentifier,
    // $loanOperationType). The enum goes out as its rawValue string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("requestIdentifier", this@GetLoanOperationResultQuery.requestIdentifier)
        writer.writeString("loanOperationType", this@GetLoanOperationResultQuery.loanOperationType.rawValue)
    }

    // Unlike marshaller, this map holds the enum instance itself for loanOperationType, not its
    // rawValue.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this.put("requestIdentifier", this@GetLoanOperationResultQuery.requestIdentifier)
        this.put("loanOperationType", this@GetLoanOperationResultQuery.loanOperationType)
    }
  }

  /**
   * Returns the same fixed string for every instance, because it does not depend on the variables.
   */
  override fun operationId(): String = 
      "d8a7e60971b496e5b6222f6e9d31d5f4d218ff3b53a733e0d4688eff56705c5c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Same settings as the no-argument overload, but the caller supplies the adapters used for the
   * decimal and long custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Passes autoPersistQueries and withQueryDocument straight to the composer, so the caller
   * decides whether the document text, the operation id or both go into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The query's data type and its wrapped type are both Data, so the parsed data passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for response mapping. The parser calls this with a reader on the data object, and
   * Data.read walks down from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      Data.read(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String = "GetLoanOperationResultQuery(requestIdentifier=$requestIdentifier, loanOperationType=$loanOperationType)"

  /**
   * Structural equality over requestIdentifier and loanOperationType only; the variables object is
   * not compared, since it is derived from those two values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetLoanOperationResultQuery) return false
    if (this.requestIdentifier != other.requestIdentifier) return false
    if (this.loanOperationType != other.loanOperationType) return false
    return true
  }

  /**
   * Combines the two field hashes with the usual 31 multiplier, consistent with equals. For
   * example, hashes 7 and 3 give 7 * 31 + 3 = 220.
   */
  override fun hashCode(): Int {
    var result = requestIdentifier.hashCode()
    result = result * 31 + loanOperationType.hashCode()
    return result
  }

  companion object {
    /**
     * Minified once, when the companion is initialised. The aliases loanDecisionStatus and
     * loanInfoStatus give the two status fields different response names, so each inline fragment
     * reads its own enum type. The three fragment definitions at the end are spread inside the
     * operationResult selections. Response names used here must match the responseFields arrays
     * below.
     */
    private val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("query getLoanOperationResult(\$requestIdentifier: String!, \$loanOperationType: LoanOperationType!) {\n  selveViaView {\n    __typename\n    getLoanOperationResult(requestIdentifier: \$requestIdentifier, loanOperationType: \$loanOperationType) {\n      __typename\n      ... on GetLoanDecisionOutputType {\n        decisionNo\n        decisionScheme\n        flag\n        text\n        title\n        loanDecisionStatus: status\n        requestIdentifier\n        operationResult {\n          __typename\n          ...OperationQueryResult\n        }\n      }\n      ... on CheckLoanInfoResultType {\n        ccy\n        flag\n        id\n        maxLoanAmount\n        minLoanAmount\n        text\n        title\n        loanInfoStatus: status\n        checkDetails {\n          __typename\n          ...LoanInfoCheckDetails\n        }\n        requestIdentifier\n        operationResult {\n          __typename\n          ...OperationQueryResult\n        }\n      }\n      ... on RegisterLoanResultType {\n        loanKey\n        requestIdentifier\n        operationResult {\n          __typename\n          ...OperationMutationResult\n        }\n      }\n    }\n  }\n}\nfragment OperationQueryResult on QueryResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}\nfragment LoanInfoCheckDetails on CheckDetailsType {\n  __typename\n  currency\n  label\n  type\n  value\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}")

    /**
     * The name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "getLoanOperationResult"
    }
  }

  /**
   * Root of the parsed response; its only content is the selveViaView wrapper.
   */
  data class Data(
    val selveViaView: SelveViaView?
  ) : Operation.Data {
    /**
     * Writes the view as a nested object, or null when the view is absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(responseFields[0], this@Data.selveViaView?.marshaller())
    }

    companion object {
      /**
       * selveViaView is nullable, so a null here yields Data with a null view rather than an
       * error.
       */
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("selveViaView", "selveViaView", null, true, null)
      )

      /**
       * readObject gives null when the response holds null for selveViaView; otherwise it calls
       * SelveViaView.read on the nested object.
       */
      fun read(reader: ResponseReader): Data = reader.run {
          val selveViaView = readObject<SelveViaView>(responseFields[0]) { reader ->
              SelveViaView.read(reader)
          }
          Data(selveViaView)
      }
    }
  }

  /**
   * Wrapper whose only payload is getLoanOperationResult, which is null when the server returns
   * null for it.
   */
  data class SelveViaView(
    val __typename: String,
    val getLoanOperationResult: GetLoanOperationResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@SelveViaView.__typename)
        writer.writeObject(responseFields[1], this@SelveViaView.getLoanOperationResult?.marshaller())
    }

    companion object {
      /**
       * The argument map points at the query variables by name instead of holding literal values.
       * Apollo resolves these references against variables() whenever it needs the field's
       * concrete arguments, for example to build a cache key.
       */
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("getLoanOperationResult", "getLoanOperationResult", mapOf(
            "requestIdentifier" to mapOf(
              "kind" to "Variable",
              "variableName" to "requestIdentifier"
            ),
            "loanOperationType" to mapOf(
              "kind" to "Variable",
              "variableName" to "loanOperationType"
            )
          ), true, null)
      )

      fun read(reader: ResponseReader): SelveViaView = reader.run {
          // __typename is declared non-optional, so a null or missing value throws a
          // NullPointerException here instead of producing an object.
          val __typename = readString(responseFields[0])!!
          val getLoanOperationResult = readObject<GetLoanOperationResult>(responseFields[1]) { reader ->
              GetLoanOperationResult.read(reader)
          }
          SelveViaView(__typename, getLoanOperationResult)
      }
    }
  }

  /**
   * The field resolves to one of three concrete types. Each as* property is filled only when
   * __typename names that type, so at most one of them is non-null, and all three are null for any
   * other type name.
   */
  data class GetLoanOperationResult(
    val __typename: String,
    val asGetLoanDecisionOutputType: AsGetLoanDecisionOutputType?,
    val asCheckLoanInfoResultType: AsCheckLoanInfoResultType?,
    val asRegisterLoanResultType: AsRegisterLoanResultType?
  ) {
    /**
     * Writes __typename, then each fragment. A null fragment marshaller writes nothing, so only
     * the fields of the matching branch are emitted.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@GetLoanOperationResult.__typename)
        writer.writeFragment(this@GetLoanOperationResult.asGetLoanDecisionOutputType?.marshaller())
        writer.writeFragment(this@GetLoanOperationResult.asCheckLoanInfoResultType?.marshaller())
        writer.writeFragment(this@GetLoanOperationResult.asRegisterLoanResultType?.marshaller())
    }

    companion object {
      // One inline fragment per concrete result type, selected by __typename
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
            arrayOf("GetLoanDecisionOutputType")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
            arrayOf("CheckLoanInfoResultType")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
            arrayOf("RegisterLoanResultType"))))
      )

      /**
       * Example: with __typename "CheckLoanInfoResultType", only the second readFragment passes
       * its type condition and runs AsCheckLoanInfoResultType.read. The first and third return
       * null.
       */
      fun read(reader: ResponseReader): GetLoanOperationResult = reader.run {
          val __typename = readString(responseFields[0])!!
          val asGetLoanDecisionOutputType = readFragment<AsGetLoanDecisionOutputType>(responseFields[1]) { reader ->
              AsGetLoanDecisionOutputType.read(reader)
          }
          val asCheckLoanInfoResultType = readFragment<AsCheckLoanInfoResultType>(responseFields[2]) { reader ->
              AsCheckLoanInfoResultType.read(reader)
          }
          val asRegisterLoanResultType = readFragment<AsRegisterLoanResultType>(responseFields[3]) { reader ->
              AsRegisterLoanResultType.read(reader)
          }
          GetLoanOperationResult(__typename, asGetLoanDecisionOutputType, asCheckLoanInfoResultType,
              asRegisterLoanResultType)
      }
    }
  }

  /**
   * Fields selected on GetLoanDecisionOutputType. Every field except __typename is nullable,
   * matching the optional flag on each responseFields entry.
   */
  data class AsGetLoanDecisionOutputType(
    val __typename: String,
    val decisionNo: BigDecimal?,
    val decisionScheme: String?,
    val flag: String?,
    val text: String?,
    val title: String?,
    val loanDecisionStatus: ResultStatus3?,
    val requestIdentifier: String?,
    val operationResult: OperationResult?
  ) {
    /**
     * Writes fields in responseFields order. The status goes out as the enum's rawValue under the
     * loanDecisionStatus alias.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@AsGetLoanDecisionOutputType.__typename)
        // The cast holds because index 1 was built with forCustomType; reordering responseFields
        // would turn it into a ClassCastException.
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, this@AsGetLoanDecisionOutputType.decisionNo)
        writer.writeString(responseFields[2], this@AsGetLoanDecisionOutputType.decisionScheme)
        writer.writeString(responseFields[3], this@AsGetLoanDecisionOutputType.flag)
        writer.writeString(responseFields[4], this@AsGetLoanDecisionOutputType.text)
        writer.writeString(responseFields[5], this@AsGetLoanDecisionOutputType.title)
        writer.writeString(responseFields[6], this@AsGetLoanDecisionOutputType.loanDecisionStatus?.rawValue)
        writer.writeString(responseFields[7], this@AsGetLoanDecisionOutputType.requestIdentifier)
        writer.writeObject(responseFields[8], this@AsGetLoanDecisionOutputType.operationResult?.marshaller())
    }

    companion object {
      /**
       * The pair "loanDecisionStatus"/"status" mirrors the alias in the document: the value is
       * looked up in the response under the alias, while "status" is the schema field name.
       */
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("decisionNo", "decisionNo", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("decisionScheme", "decisionScheme", null, true, null),
        ResponseField.forString("flag", "flag", null, true, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forEnum("loanDecisionStatus", "status", null, true, null),
        ResponseField.forString("requestIdentifier", "requestIdentifier", null, true, null),
        ResponseField.forObject("operationResult", "operationResult", null, true, null)
      )

      fun read(reader: ResponseReader): AsGetLoanDecisionOutputType = reader.run {
          val __typename = readString(responseFields[0])!!
          // The JSON value is converted by the adapter registered for GraphType.DECIMAL in the
          // ScalarTypeAdapters passed to parse.
          val decisionNo =
              readCustomType<BigDecimal>(responseFields[1] as ResponseField.CustomTypeField)
          val decisionScheme = readString(responseFields[2])
          val flag = readString(responseFields[3])
          val text = readString(responseFields[4])
          val title = readString(responseFields[5])
          // The enum arrives as a plain string and is converted by ResultStatus3.fromRawValue. A
          // null status stays null and the converter is not called.
          val loanDecisionStatus =
              readString(responseFields[6])?.let { ResultStatus3.fromRawValue(it) }
          val requestIdentifier = readString(responseFields[7])
          val operationResult = readObject<OperationResult>(responseFields[8]) { reader ->
              OperationResult.read(reader)
          }
          AsGetLoanDecisionOutputType(__typename, decisionNo, decisionScheme, flag, text, title,
              loanDecisionStatus, requestIdentifier, operationResult)
      }
    }
  }

  /**
   * Wraps the QueryResult object of a decision result. Its fields live in the OperationQueryResult
   * fragment, not in this class.
   */
  data class OperationResult(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@OperationResult.__typename)
        this@OperationResult.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val operationQueryResult: OperationQueryResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.operationQueryResult.marshaller())
      }

      companion object {
        /**
         * The fragment field has no type condition, so the fragment is read for every object.
         */
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException.
         * OperationQueryResult.read reads its fields from the same object as the enclosing
         * wrapper.
         */
        fun read(reader: ResponseReader): Fragments = reader.run {
            val operationQueryResult =
                readFragment<OperationQueryResult>(responseFields[0]) { reader ->
                    OperationQueryResult.read(reader)
                }!!
            Fragments(operationQueryResult)
        }
      }
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then the fragment from the same reader, because the fragment's
       * fields sit on this same JSON object rather than on a nested one.
       */
      fun read(reader: ResponseReader): OperationResult = reader.run {
          val __typename = readString(responseFields[0])!!
          val fragments = Fragments.read(reader)
          OperationResult(__typename, fragments)
      }
    }
  }

  /**
   * Fields selected on CheckLoanInfoResultType: the loan limits as decimals, id as a Long, a
   * status aliased to loanInfoStatus, and a list of check details.
   */
  data class AsCheckLoanInfoResultType(
    val __typename: String,
    val ccy: String?,
    val flag: String?,
    val id: Long?,
    val maxLoanAmount: BigDecimal?,
    val minLoanAmount: BigDecimal?,
    val text: String?,
    val title: String?,
    val loanInfoStatus: ErrorAction?,
    val checkDetails: List<CheckDetail?>?,
    val requestIdentifier: String?,
    val operationResult: OperationResult1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@AsCheckLoanInfoResultType.__typename)
        writer.writeString(responseFields[1], this@AsCheckLoanInfoResultType.ccy)
        writer.writeString(responseFields[2], this@AsCheckLoanInfoResultType.flag)
        // id uses the LONGGRAPHTYPE adapter and the two amounts use DECIMAL. All three casts
        // depend on forCustomType entries sitting at indices 3 to 5.
        writer.writeCustom(responseFields[3] as ResponseField.CustomTypeField, this@AsCheckLoanInfoResultType.id)
        writer.writeCustom(responseFields[4] as ResponseField.CustomTypeField, this@AsCheckLoanInfoResultType.maxLoanAmount)
        writer.writeCustom(responseFields[5] as ResponseField.CustomTypeField, this@AsCheckLoanInfoResultType.minLoanAmount)
        writer.writeString(responseFields[6], this@AsCheckLoanInfoResultType.text)
        writer.writeString(responseFields[7], this@AsCheckLoanInfoResultType.title)
        writer.writeString(responseFields[8], this@AsCheckLoanInfoResultType.loanInfoStatus?.rawValue)
        // Each element is written in order. A null element gives a null object entry, so the list
        // keeps its positions.
        writer.writeList(responseFields[9], this@AsCheckLoanInfoResultType.checkDetails) { value, listItemWriter ->
          value?.forEach {
              listItemWriter.writeObject(it?.marshaller())
          }
        }
        writer.writeString(responseFields[10], this@AsCheckLoanInfoResultType.requestIdentifier)
        writer.writeObject(responseFields[11], this@AsCheckLoanInfoResultType.operationResult?.marshaller())
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("ccy", "ccy", null, true, null),
        ResponseField.forString("flag", "flag", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forCustomType("maxLoanAmount", "maxLoanAmount", null, true,
            GraphType.DECIMAL, null),
        ResponseField.forCustomType("minLoanAmount", "minLoanAmount", null, true,
            GraphType.DECIMAL, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forEnum("loanInfoStatus", "status", null, true, null),
        ResponseField.forList("checkDetails", "checkDetails", null, true, null),
        ResponseField.forString("requestIdentifier", "requestIdentifier", null, true, null),
        ResponseField.forObject("operationResult", "operationResult", null, true, null)
      )

      fun read(reader: ResponseReader): AsCheckLoanInfoResultType = reader.run {
          val __typename = readString(responseFields[0])!!
          val ccy = readString(responseFields[1])
          val flag = readString(responseFields[2])
          val id = readCustomType<Long>(responseFields[3] as ResponseField.CustomTypeField)
          val maxLoanAmount =
              readCustomType<BigDecimal>(responseFields[4] as ResponseField.CustomTypeField)
          val minLoanAmount =
              readCustomType<BigDecimal>(responseFields[5] as ResponseField.CustomTypeField)
          val text = readString(responseFields[6])
          val title = readString(responseFields[7])
          // This status maps to ErrorAction rather than ResultStatus3, which is why the document
          // aliases it apart from the decision status.
          val loanInfoStatus =
              readString(responseFields[8])?.let { ErrorAction.fromRawValue(it) }
          // Each list item is read as an object through CheckDetail.read. The element type is
          // nullable, so a null item is kept in its position.
          val checkDetails = readList<CheckDetail>(responseFields[9]) { reader ->
              reader.readObject<CheckDetail> { reader ->
                  CheckDetail.read(reader)
              }
          }
          val requestIdentifier = readString(responseFields[10])
          val operationResult = readObject<OperationResult1>(responseFields[11]) { reader ->
              OperationResult1.read(reader)
          }
          AsCheckLoanInfoResultType(__typename, ccy, flag, id, maxLoanAmount, minLoanAmount, text, title,
              loanInfoStatus, checkDetails, requestIdentifier, operationResult)
      }
    }
  }

  /**
   * One entry of checkDetails. Its currency, label, type and value fields come from the
   * LoanInfoCheckDetails fragment.
   */
  data class CheckDetail(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@CheckDetail.__typename)
        this@CheckDetail.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val loanInfoCheckDetails: LoanInfoCheckDetails
    ) {
      /**
       * Writes the fragment's fields into the list item's own object, after the __typename written
       * by the outer marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.loanInfoCheckDetails.marshaller)
      }

      companion object {
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Builds the fragment with LoanInfoCheckDetails.invoke(reader) rather than a read
         * function. The !! makes a null fragment a NullPointerException.
         */
        fun read(reader: ResponseReader): Fragments = reader.run {
            val loanInfoCheckDetails =
                readFragment<LoanInfoCheckDetails>(responseFields[0]) { reader ->
                    LoanInfoCheckDetails.invoke(reader)
                }!!
            Fragments(loanInfoCheckDetails)
        }
      }
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then the fragment from the same reader, so its fields come from the same
       * list item.
       */
      fun read(reader: ResponseReader): CheckDetail = reader.run {
          val __typename = readString(responseFields[0])!!
          val fragments = Fragments.read(reader)
          CheckDetail(__typename, fragments)
      }
    }
  }

  /**
   * Same shape as OperationResult, used for the CheckLoanInfoResultType branch; both hold the
   * OperationQueryResult fragment.
   */
  data class OperationResult1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@OperationResult1.__typename)
        this@OperationResult1.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val operationQueryResult: OperationQueryResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.operationQueryResult.marshaller())
      }

      companion object {
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the query-result fragment unconditionally from the reader positioned on this
         * operationResult object; the !! throws if the reader yields null.
         */
        fun read(reader: ResponseReader): Fragments = reader.run {
            val operationQueryResult =
                readFragment<OperationQueryResult>(responseFields[0]) { reader ->
                    OperationQueryResult.read(reader)
                }!!
            Fragments(operationQueryResult)
        }
      }
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun read(reader: ResponseReader): OperationResult1 = reader.run {
          val __typename = readString(responseFields[0])!!
          val fragments = Fragments.read(reader)
          OperationResult1(__typename, fragments)
      }
    }
  }

  /**
   * Fields selected on RegisterLoanResultType. loanKey is a decimal custom scalar, and the
   * operation result uses the mutation-result fragment.
   */
  data class AsRegisterLoanResultType(
    val __typename: String,
    val loanKey: BigDecimal?,
    val requestIdentifier: String?,
    val operationResult: OperationResult2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@AsRegisterLoanResultType.__typename)
        // The cast depends on index 1 being the forCustomType entry for loanKey.
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, this@AsRegisterLoanResultType.loanKey)
        writer.writeString(responseFields[2], this@AsRegisterLoanResultType.requestIdentifier)
        writer.writeObject(responseFields[3], this@AsRegisterLoanResultType.operationResult?.marshaller())
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("loanKey", "loanKey", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("requestIdentifier", "requestIdentifier", null, true, null),
        ResponseField.forObject("operationResult", "operationResult", null, true, null)
      )

      /**
       * Every field after __typename is optional. Only a missing __typename, or a missing fragment
       * inside operationResult, makes this read throw.
       */
      fun read(reader: ResponseReader): AsRegisterLoanResultType = reader.run {
          val __typename = readString(responseFields[0])!!
          val loanKey =
              readCustomType<BigDecimal>(responseFields[1] as ResponseField.CustomTypeField)
          val requestIdentifier = readString(responseFields[2])
          val operationResult = readObject<OperationResult2>(responseFields[3]) { reader ->
              OperationResult2.read(reader)
          }
          AsRegisterLoanResultType(__typename, loanKey, requestIdentifier, operationResult)
      }
    }
  }

  /**
   * Wraps the MutationResult object of a registration result, so it carries
   * OperationMutationResult instead of OperationQueryResult. The two fragments select the same
   * field names, but they are separate types and cannot be swapped.
   */
  data class OperationResult2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the mutation-result fragment's fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(responseFields[0], this@OperationResult2.__typename)
        this@OperationResult2.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val operationMutationResult: OperationMutationResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(this@Fragments.operationMutationResult.marshaller())
      }

      companion object {
        val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the mutation-result fragment unconditionally; the !! throws if the reader yields
         * null for it.
         */
        fun read(reader: ResponseReader): Fragments = reader.run {
            val operationMutationResult =
                readFragment<OperationMutationResult>(responseFields[0]) { reader ->
                    OperationMutationResult.read(reader)
                }!!
            Fragments(operationMutationResult)
        }
      }
    }

    companion object {
      val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Called from AsRegisterLoanResultType.read with a reader positioned on operationResult, so
       * __typename and the fragment come from that object.
       */
      fun read(reader: ResponseReader): OperationResult2 = reader.run {
          val __typename = readString(responseFields[0])!!
          val fragments = Fragments.read(reader)
          OperationResult2(__typename, fragments)
      }
    }
  }
}
