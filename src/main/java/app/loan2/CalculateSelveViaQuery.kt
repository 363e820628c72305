/*
 * Builds one GraphQL query for the Apollo Android runtime. The query sends a loan info request
 * object, a decision number and a decision scheme string, then turns the JSON reply into nested
 * Kotlin data classes. The outer class supplies the query text, operation id, operation name and
 * request variables, and Apollo calls responseFieldMapper to build Data from a ResponseReader.
 * Each nested type has a companion FIELDS array that map reads and marshaller writes by position,
 * so the entries must stay in step with those index uses. Reading goes from Data to SelveViaView
 * to CalculateSelveVia, then into CalculationDetails and OperationResult and their fragment
 * wrappers, and the marshallers walk the same path back out to a ResponseWriter.
 */
package app.loan2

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
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment4.LookupValueDescriptionV2 as LookupValueDescription
import app.fragment3.OperationQueryResult
import java.math.BigDecimal
import okio.ByteString
import app.banking.input.CheckLoanInfoRequest
import app.banking.input.GraphType

/**
 * The three constructor properties are read by the variables object below and sent as the $info,
 * $decisionNo and $decisionScheme variables declared in QUERY_DOCUMENT.
 */
data class CalculateSelveViaQuery(
  val info: CheckLoanInfoRequest,
  val decisionNo: Long,
  val decisionScheme: String
) : Query<CalculateSelveViaQuery.Data, CalculateSelveViaQuery.Data, Operation.Variables> {
  /**
   * Delegates to Apollo's simple response parser, which reads the JSON from the source and builds
   * Data through this operation's responseFieldMapper; stream read failures surface as
   * IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateSelveViaQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the byte string in a fresh okio Buffer so that parsing goes through the BufferedSource
   * overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateSelveViaQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT instead of caller-supplied adapters, and otherwise behaves
   * like the two-argument source overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CalculateSelveViaQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same default-adapter shortcut for byte strings, which ends up in the Buffer-wrapping overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CalculateSelveViaQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text along with the variables, using default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, holding the raw Kotlin values keyed by the variable names
    // used in the query text.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("info", info)
      put("decisionNo", decisionNo)
      put("decisionScheme", decisionScheme)
    }

    // Writes the same three variables into the request body: info through its own input
    // marshaller, decisionNo through the LONGGRAPHTYPE custom scalar, and decisionScheme as a
    // plain string. The keys must match the $-names in QUERY_DOCUMENT or the server will not bind
    // them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("info", info.marshaller())
      writer.writeCustom("decisionNo", GraphType.LONGGRAPHTYPE, decisionNo)
      writer.writeString("decisionScheme", decisionScheme)
    }
  }

  /**
   * Same flags as the no-argument composeRequestBody, but with caller-supplied scalar adapters for
   * the custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns a new mapper on each call; its only job is to hand the reader to Data.map, the root of
   * the nested mapping.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * General form that the other composeRequestBody overloads reduce to, with their flags fixed.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data serves as both the raw and the wrapped type parameter of Query, so the parsed value is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response; selveViaView is nullable because its FIELDS entry is marked optional.
   */
  data class Data(
    val selveViaView: SelveViaView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null selveViaView writes a null object, mirroring the optional field in FIELDS.
        writer.writeObject(FIELDS[0], selveViaView?.marshaller())
      }
    }

    companion object {
      /**
       * The root field takes no arguments; the query arguments live on calculateSelveVia inside
       * SelveViaView.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject(
            "selveViaView", "selveViaView", null, true, null
        )
      )

      fun map(reader: ResponseReader): Data {
        // A null selveViaView is allowed and leaves Data with a null field; the nested
        // mapper only runs when the object is present.
        val `field$selveViaView` = reader.readObject<SelveViaView>(FIELDS[0])
        { reader -> SelveViaView.map(reader) }
        return Data(
          selveViaView = `field$selveViaView`)
      }
    }
  }

  /**
   * Mirrors the selveViaView selection; only calculateSelveVia is requested from it.
   */
  data class SelveViaView(
    val __typename: String,
    val calculateSelveVia: CalculateSelveVia?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], calculateSelveVia?.marshaller())
      }
    }

    companion object {
      /**
       * In the arguments map, each calculateSelveVia argument is given as kind Variable with a
       * variableName, so Apollo resolves it from the operation variable of that name rather than
       * from a literal.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "calculateSelveVia", "calculateSelveVia", mapOf<String, Any>(
                "info" to mapOf(
                "kind" to "Variable",
                "variableName" to "info"
            ),
                "decisionNo" to mapOf(
                "kind" to "Variable",
                "variableName" to "decisionNo"
            ),
                "decisionScheme" to mapOf(
                "kind" to "Variable",
                "variableName" to "decisionScheme"
            )
            ), true, null
        )
      )

      fun map(reader: ResponseReader): SelveViaView {
        // __typename is declared non-optional, so the !! turns a missing value into a
        // NullPointerException instead of a half-built object.
        val `field$typename` = reader.readString(FIELDS[0])!!
        // readObject runs the lambda only when the object is present in the reply; a null
        // calculateSelveVia leaves the field null without calling CalculateSelveVia.map.
        val `field$calculateSelveVia` =
          reader.readObject<CalculateSelveVia>(FIELDS[1])
          { reader -> CalculateSelveVia.map(reader) }
        return SelveViaView(
          __typename = `field$typename`,
          calculateSelveVia = `field$calculateSelveVia`
        )
      }
    }
  }

  data class CalculateSelveVia(
    val __typename: String,
    val calculationDetails: CalculationDetails?,
    val operationResult: OperationResult?
  ) {
    /**
     * Writes in FIELDS order; a null child writes a null object, in the same way the reader
     * produces null for an absent one.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], calculationDetails?.marshaller())
        writer.writeObject(FIELDS[2], operationResult?.marshaller())
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("calculationDetails", "calculationDetails", null, true, null),
        ResponseField.forObject("operationResult", "operationResult", null, true, null)
      )

      /**
       * calculationDetails and operationResult are optional on their own, so either one can be
       * null while the other is filled.
       */
      fun map(reader: ResponseReader): CalculateSelveVia {
        val `field$typename` = reader.readString(FIELDS[0])!!
        val `field$calculationDetails` =
          reader.readObject<CalculationDetails>(FIELDS[1])
          { reader -> CalculationDetails.map(reader) }
        val `field$operationResult` =
          reader.readObject<OperationResult>(FIELDS[2])
          { reader -> OperationResult.map(reader) }
        return CalculateSelveVia(
          __typename = `field$typename`,
          calculationDetails = `field$calculationDetails`,
          operationResult = `field$operationResult`
        )
      }
    }
  }

  /**
   * Money amounts arrive as BigDecimal through the DECIMAL custom scalar, and lndDetailId arrives
   * as Long through LONGGRAPHTYPE. Every field except __typename may be null, and the details list
   * may hold null entries.
   */
  data class CalculationDetails(
    val __typename: String,
    val comisAmount: BigDecimal?,
    val currency: String?,
    val keepAmount: BigDecimal?,
    val loanAmount: BigDecimal?,
    val pmtAmount: BigDecimal?,
    val lndDetailId: Long?,
    val details: List<Detail?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField while FIELDS is typed as
        // ResponseField; it only succeeds for indexes that point at forCustomType entries, here 1,
        // 3, 4, 5 and 6.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, comisAmount)
        writer.writeString(FIELDS[2], currency)
        writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, keepAmount)
        writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, loanAmount)
        writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, pmtAmount)
        writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, lndDetailId)
        // A null details list skips forEach. A null item still writes a null object, so the
        // positions in the written list match the source list.
        writer.writeList(FIELDS[7], details) { list, listItemWriter ->
          list?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        } }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType(fieldName="comisAmount", responseName="comisAmount", arguments=null, optional=true, scalarType=GraphType.DECIMAL, conditions=null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forCustomType(fieldName="keepAmount", responseName="keepAmount", arguments=null, optional=true, scalarType=GraphType.DECIMAL, conditions=null),
        ResponseField.forCustomType(fieldName="loanAmount", responseName="loanAmount", arguments=null, optional=true, scalarType=GraphType.DECIMAL, conditions=null),
        ResponseField.forCustomType(fieldName="pmtAmount", responseName="pmtAmount", arguments=null, optional=true, scalarType=GraphType.DECIMAL, conditions=null),
        ResponseField.forCustomType(fieldName="lndDetailId", responseName="lndDetailId", arguments=null, optional=true, scalarType=GraphType.LONGGRAPHTYPE, conditions=null),
        ResponseField.forList(fieldName="details", responseName="details", arguments=null, optional=true, conditions=null)
      )

      fun map(reader: ResponseReader): CalculationDetails {
        val `field$typename` = reader.readString(FIELDS[0])!!
        // readCustomType converts the raw JSON value through the adapter registered for the
        // field's scalar type, DECIMAL for this amount and the three that follow.
        val `field$comisAmount` = reader.readCustomType<BigDecimal>(FIELDS[1]
            as ResponseField.CustomTypeField)
        val `field$currency` = reader.readString(FIELDS[2])
        val `field$keepAmount` = reader.readCustomType<BigDecimal>(FIELDS[3]
            as ResponseField.CustomTypeField)
        val `field$loanAmount` = reader.readCustomType<BigDecimal>(FIELDS[4]
            as ResponseField.CustomTypeField)
        val `field$pmtAmount` = reader.readCustomType<BigDecimal>(FIELDS[5]
            as ResponseField.CustomTypeField)
        val `field$lndDetailId` = reader.readCustomType<Long>(FIELDS[6]
            as ResponseField.CustomTypeField)
        // Each list element is read as an object and mapped with Detail.map; a null element stays
        // null in the resulting list.
        val `field$details` =
          reader.readList<Detail>(FIELDS[7]) { reader -> reader.readObject<Detail>
          { reader -> Detail.map(reader) } }
        return CalculationDetails(__typename = `field$typename`, comisAmount = `field$comisAmount`,
            currency = `field$currency`, keepAmount = `field$keepAmount`, loanAmount =
        `field$loanAmount`, pmtAmount = `field$pmtAmount`, lndDetailId = `field$lndDetailId`,
            details = `field$details`)
      }
    }
  }

  /**
   * Detail has no fields of its own beyond __typename; its content comes from the
   * lookupValueDescription fragment spread in the query.
   */
  data class Detail(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The fragment is written into the same writer, with no nested object of its own, because
        // the query spreads its fields onto this object's level.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The typename and the fragment are both read from the same reader, because the spread
       * fields sit on the Detail object itself.
       */
      fun map(reader: ResponseReader): Detail {
        val `field$typename` = reader.readString(FIELDS[0])!!
        val `field$fragments` = Fragments.map(reader)
        return Detail(__typename = `field$typename`, fragments = `field$fragments`)
      }
    }

    data class Fragments(
      val lookupValueDescription: LookupValueDescription
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(lookupValueDescription.marshaller)
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a reply where the fragment cannot be read throws a NullPointerException
         * rather than giving a Fragments with a null member.
         */
        fun map(reader: ResponseReader): Fragments {
          val `fragment$lookupValueDescription` =
            reader.readFragment<LookupValueDescription>(FIELDS[0])
            { reader -> LookupValueDescription.map(reader) }!!
          return Fragments(lookupValueDescription = `fragment$lookupValueDescription`)
        }
      }
    }
  }

  /**
   * Wraps the OperationQueryResult fragment, whose selection in QUERY_DOCUMENT is isSuccess,
   * message, resultCode, resultStatus and status.
   */
  data class OperationResult(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): OperationResult {
        val `field$typename` = reader.readString(FIELDS[0])!!
        val `field$fragments` = Fragments.map(reader)
        return OperationResult(__typename = `field$typename`, fragments = `field$fragments`)
      }
    }

    data class Fragments(
      val operationQueryResult: OperationQueryResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(operationQueryResult.marshaller())
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is built by calling the OperationQueryResult constructor with the reader,
         * where the Detail fragment uses a companion map function; the !! works the same way as in
         * Detail.Fragments.
         */
        fun map(reader: ResponseReader): Fragments {
          val `fragment$operationQueryResult` =
            reader.readFragment<OperationQueryResult>(FIELDS[0])
            { reader -> OperationQueryResult(reader) }!!
          return Fragments(operationQueryResult = `fragment$operationQueryResult`)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); the string is kept as an opaque fixed constant.
     */
    const val OPERATION_ID: String =
        "8d39aeb3bd44ce8015e87b1deeb6ce150286601b6cdfdba14d04ed79faaed26f"

    /**
     * Inside the raw string, ${'$'} emits a literal dollar sign so that Kotlin does not treat
     * $info and the other variables as string templates. trimMargin strips the leading bar
     * markers, and the minifier compacts whitespace before the text is sent. Both fragment
     * definitions must stay in the document because the selection spreads them by name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query calculateSelveVia(${'$'}info: CheckLoanInfoRequest!, ${'$'}decisionNo: LongGraphType!, ${'$'}decisionScheme: String!) {
        |  selveViaView {
        |    __typename
        |    calculateSelveVia(info: ${'$'}info, decisionNo: ${'$'}decisionNo, decisionScheme: ${'$'}decisionScheme) {
        |      __typename
        |      calculationDetails {
        |        __typename
        |        comisAmount
        |        currency
        |        keepAmount
        |        loanAmount
        |        pmtAmount
        |        lndDetailId
        |        details {
        |          __typename
        |          ...lookupValueDescription
        |        }
        |      }
        |      operationResult {
        |        __typename
        |        ...OperationQueryResult
        |      }
        |    }
        |  }
        |}
        |fragment OperationQueryResult on QueryResult {
        |  __typename
        |  isSuccess
        |  message
        |  resultCode
        |  resultStatus
        |  status
        |}
        |fragment lookupValueDescription on LookupValueDescription {
        |  __typename
        |  description
        |  value
        |}
        """.trimMargin()
        )

    /**
     * This name matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "calculateSelveVia"
    }
  }
}
