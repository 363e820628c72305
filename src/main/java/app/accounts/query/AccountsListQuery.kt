/*
 * Defines a GraphQL query with no arguments that fetches an accounts view and its list of
 * accounts, and turns the JSON response into nested Kotlin objects. For requests, the
 * composeRequestBody overloads hand this operation, its document and its empty variables to
 * OperationRequestBodyComposer. For responses, parsing goes through SimpleOperationResponseParser,
 * which calls responseFieldMapper. That mapper builds the tree top-down: Data, then AccountsView,
 * then Account, then Fragments, then AccountFragment. Each marshaller walks the same tree to write
 * it back out, and each nested class indexes its private fields array by position when reading and
 * writing.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.fragment3.AccountFragment
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Data is used both as the parsed payload and as the wrapped result type, which is why wrapData
 * can return its argument unchanged.
 */
class AccountsListQuery() : Query<AccountsListQuery.Data, AccountsListQuery.Data, Operation.Variables> {
  /**
   * Gives this operation to the shared parser, which reads the stream and builds Data through
   * responseFieldMapper; IOException from the source propagates to the caller.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsListQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so that the stream overload does all the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsListQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mappings apply.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AccountsListQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AccountsListQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, so the body carries the full query
   * text; this matches the adapter-taking overload below except for which adapters are used.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Fixed identifier string, returned unchanged on every call.
   */
  override fun operationId(): String = "7671e87b9d7f3a5127ce80c0aab1193d7665573f22a7435a9c30615d2f68aa7b"


  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
        )
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * A new mapper object is created on each call; it only delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.Companion.invoke(responseReader)
    }
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * The general overload, where the caller chooses whether to request persisted-query handling and
   * whether to include the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
        )

  /**
   * Root of the response; accountsView is nullable because its field is declared optional.
   */
  class Data(
    val accountsView: AccountsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes a null object when accountsView is null, because the safe call yields a null
        // marshaller.
        writer.writeObject(fields[0], accountsView?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (accountsView != other.accountsView) return false
      return true
    }

    // For a null accountsView, Kotlin's nullable hashCode extension returns 0, so this does not
    // throw.
    override fun hashCode(): Int = accountsView.hashCode()

    override fun toString(): String = "Data(accountsView=$accountsView)"


    companion object {
      /**
       * The arguments are the response name, field name, no arguments, optional=true and no
       * conditions; invoke and marshal both use index 0.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("accountsView", "accountsView", null, true, null)
      )

      /**
       * readObject yields null for a null field, and the lambda builds AccountsView from the
       * nested object's reader.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val accountsView = readObject<AccountsView>(fields[0]){ reader ->
          AccountsView(reader)}
        Data(
          accountsView = accountsView)
      }

    }
  }


  /**
   * Both the list and its items may be null, which mirrors the JSON response.
   */
  class AccountsView(
    val __typename: String,
    val accounts: List<Account?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // A null list is written as null, and each null item inside a list is written as a null
        // object.
        writer.writeList(fields[1], accounts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AccountsView) return false
      if (__typename != other.__typename) return false
      if (accounts != other.accounts) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Standard 31-multiplier combination; with accounts null, the result is 31 *
      // __typename.hashCode() + 0.
      result = 31 * result + (accounts?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AccountsView(__typename=$__typename, accounts=$accounts)"


    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("accounts", "accounts", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AccountsView = reader.run {
        // __typename is declared non-optional, so a missing value fails here with a
        // NullPointerException.
        val __typename = readString(fields[0])!!
        // Each element is read as an object, so null elements stay null in the resulting list.
        val accounts = readList<Account>(fields[1]) { reader ->
          reader.readObject<Account> { reader ->
            Account(reader)}
        }
        AccountsView(
          __typename = __typename,
          accounts = accounts)
      }

    }
  }


  /**
   * Holds the type name plus the fragment data read from the same JSON object.
   */
  class Account(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // The fragment's fields are written into the same writer, flat beside __typename, and not
        // as a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Account) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Account(__typename=$__typename, fragments=$fragments)"


    companion object {
      /**
       * Only index 0 is read or written by this class.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Account = reader.run {
        val __typename = readString(fields[0])!!
        // Reads from the same reader, not a nested one, because the spread fragment's fields sit
        // on the Account object itself.
        val fragments = Fragments.invoke(reader)
        Account(
          __typename = __typename,
          fragments = fragments,)
      }

    }
  }


  /**
   * Wraps the AccountFragment data selected by the ...AccountFragment spread.
   */
  class Fragments(
    val accountFragment: AccountFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // writeFragment merges the fragment's fields into the current object.
        writer.writeFragment(accountFragment.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Fragments) return false
      if (accountFragment != other.accountFragment) return false
      return true
    }

    override fun hashCode(): Int = accountFragment.hashCode()

    override fun toString(): String = "Fragments(accountFragment=$accountFragment)"


    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        // Throws a NullPointerException if readFragment returns null, so every Account must yield
        // an AccountFragment.
        val accountFragment = readFragment<AccountFragment>(fields[0]){ reader ->
          AccountFragment(reader)}!!
        Fragments(
          accountFragment = accountFragment)
      }

    }
  }

  companion object {
    /**
     * trimMargin first strips everything up to each '|', then minify compacts the whitespace. The
     * text must also contain every fragment definition that is spread, including the nested
     * CurrencyAmountFragment, FileBackground and GradientBackground.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query getAccountsListQuery {
        |  accountsView {
        |    __typename
        |    accounts {
        |      __typename
        |      ...AccountFragment
        |    }
        |  }
        |}
        |fragment AccountFragment on Account {
        |  __typename
        |  accountCards {
        |    __typename
        |    cardType
        |    count
        |    icon
        |  }
        |  accountCurrencies {
        |    __typename
        |    ...CurrencyAmountFragment
        |  }
        |  accountDescription
        |  accountKey
        |  accountName
        |  accountNameShort
        |  accountNumber
        |  availableAmount
        |  availableAmountBaze
        |  ccy
        |  clientKey
        |  currentBalance
        |  detailAccountName
        |  isAccountDefault
        |  isBlocked
        |  isDeposit
        |  isMultiCurrency
        |  mainAccountKey
        |  planCode
        |  planType
        |  primaryAccountKey
        |  printAccountNumber
        |  productItemText
        |  productItemValue
        |  status
        |  subProductCode
        |  subProductName
        |  background {
        |    __typename
        |    ...FileBackground
        |  }
        |  backgroundGradient {
        |    __typename
        |    ...GradientBackground
        |  }
        |}
        |fragment CurrencyAmountFragment on CurrencyAmount {
        |  __typename
        |  accountKey
        |  accountNumber
        |  amount
        |  availableAmount
        |  currency
        |  isBlocked
        |}
        |fragment FileBackground on BackgroundSettingItem {
        |  __typename
        |  userFile
        |  defaultFile
        |  themeTypeEnum
        |}
        |fragment GradientBackground on BackgroundGradientItem {
        |  __typename
        |  startColor
        |  endColor
        |}
        """.trimMargin())

    /**
     * This name is returned by name() and is the same one declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getAccountsListQuery"
    }
  }
}
