/*
 * Defines an Apollo GraphQL query that sends one required string variable, cibAppType, and reads
 * back loansView → getLoanRequestProductDetails, which holds two lists, profits and revenues,
 * whose items each carry the lookupValueDescriptionV2 fragment. On the request side, the variables
 * marshaller writes cibAppType, and OperationRequestBodyComposer builds the body from it together
 * with QUERY_DOCUMENT and OPERATION_ID. On the response side, parse hands off to
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, and reading then descends
 * Data → LoansView → GetLoanRequestProductDetails → Profit/Revenue → Fragments. Each nested type's
 * marshaller writes the same fields back in the same RESPONSE_FIELDS index order that its reader
 * uses.
 */
package app.loan5

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment4.LookupValueDescriptionV2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Query and wrapped data types are both Data, and the only input is cibAppType, which the query
 * document declares as String! (non-null).
 */
class GetGarreZoFinancialInfoRangesQuery(
  val cibAppType: String
) : Query<GetGarreZoFinancialInfoRangesQuery.Data, GetGarreZoFinancialInfoRangesQuery.Data,
    Operation.Variables> {
  /**
   * Base parse path: the parser reads the JSON stream and builds Data through responseFieldMapper,
   * using the given scalar adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetGarreZoFinancialInfoRangesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so byte input goes through the same stream-based parse.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetGarreZoFinancialInfoRangesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the stream parse but with ScalarTypeAdapters.DEFAULT, enough here since the selection
   * uses only built-in scalars.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetGarreZoFinancialInfoRangesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetGarreZoFinancialInfoRangesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Flags are autoPersistQueries = false and withQueryDocument = true, so the body carries the
   * full query text rather than relying on the id alone.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The key must match the $cibAppType name in QUERY_DOCUMENT; a different key would leave
          // the required variable unset and the server would reject the request.
          writer.writeString("cibAppType", this@GetGarreZoFinancialInfoRangesQuery.cibAppType)
        }
      }
    }

    public override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order; with one variable the result is simply {"cibAppType"
      // to the constructor value}.
      val mutableMap = LinkedHashMap<String, Any?>()
      mutableMap["cibAppType"] = this@GetGarreZoFinancialInfoRangesQuery.cibAppType
      return mutableMap
    }
  }

  /**
   * Returns the fixed companion id, which Apollo sends as the persisted-query identifier when
   * requests are composed with autoPersistQueries set.
   */
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Same flags as the no-argument variant, but lets the caller supply custom scalar adapters.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Entry point the response parser uses: the reader it passes is positioned at the top-level data
   * object, and Data.invoke walks the tree from there.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.invoke(responseReader)
    }
  }

  /**
   * Identity, because the query's data and wrapped types are the same Data class.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Equality depends only on cibAppType, so two queries with the same value compare equal;
   * hashCode below hashes the same single field to stay consistent.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetGarreZoFinancialInfoRangesQuery) {
      return false
    }
    if (this.cibAppType != other.cibAppType) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return this.cibAppType.hashCode()
  }

  public override fun toString(): String {
    return "GetGarreZoFinancialInfoRangesQuery(cibAppType=$cibAppType)"
  }

  public data class LoansView(
    public val __typename: String,
    public val getLoanRequestProductDetails: GetLoanRequestProductDetails?
  ) {
    /**
     * Writes __typename, then the nested object or null, in RESPONSE_FIELDS order so a round trip
     * through invoke reads the same shape.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@LoansView.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this@LoansView.getLoanRequestProductDetails?.marshaller())
      }
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): LoansView {
        // __typename is declared non-optional (false); if the response lacks it, !! throws
        // NullPointerException instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The field is declared optional (true), so readObject yields null when the server sends
        // null and the lambda is skipped.
        val getLoanRequestProductDetails =
            reader.readObject<GetLoanRequestProductDetails>(RESPONSE_FIELDS[1]) { reader ->
          GetLoanRequestProductDetails.invoke(reader)
        }
        return LoansView(__typename = __typename, getLoanRequestProductDetails =
            getLoanRequestProductDetails)
      }

      /**
       * The arguments map mirrors getLoanRequestProductDetails(cibAppType: $cibAppType): kind
       * "Variable" tells Apollo to resolve the value from the operation variables rather than a
       * literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("getLoanRequestProductDetails", "getLoanRequestProductDetails",
            mapOf<String, Any>(
            "cibAppType" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cibAppType"
            )
            ), true, null)
        )
    }
  }

  /**
   * Both lists may be null, and so may any item inside them, which is why every element type is
   * nullable.
   */
  public data class GetLoanRequestProductDetails(
    public val __typename: String,
    public val profits: List<Profit?>?,
    public val revenues: List<Revenue?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@GetLoanRequestProductDetails.__typename)
        // If profits is null, the lambda writes nothing; a null item is written as a null entry,
        // so positions are kept, e.g. [p1, null] writes two entries.
        writer.writeList(RESPONSE_FIELDS[1], this@GetLoanRequestProductDetails.profits) { value, listItemWriter ->
        if (value != null) {
        for (item in value) {
        listItemWriter.writeObject(item?.marshaller())
        }
        }
        }
        writer.writeList(RESPONSE_FIELDS[2], this@GetLoanRequestProductDetails.revenues) { value, listItemWriter ->
        if (value != null) {
        for (item in value) {
        listItemWriter.writeObject(item?.marshaller())
        }
        }
        }
      }
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): GetLoanRequestProductDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList runs the lambda for each element, and readObject returns null for null entries,
        // so nulls inside the list survive parsing.
        val profits = reader.readList<Profit>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Profit> { reader ->
            Profit.invoke(reader)
          }
        }
        val revenues = reader.readList<Revenue>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Revenue> { reader ->
            Revenue.invoke(reader)
          }
        }
        return GetLoanRequestProductDetails(__typename = __typename, profits = profits, revenues =
            revenues)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("profits", "profits", null, true, null),
        ResponseField.forList("revenues", "revenues", null, true, null)
        )
    }
  }

  /**
   * One profits entry: its own __typename plus the fragment fields, all read from the same JSON
   * object.
   */
  public data class Profit(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Profit.__typename)
        // Fragment fields are written into the same writer rather than a nested object, matching
        // how the spread flattens them into the entry.
        this@Profit.fragments.marshaller().marshal(writer)
      }
    }

    public data class Fragments(
      public val lookupValueDescriptionV2: LookupValueDescriptionV2
    ) {
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Delegates to the fragment's own marshaller, which writes its __typename, value and
          // description.
          writer.writeFragment(this@Fragments.lookupValueDescriptionV2.marshaller)
        }
      }

      public companion object {
        public operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field has no type conditions (null), so it is read for every entry; the
          // !! relies on the mapper always returning a value.
          val lookupValueDescriptionV2 =
              reader.readFragment<LookupValueDescriptionV2>(RESPONSE_FIELDS[0]) { reader ->
            LookupValueDescriptionV2.map(reader)
          }!!
          return Fragments(lookupValueDescriptionV2 = lookupValueDescriptionV2)
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )
      }
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): Profit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader as __typename above, so the fragment sees this entry's own
        // fields and not a child object.
        val fragments = Fragments.invoke(reader)

        return Profit(__typename = __typename, fragments = fragments)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }
  }

  /**
   * Same shape as Profit; it is kept as a separate type because revenues is a separate list in the
   * selection.
   */
  public data class Revenue(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Revenue.__typename)
        // Writes fragment fields flat into this entry, like Profit.
        this@Revenue.fragments.marshaller().marshal(writer)
      }
    }

    public data class Fragments(
      public val lookupValueDescriptionV2: LookupValueDescriptionV2
    ) {
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(this@Fragments.lookupValueDescriptionV2.marshaller)
        }
      }

      public companion object {
        public operator fun invoke(reader: ResponseReader): Fragments {
          // No type conditions, so the fragment is always read; the !! assumes the mapper returns
          // a value.
          val lookupValueDescriptionV2 =
              reader.readFragment<LookupValueDescriptionV2>(RESPONSE_FIELDS[0]) { reader ->
            LookupValueDescriptionV2.map(reader)
          }!!
          return Fragments(lookupValueDescriptionV2 = lookupValueDescriptionV2)
        }

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )
      }
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): Revenue {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from this entry's own object via the shared reader.
        val fragments = Fragments.invoke(reader)

        return Revenue(__typename = __typename, fragments = fragments)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }
  }

  /**
   * Root of the response tree; loansView is optional, so a null from the server gives
   * Data(loansView = null) rather than an error.
   */
  public data class Data(
    public val loansView: LoansView?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.loansView?.marshaller())
      }
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only when loansView is present; otherwise readObject returns null.
        val loansView = reader.readObject<LoansView>(RESPONSE_FIELDS[0]) { reader ->
          LoansView.invoke(reader)
        }
        return Data(loansView = loansView)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loansView", "loansView", null, true, null)
        )
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "68afd71d84f89a413592c9796cbbab406e912f7481e0d2d2982aefe08cced0e6"

    /**
     * The $ signs are escaped for Kotlin. The text includes the fragment definition because the
     * query spreads it. Field names and the cibAppType argument must stay in step with the
     * RESPONSE_FIELDS arrays and the variables marshaller.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetGarreZoFinancialInfoRanges(\$cibAppType: String!) {\n  loansView {\n    __typename\n    getLoanRequestProductDetails(cibAppType: \$cibAppType) {\n      __typename\n      profits {\n        __typename\n        ...lookupValueDescriptionV2\n      }\n      revenues {\n        __typename\n        ...lookupValueDescriptionV2\n      }\n    }\n  }\n}\nfragment lookupValueDescriptionV2 on LookupValueDescription {\n  __typename\n  value\n  description\n}")

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "GetGarreZoFinancialInfoRanges"
    }
  }
}
