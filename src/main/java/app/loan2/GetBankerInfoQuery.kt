/*
 * Defines a GraphQL query with no arguments that fetches applicationsView, its bankerInfo and the
 * nested loanInfoCard, and maps the response onto nested immutable data classes. On parsing, each
 * parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data. Data then builds ApplicationsView, BankerInfo and LoanInfoCard level by level through
 * their companion invoke functions. Each marshaller goes the other way, writing fields in the
 * order of that class's RESPONSE_FIELDS. Request bodies are composed from this operation's id,
 * minified document and empty variables.
 */
package app.loan2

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

class GetBankerInfoQuery : Query<GetBankerInfoQuery.Data, GetBankerInfoQuery.Data, Operation.Variables> {
  /**
   * Every other parse overload funnels into this one, so all response parsing shares one path and
   * one adapter set.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBankerInfoQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so they go through the same BufferedSource path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBankerInfoQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters. The ByteString
   * overload below does the same.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBankerInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBankerInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false as autoPersistQueries and true as withQueryDocument, the same order as the
   * three-argument overload below, so the full query text goes in the body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query declares no variables, so the shared empty instance is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the response type and the wrapped type, so there is nothing to convert.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Called with the root reader, and Data(it) resolves to Data's companion invoke, which starts
   * the nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * applicationsView is nullable because its ResponseField is marked optional.
   */
  data class Data(
    val applicationsView: ApplicationsView?
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // When applicationsView is null, the field is written with a null marshaller instead of a
        // nested object.
        it.writeObject(RESPONSE_FIELDS[0], applicationsView?.marshaller())
      }
    }

    companion object {

      /**
       * The index of each entry must match the index used in invoke and in marshaller. The boolean
       * true marks the field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only for a non-null object and receives a reader scoped to that object.
        return Data(reader.readObject<ApplicationsView>(RESPONSE_FIELDS[0]) {
          ApplicationsView(it)
        })
      }
    }
  }

  data class ApplicationsView(
    val __typename: String,
    val bankerInfo: BankerInfo?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], bankerInfo?.marshaller())
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("bankerInfo", "bankerInfo", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ApplicationsView {
        // __typename is declared non-optional, so !! throws NullPointerException if the response
        // lacks it. bankerInfo may be null.
        return ApplicationsView(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject<BankerInfo>(RESPONSE_FIELDS[1]) {
          BankerInfo(it)
        })
      }
    }
  }

  data class BankerInfo(
    val __typename: String,
    val hasBanker: Boolean?,
    val loanInfoCard: LoanInfoCard?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // hasBanker is a nullable Boolean, so a missing value is written as null.
        it.writeBoolean(RESPONSE_FIELDS[1], hasBanker)
        it.writeObject(RESPONSE_FIELDS[2], loanInfoCard?.marshaller())
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasBanker", "hasBanker", null, true, null),
          ResponseField.forObject("loanInfoCard", "loanInfoCard", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BankerInfo {
        // Reads go in RESPONSE_FIELDS order: __typename (required), hasBanker, then loanInfoCard,
        // which is built only when present.
        return BankerInfo(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]), reader.readObject<LoanInfoCard>(RESPONSE_FIELDS[2]) {
          LoanInfoCard(it)
        })
      }
    }
  }

  data class LoanInfoCard(
    val __typename: String,
    val title: String?,
    val description: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], title)
        it.writeString(RESPONSE_FIELDS[2], description)
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LoanInfoCard {
        // Only __typename is forced non-null. Title and description keep whatever null the
        // response carries.
        return LoanInfoCard(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
      }
    }
  }

  companion object {

    /**
     * Returned unchanged by operationId() as this operation's identifier.
     */
    private const val OPERATION_ID: String = "03f9ff58a95565fb29d62e1d916d63f851eb8b48bc2d00862ed0a19ce342a973"

    /**
     * Minified once when the companion is initialized. The document asks for __typename at each
     * object level because each class reads it as a required field.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetBankerInfoQuery {\n" +
        "  applicationsView {\n" +
        "    __typename\n" +
        "    bankerInfo {\n" +
        "      __typename\n" +
        "      hasBanker\n" +
        "      loanInfoCard {\n" +
        "        __typename\n" +
        "        title\n" +
        "        description\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * The name returned here matches the operation name inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBankerInfoQuery"
    }
  }
}
