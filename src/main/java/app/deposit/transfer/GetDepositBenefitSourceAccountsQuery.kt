/*
 * Builds an Apollo GraphQL query that asks accountsView.cdsAccounts for the accounts matching an
 * agreeTypeId and an optional currency, with technical accounts included, and maps each account
 * onto the shared Account fragment. The variables object turns the constructor inputs into request
 * variables, and the composeRequestBody overloads combine them with QUERY_DOCUMENT or operationId.
 * On the way back, parse hands the JSON to responseFieldMapper, which builds Data, then
 * AccountsView, then each Result, then Fragments, and finally Account. Each nested type also has a
 * marshaller that writes the same shape back out, using the same FIELDS entries as its reader.
 */
package app.deposit.transfer

import com.apollographql.apollo.api.Input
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
import app.fragment3.Account
import app.banking.input.GraphType
import java.math.BigDecimal
import okio.ByteString

/**
 * Because this is a data class, equality and hashing use only agreeTypeId and currency; the
 * variables object is declared in the body, so it is excluded. The currency Input separates "not
 * sent" (absent) from "sent as null".
 */
data class GetDepositBenefitSourceAccountsQuery(
    val agreeTypeId: BigDecimal,
    val currency: Input<String>
) : Query<GetDepositBenefitSourceAccountsQuery.Data, GetDepositBenefitSourceAccountsQuery.Data, Operation.Variables> {
    /**
     * Every parse overload ends up here; the parser walks the response through this operation's
     * responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositBenefitSourceAccountsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so that all input goes through the single BufferedSource
     * path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositBenefitSourceAccountsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT; callers that need custom scalar mapping must use
     * the overloads that take adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDepositBenefitSourceAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDepositBenefitSourceAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text is
     * sent rather than only the operation id.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * A fixed identifier; it is not derived from QUERY_DOCUMENT in this code, so editing the
     * document does not change it.
     */
    override fun operationId(): String = "38392736d686686709be9582c00e6200473af08ea7b3a5444147699edb5b855e"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity mapping, because the raw data type and the wrapped data type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    /**
     * Uses the same flags as the no-argument overload, but with scalar adapters supplied by the
     * caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("agreeTypeId", this@GetDepositBenefitSourceAccountsQuery.agreeTypeId)
                // Only a defined Input adds the key. For example, Input.absent() leaves "currency"
                // out of the map, while Input.optional(null) puts an explicit null.
                if (this@GetDepositBenefitSourceAccountsQuery.currency.defined) {
                    put("currency", this@GetDepositBenefitSourceAccountsQuery.currency.value)
                }

            }
        }

        // Writes agreeTypeId through the custom DECIMAL scalar type. currency follows the same
        // defined-only rule as valueMap, so the two stay consistent.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer->
            writer.writeCustom("agreeTypeId", GraphType.DECIMAL, this@GetDepositBenefitSourceAccountsQuery.agreeTypeId)
            if (this@GetDepositBenefitSourceAccountsQuery.currency.defined) {
                writer.writeString("currency", this@GetDepositBenefitSourceAccountsQuery.currency.value)
            }

        }
    }

    /**
     * Root of the response; accountsView is nullable, so a null here means the server returned no
     * view.
     */
    data class Data(val accountsView: AccountsView?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], this.accountsView?.marshaller())
        }

        companion object {
            /**
             * The trailing true marks accountsView as optional, which lets readObject return null
             * instead of failing.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "accountsView",
                    "accountsView",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): GetDepositBenefitSourceAccountsQuery.Data {
                return Data(
                    reader.readObject(FIELDS[0]) { reader ->
                        GetDepositBenefitSourceAccountsQuery.AccountsView.invoke(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * The list itself and each item may be null; result is the alias the query gives to
     * cdsAccounts.
     */
    data class AccountsView(
        val __typename: String,
        val result: List<GetDepositBenefitSourceAccountsQuery.Result?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this.__typename)
            // A null list is passed to writeList as is; the lambda runs its loop only for a
            // non-null list.
            writer.writeList(FIELDS[1], this.result) { it, listItemWriter ->
                if (it != null) {
                    // Null items are written as null objects, so positions in the list are kept.
                    it.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The response key is "result" while the schema field is "cdsAccounts". Its arguments
             * bind the agreeTypeId and currency variables and fix loadTechnicalAccounts to "true",
             * matching QUERY_DOCUMENT.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "result",
                    "cdsAccounts",
                    mapOf(
                        "agreeTypeId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "agreeTypeId"
                        ),
                        "loadTechnicalAccounts" to "true",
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
             * The !! throws if __typename is missing, since that field is declared non-null.
             */
            operator fun invoke(reader: ResponseReader): GetDepositBenefitSourceAccountsQuery.AccountsView {
                return AccountsView(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(FIELDS[1]) { reader ->
                        reader.readObject { reader ->
                            GetDepositBenefitSourceAccountsQuery.Result.invoke(
                                reader
                            )
                        }
                    }
                )
            }
        }
    }

    data class Result(val __typename: String, val fragments: GetDepositBenefitSourceAccountsQuery.Fragments) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this.__typename)
            // The fragment's fields are written into the same writer, flat alongside __typename,
            // rather than as a nested object.
            this.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ), ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * The same reader is handed on to Fragments, because the fragment fields sit on this
             * very JSON object.
             */
            operator fun invoke(reader: ResponseReader): GetDepositBenefitSourceAccountsQuery.Result {
                return Result(
                    reader.readString(FIELDS[0])!!,
                    GetDepositBenefitSourceAccountsQuery.Fragments.invoke(reader)
                )
            }
        }
    }

    data class Fragments(val account: Account) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(this.account.marshaller())
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null
                )
            )

            /**
             * The !! throws if readFragment yields null, so every Result must carry the account
             * fragment.
             */
            operator fun invoke(reader: ResponseReader): GetDepositBenefitSourceAccountsQuery.Fragments {
                return Fragments(
                    reader.readFragment(
                        FIELDS[0]
                    ) { reader -> Account.invoke(reader) }!!
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads. Its selections and aliases must stay in step with
         * the FIELDS arrays and with Account's reader, or parsing will miss fields.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetDepositBenefitSourceAccounts(\$agreeTypeId: Decimal!, \$currency: String) {\n  accountsView {\n    __typename\n    result: cdsAccounts(agreeTypeId: \$agreeTypeId, loadTechnicalAccounts: true, ccy: \$currency) {\n      __typename\n      ...account\n    }\n  }\n}\nfragment account on Account {\n  __typename\n  accountDescription\n  accountKey\n  clientKey\n  currentBalance\n  detailAccountName\n  accountNameShort\n  availableAmount\n  printAccountNumber\n  ccy\n  productItemText\n  productItemValue\n  status\n  subProductName\n  accountName\n  accountNumber\n  mainAccountKey\n  printAccountNumber\n  accountDescription\n  isAccountDefault\n  isBlocked\n  isDeposit\n  accountCurrencies {\n    __typename\n    ...accountsCurrencyAmount\n  }\n  background {\n    __typename\n    ...FileBackground\n  }\n}\nfragment accountsCurrencyAmount on CurrencyAmount {\n  __typename\n  currency\n  amount\n  accountKey\n  accountNumber\n  availableAmount\n  isBlocked\n}\nfragment FileBackground on BackgroundSettingItem {\n  __typename\n  userFile\n  defaultFile\n  themeTypeEnum\n}")

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetDepositBenefitSourceAccounts"
        }
    }
}
