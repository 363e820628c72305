/*
 * Builds a GraphQL query that asks agreementsView for the period types available for a deposit
 * type, an amount and an optional date, and maps the reply into typed objects. The three
 * constructor values become request variables through variableValues, and the request-body
 * composers serialize them with the minified QUERY_DOCUMENT or the fixed operation id. On the way
 * back, parse hands the bytes to Apollo's SimpleOperationResponseParser, which uses
 * responseFieldMapper to enter DataMapper, then AgreementsViewMapper, then ResultMapper for each
 * list item. Each mapper and its marshaller index the same FIELDS array, so the positions in every
 * FIELDS array must stay matched to both.
 */
package app.deposit2

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import java.math.BigDecimal
import java.util.Date
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * As a data class, equality and hashing cover only depositType, amount and periodDate;
 * variableValues is a body property and is left out of both.
 */
data class GetPeriodTypesQuery(
  val depositType: String,
  val amount: BigDecimal,
  val periodDate: Input<Date>
) : Query<GetPeriodTypesQuery.Data, GetPeriodTypesQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPeriodTypesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload does the parsing; the
   * two single-argument overloads below pass ScalarTypeAdapters.DEFAULT instead of caller-supplied
   * adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPeriodTypesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPeriodTypesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPeriodTypesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the same body as composeRequestBody(ScalarTypeAdapters.DEFAULT): no persisted-query
   * flag, and the full query text included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  /**
   * The value does not depend on the variables, so every instance of this query returns the same
   * string.
   */
  override fun operationId(): String {
    return "bb264c218cb1a7dc20431345eef5df3decd7473f359247beffd8cd4a82bcf8ae"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Both flags go unchanged to Apollo's composer, which takes the variable values from
   * variables().
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Data is already the root type, so it is returned unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader -> Data.DataMapper.invoke(reader) }
  }

  // periodDate is only sent when it was explicitly defined
  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    // depositType is written as a plain string, while amount and periodDate go through their
    // GraphType adapters, which are looked up in the ScalarTypeAdapters given to the composer. For
    // example, Input.absent() for periodDate writes only two fields, while Input.optional(null)
    // counts as defined and writes periodDate as null.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("depositType", this@GetPeriodTypesQuery.depositType)
        writer.writeCustom("amount", GraphType.DECIMALGRAPHTYPE, this@GetPeriodTypesQuery.amount)
        if (this@GetPeriodTypesQuery.periodDate.defined) {
          writer.writeCustom("periodDate", GraphType.DATETIMEOFFSET, this@GetPeriodTypesQuery.periodDate.value)
        }
      }
    }

    // Uses the same key rule as the marshaller, so the map and the written JSON list the same
    // variables; amount stays a BigDecimal here, without adapter conversion.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["depositType"] = this@GetPeriodTypesQuery.depositType
      map["amount"] = this@GetPeriodTypesQuery.amount
      if (this@GetPeriodTypesQuery.periodDate.defined) {
        map["periodDate"] = this@GetPeriodTypesQuery.periodDate.value
      }
      return map
    }
  }

  /**
   * Returns the single object created with this instance, so repeated calls share it; it reads the
   * constructor values each time it is used.
   */
  override fun variables(): Operation.Variables = variableValues

  data class Data(
    val agreementsView: AgreementsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], this.agreementsView?.marshaller())
      }
    }

    /**
     * FIELDS[0] reads agreementsView with no arguments, and its true flag allows null, in which
     * case readObject returns null without running the mapper lambda.
     */
    companion object DataMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "agreementsView", "agreementsView", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        return Data(
            agreementsView = readObject<AgreementsView>(FIELDS[0]) { reader ->
                  AgreementsView.AgreementsViewMapper.invoke(reader)
                }
        )
      }
    }
  }

  data class AgreementsView(
    val __typename: String,
    val result: List<Result?>?
  ) {
    /**
     * A null list leaves forEach unrun, and a null item is written as null through
     * it?.marshaller().
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        writer.writeList(FIELDS[1], this.result) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object AgreementsViewMapper {
      /**
       * FIELDS[1] reads the response key result, the alias under which periodTypes appears in
       * QUERY_DOCUMENT. Its arguments refer to the three operation variables by name, so a renamed
       * variable must be changed here, in QUERY_DOCUMENT and in variableValues together.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList(
          "result", "periodTypes",
          mapOf("depositType" to mapOf("kind" to "Variable", "variableName" to
          "depositType"), "amount" to mapOf("kind" to "Variable", "variableName" to
          "amount"), "periodDate" to mapOf("kind" to "Variable", "variableName" to
          "periodDate"))
          , true, null
          )
          )

      /**
       * __typename is declared non-null, so !! throws if the server omits it; each list item goes
       * through readObject, so a null item stays null in the list.
       */
      operator fun invoke(reader: ResponseReader): AgreementsView = reader.run {
        return AgreementsView(
            __typename = readString(FIELDS[0])!!,
            result = readList<Result>(FIELDS[1]) { reader ->
                  reader.readObject<Result> { reader ->
                          Result.ResultMapper.invoke(reader)
                        }
                }
        )
      }
    }
  }

  data class Result(
    val __typename: String,
    val agreeTypeId: Long,
    val periodDesciprion: String?,
    val period: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this.__typename)
        // The casts hold because FIELDS[1] and FIELDS[2] are built with forCustomType, and their
        // values pass through the LONG and LOCALIZEDSTRING adapters.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.agreeTypeId)
        writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, this.periodDesciprion)
        writer.writeString(FIELDS[3], this.period)
      }
    }

    companion object ResultMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType(
          "agreeTypeId", "agreeTypeId", null, false, GraphType.LONG, null
          ),
          ResponseField.forCustomType(
          "periodDesciprion", "periodDesciprion", null, true, GraphType.LOCALIZEDSTRING,
                  null
          ),
          ResponseField.forString("period", "period", null, true, null)
          )

      /**
       * Only __typename and agreeTypeId use !!, so a reply missing either throws here, while a
       * missing periodDesciprion or period simply becomes null.
       */
      operator fun invoke(reader: ResponseReader): Result = reader.run {
        return Result(
            __typename = readString(FIELDS[0])!!,
            agreeTypeId = readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)!!,
            periodDesciprion = readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField),
            period = readString(FIELDS[3])
        )
      }
    }
  }

  companion object {
    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName{
      override fun name(): String {
        return "getPeriodTypesQuery"
      }
    }

    /**
     * The text is minified once, when the companion is initialized, and the escaped dollar signs
     * keep Kotlin from reading them as templates. periodDate is declared without !, which is why
     * the constructor takes it as an Input.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getPeriodTypesQuery(\$depositType: String!, \$amount: DecimalGraphType!, \$periodDate: DateTimeOffset) {\n  agreementsView {\n    __typename\n    result: periodTypes(depositType: \$depositType, amount: \$amount, periodDate: \$periodDate) {\n      __typename\n      agreeTypeId\n      periodDesciprion\n      period\n    }\n  }\n}")
  }
}
