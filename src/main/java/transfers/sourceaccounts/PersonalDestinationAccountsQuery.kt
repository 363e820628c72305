/*
 * Describes a GraphQL query that takes one source account key and returns the personal accounts a
 * transfer from it can go to. The key is sent as a LongGraphType variable, and the response is
 * read through Data, then TransfersView, then PersonalDestinationAccount and Fragments, which
 * hands each account's fields to the TransferAccount reader. Apollo's OperationRequestBodyComposer
 * builds the request body and SimpleOperationResponseParser builds the result, both from this
 * instance, so the document, variables and readers must agree. Each nested type pairs a read in
 * its companion with a marshaller that writes the same SELECTIONS back.
 */
package transfers.sourceaccounts

import app.banking.input.GraphType
import app.fragment3.TransferAccount
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Query for the personal accounts that a transfer from the given source account can go to.
 */
data class PersonalDestinationAccountsQuery(
  val sourceAccountKey: Long
) : Query<PersonalDestinationAccountsQuery.Data, PersonalDestinationAccountsQuery.Data, Operation.Variables> {
  /**
   * The parser asks this operation for its responseFieldMapper, so the Response is built by
   * Data.read on the parsed JSON.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PersonalDestinationAccountsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and calls the BufferedSource overload, so both inputs
   * go through the same parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PersonalDestinationAccountsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply on this path or the
   * ByteString overload below.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PersonalDestinationAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PersonalDestinationAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text from queryDocument().
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = "bb60162adf61cac75f03dd13074ae48282cf565696fd63348af2272a46076386"
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val operationVariables = object : Operation.Variables() {
    // Builds a new map on each call. Its single key must match the $sourceAccountKey name declared
    // in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("sourceAccountKey",  sourceAccountKey)
    }

    // Writes the key with writeCustom and GraphType.LONGGRAPHTYPE, so the adapter registered for
    // that scalar decides its JSON form.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("sourceAccountKey",  GraphType.LONGGRAPHTYPE, sourceAccountKey)
    }

  }

  override fun variables(): Operation.Variables = operationVariables

  /**
   * This is the entry point the parse overloads reach. It reads the root object through Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.read(it)
  }

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Unlike the other overloads, this one lets the caller choose whether to send the
   * persisted-query hash and whether to include the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val transfersView: TransfersView?
  ) : Operation.Data {
    // When transfersView is null, a null marshaller is passed, so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(SELECTIONS[0], transfersView?.marshaller())
    }

    companion object {
      /**
       * The optional flag is true, so a null transfersView is allowed and read keeps it as null.
       */
      private val SELECTIONS = arrayOf(
        ResponseField.forObject("transfersView", "transfersView", null, true, null)
      )

      fun read(reader: ResponseReader): Data = Data(
        transfersView = reader.readObject<TransfersView>(SELECTIONS[0]) { TransfersView.read(it) }
      )
    }
  }

  data class TransfersView(
    val `__typename`: String,
    val personalDestinationAccounts: List<PersonalDestinationAccount?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(SELECTIONS[0], `__typename`)
      // A null list makes the lambda do nothing. A null element writes a null object at its
      // position.
      writer.writeList(SELECTIONS[1], personalDestinationAccounts) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The argument map marks sourceAccountKey as a Variable, so its value comes from the
       * operation's variables when the field is resolved.
       */
      private val SELECTIONS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("personalDestinationAccounts", "personalDestinationAccounts", 
          mapOf<String, Any?>(
            "sourceAccountKey" to mapOf<String, Any?>(
              "kind" to "Variable", "variableName" to "sourceAccountKey"
            )
          ), true, null)
      )

      /**
       * __typename is forced non-null with !!, so a response without it throws a
       * NullPointerException here.
       */
      fun read(reader: ResponseReader): TransfersView = TransfersView(
        `__typename` = reader.readString(SELECTIONS[0])!!,
        personalDestinationAccounts = reader.readList<PersonalDestinationAccount>(SELECTIONS[1]) {
          // Each list element is read as a nested object by PersonalDestinationAccount.read.
          it.readObject<PersonalDestinationAccount> { PersonalDestinationAccount.read(it) }
        }
      )
    }
  }

  data class PersonalDestinationAccount(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(SELECTIONS[0], `__typename`)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val SELECTIONS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename and the fragment fields are read from the same reader, because the fragment is
       * spread into this same JSON object.
       */
      fun read(reader: ResponseReader): PersonalDestinationAccount = PersonalDestinationAccount(
        `__typename` = reader.readString(SELECTIONS[0])!!,
        fragments = Fragments.read(reader)
      )
    }

    data class Fragments(
      val transferAccount: TransferAccount
    ) {
      /**
       * writeFragment writes the TransferAccount fields into the current object next to
       * __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(transferAccount.marshaller)
      }

      companion object {
        private val SELECTIONS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a missing fragment into a NullPointerException, so every account must carry
         * the transferAccount fields.
         */
        fun read(reader: ResponseReader): Fragments = Fragments(
          transferAccount = reader.readFragment<TransferAccount>(SELECTIONS[0]) { TransferAccount.invoke(it) }!!
        )
      }
    }
  }
  companion object {
    /**
     * In the raw string, ${'$'} produces a literal $, so the text declares $sourceAccountKey.
     * trimMargin removes the leading | margins before minify compacts the document. The
     * transferAccount fragment nests accountsCurrencyAmount and FileBackground, so those
     * definitions must stay in the same document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query personalDestinationAccounts(${'$'}sourceAccountKey: LongGraphType!) {
      |  transfersView {
      |    __typename
      |    personalDestinationAccounts(sourceAccountKey: ${'$'}sourceAccountKey) {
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

    /**
     * Returns the same name as the query declaration in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "personalDestinationAccounts"
    }
  }
}
