/*
 * Defines a GraphQL query that fetches the deposit-transfer source accounts in an accounts view,
 * optionally filtered by a currency variable, and maps the JSON response into typed objects. A
 * caller builds the query with an optional currency, and the variables object writes that value
 * into the request only when it is defined. The parse overloads hand the response to the Apollo
 * parser, which goes through responseFieldMapper into Data.read, then AccountsView.read,
 * Result.read, Fragments.read and finally the Account fragment. Each marshaller walks the same
 * tree in the opposite direction. The query text and operation name are built once in the
 * companion and shared by every instance.
 */
package app.deposit.transfer

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.Account
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Equality, hashing and toString depend only on currency, so two queries built with equal Input
 * values are interchangeable as keys.
 */
class GetDepositTransferSourceAccountsQuery(
    val currency: Input<String> = Input.absent()
) : Query<GetDepositTransferSourceAccountsQuery.Data, GetDepositTransferSourceAccountsQuery.Data, Operation.Variables> {
    /**
     * The shared parser reads the stream and builds Data through responseFieldMapper, using the
     * given scalar adapters for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositTransferSourceAccountsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so that byte input follows the same stream-based
     * parsing path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositTransferSourceAccountsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDepositTransferSourceAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDepositTransferSourceAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means the body carries the full query document and is not set up for
     * automatic persisted queries.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * This fixed identifier is returned exactly as written, and the request composer can send it
     * to identify the operation.
     */
    override fun operationId() = "9c01e8cfff057d7a6033b7bb45620b6312fcc5423e0071c887eaf35e747d332b"

    override fun queryDocument() = document

    /**
     * The raw data type and the wrapped type are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?) = data

    override fun variables(): Operation.Variables = variables

    override fun name() = operationName

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.read(it) }

    @Transient
    private val variables = object : Operation.Variables() {
        // An absent currency gives an empty map. A currency that is defined with a null value
        // gives a map of currency to null, so the two cases stay distinct.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (currency.defined) {
                result["currency"] = currency.value
            }
            return result
        }

        // Uses the same defined check as valueMap, so the JSON variables and valueMap list the
        // same keys. Change both together.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (this@GetDepositTransferSourceAccountsQuery.currency.defined) {
                writer.writeString("currency", this@GetDepositTransferSourceAccountsQuery.currency.value)
            }
        }
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The most general overload. The other composeRequestBody variants fix some of these flags and
     * forward their arguments here.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The root of the response. accountsView is nullable because its field descriptor is marked
     * optional.
     */
    class Data(val accountsView: AccountsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
            responseWriter.writeObject(fields[0], accountsView?.marshaller())
        }

        companion object {
            /**
             * The descriptor has the same response name and field name, takes no arguments, and is
             * optional (the true flag).
             */
            private val fields = arrayOf(
                ResponseField.forObject("accountsView", "accountsView", null, true, null)
            )

            /**
             * If accountsView is missing or null in the response, readObject produces null and the
             * nested reader is skipped.
             */
            fun read(reader: ResponseReader) = Data(
                accountsView = reader.readObject(fields[0]) { AccountsView.read(it) }
            )
        }

        override fun toString() = "Data(accountsView=$accountsView)"

        // On a null accountsView, Kotlin's nullable hashCode returns 0, so this does not throw.
        override fun hashCode() = accountsView.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (accountsView != other.accountsView) return false
            return true
        }
    }

    class AccountsView(
        val typename: String,
        val result: List<Result?>?
    ) {
        override fun toString() = "AccountsView(__typename=$typename, result=$result)"

        /**
         * Combines the two hashes with the multiplier 31. For example, typename hash 7 and result
         * hash 2 give 31 * 7 + 2 = 219.
         */
        override fun hashCode(): Int {
            var result1 = typename.hashCode()
            result1 = 31 * result1 + result.hashCode()
            return result1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountsView) return false

            if (typename != other.typename) return false
            if (result != other.result) return false
            return true
        }

        /**
         * A null list is written as null. A null entry inside the list is written as a null object
         * because of the safe call.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
            responseWriter.writeString(fields[0], typename)
            responseWriter.writeList(fields[1], result) { items, listItemWriter ->
                items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * The second descriptor reads the server field depositSourceAccounts under the alias
             * result. It binds the argument ccy to the query variable currency rather than to a
             * literal.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "result",
                    "depositSourceAccounts",
                    mapOf(
                        "ccy" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "currency"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The !! makes a response without __typename fail with a NullPointerException. The
             * list and each of its entries may be null.
             */
            fun read(reader: ResponseReader) = AccountsView(
                typename = reader.readString(fields[0])!!,
                result = reader.readList(fields[1]) { reader1 -> reader1.readObject { reader2 -> Result.read(reader2) } }
            )
        }
    }

    /**
     * One source account. Its fields live in the account fragment, which is reached through
     * fragments.
     */
    class Result(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Writes the typename and then the fragment's fields into the same writer, so they sit
         * flat in one JSON object as the query spreads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
            responseWriter.writeString(fields[0], typename)
            fragments.marshaller().marshal(responseWriter)
        }

        override fun toString() = "Result(__typename=$typename, fragments=$fragments)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.read gets the same reader as this object because the fragment's fields are
             * inline in the result object and not nested under a separate key.
             */
            fun read(reader: ResponseReader) = Result(
                typename = reader.readString(fields[0])!!,
                fragments = Fragments.read(reader)
            )
        }

        class Fragments(
            val account: Account
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (account != other.account) return false
                return true
            }

            override fun hashCode() = account.hashCode()

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeFragment(account.marshaller())
            }

            override fun toString() = "Fragments(account=$account)"

            companion object {
                /**
                 * The fragment is located by the __typename key, with no type conditions given.
                 */
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is built by Account.invoke. The !! turns a null fragment read into
                 * a NullPointerException instead of a Fragments with no account.
                 */
                fun read(reader: ResponseReader) = Fragments(
                    account = reader.readFragment<Account>(fields[0]) { reader1 -> Account.invoke(reader1) }!!
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads. trimMargin removes everything up to and including
         * the leading bar on each line, and ${'$'} produces a literal dollar sign inside the
         * template string.
         */
        private val document = QueryDocumentMinifier.minify(
            """
        |query GetDepositTransferSourceAccounts(${'$'}currency: String) {
        |  accountsView {
        |    __typename
        |    result: depositSourceAccounts(ccy: ${'$'}currency) {
        |      __typename
        |      ...account
        |    }
        |  }
        |}
        |fragment account on Account {
        |  __typename
        |  accountDescription
        |  accountKey
        |  clientKey
        |  currentBalance
        |  detailAccountName
        |  accountNameShort
        |  availableAmount
        |  printAccountNumber
        |  ccy
        |  productItemText
        |  productItemValue
        |  status
        |  subProductName
        |  accountName
        |  accountNumber
        |  mainAccountKey
        |  printAccountNumber
        |  accountDescription
        |  isAccountDefault
        |  isBlocked
        |  isDeposit
        |  accountCurrencies {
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
         * Shared by every instance and returned from name(), so all requests report the same
         * operation name.
         */
        private val operationName = object : OperationName {
            override fun name() = "GetDepositTransferSourceAccounts"
        }
    }

    override fun toString() = "GetDepositTransferSourceAccountsQuery(currency=$currency)"

    override fun hashCode() = currency.hashCode()

    /**
     * Only currency is compared, since the query holds no other state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetDepositTransferSourceAccountsQuery) return false

        if (currency != other.currency) return false
        return true
    }
}
