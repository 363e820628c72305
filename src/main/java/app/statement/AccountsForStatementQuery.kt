/*
 * Describes a GraphQL query that takes no arguments, and turns its JSON reply into a tree of
 * immutable objects: a Data holds an optional Result, and the Result holds an optional list of
 * optional Account entries. Parsing goes from the parse overloads through
 * SimpleOperationResponseParser to responseFieldMapper, so Data.invoke reads the root and hands
 * each nested object to the next level's invoke. Each level reads its own FIELDS array by index,
 * and toMarshaller or marshaller writes the same entries back in the same order, so reader and
 * writer must stay aligned. Request bodies are built from the minified QUERY_DOCUMENT,
 * OPERATION_ID and the empty variables.
 */
package app.statement

import app.banking.input.GraphType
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

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
class AccountsForStatementQuery : Query<AccountsForStatementQuery.Data, AccountsForStatementQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end here; unreadable input surfaces as IOException.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsForStatementQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so they go through the source-based parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsForStatementQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so accountKey's custom scalar is converted by whatever
   * adapter that set supplies.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AccountsForStatementQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AccountsForStatementQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Turns automatic persisted queries off and includes the query text, the same as the
   * single-argument overload with default adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Passes both flags to the composer unchanged, so the caller decides what the body contains.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Only the root Data is mapped here; Result and Account are reached from inside Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader: ResponseReader -> Data.invoke(responseReader) }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Empty because QUERY_DOCUMENT declares no variables.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * @param accountNameShort Account's shortened name
   * @param accountKey Account identifier
   */
  
  class Account(
    val __typename: String,
    val accountNameShort: String?,
    val accountKey: Long?,
  ) {
    /**
     * accountKey goes through writeCustom because its FIELDS entry is a CustomTypeField; the cast
     * fails if that entry is changed to another kind.
     */
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Account.FIELDS.get(0), this.__typename)
        writer.writeString(Account.FIELDS.get(1), this.accountNameShort)
        writer.writeCustom(Account.FIELDS.get(2) as ResponseField.CustomTypeField, this.accountKey)
      }
    }

    /**
     * Compares all three properties by value, so accounts with the same name and key but a
     * different __typename are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Account) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (accountNameShort != other.accountNameShort) {
        return false
      }
      if (accountKey != other.accountKey) {
        return false
      }
      return true
    }

    /**
     * Uses the multiply-by-31 scheme; Kotlin's null-safe hashCode gives 0 for null, so an account
     * with no name and no key hashes to __typename.hashCode() * 961.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h = h * 31
      h = h + (accountNameShort.hashCode())
      h = h * 31
      h = h + (accountKey.hashCode())
      return h
    }

    override fun toString(): String {
      return "Account(__typename=$__typename, accountNameShort=$accountNameShort, accountKey=$accountKey)"
    }

    companion object {
      /**
       * The readers and writers address these entries by indexes 0, 1 and 2, so their order
       * matters. Only __typename is non-optional, and accountKey is typed as
       * GraphType.LONGGRAPHTYPE.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      , ResponseField.forString("accountNameShort", "accountNameShort", null, true, null)
      , ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null)
      )

      operator fun invoke(reader: ResponseReader): Account {
        var __typename: String? = null
        var accountNameShort: String? = null
        var accountKey: Long? = null
        // The !! makes a missing __typename throw a NullPointerException, while a missing name or
        // key just stays null.
        __typename = reader.readString(Account.FIELDS.get(0))!!
        accountNameShort = reader.readString(Account.FIELDS.get(1))
        accountKey = reader.readCustomType<Long>(Account.FIELDS.get(2) as ResponseField.CustomTypeField)
        return Account(
          __typename = __typename, accountNameShort = accountNameShort, accountKey = accountKey
          
        )
      }
    }
  }

  /**
   * @param accounts List of accounts for statements
   */
  
  class Result(
    val __typename: String,
    val accounts: List<Account?>?,
  ) {
    /**
     * When accounts is null, the item lambda writes nothing; a null entry is passed on as a null
     * marshaller, so it keeps its place.
     */
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Result.FIELDS.get(0), this.__typename)
        writer.writeList(Result.FIELDS.get(1), this.accounts) { values, listItemWriter ->
          values?.forEach { value -> listItemWriter.writeObject(value?.toMarshaller()) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Result) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      // List equality is element by element through Account.equals, so order and null entries both
      // count.
      if (accounts != other.accounts) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h = h * 31
      h = h + (accounts.hashCode())
      return h
    }

    override fun toString(): String {
      return "Result(__typename=$__typename, accounts=$accounts)"
    }

    companion object {
      /**
       * The response key accounts maps to the server field getAccountsForStatement, which matches
       * the alias in QUERY_DOCUMENT.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      , ResponseField.forList("accounts", "getAccountsForStatement", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Result {
        var __typename: String? = null
        var accounts: List<Account?>? = null
        __typename = reader.readString(Result.FIELDS.get(0))!!
        // Each item is read as an Account object; nulls from the server are kept, and a missing
        // list leaves accounts null.
        accounts = reader.readList<Account>(Result.FIELDS.get(1)) { listItemReader ->
          listItemReader.readObject<Account> { Account.invoke(it) }
        }
        return Result(
          __typename = __typename, accounts = accounts
          
        )
      }
    }
  }

  /**
   * @param result Accounts result
   */
  
  class Data(
    val result: Result?,
  ) : Operation.Data {
    /**
     * A null result is written as a null object under the result key.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.FIELDS.get(0), this.result?.toMarshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (result != other.result) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // A null result hashes to 0 through the null-safe hashCode.
      return result.hashCode()
    }

    override fun toString(): String {
      return "Data(result=$result)"
    }

    companion object {
      /**
       * The response key result maps to the server field accountsView, as aliased in the query
       * text.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("result", "accountsView", null, true, null)
      )

      /**
       * Called by responseFieldMapper as the entry point; result is null when the server sends
       * none.
       */
      operator fun invoke(reader: ResponseReader): Data {
        var result: Result? = null
        result = reader.readObject<Result>(Data.FIELDS.get(0)) { Result.invoke(it) }

        return Data(
          result = result
          
        )
      }
    }
  }

  companion object  {
    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getAccountsForStatement"
      }
    }

    /**
     * Returned as is by operationId(); it is a fixed string and is not computed from
     * QUERY_DOCUMENT at runtime.
     */
    private const val OPERATION_ID: String =
        "62b59db3b2063de9383903dc6311d93ff3ac1c5b062416cd4f0eb0b379ef93d3"

    /**
     * Minified once, when the companion object loads. trimMargin first strips the leading pipes,
     * and the aliases result and accounts become the response keys that the FIELDS arrays read.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query getAccountsForStatement {
    |  result: accountsView {
    |    __typename
    |    accounts: getAccountsForStatement {
    |      __typename
    |      accountNameShort
    |      accountKey
    |    }
    |  }
    |}
    """.trimMargin())
  }
}
