/*
 * Defines a GraphQL query, with no variables, that fetches the current user's loan offers and
 * converts the JSON response to and from typed Kotlin objects. Each parse overload funnels into
 * SimpleOperationResponseParser, filling in a buffer or the default scalar adapters where the
 * caller omitted them. The parser then gets QueryResponseMapper from responseFieldMapper(), which
 * calls Data.map, LoansView.map and LoanOffer.map in turn as it descends the JSON. Each marshaller
 * writes the same fields back out in the same index order. In every nested class, the
 * RESPONSE_FIELDS array is the single list of field positions that both map and marshaller index
 * into.
 */
package app.loan5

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

class GetLoanOffersQuery : Query<GetLoanOffersQuery.Data, GetLoanOffersQuery.Data, Operation.Variables> {
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanOffersQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanOffersQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanOffersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanOffersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * This form turns off automatic persisted queries and always sends the full query text, using
   * the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The wrapped data type is the same as Data, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no variables, so the request body carries an empty variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryResponseMapper()

  /**
   * Root of the response; loansView is null when the server returns null for that optional field.
   */
  class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null loansView is written out as a null object instead of being left out.
        writer.writeObject(RESPONSE_FIELDS[0], loansView?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (loansView != other.loansView) return false
      return true
    }

    override fun hashCode(): Int = loansView?.hashCode() ?: 0

    override fun toString(): String = "Data(loansView=$loansView)"

    companion object {
      /**
       * Index 0 is shared by map and marshaller, so adding a field means extending the array and
       * both users of it together.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("loansView", "loansView", null, true, null)
      )

      fun map(reader: ResponseReader): Data {
        // The nested reader for the loansView object is passed to LoansView.map.
        val loansView = reader.readObject(RESPONSE_FIELDS[0]) { LoansView.map(it) }
        return Data(
          loansView = loansView
        )
      }
    }
  }

  class LoansView(
    val __typename: String,
    val loanOffer: List<LoanOffer?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list writes nothing from the lambda, and a null entry is written as a null
        // object, so positions within the list are kept.
        writer.writeList(RESPONSE_FIELDS[1], loanOffer) { list, listItemWriter ->
          list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoansView) return false
      if (__typename != other.__typename) return false
      if (loanOffer != other.loanOffer) return false
      return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, using 0 for a null list, which
     * keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (loanOffer?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "LoansView(__typename=$__typename, loanOffer=$loanOffer)"

    companion object {
      /**
       * Index 0 is the required __typename and index 1 is the optional loanOffer list, in the
       * order that map and marshaller both use.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("loanOffer", "loanOffer", null, true, null)
      )

      fun map(reader: ResponseReader): LoansView {
        // __typename is declared non-optional, so a missing value throws NullPointerException
        // here.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both the list and each entry may be null, which matches the type List<LoanOffer?>?.
        val loanOffers = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { LoanOffer.map(it) }
        }
        return LoansView(
          __typename = typename,
          loanOffer = loanOffers
        )
      }
    }
  }

  /**
   * A single offer; loanKey and loanAmount come through custom scalar adapters (GraphType.LONG and
   * GraphType.DECIMAL) instead of plain JSON numbers.
   */
  class LoanOffer(
    val __typename: String,
    val loanKey: Long,
    val loanAmount: BigDecimal,
    val loanCcy: String,
    val title: String?,
    val description: String?,
    val icon: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The casts are needed because arrayOf infers the element type ResponseField, while
        // writeCustom requires a CustomTypeField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, loanKey)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, loanAmount)
        writer.writeString(RESPONSE_FIELDS[3], loanCcy)
        writer.writeString(RESPONSE_FIELDS[4], title)
        writer.writeString(RESPONSE_FIELDS[5], description)
        // icon is declared with the custom type ICONSETTINGITEM but is held and written as a
        // String.
        writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, icon)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoanOffer) return false
      if (__typename != other.__typename) return false
      if (loanKey != other.loanKey) return false
      if (loanAmount != other.loanAmount) return false
      if (loanCcy != other.loanCcy) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (icon != other.icon) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + loanKey.hashCode()
      result = 31 * result + loanAmount.hashCode()
      result = 31 * result + loanCcy.hashCode()
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (icon?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LoanOffer(__typename=$__typename, loanKey=$loanKey, loanAmount=$loanAmount, loanCcy=$loanCcy, title=$title, description=$description, icon=$icon)"
    }

    companion object {
      /**
       * Indices 0–3 are required and 4–6 are optional, and this order must match the reads in map
       * and the writes in marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("loanKey", "loanKey", null, false, GraphType.LONG, null),
        ResponseField.forCustomType("loanAmount", "loanAmount", null, false, GraphType.DECIMAL, null),
        ResponseField.forString("loanCcy", "loanCcy", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM, null)
      )

      /**
       * Required fields are unwrapped with !!, so a null or missing value throws while mapping,
       * whereas title, description and icon may be null.
       */
      fun map(reader: ResponseReader): LoanOffer {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val loanKey = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val loanAmount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val loanCcy = reader.readString(RESPONSE_FIELDS[3])!!
        val title = reader.readString(RESPONSE_FIELDS[4])
        val description = reader.readString(RESPONSE_FIELDS[5])
        val icon = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        return LoanOffer(
          __typename = typename,
          loanKey = loanKey,
          loanAmount = loanAmount,
          loanCcy = loanCcy,
          title = title,
          description = description,
          icon = icon
        )
      }
    }
  }

  companion object {
    private const val OPERATION_ID: String =
        "de02eca3c6da624034ddb3f2d00bfabc2de0f7f374af28181090d6adc3b718e9"

    /**
     * trimMargin strips the "|" prefixes, and minify then compacts the text; the selection set
     * must stay in step with the RESPONSE_FIELDS arrays.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query GetLoanOffers {
      |  loansView {
      |    __typename
      |    loanOffer {
      |      __typename
      |      loanKey
      |      loanAmount
      |      loanCcy
      |      title
      |      description
      |      icon
      |    }
      |  }
      |}
      """.trimMargin()
        )

    /**
     * The returned name matches the operation name declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLoanOffers"


    }
  }
}
