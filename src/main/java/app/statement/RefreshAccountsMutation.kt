/*
 * Defines a GraphQL mutation that sends a bank id and a consent id to refreshAccounts, nested
 * under openBankingMutation, and reads back the refreshed bank as a validBank fragment. On the
 * request side, the variables object supplies the two values and the composeRequestBody overloads
 * build the body from this operation. On the response side, parse hands the body to the library
 * parser, which starts at responseFieldMapper and descends Data, View, Result and then Fragments,
 * each reading its own FIELDS array by index. The marshaller methods walk the same tree back into
 * a writer. Each FIELDS array must keep the order its indexes assume.
 */
package app.statement

import app.fragment3.ValidBank
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class RefreshAccountsMutation(
    val bankId: Int,
    val consentId: String
) : Mutation<RefreshAccountsMutation.Data, RefreshAccountsMutation.Data, Operation.Variables> {
    /**
     * The library parser drives reading through responseFieldMapper, so Data.invoke is where the
     * typed tree starts.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RefreshAccountsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that the stream overload does all the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RefreshAccountsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT; a caller needing other scalar
     * adapters must call a two-argument form.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<RefreshAccountsMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<RefreshAccountsMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Calls the same composer as the three-argument overload with autoPersistQueries false and
     * withQueryDocument true, so the full minified document goes into the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A new map is built on each call, so a caller that changes it does not affect later
            // calls.
            val result = mutableMapOf<String, Any?>()
            result["bankId"] = bankId
            result["consentId"] = consentId
            return result
        }

        // Writes bankId as an Int and consentId as a String, matching $bankId: Int! and
        // $consentId: String! in QUERY_DOCUMENT; the names must match the variableName entries in
        // View's FIELDS.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeInt("bankId", bankId)
            it.writeString("consentId", consentId)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Fixed string that identifies this operation to the library, for example when a request is
     * composed without the query document.
     */
    override fun operationId(): String =
        "1d0a66e26a5cebaecf09ac94aa1d4f4584f61d0a730701b8a3541e3f84331c51"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No wrapping happens, because raw and wrapped data are both Data here.
     */
    override fun wrapData(data: Data?): Data? =
        data

    /**
     * Entry point of response reading; each reader call descends one level of the response tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }

    /**
     * Shared instance from the companion, so every call returns the same object.
     */
    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Two mutations are equal when both variables match, so repeated refreshes of the same bank
     * and consent compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RefreshAccountsMutation) return false
        if (bankId != other.bankId) return false
        if (consentId != other.consentId) return false
        return true
    }

    /**
     * Example: bankId=5 and consentId="a" give 31*5 + 97 = 252.
     */
    override fun hashCode(): Int {
        var result: Int = bankId.hashCode()
        result = 31 * result + consentId.hashCode()
        return result
    }

    override fun toString(): String = "RefreshAccountsMutation(bankId=$bankId, consentId=$consentId)"

    /**
     * Root of the response; view is nullable because its ResponseField is declared optional.
     */
    class Data(
        val view: View?
    ) : Operation.Data {
        /**
         * A null view is written as a null object, not skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(FIELDS[0], view?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Data) return false
            if (view != other.view) return false
            return true
        }

        /**
         * Kotlin's hashCode on a nullable receiver returns 0 when view is null.
         */
        override fun hashCode(): Int = view.hashCode()

        override fun toString(): String = "Data(view=$view)"

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                return Data(view = reader.readObject(FIELDS[0]) { reader1 ->
                    View.invoke(reader1)
                })
            }

            /**
             * Response name "view" is the alias that QUERY_DOCUMENT gives to the server field
             * openBankingMutation; it takes no arguments and may be null.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("view", "openBankingMutation", null, true, null)
            )
        }
    }

    class View(
        val __typename: String,
        val result: Result?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            it.writeObject(FIELDS[1], result?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is View) return false
            if (__typename != other.__typename) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            var hash: Int = __typename.hashCode()
            // A null result adds 0, so two Views with equal typenames and null results hash alike.
            hash = 31 * hash + (result?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String =
            "View(__typename=$__typename, result=$result)"

        companion object {
            /**
             * The refreshAccounts arguments are stored as Variable references named bankId and
             * consentId, which the library resolves from variables() rather than from literal
             * values.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "result",
                    "refreshAccounts",
                    mapOf<String, Any>(
                        "bankId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "bankId"
                        ),
                        "consentId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "consentId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The !! on __typename throws a NullPointerException when that field is missing, so
             * parsing fails instead of producing a View with no type name.
             */
            operator fun invoke(reader: ResponseReader): View = View(
                reader.readString(FIELDS[0])!!,
                reader.readObject(FIELDS[1]) { reader1 ->
                    Result.invoke(reader1)
                }
            )
        }
    }

    /**
     * Carries the concrete type name together with the fragment data read from the same response
     * object.
     */
    class Result(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            // Fragment fields go into the same writer as __typename, so they sit at the result
            // object's level rather than under a nested key.
            fragments.marshaller().marshal(it)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Result) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String =
            "Result(__typename=$__typename, fragments=$fragments)"

        class Fragments(
            val validBank: ValidBank
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // The ValidBank instance supplies its own marshaller, so this class writes none of
                // the fragment's fields itself.
                it.writeFragment(validBank.createMarshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || other !is Fragments) return false
                if (validBank != other.validBank) return false
                return true
            }

            override fun hashCode(): Int = validBank.hashCode()

            override fun toString(): String = "Fragments(validBank=$validBank)"

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The validBank fragment is read from the same object as the enclosing result
                    val optional: ValidBank? = reader.readFragment(FIELDS[0]) { reader1 ->
                        ValidBank.map(reader1)
                    }
                    // The !! throws a NullPointerException when readFragment yields null, so a
                    // result without the fragment fails to parse instead of giving a partial
                    // Result.
                    return Fragments(
                        validBank = optional!!
                    )
                }

                private val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Fragments.invoke gets the same reader, not a nested one. __typename is read first
             * and then the fragment fields from the same object.
             */
            operator fun invoke(reader: ResponseReader): Result = Result(
                reader.readString(FIELDS[0])!!,
                Fragments.invoke(reader)
            )

            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Returns the same name that the mutation declares in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "refreshAccounts"
        }

        /**
         * Minified once, when the companion is initialized. The aliases view and result are the
         * response names the FIELDS arrays use, and the validBank fragment lists the fields that
         * ValidBank.map reads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation refreshAccounts(\$bankId: Int!, \$consentId: String!) {\n" +
                "  view: openBankingMutation {\n" +
                "    __typename\n" +
                "    result: refreshAccounts(bankId: \$bankId, consentId: \$consentId) {\n" +
                "      __typename\n" +
                "      ...validBank\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment validBank on OpenBankingValidBankType {\n" +
                "  __typename\n" +
                "  aspspId\n" +
                "  aspspName\n" +
                "  bankName\n" +
                "  bic\n" +
                "  color\n" +
                "  consentId\n" +
                "  consentStatus\n" +
                "  createDate\n" +
                "  expirationDate\n" +
                "  expirationDateTime\n" +
                "  icon\n" +
                "  lastAccessDate\n" +
                "  lastAccessDateTime\n" +
                "  isExpired\n" +
                "  accountSummedTotals {\n" +
                "    __typename\n" +
                "    accountKey\n" +
                "    accountNumber\n" +
                "    amount\n" +
                "    availableAmount\n" +
                "    currency\n" +
                "    isBlocked\n" +
                "  }\n" +
                "}"
        )
    }
}
