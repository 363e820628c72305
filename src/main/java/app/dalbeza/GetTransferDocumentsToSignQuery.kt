/*
 * Describes one GraphQL query that searches for signable transfer documents using optional
 * filters, and turns the JSON reply into nested immutable result classes. The constructor values
 * flow into variablesInstance, which lists them in valueMap and writes them through its marshaller
 * when composeRequestBody builds the request around QUERY_DOCUMENT. On reply, parse hands the
 * source to the Apollo response parser, which calls responseFieldMapper. ResponseMapper starts at
 * Data.FACTORY, and each mapper reads its own FIELDS array by index while descending through
 * SignableObjectsView, Items and the list element types. Each result class also has a marshaller
 * that writes the same FIELDS back in the same order.
 */
package app.dalbeza

import app.banking.input.GraphType
import app.banking.input.PaymentCategory
import app.fragment3.SignRowObject
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * Holds the variables of one request. take is required and is always sent, while each Input is
 * sent only when it is defined, so Input.absent() leaves that filter out of the request. equals,
 * hashCode and toString cover all ten constructor values.
 */
class GetTransferDocumentsToSignQuery(
    val lastItemKey: Input<Long>,
    val take: Int,
    val beneficiareName: Input<String>,
    val nomination: Input<String>,
    val senderAcctKey: Input<Long>,
    val docType: Input<String>,
    val dateFrom: Input<Date>,
    val dateTo: Input<Date>,
    val amountFrom: Input<BigDecimal>,
    val amountTo: Input<BigDecimal>
) : Query<GetTransferDocumentsToSignQuery.Data, GetTransferDocumentsToSignQuery.Data, Operation.Variables> {
    /**
     * Main parse path that the other three overloads lead into: the library parser reads the JSON
     * and calls responseFieldMapper to build Data.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferDocumentsToSignQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so the overload above can read them as a
     * BufferedSource.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferDocumentsToSignQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT for custom scalars; callers that registered their
     * own adapters must use the two-argument overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTransferDocumentsToSignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the same default-adapter fallback, then goes through the ByteString-to-Buffer overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTransferDocumentsToSignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as composeRequestBody(ScalarTypeAdapters.DEFAULT): persisted-query mode is off and the
     * full query text is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Returns OPERATION_ID as it is; the id does not depend on the variables, so every instance
     * shares it.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Response data needs no wrapping, so the parsed Data is returned as it came, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns a new ResponseMapper on each call; it holds no state and only delegates to
     * Data.FACTORY.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

    /**
     * Always the same variablesInstance, whose methods read this query's constructor values when
     * they are called.
     */
    override fun variables(): Operation.Variables = variablesInstance

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Full-control overload: the caller chooses persisted-query mode, whether the query text is
     * sent, and which scalar adapters encode the custom-typed variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Sends the full query text with persisted-query mode off, using the adapters the caller
     * passes in; the no-argument overload is this call with DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * One Variables object per query, built from an anonymous class that captures the constructor
     * values; the field is marked transient so Java serialization skips it.
     */
    @Transient
    private val variablesInstance = object : Operation.Variables() {
        // Builds the variable map in declaration order, since LinkedHashMap keeps insertion order.
        // An absent Input adds no key, while a defined Input with a null value adds its key mapped
        // to null. For example, if only take = 20 and dateFrom are given, the map has two keys,
        // take then dateFrom.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            if (lastItemKey.defined) {
                result["lastItemKey"] = lastItemKey.value
            }
            // take is a plain Int and the query declares it Int!, so it is added without a defined
            // check.
            result["take"] = take
            if (beneficiareName.defined) {
                result["beneficiareName"] = beneficiareName.value
            }
            if (nomination.defined) {
                result["nomination"] = nomination.value
            }
            if (senderAcctKey.defined) {
                result["senderAcctKey"] = senderAcctKey.value
            }
            if (docType.defined) {
                result["docType"] = docType.value
            }
            if (dateFrom.defined) {
                result["dateFrom"] = dateFrom.value
            }
            if (dateTo.defined) {
                result["dateTo"] = dateTo.value
            }
            if (amountFrom.defined) {
                result["amountFrom"] = amountFrom.value
            }
            if (amountTo.defined) {
                result["amountTo"] = amountTo.value
            }
            return result
        }

        // Writes the same variables as valueMap, in the same order and under the same defined
        // checks; when a variable is added, change both places together. Custom scalars go through
        // writeCustom with the GraphType entry that matches the type declared for that variable in
        // QUERY_DOCUMENT, and that entry picks the scalar adapter that encodes the value.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (lastItemKey.defined) {
                    // lastItemKey and senderAcctKey are declared as LongGraphType in the query
                    // text, so both are written as the LONGGRAPHTYPE custom type.
                    writer.writeCustom("lastItemKey", GraphType.LONGGRAPHTYPE, lastItemKey.value)
                }
                writer.writeInt("take", take)
                if (beneficiareName.defined) {
                    writer.writeString("beneficiareName", beneficiareName.value)
                }
                if (nomination.defined) {
                    writer.writeString("nomination", nomination.value)
                }
                if (senderAcctKey.defined) {
                    writer.writeCustom("senderAcctKey", GraphType.LONGGRAPHTYPE, senderAcctKey.value)
                }
                if (docType.defined) {
                    writer.writeString("docType", docType.value)
                }
                if (dateFrom.defined) {
                    // Both date bounds use DATETIMEOFFSET and both amount bounds use DECIMAL,
                    // which matches the DateTimeOffset and Decimal types declared for them in
                    // QUERY_DOCUMENT.
                    writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
                }
                if (dateTo.defined) {
                    writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
                }
                if (amountFrom.defined) {
                    writer.writeCustom("amountFrom", GraphType.DECIMAL, amountFrom.value)
                }
                if (amountTo.defined) {
                    writer.writeCustom("amountTo", GraphType.DECIMAL, amountTo.value)
                }
            }
        }
    }

    /**
     * Root of the parsed result; signableObjectsView is declared nullable, so a null in the reply
     * gives a Data with a null view instead of a failure.
     */
    class Data(
        val signableObjectsView: SignableObjectsView?
    ) : Operation.Data {
        /**
         * Writes the root object back; a null view is passed to writeObject as a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(FIELDS[0], signableObjectsView?.marshaller())
            }
        }

        /**
         * Compares only signableObjectsView, which in turn compares its nested classes through
         * their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (signableObjectsView != other.signableObjectsView) return false
            return true
        }

        /**
         * A null view hashes to 0.
         */
        override fun hashCode(): Int = signableObjectsView?.hashCode() ?: 0

        override fun toString(): String = "Data(signableObjectsView=$signableObjectsView)"

        companion object {
            /**
             * Shared stateless mapper that ResponseMapper uses to start reading a reply.
             */
            val FACTORY = DataMapper()

            /**
             * A single nullable object field; both DataMapper and the marshaller refer to it as
             * index 0.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )
        }

        class DataMapper {
            /**
             * Reads the nested object through SignableObjectsView.FACTORY; readObject calls the
             * lambda only when the value is not null.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    signableObjectsView = reader.readObject(FIELDS[0]) { reader ->
                        SignableObjectsView.FACTORY.map(reader)
                    }
                )
            }
        }
    }

    /**
     * Wrapper level whose only data, apart from its typename, is the aliased search result exposed
     * as items.
     */
    class SignableObjectsView(
        val typename: String,
        val items: Items?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObjectsView) return false
            if (typename != other.typename) return false
            if (items != other.items) return false
            return true
        }

        /**
         * With typename hash h and items null, the result is h * 31 + 0.
         */
        override fun hashCode(): Int {
            val i1 = typename.hashCode() * 31
            val b1 = items
            return i1 + (b1?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "SignableObjectsView(__typename=$typename, items=$items)"

        class SignableObjectsViewMapper {
            fun map(reader: ResponseReader): SignableObjectsView {
                // __typename is declared non-null, so a null here makes the !! throw a
                // NullPointerException and the whole parse fails.
                val typename = reader.readString(FIELDS[0])!!
                // The reader looks up the response name items, which is the alias used in
                // QUERY_DOCUMENT, not the field name searchSignableTransfers.
                val items = reader.readObject(FIELDS[1]) { reader ->
                    Items.FACTORY.map(reader)
                }
                return SignableObjectsView(typename = typename, items = items)
            }
        }

        /**
         * Writes fields in FIELDS order; a null items is written as a null object.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], items?.marshaller())
            }
        }

        companion object {
            val FACTORY = SignableObjectsViewMapper()

            /**
             * Index 0 is __typename and index 1 is the aliased search. Its argument map repeats
             * the filter object from QUERY_DOCUMENT, and each entry names the query variable that
             * supplies it, so a change to the filter must be made in both places with the same
             * variable names.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "items",
                    "searchSignableTransfers",
                    mapOf(
                        "filter" to mapOf(
                            "lastItemKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "lastItemKey"
                            ),
                            "take" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "take"
                            ),
                            "beneficiareName" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "beneficiareName"
                            ),
                            "nomination" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "nomination"
                            ),
                            "senderAcctKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "senderAcctKey"
                            ),
                            "docType" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "docType"
                            ),
                            "dateFrom" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "dateFrom"
                            ),
                            "dateTo" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "dateTo"
                            ),
                            "amountFrom" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "amountFrom"
                            ),
                            "amountTo" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "amountTo"
                            )
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * One page of search results: a count, totals with their currency, a print link, the signature
     * levels and the documents themselves. Every field except typename may be null, and each list
     * may also contain null elements.
     */
    class Items(
        val typename: String,
        val quantity: Int?,
        val totalAmounts: List<TotalAmount?>?,
        val printUrl: String?,
        val signLevels: List<SignLevel?>?,
        val signableObjects: List<SignableObject?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Items) return false
            if (typename != other.typename) return false
            if (quantity != other.quantity) return false
            if (totalAmounts != other.totalAmounts) return false
            if (printUrl != other.printUrl) return false
            if (signLevels != other.signLevels) return false
            if (signableObjects != other.signableObjects) return false
            return true
        }

        /**
         * Same 31-based chain over six fields, with each null field adding 0. Lists add their
         * element-wise hashCode, so two Items whose lists have equal contents hash alike.
         */
        override fun hashCode(): Int {
            var i1 = typename.hashCode() * 31
            i1 = (i1 + (quantity?.hashCode() ?: 0)) * 31
            i1 = (i1 + (totalAmounts?.hashCode() ?: 0)) * 31
            i1 = (i1 + (printUrl?.hashCode() ?: 0)) * 31
            i1 = (i1 + (signLevels?.hashCode() ?: 0)) * 31
            return i1 + (signableObjects?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "Items(__typename=$typename, quantity=$quantity, " +
                    "totalAmounts=$totalAmounts, printUrl=$printUrl, " +
                    "signLevels=$signLevels, signableObjects=$signableObjects)"

        class ItemsMapper {
            /**
             * Reads strictly by FIELDS index 0 to 5. Each list element is read as an object and
             * mapped by that element type's FACTORY, and null elements stay null.
             */
            fun map(reader: ResponseReader): Items {
                val typename = reader.readString(FIELDS[0])!!
                val quantity = reader.readInt(FIELDS[1])
                val totalAmounts = reader.readList(FIELDS[2]) { reader ->
                    reader.readObject { reader ->
                        TotalAmount.FACTORY.map(reader)
                    }
                }
                // Kept locally as urlToPrint but passed on as the printUrl property.
                val urlToPrint = reader.readString(FIELDS[3])
                val signLevels = reader.readList(FIELDS[4]) { reader ->
                    reader.readObject { reader ->
                        SignLevel.FACTORY.map(reader)
                    }
                }
                val signableObjects = reader.readList(FIELDS[5]) { reader ->
                    reader.readObject { reader ->
                        SignableObject.FACTORY.map(reader)
                    }
                }
                return Items(
                    typename = typename,
                    quantity = quantity,
                    totalAmounts = totalAmounts,
                    printUrl = urlToPrint,
                    signLevels = signLevels,
                    signableObjects = signableObjects
                )
            }
        }

        /**
         * Mirrors ItemsMapper with the same indices in the same order. A null list reaches the
         * lambda as null, so the forEach is skipped, and null elements are written as null
         * objects.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeInt(FIELDS[1], quantity)
                writer.writeList(FIELDS[2], totalAmounts) { list, listItemWriter ->
                    list?.forEach { totalAmount ->
                        listItemWriter.writeObject(totalAmount?.marshaller())
                    }
                }
                writer.writeString(FIELDS[3], printUrl)
                writer.writeList(FIELDS[4], signLevels) { list, listItemWriter ->
                    list?.forEach { signLevel ->
                        listItemWriter.writeObject(signLevel?.marshaller())
                    }
                }
                writer.writeList(FIELDS[5], signableObjects) { list, listItemWriter ->
                    list?.forEach { signableObject ->
                        listItemWriter.writeObject(signableObject?.marshaller())
                    }
                }
            }
        }

        companion object {
            val FACTORY = ItemsMapper()

            /**
             * ItemsMapper and the marshaller both refer to these entries by fixed index, so
             * reordering them changes what every index means in both places.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("quantity", "quantity", null, true, null),
                ResponseField.forList("totalAmounts", "totalAmounts", null, true, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forList("signLevels", "signLevels", null, true, null),
                ResponseField.forList("signableObjects", "signableObjects", null, true, null)
            )
        }
    }

    /**
     * One total: an amount decoded as BigDecimal through the DECIMAL custom scalar, paired with a
     * currency string.
     */
    class TotalAmount(
        val typename: String,
        val amount: BigDecimal?,
        val currency: String?
    ) {
        /**
         * BigDecimal equality includes scale, so amounts of 10.0 and 10.00 make two TotalAmount
         * values unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TotalAmount) return false
            if (typename != other.typename) return false
            if (amount != other.amount) return false
            if (currency != other.currency) return false
            return true
        }

        /**
         * For typename hash h, amount hash a and a null currency, the result is (h * 31 + a) * 31
         * + 0.
         */
        override fun hashCode(): Int {
            var i1 = typename.hashCode() * 31
            i1 = (i1 + (amount?.hashCode() ?: 0)) * 31
            return i1 + (currency?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "TotalAmount(__typename=$typename, amount=$amount, currency=$currency)"

        class TotalAmountMapper {
            fun map(reader: ResponseReader): TotalAmount {
                val typename = reader.readString(FIELDS[0])!!
                // The cast works because entry 1 was built with forCustomType; if that entry
                // became another kind, the cast would throw ClassCastException.
                val amount = reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)
                val curr = reader.readString(FIELDS[2])
                return TotalAmount(typename = typename, amount = amount, currency = curr)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                // Uses the same CustomTypeField cast as the mapper, so the DECIMAL adapter encodes
                // the amount; a null amount is written as null.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, amount)
                writer.writeString(FIELDS[2], currency)
            }
        }

        companion object {
            val FACTORY = TotalAmountMapper()

            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )
        }
    }

    /**
     * One signature level from the search result: a text key, a level code, a description and an
     * integer orderCode, all nullable except typename.
     */
    class SignLevel(
        val typename: String,
        val descriptionKey: String?,
        val level: String?,
        val levelDescription: String?,
        val orderCode: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignLevel) return false
            if (typename != other.typename) return false
            if (descriptionKey != other.descriptionKey) return false
            if (level != other.level) return false
            if (levelDescription != other.levelDescription) return false
            if (orderCode != other.orderCode) return false
            return true
        }

        /**
         * For hashes h, d, l, ld and orderCode = 2, the result is (((h * 31 + d) * 31 + l) * 31 +
         * ld) * 31 + 2, because Int hashes to its own value.
         */
        override fun hashCode(): Int {
            var i1 = typename.hashCode() * 31
            i1 = (i1 + (descriptionKey?.hashCode() ?: 0)) * 31
            i1 = (i1 + (level?.hashCode() ?: 0)) * 31
            i1 = (i1 + (levelDescription?.hashCode() ?: 0)) * 31
            return i1 + (orderCode?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "SignLevel(__typename=$typename, descriptionKey=$descriptionKey, " +
                    "level=$level, levelDescription=$levelDescription, orderCode=$orderCode)"

        class SignLevelMapper {
            /**
             * Plain scalar reads in FIELDS order; only __typename is forced non-null.
             */
            fun map(reader: ResponseReader): SignLevel {
                val typename = reader.readString(FIELDS[0])!!
                val descriptionKey = reader.readString(FIELDS[1])
                val level = reader.readString(FIELDS[2])
                val levelDescription = reader.readString(FIELDS[3])
                val orderCode = reader.readInt(FIELDS[4])
                return SignLevel(
                    typename = typename, descriptionKey = descriptionKey, level = level,
                    levelDescription = levelDescription, orderCode = orderCode
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeString(FIELDS[1], descriptionKey)
                writer.writeString(FIELDS[2], level)
                writer.writeString(FIELDS[3], levelDescription)
                writer.writeInt(FIELDS[4], orderCode)
            }
        }

        companion object {
            val FACTORY = SignLevelMapper()

            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("descriptionKey", "descriptionKey", null, true, null),
                ResponseField.forString("level", "level", null, true, null),
                ResponseField.forString("levelDescription", "levelDescription", null, true, null),
                ResponseField.forInt("orderCode", "orderCode", null, true, null)
            )
        }
    }

    /**
     * One signable document: an input date, number and key, a category, source and beneficiary
     * accounts, a beneficiary name, an amount and currency, a print link, purpose text, a cancel
     * permission and its sign rows. docKey and amount both arrive as DECIMAL and inpDate as
     * DATETIMEOFFSET.
     */
    class SignableObject(
        val typename: String,
        val inpDate: Date?,
        val docNo: String?,
        val docKey: BigDecimal?,
        val documentType: PaymentCategory?,
        val sourceAccountNumber: String?,
        val beneficiaryAccountNumber: String?,
        val beneficiaryName: String?,
        val amount: BigDecimal?,
        val ccy: String?,
        val printUrl: String?,
        val nomination: String?,
        val permission: Permission?,
        val signRows: List<SignRow?>?
    ) {
        /**
         * Compares all fourteen properties. inpDate is compared through Date.equals, which uses
         * the millisecond value, and docKey and amount through BigDecimal.equals, which also
         * compares scale.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObject) return false
            if (typename != other.typename) return false
            if (inpDate != other.inpDate) return false
            if (docNo != other.docNo) return false
            if (docKey != other.docKey) return false
            if (documentType != other.documentType) return false
            if (sourceAccountNumber != other.sourceAccountNumber) return false
            if (beneficiaryAccountNumber != other.beneficiaryAccountNumber) return false
            if (beneficiaryName != other.beneficiaryName) return false
            if (amount != other.amount) return false
            if (ccy != other.ccy) return false
            if (printUrl != other.printUrl) return false
            if (nomination != other.nomination) return false
            if (permission != other.permission) return false
            if (signRows != other.signRows) return false
            return true
        }

        /**
         * Same 31-based chain across fourteen properties, with Int overflow wrapping. For example,
         * if only typename (hash h) and docNo (hash d) are non-null, the result is ((h * 31 + 0) *
         * 31 + d) * 31^11, with 0 added after each later multiplication.
         */
        override fun hashCode(): Int {
            var i1 = typename.hashCode() * 31
            i1 = (i1 + (inpDate?.hashCode() ?: 0)) * 31
            i1 = (i1 + (docNo?.hashCode() ?: 0)) * 31
            i1 = (i1 + (docKey?.hashCode() ?: 0)) * 31
            i1 = (i1 + (documentType?.hashCode() ?: 0)) * 31
            i1 = (i1 + (sourceAccountNumber?.hashCode() ?: 0)) * 31
            i1 = (i1 + (beneficiaryAccountNumber?.hashCode() ?: 0)) * 31
            i1 = (i1 + (beneficiaryName?.hashCode() ?: 0)) * 31
            i1 = (i1 + (amount?.hashCode() ?: 0)) * 31
            i1 = (i1 + (ccy?.hashCode() ?: 0)) * 31
            i1 = (i1 + (printUrl?.hashCode() ?: 0)) * 31
            i1 = (i1 + (nomination?.hashCode() ?: 0)) * 31
            i1 = (i1 + (permission?.hashCode() ?: 0)) * 31
            return i1 + (signRows?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "SignableObject(__typename=$typename, inpDate=$inpDate, " +
                    "docNo=$docNo, docKey=$docKey, documentType=$documentType, " +
                    "sourceAccountNumber=$sourceAccountNumber, " +
                    "beneficiaryAccountNumber=$beneficiaryAccountNumber, " +
                    "beneficiaryName=$beneficiaryName, amount=$amount, ccy=$ccy, " +
                    "printUrl=$printUrl, nomination=$nomination, " +
                    "permission=$permission, signRows=$signRows)"

        class SignableObjectMapper {
            fun map(reader: ResponseReader): SignableObject {
                val typename = reader.readString(FIELDS[0])!!
                // inpDate, docKey and amount go through the same CustomTypeField cast, so the
                // entries at indices 1, 3 and 8 must stay custom-type fields.
                val inpDate = reader.readCustomType<Date>(FIELDS[1] as ResponseField.CustomTypeField)
                val docNo = reader.readString(FIELDS[2])
                val docKey = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField)
                // documentType is declared as an enum field but read as its raw string, then
                // converted with PaymentCategory.fromRawValue. A null string gives a null
                // documentType, and fromRawValue is not called.
                val documentTypeStr = reader.readString(FIELDS[4])
                val documentType = documentTypeStr?.let {
                    PaymentCategory.fromRawValue(documentTypeStr)
                }
                val sourceAccountNumber = reader.readString(FIELDS[5])
                val beneficiaryAccountNumber = reader.readString(FIELDS[6])
                val beneficiaryName = reader.readString(FIELDS[7])
                val amount = reader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField)
                val ccy = reader.readString(FIELDS[9])
                val printUrl = reader.readString(FIELDS[10])
                val nomination = reader.readString(FIELDS[11])
                // permission is a nested nullable object that is mapped only when it is present.
                val permission = reader.readObject(FIELDS[12]) { reader ->
                    Permission.FACTORY.map(reader)
                }
                // Each sign row is read as an object and passed to SignRow.FACTORY, which reads
                // both the typename and the fragment from that same object.
                val signRows = reader.readList(FIELDS[13]) { reader ->
                    reader.readObject { reader ->
                        SignRow.FACTORY.map(reader)
                    }
                }
                return SignableObject(
                    typename = typename, inpDate = inpDate, docNo = docNo, docKey = docKey,
                    documentType = documentType, sourceAccountNumber = sourceAccountNumber,
                    beneficiaryAccountNumber = beneficiaryAccountNumber,
                    beneficiaryName = beneficiaryName, amount = amount, ccy = ccy,
                    printUrl = printUrl, nomination = nomination, permission = permission,
                    signRows = signRows
                )
            }
        }

        /**
         * Writes back in FIELDS order. documentType is written as its rawValue, so reading and
         * then writing gives the string form again.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, inpDate)
                writer.writeString(FIELDS[2], docNo)
                writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, docKey)
                writer.writeString(FIELDS[4], documentType?.rawValue)
                writer.writeString(FIELDS[5], sourceAccountNumber)
                writer.writeString(FIELDS[6], beneficiaryAccountNumber)
                writer.writeString(FIELDS[7], beneficiaryName)
                writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, amount)
                writer.writeString(FIELDS[9], ccy)
                writer.writeString(FIELDS[10], printUrl)
                writer.writeString(FIELDS[11], nomination)
                writer.writeObject(FIELDS[12], permission?.marshaller())
                writer.writeList(FIELDS[13], signRows) { list, listItemWriter ->
                    list?.forEach { signRow ->
                        listItemWriter.writeObject(signRow?.marshaller())
                    }
                }
            }
        }

        companion object {
            val FACTORY = SignableObjectMapper()

            /**
             * Indices 1, 3 and 8 are custom types that the mapper and the marshaller both cast to
             * CustomTypeField. Index 4 is declared as an enum, although the mapper reads it with
             * readString.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("inpDate", "inpDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forEnum("documentType", "documentType", null, true, null),
                ResponseField.forString("sourceAccountNumber", "sourceAccountNumber", null, true, null),
                ResponseField.forString("beneficiaryAccountNumber", "beneficiaryAccountNumber", null, true, null),
                ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forList("signRows", "signRows", null, true, null)
            )
        }
    }

    /**
     * Permission flags for one document; the only flag is canCancel, which may be null.
     */
    class Permission(
        val typename: String,
        val canCancel: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Permission) return false
            if (typename != other.typename) return false
            if (canCancel != other.canCancel) return false
            return true
        }

        /**
         * On the JVM a Boolean hashes to 1231 for true and 1237 for false, so canCancel = true
         * gives h * 31 + 1231 and null gives h * 31.
         */
        override fun hashCode(): Int {
            val i1 = typename.hashCode() * 31
            return i1 + (canCancel?.hashCode() ?: 0)
        }

        override fun toString(): String = "Permission(__typename=$typename, canCancel=$canCancel)"

        class PermissionMapper {
            fun map(reader: ResponseReader): Permission {
                val typename = reader.readString(FIELDS[0])!!
                // readBoolean gives null for a JSON null, and canCancel keeps that null.
                val canCancel = reader.readBoolean(FIELDS[1])
                return Permission(typename = typename, canCancel = canCancel)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeBoolean(FIELDS[1], canCancel)
            }
        }

        companion object {
            val FACTORY = PermissionMapper()

            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null)
            )
        }
    }

    /**
     * One sign row: its typename plus the SignRowObject fragment read from the same JSON object,
     * held in Fragments.
     */
    class SignRow(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignRow) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * fragments is non-null, so its hash is added directly: h * 31 + f.
         */
        override fun hashCode(): Int = typename.hashCode() * 31 + fragments.hashCode()

        override fun toString(): String =
            "SignRow(__typename=$typename, fragments=$fragments)"

        class SignRowMapper {
            fun map(reader: ResponseReader): SignRow {
                // The typename is read as index 0, and then the fragment is read from the same
                // reader, not from a nested object.
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.FACTORY.map(reader)
                return SignRow(typename = typename, fragments = fragments)
            }
        }

        /**
         * Writes the typename and then lets the fragment marshaller write its own fields into the
         * same writer, so they stay flat on the row object.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the single SignRowObject fragment as a non-null value, so a row whose fragment
         * comes back null cannot be built.
         */
        class Fragments(val signRowObject: SignRowObject) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (signRowObject != other.signRowObject) return false
                return true
            }

            override fun hashCode(): Int = signRowObject.hashCode()

            override fun toString(): String = "Fragments(signRowObject=$signRowObject)"

            class FragmentsMapper {
                fun map(reader: ResponseReader): Fragments {
                    // readFragment uses the forFragment entry on __typename, and the !! means a
                    // null result throws NullPointerException instead of producing a row without
                    // its fragment.
                    val signRowObject = reader.readFragment<SignRowObject>(FIELDS[0]) { reader ->
                        SignRowObject.map(reader)
                    }!!
                    return Fragments(signRowObject = signRowObject)
                }
            }

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(signRowObject.marshaller())
                }
            }

            companion object {
                val FACTORY = FragmentsMapper()

                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Shared stateless mapper that SignableObjectMapper uses for each sign-row element.
             */
            val FACTORY = SignRowMapper()

            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Entry point the library reaches through responseFieldMapper(); it only delegates to
     * Data.FACTORY.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.FACTORY.map(responseReader)
    }

    /**
     * Equal only when all ten constructor values are equal; each Input is compared with its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTransferDocumentsToSignQuery) {
            return false
        }
        if (lastItemKey != other.lastItemKey) return false
        if (take != other.take) return false
        if (beneficiareName != other.beneficiareName) return false
        if (nomination != other.nomination) return false
        if (senderAcctKey != other.senderAcctKey) return false
        if (docType != other.docType) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (amountFrom != other.amountFrom) return false
        if (amountTo != other.amountTo) return false
        return true
    }

    /**
     * 31-based chain in which take is added as its raw Int. For example, with lastItemKey hash k
     * and take = 20, the first two steps give (k * 31 + 20) * 31.
     */
    override fun hashCode(): Int {
        var i1 = lastItemKey.hashCode() * 31
        i1 = (i1 + take) * 31
        i1 = (i1 + beneficiareName.hashCode()) * 31
        i1 = (i1 + nomination.hashCode()) * 31
        i1 = (i1 + senderAcctKey.hashCode()) * 31
        i1 = (i1 + docType.hashCode()) * 31
        i1 = (i1 + dateFrom.hashCode()) * 31
        i1 = (i1 + dateTo.hashCode()) * 31
        i1 = (i1 + amountFrom.hashCode()) * 31
        return i1 + amountTo.hashCode()
    }

    override fun toString(): String =
        "GetTransferDocumentsToSignQuery(lastItemKey=$lastItemKey, take=$take, " +
                "beneficiareName=$beneficiareName, nomination=$nomination, " +
                "senderAcctKey=$senderAcctKey, docType=$docType, dateFrom=$dateFrom, " +
                "dateTo=$dateTo, amountFrom=$amountFrom, amountTo=$amountTo)"

    companion object {
        /**
         * Fixed identifier returned by operationId() that does not depend on the variables; the
         * autoPersistQueries flag passed to the request composer controls how the composer uses
         * it.
         */
        val OPERATION_ID = "f105e3af536a3f54403916b6047a6a4b2059d84021584d5165029918543fa875"

        /**
         * Minified text of the query plus the SignRowObject fragment that it spreads. In this raw
         * string ${'$'} produces a literal dollar sign, so each variable appears as $name in the
         * text that is sent. take is the only non-null variable, and the others default to null to
         * match the optional Input properties. Aliases and selections here must match the FIELDS
         * arrays; for example, items: searchSignableTransfers corresponds to index 1 of
         * SignableObjectsView.FIELDS.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""query GetTransferDocumentsToSignQuery(${'$'}lastItemKey: LongGraphType, ${'$'}take: Int!, ${'$'}beneficiareName: String = null, ${'$'}nomination: String = null, ${'$'}senderAcctKey: LongGraphType = null, ${'$'}docType: String = null, ${'$'}dateFrom: DateTimeOffset = null, ${'$'}dateTo: DateTimeOffset = null, ${'$'}amountFrom: Decimal = null, ${'$'}amountTo: Decimal = null) {
  signableObjectsView {
    __typename
    items: searchSignableTransfers(filter: {lastItemKey: ${'$'}lastItemKey, take: ${'$'}take, beneficiareName: ${'$'}beneficiareName, nomination: ${'$'}nomination, senderAcctKey: ${'$'}senderAcctKey, docType: ${'$'}docType, dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, amountFrom: ${'$'}amountFrom, amountTo: ${'$'}amountTo}) {
      __typename
      quantity
      totalAmounts {
        __typename
        amount
        currency
      }
      printUrl
      signLevels {
        __typename
        descriptionKey
        level
        levelDescription
        orderCode
      }
      signableObjects {
        __typename
        inpDate
        docNo
        docKey
        documentType
        sourceAccountNumber
        beneficiaryAccountNumber
        beneficiaryName
        amount
        ccy
        printUrl
        nomination
        permission {
          __typename
          canCancel
        }
        signRows {
          __typename
          ...SignRowObject
        }
      }
    }
  }
}
fragment SignRowObject on SignRowObject {
  __typename
  id
  operator
  referenceKey
  rule
  signLevel
  signLevelObject {
    __typename
    descriptionKey
    level
    levelDescription
    orderCode
  }
  subProductCode
  amount
  benefAcctNo
  benefAcctBic
  currency
  docStatus
  senderAcctType
  senderAcctNo
}""")

        /**
         * Name returned by name(), held in one shared anonymous instance.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "GetTransferDocumentsToSignQuery"
        }
    }
}
