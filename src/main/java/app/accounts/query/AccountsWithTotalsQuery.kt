/*
 * Describes one GraphQL query to the Apollo client: its minified text, fixed operation id and
 * name, and empty variables. It also turns a response into typed objects and back. parse hands the
 * source to SimpleOperationResponseParser, which calls responseFieldMapper. Data(reader) then
 * reads accountsView, that reads Result, and Result reads its three lists and the permission flag,
 * with each list item filling its fields through a fragment. Each type keeps a private
 * RESPONSE_FIELDS table, and its marshaller writes the same entries in the same order its invoke
 * reads them, so the two directions stay in step.
 */
package app.accounts.query

import app.fragment3.AccountFragment
import app.fragment3.CurrencyAmountFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Reads the accounts of the client with their per-currency totals and summed totals, and whether the user may see them.
 */
class AccountsWithTotalsQuery() : Query<AccountsWithTotalsQuery.Data, AccountsWithTotalsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query takes no arguments, so the shared empty variables are returned and no variable
   * values are sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into a Data.
   * It passes a reader positioned on that object, and Data(reader) reads the fields from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Data serves as both the operation's data and the wrapped type, so wrapping returns its input
   * as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here. The ByteString forms first copy the bytes into an okio Buffer,
   * and the forms without adapters pass ScalarTypeAdapters.DEFAULT. An IOException from reading
   * the source reaches the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags decide whether the body takes the persisted-query form and whether it carries
   * the full query text. Both go to OperationRequestBodyComposer unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Both shorter forms send the full query text without the persisted-query form:
   * autoPersistQueries is false and withQueryDocument is true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Root of the response. accountsView is nullable because its field is marked optional, so a null
   * from the server reaches callers as null.
   */
  data class Data(
    val accountsView: AccountsView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.accountsView?.marshaller())
    }

    companion object {
      /**
       * The arguments are the response name, the schema field name, the field arguments (none),
       * whether the field may be null (true) and the conditions (none). Reader and marshaller both
       * address the field as index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("accountsView", "accountsView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          accountsView = readObject<AccountsView>(RESPONSE_FIELDS[0]) { reader -> AccountsView(reader) }
        )
      }
    }
  }

  data class AccountsView(
    val __typename: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AccountsView.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AccountsView.result?.marshaller())
    }

    companion object {
      /**
       * The result entry reads and writes the JSON key result, which is the alias in
       * QUERY_DOCUMENT, while accountsWithTotals is its schema name. The alias here and in the
       * query text must match.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "accountsWithTotals", null, true, null)
      )

      /**
       * __typename is required: the !! throws a NullPointerException when the reader gives null
       * for it. Result and the three list item types read their __typename the same way.
       */
      operator fun invoke(reader: ResponseReader): AccountsView = reader.run {
        AccountsView(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          result = readObject<Result>(RESPONSE_FIELDS[1]) { reader -> Result(reader) }
        )
      }
    }
  }

  /**
   * Every field is nullable and each list may also hold null items. A caller therefore has to tell
   * apart a null list, an empty list and a null entry. hasPermission can be null too.
   */
  data class Result(
    val __typename: String,
    val accounts: List<Account?>?,
    val accountSummedTotals: List<AccountSummedTotal?>?,
    val accountTotals: List<AccountTotal?>?,
    val hasPermission: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Result.__typename)
      // Each list is written item by item through that item's own marshaller. A null item passes a
      // null marshaller, and for a null list the lambda writes no items.
      writer.writeList(RESPONSE_FIELDS[1], this@Result.accounts) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      writer.writeList(RESPONSE_FIELDS[2], this@Result.accountSummedTotals) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      writer.writeList(RESPONSE_FIELDS[3], this@Result.accountTotals) { value, listItemWriter ->
            value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
          }
      writer.writeBoolean(RESPONSE_FIELDS[4], this@Result.hasPermission)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("accounts", "accounts", null, true, null),
        ResponseField.forList("accountSummedTotals", "accountSummedTotals", null, true, null),
        ResponseField.forList("accountTotals", "accountTotals", null, true, null),
        ResponseField.forBoolean("hasPermission", "hasPermission", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Result = reader.run {
        Result(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          accounts = readList<Account>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Account> { reader -> Account(reader) } },
          accountSummedTotals = readList<AccountSummedTotal>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<AccountSummedTotal> { reader -> AccountSummedTotal(reader) } },
          accountTotals = readList<AccountTotal>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<AccountTotal> { reader -> AccountTotal(reader) } },
          hasPermission = readBoolean(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * One account: its type name plus the fields of AccountFragment. Those fields sit in the same
   * JSON object as __typename rather than under a nested key.
   */
  data class Account(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Account.__typename)
      // The fragment's fields go into this same writer, so they land in the account's object
      // beside __typename, matching how they were read.
      this@Account.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Account = reader.run {
        Account(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val accountFragment: AccountFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.accountFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required: the result of readFragment is forced with !!, so a null there
         * throws a NullPointerException while parsing.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          accountFragment = reader.readFragment<AccountFragment>(RESPONSE_FIELDS[0]) { reader -> AccountFragment(reader) }!!
        )
      }
    }
  }

  /**
   * One currency amount of the summed totals. It has the same shape as AccountTotal: both hold a
   * CurrencyAmountFragment, built through CurrencyAmountFragment.map when read and written through
   * its createMarshaller.
   */
  data class AccountSummedTotal(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AccountSummedTotal.__typename)
      this@AccountSummedTotal.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AccountSummedTotal = reader.run {
        AccountSummedTotal(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val currencyAmountFragment: CurrencyAmountFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.currencyAmountFragment.createMarshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          currencyAmountFragment = reader.readFragment<CurrencyAmountFragment>(RESPONSE_FIELDS[0]) { reader -> CurrencyAmountFragment.map(reader) }!!
        )
      }
    }
  }

  data class AccountTotal(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AccountTotal.__typename)
      this@AccountTotal.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AccountTotal = reader.run {
        AccountTotal(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }

    data class Fragments(
      val currencyAmountFragment: CurrencyAmountFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.currencyAmountFragment.createMarshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          currencyAmountFragment = reader.readFragment<CurrencyAmountFragment>(RESPONSE_FIELDS[0]) { reader -> CurrencyAmountFragment.map(reader) }!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "f8a02365008174d84d32c3cf6f30d5b23784beae329b85c5c6de053f6b68bbc4"

    /**
     * Minified once when the companion loads and reused for every request. The fragments the query
     * spreads are defined after it, so the text is complete on its own. AccountFragment in turn
     * spreads CurrencyAmountFragment, FileBackground and GradientBackground, so all four
     * definitions must stay here.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
    |query getAccountsWithTotals {
    |  accountsView {
    |    __typename
    |    result: accountsWithTotals {
    |      __typename
    |      accounts {
    |        __typename
    |        ...AccountFragment
    |      }
    |      accountSummedTotals {
    |        __typename
    |        ...CurrencyAmountFragment
    |      }
    |      accountTotals {
    |        __typename
    |        ...CurrencyAmountFragment
    |      }
    |      hasPermission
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
    """.trimMargin()
    )

    /**
     * The name reported for this operation; it matches the query name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getAccountsWithTotals"
    }
  }
}
