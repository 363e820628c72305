/*
 * Defines an Apollo GraphQL query that requests the `getLoanAccounts` list under `selveViaView`
 * for one currency, and turns the JSON reply into a tree of objects: `Data` → `SelveViaView` →
 * `GetLoanAccount` → `Fragments` → `TransferAccount`. The single constructor value `ccy` feeds
 * both the request variables and the argument map of the `getLoanAccounts` field. Reading goes
 * from the `parse` overloads into the library parser, which reaches `Data.map` through
 * `responseFieldMapper`; each level then reads its own `fields` array by index. The `marshaller`
 * methods walk the same tree in the other direction to write the data back out. Every class
 * compares and hashes by value.
 */
package app.loan.activation

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment3.TransferAccount
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * An immutable query object whose identity is its `ccy` alone, so two instances built with the
 * same currency are interchangeable, for example as map keys.
 */
class GetSelveViaAccountsQuery(val ccy: String) : Query<GetSelveViaAccountsQuery.Data, GetSelveViaAccountsQuery.Data, Operation.Variables> {
    /**
     * Main parsing entry; the overloads below all funnel into this one, which hands the stream and
     * the adapters to the library parser together with this operation.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSelveViaAccountsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh `Buffer` so the `BufferedSource` overload does the actual work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSelveViaAccountsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the library's default scalar adapters, so only built-in scalar types are converted.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSelveViaAccountsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSelveViaAccountsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes `false` for automatic persisted queries and `true` for including the document, so the
     * body carries the full query text and not just the id.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Marked transient, so Java serialization skips it; it holds no state of its own and reads
     * `ccy` from the enclosing query each time it is used.
     */
    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes the variable under the name `ccy` as a string, matching the `$ccy:
                    // String!` declaration in `QUERY_DOCUMENT`.
                    writer.writeString("ccy", ccy)
                }
            }
        }

        override fun valueMap(): Map<String, Any> {
            // A new map is built on every call, so callers may change it without affecting the
            // query; it always has exactly one entry.
            val result: MutableMap<String, Any> = LinkedHashMap()
            result["ccy"] = ccy
            return result
        }
    }

    /**
     * Fixed identifier returned as-is for this operation; it does not depend on `ccy`.
     */
    override fun operationId(): String {
        return "c11d619c2bf2615f8d60937e2a391c7cea8adfb3a21f77541486ad429eac1ec2"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and wrapped data are the same type here, so the value, including null, is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variableValues
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * A new mapper is created on every call; it carries no state and defers entirely to
     * `Data.map`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Only `ccy` is compared, so for example two queries built with the currency code "USD" are
     * equal even when they are different instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is GetSelveViaAccountsQuery) {
            return this.ccy == other.ccy
        }
        return false
    }

    override fun hashCode(): Int {
        return ccy.hashCode()
    }

    override fun toString(): String {
        return "GetSelveViaAccountsQuery(ccy=" + ccy + ")"
    }

    /**
     * Root of the response; `selveViaView` is nullable because its field is declared optional.
     */
    class Data(val selveViaView: SelveViaView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When the view is null, the safe call passes a null marshaller, so a null
                    // object is written for `selveViaView`.
                    writer.writeObject(fields[0], selveViaView?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Data) {
                return this.selveViaView == other.selveViaView
            }
            return false
        }

        override fun hashCode(): Int {
            // A null view hashes to 0, consistent with `equals` treating two null views as equal.
            return this.selveViaView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(selveViaView=" + selveViaView + ")"
        }

        companion object {
            private val fields = arrayOf<ResponseField>(
                ResponseField.forObject("selveViaView", "selveViaView", null, true, null)
            )

            /**
             * `readObject` yields null when the field is null in the response, and the nested
             * lambda only runs for a present object.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(fields[0]) { reader -> SelveViaView.map(reader) }
                )
            }
        }
    }

    /**
     * One entry of the loan account list; `fragments` holds the typed view of the same JSON
     * object.
     */
    class GetLoanAccount(val __typename: String, val fragments: Fragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is GetLoanAccount) {
                return this.__typename == other.__typename && this.fragments == other.fragments
            }
            return false
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination; for example, a type-name hash of 2 and a
            // fragments hash of 5 give 2*31+5 = 67.
            return this.__typename.hashCode() * 31 + this.fragments.hashCode()
        }

        override fun toString(): String {
            return "GetLoanAccount(__typename=" + __typename + ", fragments=" + fragments + ")"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // The fragment writes into the same writer, so its fields land in the same
                    // object as `__typename` and not in a nested one.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * `!!` throws if `__typename` is missing or null, because that field is declared
             * non-optional.
             */
            fun map(reader: ResponseReader): GetLoanAccount {
                return GetLoanAccount(
                    reader.readString(fields[0])!!,
                    // the fragment is read from the same object as the type name
                    Fragments.map(reader)
                )
            }
        }

        /**
         * Wrapper around the `transferAccount` fragment, which the query spreads into every loan
         * account.
         */
        class Fragments(val transferAccount: TransferAccount) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // The fragment's own marshaller writes its fields directly, and no extra
                        // field name is added.
                        writer.writeFragment(transferAccount.marshaller)
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other is Fragments) {
                    // Two wrappers are equal exactly when their `TransferAccount` values are
                    // equal.
                    if (this.transferAccount == other.transferAccount) {
                        return true
                    }
                }
                return false
            }

            override fun hashCode(): Int {
                return this.transferAccount.hashCode()
            }

            override fun toString(): String {
                return "Fragments(transferAccount=" + transferAccount + ")"
            }

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * `readFragment` hands the current object to `TransferAccount.invoke`; the
                 * trailing `!!` turns a null result into an exception, so every non-null loan
                 * account must produce a fragment.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(fields[0]) { reader ->
                            TransferAccount.invoke(reader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Container of the loan accounts; both the list and its elements are nullable, so a missing
     * list and null entries are kept distinct.
     */
    class SelveViaView(val __typename: String, val getLoanAccounts: List<GetLoanAccount?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeList(
                        fields[1],
                        getLoanAccounts
                    ) { `value`, listItemWriter ->
                        if (`value` != null) {
                            for (elem in `value`) {
                                listItemWriter.writeObject(elem?.marshaller())
                            }
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is SelveViaView) {
                return this.__typename == other.__typename && this.getLoanAccounts == other.getLoanAccounts
            }
            return false
        }

        override fun hashCode(): Int {
            // A null list adds 0; for example, a type-name hash of 3 gives 3*31+0 = 93.
            return this.__typename.hashCode() * 31 + (this.getLoanAccounts?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "SelveViaView(__typename=" + __typename + ", getLoanAccounts=" + getLoanAccounts + ")"
        }

        companion object {
            /**
             * The argument map binds the `ccy` argument to the operation variable `ccy`, so its
             * value is resolved from `variables()` at runtime instead of being fixed here.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "getLoanAccounts", "getLoanAccounts",
                    mapOf<String, Any>(
                        "ccy" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "ccy"
                        )
                    ), true, null
                )
            )

            /**
             * `readList` calls the lambda once for each item, and each item is read as an object
             * via `GetLoanAccount.map`; null items pass through as null.
             */
            fun map(reader: ResponseReader): SelveViaView {
                return SelveViaView(
                    reader.readString(fields[0])!!,
                    reader.readList(fields[1]) { reader -> reader.readObject { reader -> GetLoanAccount.map(reader) } }
                )
            }
        }
    }

    companion object {
        /**
         * Must match the operation name declared in `QUERY_DOCUMENT`.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getSelveViaAccountsQuery"
            }
        }
        /**
         * Minified once when the class is first loaded; besides the operation it includes the
         * `transferAccount`, `accountsCurrencyAmount` and `FileBackground` fragments, whose
         * selections the `TransferAccount` reader consumes.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getSelveViaAccountsQuery(\$ccy: String!) {\n" +
                "  selveViaView {\n" +
                "    __typename\n" +
                "    getLoanAccounts(ccy: \$ccy) {\n" +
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
    }
}
