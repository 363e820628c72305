package app.accounts.query

import a3.k_2
import a3.m_2
import a3.n_2
import app.fragment3.AccountFragment
import t70.h_2
import y2.o
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

class AccountsListQuery() : q_2<AccountsListQuery.Data, AccountsListQuery.Data, o.c_2> {
  /**
   * This identifier is sent in place of, or alongside, the document text. Keep it paired with
   * QUERY_DOCUMENT: editing the query text without changing this value leaves the two out of step.
   */
  override fun operationId(): String = "7671e87b9d7f3a5127ce80c0aab1193d7665573f22a7435a9c30615d2f68aa7b"


  override fun name(): p_2 = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 {
    // Same call as the three-flag overload below, with autoPersistQueries = false and
    // withQueryDocument = true, so the full document text is always included.
    return a3.h_2.a(
        this,
        false,
        true,
        scalarTypeAdapters
        )
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so a shared empty variables value is returned.
   */
  override fun variables(): o.c_2 = o.a_5

  override fun responseFieldMapper(): m_2<Data> = object : m_2<Data> {
    override fun map(responseReader: a3.o): Data {
      return Data.Companion.invoke(responseReader)
    }
  }

  /**
   * Data is both the response type and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data): Data = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u_2
  ): h_2 =
      a3.h_2.a(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
        )

  class Data(
    val accountsView: AccountsView?
  ) : o.b_2 {
    override fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.c(fields[0], accountsView?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (accountsView != other.accountsView) return false
      return true
    }

    // Kotlin's hashCode on a null receiver returns 0, so a null accountsView still hashes
    // consistently with equals.
    override fun hashCode(): Int = accountsView.hashCode()

    override fun toString(): String = "Data(accountsView=$accountsView)"


    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.g.g("accountsView", "accountsView", null, true, null)
      )

      operator fun invoke(reader: a3.o): Data = reader.run {
        // accountsView may be absent or null; Data then holds null instead of failing.
        val accountsView = f<AccountsView>(fields[0]){ reader ->
          AccountsView(reader)}
        Data(
          accountsView = accountsView)
      }

    }
  }


  class AccountsView(
    val __typename: String,
    val accounts: List<Account?>?
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(fields[0], __typename)
        // Both the list and its items may be null. Null items are written as null entries, so list
        // positions survive a round trip.
        writer.d(fields[1], accounts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.c(value?.marshaller())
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
      // A null accounts list adds 0. For example, a null list gives 31 * __typename.hashCode().
      result = 31 * result + (accounts?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AccountsView(__typename=$__typename, accounts=$accounts)"


    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.f("accounts", "accounts", null, true, null)
      )

      operator fun invoke(reader: a3.o): AccountsView = reader.run {
        // The type name is required here; a missing value throws NullPointerException instead of
        // building a partial object.
        val __typename = j(fields[0])!!
        val accounts = h<Account>(fields[1]) { reader ->
          reader.c<Account> { reader ->
            Account(reader)}
        }
        AccountsView(
          __typename = __typename,
          accounts = accounts)
      }

    }
  }


  class Account(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(fields[0], __typename)
        // The fragment's fields are written into the same writer as this object. This mirrors the
        // query, where ...AccountFragment is spread inline inside accounts rather than nested
        // under its own key.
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
       * Only the first entry is read in invoke. The fragment data comes from the same reader
       * through Fragments.invoke, not from a field of this list.
       */
      private val fields: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.h("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: a3.o): Account = reader.run {
        val __typename = j(fields[0])!!
        // The fragment reads from the same object as __typename, so both see one account's fields.
        val fragments = Fragments.invoke(reader)
        Account(
          __typename = __typename,
          fragments = fragments,)
      }

    }
  }


  class Fragments(
    val accountFragment: AccountFragment
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.g(accountFragment.marshaller())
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
      private val fields: Array<s_2> = arrayOf(
        s_2.g.d("__typename", "__typename", null)
      )

      operator fun invoke(reader: a3.o): Fragments = reader.run {
        // An account is expected to always match AccountFragment; if the fragment cannot be read,
        // this throws rather than yielding an Account without data.
        val accountFragment = e<AccountFragment>(fields[0]){ reader ->
          AccountFragment(reader)}!!
        Fragments(
          accountFragment = accountFragment)
      }

    }
  }

  companion object {
    /**
     * trimMargin strips everything up to and including each leading "|". The field names in the
     * fields arrays must match the names selected here.
     */
    private val QUERY_DOCUMENT: String = k_2.a("""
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

    private val OPERATION_NAME: p_2 = object : p_2 {
      // Must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "getAccountsListQuery"
    }
  }
}
