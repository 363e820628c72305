/*
 * Defines a GraphQL query that fetches the business debit cards for one account key through the
 * Apollo runtime. It can build the request body from a minified query document and a single
 * variable, accountKey. It parses the response into a tree of Data, then AccountsView, then a list
 * of BusinessCard, with each card's fields carried by a BusinessDebitCardInfo fragment. Each
 * nested type has a companion read that uses the same ResponseField selections as its marshaller.
 * Reading and writing therefore visit the fields in the same order.
 */
package app.cards.activation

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
import app.fragment3.BusinessDebitCardInfo
import okio.ByteString
import app.banking.input.GraphType
import java.util.LinkedHashMap

/**
 * The query's identity is its accountKey alone. The type parameters make the parsed data and the
 * wrapped data the same Data type.
 */
class GetBusinessCardsQuery(val accountKey: Long) :
    Query<GetBusinessCardsQuery.Data, GetBusinessCardsQuery.Data, Operation.Variables> {
    /**
     * Every other parse overload ends up here. SimpleOperationResponseParser reads the JSON from
     * the source and maps it with responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBusinessCardsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the source-based overload can parse them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBusinessCardsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both adapter-free overloads fall back to ScalarTypeAdapters.DEFAULT for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBusinessCardsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBusinessCardsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Matches the three-argument overload below with autoPersistQueries false and
     * withQueryDocument true. The body therefore carries the full query text rather than relying
     * on a persisted id.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Returns the same constant identifier for every instance, whatever its accountKey.
     */
    override fun operationId(): String {
        return "d56a94c14d8fe01c84a45a866fe5e3ca73419eb447b63f6a27dd7fc6eaccd500"
    }

    override fun queryDocument(): String {
        return document
    }

    /**
     * No wrapping is done; the parsed Data is handed back as is, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Entry point for parsing: each response is read starting from Data.read, which descends into
     * AccountsView and BusinessCard.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data.read(responseReader) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return operationName
    }

    /**
     * Same flags as the no-argument version but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller choose between sending the document, an automatic persisted query, or both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters
        )
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A LinkedHashMap keeps the variables in insertion order; here it only ever holds the
            // single accountKey entry.
            val valueMap = LinkedHashMap<String, Any>()
            valueMap["accountKey"] = accountKey
            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            // Written as a custom scalar of type LONGGRAPHTYPE, matching the $accountKey:
            // LongGraphType! declaration in the document.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey)
            }
        }
    }

    /**
     * Root of the response. accountsView is declared optional in selections, so a response without
     * it yields Data with a null accountsView rather than an error.
     */
    class Data(accountsView: AccountsView?) : Operation.Data {
        val accountsView: AccountsView?

        init {
            this.accountsView = accountsView
        }

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes a null object when accountsView is null, mirroring how read accepts a missing
            // field.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    selections[0],
                    if (accountsView != null) accountsView.marshaller() else null
                )
            }
        }

        override fun toString(): String {
            return "Data(" +
                    "accountsView=" + accountsView +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other
            // Null-aware comparison. Two Data objects that both have a null accountsView are
            // equal, and this agrees with hashCode returning 0 for them.
            if (if (accountsView == null) that.accountsView != null else accountsView != that.accountsView) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return if (accountsView == null) 0 else accountsView.hashCode()
        }

        companion object {
            /**
             * The trailing true marks the field as optional. The null arguments mean no field
             * arguments and no type conditions.
             */
            private val selections = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "accountsView",
                    "accountsView",
                    null,
                    true,
                    null
                )
            )

            /**
             * Delegates the nested object to AccountsView.read. If the field is absent, the lambda
             * is not used and the result is null.
             */
            fun read(reader: ResponseReader): Data {
                return Data(

                    reader.readObject(selections[0]
                    ) { reader -> AccountsView.read(reader) })
            }
        }
    }

    /**
     * The getBusinessCards list itself may be null, and so may each of its entries; both levels of
     * nullability are kept through read, marshaller, equals and hashCode.
     */
    class AccountsView(__typename: String, getBusinessCards: List<BusinessCard?>?) {
        val __typename: String
        val getBusinessCards: List<BusinessCard?>?

        init {
            this.__typename = __typename
            this.getBusinessCards = getBusinessCards
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(selections[0], __typename)
                // Serialises the card list against selections[1], the field that carries the
                // accountKey argument.
                writer.writeList(
                    selections[1],
                    getBusinessCards
                ) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            // A null card is written as a null list element, so list positions
                            // survive a round trip.
                            listItemWriter.writeObject(if (item != null) item.marshaller else null)
                        }
                    }
                }
            }
        }

        override fun toString(): String {
            return "AccountsView(" +
                    "__typename=" + __typename + ", " +
                    "getBusinessCards=" + getBusinessCards +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is AccountsView) {
                return false
            }
            val that = other
            if (!__typename.equals(that.__typename)) {
                return false
            }
            // A null list equals only another null list. Otherwise list equality compares the
            // cards in order using BusinessCard.equals.
            if (if (getBusinessCards == null) that.getBusinessCards != null else !getBusinessCards.equals(
                    that.getBusinessCards
                )
            ) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-based combination. With a null list the result is just
            // __typename.hashCode() * 31.
            return __typename.hashCode() * 31 +
                    (if (getBusinessCards == null) 0 else getBusinessCards.hashCode())
        }

        companion object {
            /**
             * The getBusinessCards selection passes its accountKey argument as a reference to the
             * operation variable named accountKey, not as a literal value.
             */
            private val selections = arrayOf<ResponseField>(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "getBusinessCards",
                    "getBusinessCards",
                    mapOf<String, Any>("accountKey" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "accountKey"
                    ),
                    ),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): AccountsView {
                // __typename is declared non-optional, and the !! turns a missing value into a
                // NullPointerException during parsing.
                val __typename: String = reader.readString(selections[0])!!
                // Each list element is read as an object through BusinessCard.read. The element
                // type allows nulls, so null entries stay in place.
                val getBusinessCards: List<BusinessCard?>? = reader.readList(
                    selections[1]
                ) { listItemReader ->
                    listItemReader.readObject { reader -> BusinessCard.read(reader) }
                }
                return AccountsView(__typename, getBusinessCards)
            }
        }
    }

    /**
     * A card is only its __typename plus the fragment holder. All card details live inside
     * fragments.businessDebitCardInfo.
     */
    class BusinessCard(val __typename: String, val fragments: Fragments) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(selections[0], __typename)
                // The fragment marshals into the same writer as __typename, so its fields appear
                // flat on the card object and not under a nested key.
                fragments.marshaller.marshal(writer)
            }

        override fun toString(): String {
            return "GetBusinessCard(" +
                    "__typename=" + __typename + ", " +
                    "fragments=" + fragments +
                    ")"

        }

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is BusinessCard) {
                return false
            }
            val that = other
            if (!__typename.equals(that.__typename)) {
                return false
            }
            if (fragments != that.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        /**
         * Holds the one fragment spread on the card. Equality and hashCode are delegated entirely
         * to BusinessDebitCardInfo.
         */
        class Fragments(val businessDebitCardInfo: BusinessDebitCardInfo) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller.invoke { writer -> writer.writeFragment(businessDebitCardInfo.marshaller()) }

            override fun toString(): String {
                return "Fragments(" +
                        "businessDebitCardInfo=" + businessDebitCardInfo +
                        ")"
            }

            override fun equals(obj: Any?): Boolean {
                if (obj === this) {
                    return true
                }
                if (obj !is Fragments) {
                    return false
                }
                val that: Fragments = obj
                if (businessDebitCardInfo != that.businessDebitCardInfo) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return businessDebitCardInfo.hashCode()
            }

            companion object {
                /**
                 * A fragment selection keyed on __typename with no type conditions.
                 */
                private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                // The fragment's fields are read from the same object as the enclosing card
                fun read(reader: ResponseReader): Fragments {
                    // The !! means a null fragment result from readFragment raises a
                    // NullPointerException instead of producing a card without details.
                    val businessDebitCardInfo: BusinessDebitCardInfo = reader.readFragment(
                        selections[0]
                    ) { reader -> BusinessDebitCardInfo.Companion.map(reader) }!!
                    return Fragments(businessDebitCardInfo)
                }
            }
        }

        companion object {
            private val selections: Array<ResponseField> = arrayOf<ResponseField>(

                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)

            )

            /**
             * Reads __typename first, then hands the same reader to Fragments.read, matching the
             * order used by marshaller.
             */
            fun read(reader: ResponseReader): BusinessCard {
                val __typename: String = reader.readString(selections[0])!!
                val fragments = Fragments.read(reader)
                return BusinessCard(__typename, fragments)
            }
        }
    }

    companion object {

        /**
         * Built once, when the companion is initialised. The escaped \$ yields a literal
         * $accountKey in the GraphQL text rather than a Kotlin string template.
         */
        private val document: String = QueryDocumentMinifier.minify(
            "query getBusinessCards(\$accountKey: LongGraphType!) {\n" +
                "  accountsView {\n" +
                "    __typename\n" +
                "    getBusinessCards(accountKey: \$accountKey) {\n" +
                "      __typename\n" +
                "      ...BusinessDebitCardInfo\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment BusinessDebitCardInfo on BusinessDebitCardInfoType {\n" +
                "  __typename\n" +
                "  card {\n" +
                "    __typename\n" +
                "    cardId\n" +
                "    cardTypeEnum\n" +
                "    cardName\n" +
                "    lastFour\n" +
                "    expDate\n" +
                "    expiresIn\n" +
                "    isExpired\n" +
                "    isBlocked\n" +
                "    icon\n" +
                "    isDigitalCard\n" +
                "    typeName\n" +
                "    pan2\n" +
                "    readyForActivation\n" +
                "    nameOnCard\n" +
                "  }\n" +
                "}"
        )

        /**
         * Names the operation getBusinessCards, the same name declared in the document's query
         * line.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "getBusinessCards"
            }
        }
    }

    override fun toString(): String {
        return "GetBusinessCardsQuery(" +
                "accountKey=" + accountKey +
                ")"
    }

    /**
     * Two queries are equal whenever their accountKey values match. For example, two instances
     * built with accountKey 42 compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GetBusinessCardsQuery) {
            return false
        }
        val that = other
        if (accountKey != that.accountKey) {
            return false
        }
        return true
    }

    /**
     * Uses Long.hashCode, so it stays consistent with equals, which compares only accountKey.
     */
    override fun hashCode(): Int {
        return accountKey.hashCode()
    }

}
