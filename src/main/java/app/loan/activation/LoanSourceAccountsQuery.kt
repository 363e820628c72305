/*
 * Builds a GraphQL query for the accounts a loan can be funded from, keyed by loanKey, and maps
 * the JSON reply into typed objects. The outgoing body comes from the minified query text in the
 * companion object plus the loanKey variable, both passed through OperationRequestBodyComposer. On
 * the way back, every parse overload ends in SimpleOperationResponseParser with this operation.
 * Reading starts at responseFieldMapper and runs Data.map, then LoansView.map for each list entry,
 * then LoanSourceAccount.map, which hands its reader to Fragments.map to build a TransferAccount.
 * Each response class also has a marshaller that writes its fields back in the same order.
 */
package app.loan.activation

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.fragment3.TransferAccount
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * loanKey is the only state the query holds, so two queries with the same key compare equal and
 * hash alike. It is sent as the non-null $loanKey variable.
 */
class LoanSourceAccountsQuery(
  val loanKey: Long,
) : Query<LoanSourceAccountsQuery.Data, LoanSourceAccountsQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads end here. The ByteString ones copy the bytes into a fresh
   * Buffer, and the ones without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanSourceAccountsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanSourceAccountsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<LoanSourceAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<LoanSourceAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * This gives the same body as composeRequestBody(ScalarTypeAdapters.DEFAULT): persisted-query
   * mode off and the full query document included.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * loansView is declared nullable when it is read, so a null loansView in the reply yields
   * Data(null) rather than a mapping error.
   */
  class Data(val loansView: LoansView?) : Operation.Data {
    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forObject("loansView", "loansView", null, true, null)
      )

      fun map(responseReader: ResponseReader): Data {
        return Data(
            loansView = responseReader.readObject(FIELDS[0]) { LoansView.map(it) }
        )
      }
    }
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { it.writeObject(FIELDS[0], loansView?.marshaller()) }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (loansView != other.loansView) return false
      return true
    }
    override fun hashCode(): Int {
      // A null loansView hashes to 0, matching equals, which treats two null views as equal.
      return loansView?.hashCode() ?: 0
    }
    override fun toString(): String {
      return "Data(loansView=$loansView)"
    }
  }
  class LoansView(
    val typename: String,
    val loanSourceAccounts: List<LoanSourceAccount?>?,
  ) {
    companion object {
      /**
       * loanSourceAccounts takes an argument bound to the operation variable loanKey, so the
       * server filters by the key given to the query constructor. Both the list and its elements
       * are nullable.
       */
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("loanSourceAccounts", "loanSourceAccounts", mapOf<String, Any>("loanKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "loanKey")), true, null)
      )

      /**
       * __typename is read with !!, so a reply without it fails here with a NullPointerException.
       * Each list element is read as an object and mapped through LoanSourceAccount.map, and null
       * elements stay null in the list.
       */
      fun map(responseReader: ResponseReader): LoansView {
        return LoansView(
            typename = responseReader.readString(FIELDS[0])!!,
            loanSourceAccounts = responseReader.readList(FIELDS[1]) { listItemReader -> listItemReader.readObject { LoanSourceAccount.map(it) } }
        )
      }
    }
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], typename)
        // A null list skips the forEach. Null elements are passed to writeObject as null rather
        // than dropped, so the written list keeps the same length as the one that was read.
        writer.writeList(FIELDS[1], loanSourceAccounts) { value, listItemWriter -> value?.forEach({ listItemWriter.writeObject(it?.marshaller()) }) }
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoansView) return false

      if (typename != other.typename) return false
      if (loanSourceAccounts != other.loanSourceAccounts) return false
      return true
    }
    override fun hashCode(): Int {
      // For example, typename "A" with a null list gives 31 * "A".hashCode() + 0; a non-null list
      // adds its own hashCode instead of 0.
      var result = typename.hashCode()
      result = 31 * result + (loanSourceAccounts?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "LoansView(__typename=$typename, loanSourceAccounts=$loanSourceAccounts)"
    }
  }
  /**
   * Apart from __typename, an entry's data lives entirely in the transferAccount fragment held by
   * fragments.
   */
  class LoanSourceAccount(
    val typename: String,
    val fragments: Fragments,
  ) {
    companion object {
      private val FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.map gets this entry's own reader, so the fragment's fields are taken from the
       * same JSON object as __typename, not from a nested one.
       */
      fun map(responseReader: ResponseReader): LoanSourceAccount {
        return LoanSourceAccount(
            typename = responseReader.readString(FIELDS[0])!!,
            fragments = Fragments.map(responseReader)
        )
      }
    }
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], typename)
        // The fragment is written into the same writer right after __typename, mirroring how map
        // reads both from one object.
        fragments.marshaller().marshal(writer)
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoanSourceAccount) return false

      if (typename != other.typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    override fun toString(): String {
      return "LoanSourceAccount(__typename=$typename, fragments=$fragments)"
    }
    class Fragments(
      val transferAccount: TransferAccount,
    ) {
      companion object {
        private val FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! throws a NullPointerException, so every entry must
         * produce a TransferAccount to be mapped.
         */
        fun map(responseReader: ResponseReader): Fragments {
          return Fragments(
              transferAccount = responseReader.readFragment(FIELDS[0]) { TransferAccount.invoke(it) }!!
          )
        }
      }
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(transferAccount.marshaller)
        }
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (transferAccount != other.transferAccount) return false
        return true
      }
      override fun hashCode(): Int {
        return transferAccount.hashCode()
      }
      override fun toString(): String {
        return "Fragments(transferAccount=$transferAccount)"
      }
    }
  }
  /**
   * A constant id string that does not depend on loanKey or the variables.
   */
  override fun operationId(): String {
    return "d5659ca242db1a7dddb152ef0ac881ee36747239d11b8858f2d814006716e114"
  }
  override fun name(): OperationName {
    return operationName
  }
  override fun queryDocument(): String {
    return queryDocument
  }
  /**
   * Data is both the raw and the wrapped result type, so parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  /**
   * Persisted-query mode is fixed off and the document included, with only the scalar adapters
   * chosen by the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@LoanSourceAccountsQuery,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }
  /**
   * The caller picks persisted-query mode and whether the query text is sent. The other two
   * overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@LoanSourceAccountsQuery,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }
  /**
   * This is the entry point for reading. It builds Data from the root reader, and every nested map
   * function is reached from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { Data.map(it) }
  }
  override fun variables(): Operation.Variables {
    return variables
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoanSourceAccountsQuery) return false

    if (loanKey != other.loanKey) return false
    return true
  }
  override fun hashCode(): Int {
    return loanKey.hashCode()
  }
  override fun toString(): String {
    return "LoanSourceAccountsQuery(loanKey=$loanKey)"
  }
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["loanKey"] = loanKey
      return result
    }
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
      }
    }
  }

  companion object {
    /**
     * This name matches the operation name declared in the query document below.
     */
    private val operationName: OperationName = object : OperationName {
      override fun name(): String {
        return "loanSourceAccountsQuery"
      }
    }

    /**
     * The text is minified once, when the companion object initializes. The account fields come
     * from the transferAccount fragment, which nests accountsCurrencyAmount and FileBackground.
     * Field names here must match those read by the map functions and the TransferAccount
     * fragment.
     */
    private val queryDocument: String = QueryDocumentMinifier.minify(
        """
        |query loanSourceAccountsQuery(${'$'}loanKey: LongGraphType!) {
        |  loansView {
        |    __typename
        |    loanSourceAccounts(loanKey: ${'$'}loanKey) {
        |      __typename
        |      ...transferAccount
        |    }
        |  }
        |}
        |fragment transferAccount on TransfersAccount {
        |  __typename
        |  availableAmount
        |  ccy
        |  accountName
        |  accountNameShort
        |  accountDescription
        |  accountNumber
        |  mainAccountKey
        |  printAccountNumber
        |  isAccountDefault
        |  isBlocked
        |  isDeposit
        |  currencyAmounts {
        |    __typename
        |    ...accountsCurrencyAmount
        |  }
        |  background {
        |    __typename
        |    ...FileBackground
        |  }
        |}
        |fragment accountsCurrencyAmount on CurrencyAmount {
        |  __typename
        |  currency
        |  amount
        |  accountKey
        |  accountNumber
        |  availableAmount
        |  isBlocked
        |}
        |fragment FileBackground on BackgroundSettingItem {
        |  __typename
        |  userFile
        |  defaultFile
        |  themeTypeEnum
        |}
        """.trimMargin()
    )
  }
}
