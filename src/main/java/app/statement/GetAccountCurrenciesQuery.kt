/*
 * Describes one GraphQL query with no variables that fetches the currencies of an account view and
 * turns the JSON response into typed objects. Request bodies are built by
 * OperationRequestBodyComposer from the minified query text, the operation name and a fixed
 * operation id. Responses are read by SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data holds an optional ApplicationsView, which holds an
 * optional list of optional AccountCurrency entries. Each level reads its fields through a
 * ResponseReader in the order of its RESPONSE_FIELDS array, and writes them back through a
 * marshaller that uses the same array indexes.
 */
package app.statement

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

class GetAccountCurrenciesQuery : Query<GetAccountCurrenciesQuery.Data, GetAccountCurrenciesQuery.Data, Operation.Variables> {

    /**
     * The other three parse overloads all end up here, passing this query so the parser can use
     * its field mapper and response types.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAccountCurrenciesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAccountCurrenciesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which is enough here because every leaf field in the
     * response is a String.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAccountCurrenciesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAccountCurrenciesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags match the named overload below: automatic query persistence is off, and
     * the full query document is included in the body.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  /**
   * Returned verbatim as the operation id; it is a constant because the query has no variables
   * that could change it.
   */
  override fun operationId(): String = "78ce6f6e581a1980fff8e9b8e65836e0a0b6fbb4924e599ad9f95e8fa3d8a3b0"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the response type and the wrapped type, so it is passed back unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader positioned at the root of the response data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.fromResponse(it)
  }

  /**
   * Uses the same flags as the no-argument overload, but lets the caller supply the scalar
   * adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
      ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * AccountCurrency from the schema.
   */
  data class AccountCurrency(
    val __typename: String,
    val ccy: String?,
    val currencyDescription: String?
  ) {
    // Compares all three fields; two nullable fields are equal when both are null.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AccountCurrency) return false
      val that = other as AccountCurrency?
      if (__typename != that!!.__typename) return false
      if (ccy != that.ccy) return false
      if (currencyDescription != that.currencyDescription) return false
      return true
    }

    override fun hashCode(): Int {
      var hash: Int = __typename.hashCode()
      // Kotlin's hashCode on a null String? returns 0, so a missing ccy does not throw. For
      // example, with type name hash h and both optional fields null, the result is h*31*31.
      hash = hash * 31 + ccy.hashCode()
      hash = hash * 31 + currencyDescription.hashCode()
      return hash
    }

    override fun toString(): String {
      return "AccountCurrency(__typename=$__typename, ccy=$ccy, currencyDescription=$currencyDescription)"
    }

    // Writes the fields in the same index order that fromResponse reads them; either nullable
    // string may be written as null.
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], ccy)
        it.writeString(RESPONSE_FIELDS[2], currencyDescription)
      }
    }

    companion object {
       /**
        * Index 0 is required because its nullable flag is false, while indexes 1 and 2 are
        * optional; each entry uses the same response name and field name.
        */
       private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("ccy", "ccy", null, true, null),
          ResponseField.forString("currencyDescription", "currencyDescription", null, true, null)
          )

      fun fromResponse(reader: ResponseReader): AccountCurrency {
        // The !! throws if the response lacks __typename, which enforces the non-null declaration
        // at index 0.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val ccy = reader.readString(RESPONSE_FIELDS[1])
        val currencyDescription = reader.readString(RESPONSE_FIELDS[2])
        return AccountCurrency(
            __typename = __typename,
            ccy = ccy,
            currencyDescription = currencyDescription
        )
      }
    }
  }

  /**
   * ApplicationsView from the schema.
   */
  data class ApplicationsView(
    val __typename: String,
    val accountCurrencies: List<AccountCurrency?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplicationsView) return false
      val that = other as ApplicationsView?
      if (__typename != that!!.__typename) return false
      if (accountCurrencies != that.accountCurrencies) return false
      return true
    }

    override fun hashCode(): Int {
      var hash: Int = __typename.hashCode()
      hash = hash * 31 + accountCurrencies.hashCode()
      return hash
    }

    override fun toString(): String {
      return "ApplicationsView(__typename=$__typename, accountCurrencies=$accountCurrencies)"
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list is passed through without iterating. A null element is written as a null
        // object rather than skipped, so the list keeps its length.
        it.writeList(RESPONSE_FIELDS[1], accountCurrencies) { value, listItemWriter ->
              if (value != null) {
                  for (item in value) {
                      listItemWriter.writeObject(item?.marshaller())
                  }
              }
          }
      }
    }

    companion object {
       private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("accountCurrencies", "accountCurrencies", null, true, null)
          )

      fun fromResponse(reader: ResponseReader): ApplicationsView {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as a nested object. Elements that are null in the response
        // stay null in the list, and a missing list gives null.
        val accountCurrencies = reader.readList<AccountCurrency>(RESPONSE_FIELDS[1]) { reader2 ->
                reader2.readObject<AccountCurrency> { reader3 ->
                    AccountCurrency.fromResponse(reader3)
                }
            }
        return ApplicationsView(
            __typename = __typename,
            accountCurrencies = accountCurrencies
        )
      }
    }
  }

  data class Data(
    val applicationsView: ApplicationsView?
  ) : Operation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      val that = other as Data?
      if (applicationsView != that!!.applicationsView) return false
      return true
    }

    override fun hashCode(): Int {
      // A null applicationsView hashes to 0 rather than throwing.
      return applicationsView.hashCode()
    }

    override fun toString(): String {
      return "Data(applicationsView=$applicationsView)"
    }

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null view is written as a null object, because the safe call yields no marshaller.
        it.writeObject(RESPONSE_FIELDS[0], applicationsView?.marshaller())
      }
    }

    companion object {
       private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
          )

      fun fromResponse(reader: ResponseReader): Data {
        // Gives null when applicationsView is absent or null in the response, since index 0 is
        // declared nullable.
        val applicationsView = reader.readObject<ApplicationsView>(RESPONSE_FIELDS[0]) { reader2 ->
                ApplicationsView.fromResponse(reader2)
            }
        return Data(
            applicationsView = applicationsView
        )
      }
    }
  }

  companion object {
    /**
     * The multi-line query is trimmed at the margin bars and minified once, when the companion is
     * initialised, and then reused for every request.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getAccountCurrencies {
      |  applicationsView {
      |    __typename
      |    accountCurrencies {
      |      __typename
      |      ccy
      |      currencyDescription
      |    }
      |  }
      |}
      """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "getAccountCurrencies"
    }
  }
}
