/*
 * Defines a GraphQL query that asks the server for the accounts a transfer can go to, given a
 * source account key, its currency and a transfer type. Outgoing, the `variables` object supplies
 * those three inputs to `OperationRequestBodyComposer` together with `QUERY_DOCUMENT` and
 * `OPERATION_NAME`. Incoming, every `parse` overload ends in `SimpleOperationResponseParser`,
 * which calls `responseFieldMapper`. That mapper reads the response through the nested `read`
 * functions from `Data` down to `DestinationAccount`, whose fields come from the `TransferAccount`
 * fragment. The `marshaller` functions walk the same tree in reverse to write a parsed result back
 * out.
 */
package transfers.sourceaccounts

import app.banking.input.GraphType
import app.banking.input.TransferType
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Equality and hashing of the query follow its three constructor values, and those same values are
 * exposed as the operation variables.
 */
data class DestinationAccountsQuery(val sourceAccountKey: Long, val sourceAccountCcy: String, val operationType: TransferType): Query<DestinationAccountsQuery.Data, DestinationAccountsQuery.Data, Operation.Variables> {
    /**
     * Every other `parse` overload ends here; the parser reads the response and builds `Data`
     * through `responseFieldMapper`.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DestinationAccountsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the byte string into a fresh `okio.Buffer` so it can be read as a `BufferedSource` by
     * the overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DestinationAccountsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument form, with the library's default scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DestinationAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DestinationAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes `autoPersistQueries` as false and `withQueryDocument` as true, so the body carries
     * the full query text rather than relying on the operation id alone.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Kept out of Java serialization; the anonymous object reads the outer constructor values each
     * time it is asked, so it never holds its own copies.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A `LinkedHashMap` keeps the keys in insertion order, so the variables appear in the
            // same order as in the query declaration.
            val result = LinkedHashMap<String, Any>()
            result["sourceAccountKey"] = sourceAccountKey
            result["sourceAccountCcy"] = sourceAccountCcy
            // The enum value itself goes into the map, while the marshaller below sends its
            // `rawValue` string.
            result["operationType"] = operationType

            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey)
                writer.writeString("sourceAccountCcy", sourceAccountCcy)
                // The server expects the enum's raw string, matching the `TransferOperationType!`
                // variable in the query.
                writer.writeString("operationType", operationType.rawValue)
            }
        }
    }

    /**
     * Same flags as the no-argument form, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the same `variables` instance on every call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point of response parsing: the parser hands the root reader here, and `Data.read`
     * descends from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.read(responseReader) }
    }

    /**
     * General form; the other `composeRequestBody` overloads fix the flags and delegate to the
     * same composer.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Identity, because `Data` serves as both the raw and the wrapped result type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun operationId(): String {
        return "bed6dd822ed14ee8332c8d7354a5c207f5b54dd66c8bf4c3f8c71ad1a56a5bc8"
    }

    /**
     * `transfersView` is nullable because its field is declared optional in `FIELDS`.
     */
    data class Data(val transfersView: TransfersView?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // When `transfersView` is null, a null object is written for the field.
            return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], transfersView?.marshaller()) }
        }

        companion object {

            /**
             * Response name and field name are both `transfersView`, with no arguments, and the
             * field is marked optional.
             */
            private val FIELDS = arrayOf(ResponseField.forObject("transfersView", "transfersView", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                // The result is nullable, matching the optional field declared above.
                val transfersView = reader.readObject(FIELDS[0], object: Function1<ResponseReader, TransfersView> {
                    override fun invoke(reader: ResponseReader): TransfersView {
                        return TransfersView.read(reader)
                    }
                })

                return Data(transfersView)
            }
        }
    }

    data class TransfersView(
        val __typename: String,
        val destinationAccounts: List<DestinationAccount?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Both levels are nullable. A null list skips the loop, and each null item is
                // written as a null object through `item?.marshaller()`.
                writer.writeList(FIELDS[1], destinationAccounts, object: Function2<List<DestinationAccount?>?, ResponseWriter.ListItemWriter, Unit> {
                    override fun invoke(list: List<DestinationAccount?>?, writer: ResponseWriter.ListItemWriter) {
                        list?.let {
                            for (item in list) {
                                writer.writeObject(item?.marshaller())
                            }
                        }
                    }
                })
            }
        }

        companion object {

            /**
             * The arguments map refers to operation variables by name rather than by value, so the
             * actual key, currency and type are taken from this query's `variables` at run time.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("destinationAccounts", "destinationAccounts", mapOf<String, Any>(
                            "sourceAccountKey" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "sourceAccountKey"
                            ),
                            "sourceAccountCcy" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "sourceAccountCcy"
                            ),
                            "operationType" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "operationType"
                            )
                    ), true, null)
            )

            fun read(reader: ResponseReader): TransfersView {
                // `!!` throws if the server leaves out `__typename`, because the field is declared
                // non-optional.
                val __typename = reader.readString(FIELDS[0])!!

                // Each list element is read as a nested object and turned into a
                // `DestinationAccount`. The list itself may be null.
                val destinationAccounts = reader.readList(FIELDS[1], object: Function1<ResponseReader.ListItemReader, DestinationAccount> {
                    override fun invoke(reader: ResponseReader.ListItemReader): DestinationAccount {
                        return reader.readObject(object: Function1<ResponseReader, DestinationAccount> {
                            override fun invoke(reader: ResponseReader): DestinationAccount {
                                return DestinationAccount.read(reader)
                            }
                        })
                    }
                })

                return TransfersView(__typename, destinationAccounts)
            }
        }
    }

    /**
     * Holds only the type name; the account data lives in `fragments`.
     */
    data class DestinationAccount(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The fragment fields are written into the same writer as `__typename`, so they
                // sit flat in one object rather than nested.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val transferAccount: TransferAccount
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(transferAccount.marshaller)
                }
            }

            companion object {

                /**
                 * A fragment field keyed on `__typename`, which lets the reader use the object's
                 * type name when resolving the `transferAccount` spread.
                 */
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)
                )

                fun read(reader: ResponseReader): Fragments {
                    // `!!` throws if `readFragment` yields null, so each destination account must
                    // carry the fragment's data.
                    val transferAccount = reader.readFragment(FIELDS[0], object: Function1<ResponseReader, TransferAccount> {
                        override fun invoke(reader: ResponseReader): TransferAccount {
                            // Builds the `TransferAccount` from the same reader, so its fields
                            // come from the current account object.
                            return TransferAccount.invoke(reader)
                        }
                    })!!

                    return Fragments(transferAccount)
                }
            }
        }

        companion object {

            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): DestinationAccount {
                val __typename = reader.readString(FIELDS[0])!!

                // Uses the same reader as `__typename`, because the fragment fields are spread
                // into the same JSON object.
                val fragments = Fragments.read(reader)

                return DestinationAccount(__typename, fragments)
            }
        }
    }

    companion object {

        /**
         * The query selects `destinationAccounts` under `transfersView`, passing the three
         * variables, and spreads `transferAccount`, which in turn spreads `accountsCurrencyAmount`
         * and `FileBackground`. All three fragment definitions travel in this one string so the
         * server can resolve each spread.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query destinationAccounts(\$sourceAccountKey: LongGraphType!, \$sourceAccountCcy: String!, \$operationType: TransferOperationType!) {\n" +
                "  transfersView {\n" +
                "    __typename\n" +
                "    destinationAccounts(sourceAccountKey: \$sourceAccountKey, sourceAccountCcy: \$sourceAccountCcy, operationType: \$operationType) {\n" +
                "      __typename\n" +
                "      ...transferAccount\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment transferAccount on TransfersAccount {\n" +
                "  __typename\n" +
                "  availableAmount\n" +
                "  ccy\n" +
                "  accountName\n" +
                "  accountNameShort\n" +
                "  accountDescription\n" +
                "  accountNumber\n" +
                "  mainAccountKey\n" +
                "  printAccountNumber\n" +
                "  isAccountDefault\n" +
                "  isBlocked\n" +
                "  isDeposit\n" +
                "  currencyAmounts {\n" +
                "    __typename\n" +
                "    ...accountsCurrencyAmount\n" +
                "  }\n" +
                "  background {\n" +
                "    __typename\n" +
                "    ...FileBackground\n" +
                "  }\n" +
                "}\n" +
                "fragment accountsCurrencyAmount on CurrencyAmount {\n" +
                "  __typename\n" +
                "  currency\n" +
                "  amount\n" +
                "  accountKey\n" +
                "  accountNumber\n" +
                "  availableAmount\n" +
                "  isBlocked\n" +
                "}\n" +
                "fragment FileBackground on BackgroundSettingItem {\n" +
                "  __typename\n" +
                "  userFile\n" +
                "  defaultFile\n" +
                "  themeTypeEnum\n" +
                "}")

        /**
         * Must match the name `destinationAccounts` declared at the top of `QUERY_DOCUMENT`.
         */
        private val OPERATION_NAME = object: OperationName {
            override fun name(): String {
                return "destinationAccounts"
            }
        }
    }
}
