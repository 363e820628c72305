/*
 * Defines a GraphQL query with no variables that asks openBankingView for its valid banks with
 * totals, and turns the JSON reply into nested Kotlin objects. Parsing goes through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads View2,
 * View2 reads a list of Result2, and each Result2 holds a Fragments wrapper around the ValidBank
 * fragment. Each class also has a marshaller that writes its fields back in the order of its
 * RESPONSE_FIELDS array. Readers, writers and those arrays must stay index-aligned with each other
 * and with the aliases in the query text.
 */
package app.statement

import app.fragment3.ValidBank
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class GetValidBanksQuery : Query<GetValidBanksQuery.Data, GetValidBanksQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetValidBanksQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so that it goes through the BufferedSource
   * overload and the same parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetValidBanksQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so custom scalar types get no special decoding here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetValidBanksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetValidBanksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text rather than only the identifier.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * A fixed literal identifier for this operation; editing QUERY_DOCUMENT does not change it.
   */
  override fun operationId(): String = "940c27bbc974d9d8226187e99d84664c5a22808ac6660b5a03f661620fa9723c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parsed data type and the returned data type are the same Data class, so no wrapping is
   * needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.Companion.invoke(responseReader)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  companion object {
    /**
     * trimMargin strips each leading "|", and minify then compacts the text. The aliases view and
     * result are the response keys that the RESPONSE_FIELDS arrays below look up.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getValidBanks {
      |  view: openBankingView {
      |    __typename
      |    result: getValidBanks(includeTotals: true) {
      |      __typename
      |      ...validBank
      |    }
      |  }
      |}
      |fragment validBank on OpenBankingValidBankType {
      |  __typename
      |  aspspId
      |  aspspName
      |  bankName
      |  bic
      |  color
      |  consentId
      |  consentStatus
      |  createDate
      |  expirationDate
      |  expirationDateTime
      |  icon
      |  lastAccessDate
      |  lastAccessDateTime
      |  isExpired
      |  accountSummedTotals {
      |    __typename
      |    accountKey
      |    accountNumber
      |    amount
      |    availableAmount
      |    currency
      |    isBlocked
      |  }
      |}
      """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String  = "getValidBanks"

    }
  }

  /**
   * Root of the response; view is null when the server returns no openBankingView object.
   */
  class Data(
    public val view: View2?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], view?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return view == other.view
    }

    /**
     * A null view hashes to 0, which matches equals treating two null views as equal.
     */
    override fun hashCode(): Int = view?.hashCode() ?: 0

    override fun toString(): String = "Data(view=$view)"

    public companion object {
      /**
       * Response key "view" maps to schema field "openBankingView"; the true flag marks it as
       * optional, which allows a null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("view", "openBankingView", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null when the field is null in the JSON, and the builder is then not
        // called.
        val view = reader.readObject<View2>(RESPONSE_FIELDS[0]) { reader ->
          View2.invoke(reader)
        }
        return Data(view)
      }
    }
  }

  /**
   * Holds the ValidBank fragment data that is read from the same JSON object as its enclosing
   * Result2.
   */
  class Fragments(
    public val validBank: ValidBank
  ) {

    /**
     * The fragment writes its own fields straight into the parent writer, so no nested object is
     * produced.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(validBank.createMarshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Fragments) return false

      return validBank == other.validBank
    }

    override fun hashCode(): Int = validBank.hashCode() 

    override fun toString(): String = "Fragments(validBank=$validBank)"

    public companion object {
      /**
       * Fragment reading is keyed on __typename, which the query requests inside both the result
       * selection and the fragment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
      )

       operator fun invoke(reader: ResponseReader): Fragments {
        // The !! throws a NullPointerException if readFragment returns null, so a result item
        // without fragment data fails the whole parse.
        val validBank = reader.readFragment<ValidBank>(RESPONSE_FIELDS[0]) { reader ->
          ValidBank.map(reader)
        }!!
        return Fragments(validBank = validBank
        )
      }
    }
  }

  /**
   * The result list and its entries may each be null, but __typename is required.
   */
  class View2(
    public val __typename: String,
    public val result: List<Result2?>?
  ) {

    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is passed on to writeList, while a null entry writes a null object because
      // it?.marshaller() is null.
      writer.writeList(RESPONSE_FIELDS[1], result) { value, listItemWriter ->
	  			if (value != null) {
					  value.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is View2) return false

      if (__typename != other.__typename) return false
      if (result != other.result) return false

      return true
    }

    override fun hashCode(): Int {
      // For example, a null result contributes 0, so the hash is just 31 times the hash of
      // __typename.
      return __typename.hashCode() * 31 + (result?.hashCode() ?: 0)
    }

    override fun toString(): String = "View(__typename=$__typename, result=$result)"

    public companion object {
      /**
       * The argument map holds includeTotals as the string "true", matching the literal argument
       * in QUERY_DOCUMENT; the true flag makes the list optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("result", "getValidBanks", mapOf<String, Any>(
	  "includeTotals" to "true"
	  
), true, null)
      )

      public operator fun invoke(reader: ResponseReader): View2 {
        // The !! throws if __typename is missing, since this field is declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object; a null element stays null in the resulting list.
        val result = reader.readList<Result2>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Result2> { reader ->
            Result2.invoke(reader)
          }
        }

        return View2(__typename = __typename,
	  result = result
        )
      }
    }
  }

  /**
   * One bank entry: its __typename plus the fragment fields found at the same level of the JSON.
   */
  class Result2(
    public val __typename: String,
    public val fragments: Fragments
  ) {

    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written through the same writer after __typename, keeping them flat
      // beside it to match how they are read.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result2) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      return __typename.hashCode() * 31 + fragments.hashCode()
    }

    override fun toString(): String = "Result(__typename=$__typename, fragments=$fragments)"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Result2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

       // Fragments reads from the same reader and JSON object as __typename here, not from a
       // nested field.
       val fragments = Fragments.invoke(reader)
        return Result2(__typename = __typename,
	  fragments = fragments
        )
      }
    }
  }
}
