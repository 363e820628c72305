/*
 * Fetches the server field searchSignablePayments through one GraphQL query, filtered by eight
 * variables of which only take is required, and turns the JSON reply into a tree of immutable data
 * classes. A caller builds the query from a page size and optional filters. The variables object
 * turns those values into a map or typed writes, and composeRequestBody packs them with the query
 * text into a request body. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data's companion invoke;
 * each level's invoke then builds its children from readers handed down by the same
 * ResponseReader. Every nested class keeps a private RESPONSE_FIELDS array that its invoke and
 * marshaller both index, so the two walk the fields in the same order.
 */
package app.dalbeza

import app.banking.input.GraphType
import app.fragment3.SignRowObject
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
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedHashMap
import okio.ByteString

/**
 * The constructor values become the request variables. take is a plain Int because the query
 * document declares it Int!, while every other filter is an Input wrapper that may be left absent.
 * Being a data class, two queries built from equal inputs compare equal.
 */
data class GetPaymentDocumentsToSignQuery(
    public val lastItemKey: Input<Long>,
    public val take: Int,
    public val serviceId: Input<String>,
    public val senderAcctKey: Input<Long>,
    public val dateFrom: Input<Date>,
    public val dateTo: Input<Date>,
    public val amountFrom: Input<BigDecimal>,
    public val amountTo: Input<BigDecimal>
) : Query<GetPaymentDocumentsToSignQuery.Data, GetPaymentDocumentsToSignQuery.Data,
        Operation.Variables> {
    /**
     * Hands the stream, this query and the given scalar adapters to SimpleOperationResponseParser,
     * which reaches Data through responseFieldMapper. Errors from reading the source propagate as
     * the declared IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPaymentDocumentsToSignQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they take the same stream path as the overload
     * above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPaymentDocumentsToSignQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument stream overload, but uses ScalarTypeAdapters.DEFAULT instead of
     * caller-supplied adapters for the custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPaymentDocumentsToSignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Byte-string counterpart with DEFAULT adapters; it goes through the Buffer wrap and then the
     * stream parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPaymentDocumentsToSignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the body with autoPersistQueries false and withQueryDocument true, the two flags the
     * three-argument overload names, so the text from queryDocument is included. Uses default
     * adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns the fixed identifier held in the companion, which the body composer can send
     * alongside the query text.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text, which the companion builds once.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single variables object below. Its valueMap and marshaller read the constructor
     * properties each time they run.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Both result type parameters are Data, so the parsed value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this with a reader on the top-level data object, and Data's companion
     * invoke reads everything beneath it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    // Optional inputs are only sent when they were explicitly defined.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order, so keys come out in the order the query declares its
    // variables. A defined Input holding null still adds its key with a null value. Example: take
    // = 20 with dateTo absent gives a map that has "take" -> 20 and no dateTo key.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      if (lastItemKey.defined) put("lastItemKey", lastItemKey.value)
      // take has no defined check because it is not an Input. The query declares it Int!, so it
      // must always be sent.
      put("take", take)
      if (serviceId.defined) put("serviceId", serviceId.value)
      if (senderAcctKey.defined) put("senderAcctKey", senderAcctKey.value)
      if (dateFrom.defined) put("dateFrom", dateFrom.value)
      if (dateTo.defined) put("dateTo", dateTo.value)
      if (amountFrom.defined) put("amountFrom", amountFrom.value)
      if (amountTo.defined) put("amountTo", amountTo.value)
    }
    // Writes the same variables as valueMap, but through typed writer calls. This lets each custom
    // scalar go through the adapter that the composer's ScalarTypeAdapters holds for its
    // GraphType.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (lastItemKey.defined) writer.writeCustom("lastItemKey", GraphType.LONGGRAPHTYPE, lastItemKey.value)
            writer.writeInt("take", take)
            if (serviceId.defined) writer.writeString("serviceId", serviceId.value)
            if (senderAcctKey.defined) writer.writeCustom("senderAcctKey", GraphType.LONGGRAPHTYPE,
            senderAcctKey.value)
            // Date bounds go out as the DateTimeOffset scalar. How a Date becomes text depends on
            // the adapter registered for GraphType.DATETIMEOFFSET.
            if (dateFrom.defined) writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
            if (dateTo.defined) writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
            // Amount bounds use the Decimal scalar, so the BigDecimal conversion is left to the
            // adapter for GraphType.DECIMAL.
            if (amountFrom.defined) writer.writeCustom("amountFrom", GraphType.DECIMAL, amountFrom.value)
            if (amountTo.defined) writer.writeCustom("amountTo", GraphType.DECIMAL, amountTo.value)
      }
    }
  }

    /**
     * Like the no-argument version, but the caller supplies the adapters that marshaller uses for
     * the custom scalars.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Full-control variant. The other composeRequestBody overloads are this call with the flags
     * fixed at false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response tree, holding one nullable top-level field. A reply whose
     * signableObjectsView is null parses to Data(null).
     */
    data class Data(
        public val signableObjectsView: SignableObjectsView?
    ) : Operation.Data {

        // Writes the view back under the same ResponseField, passing null when it is absent, so a
        // parsed Data can be serialized field for field.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], signableObjectsView?.marshaller())
            }

        public companion object {
            /**
             * Marked optional (true), so a null value is accepted. invoke and marshaller both
             * reach this entry by index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )

            /**
             * readObject gives the lambda a child reader for the nested JSON object and returns
             * null when the value is null, so the view is built only when present.
             */
            public operator fun invoke(reader: ResponseReader): Data {
                val signableObjectsView = reader.readObject<SignableObjectsView>(RESPONSE_FIELDS[0]) { reader ->
                    SignableObjectsView(reader)
                }
                return Data(signableObjectsView)
            }
        }
    }

    /**
     * Middle layer that holds the server type name and the aliased search result.
     */
    data class SignableObjectsView(
        public val __typename: String,
        public val items: Items?
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // items?.marshaller() passes null for a missing result instead of failing.
                writer.writeObject(RESPONSE_FIELDS[1], items?.marshaller())
            }

        public companion object {
            // "items" is an alias of searchSignablePayments, filtered by the query variables.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("items", "searchSignablePayments",
                    mapOf("filter" to mapOf("lastItemKey" to mapOf("kind" to
                    "Variable", "variableName" to "lastItemKey"),
                    "take" to mapOf("kind" to "Variable", "variableName"
                    to "take"), "serviceId" to mapOf("kind" to
                    "Variable", "variableName" to "serviceId"),
                    "senderAcctKey" to mapOf("kind" to "Variable",
                    "variableName" to "senderAcctKey"), "dateFrom" to
                    mapOf("kind" to "Variable", "variableName" to
                    "dateFrom"), "dateTo" to mapOf("kind" to "Variable",
                    "variableName" to "dateTo"), "amountFrom" to
                    mapOf("kind" to "Variable", "variableName" to
                    "amountFrom"), "amountTo" to mapOf("kind" to
                    "Variable", "variableName" to "amountTo"))), true, null)
            )

            /**
             * __typename is declared non-optional, and the !! turns a missing value into a
             * NullPointerException rather than a half-built object.
             */
            public operator fun invoke(reader: ResponseReader): SignableObjectsView {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The JSON key is "items" because of the alias, so the reader looks it up by
                // response name. The field name and filter arguments describe the server field
                // being asked for.
                val items = reader.readObject<Items>(RESPONSE_FIELDS[1]) { reader ->
                    Items(reader)
                }
                return SignableObjectsView(__typename, items)
            }
        }
    }

    /**
     * One search result: a count, totals paired with currencies, a print link, the sign levels and
     * the documents. Every field except __typename may be null.
     */
    data class Items(
        public val __typename: String,
        public val quantity: Int?,
        public val totalAmounts: List<TotalAmount?>?,
        public val printUrl: String?,
        public val signLevels: List<SignLevel?>?,
        public val signableObjects: List<SignableObject?>?
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], quantity)
                // writeList passes the list to the lambda, so a null list iterates nothing. Null
                // elements are written as null objects through value?.marshaller().
                writer.writeList(RESPONSE_FIELDS[2], totalAmounts) { value, listItemWriter ->
                    value?.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                              }
                }
                writer.writeString(RESPONSE_FIELDS[3], printUrl)
                // Same list pattern as totalAmounts, applied to the sign levels.
                writer.writeList(RESPONSE_FIELDS[4], signLevels) { value, listItemWriter ->
                    value?.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                              }
                }
                // Same list pattern again, applied to the documents. Each document's marshaller
                // recurses into its permission and sign rows.
                writer.writeList(RESPONSE_FIELDS[5], signableObjects) { value, listItemWriter ->
                    value?.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                              }
                }
            }

        public companion object {
            /**
             * Indices 0 to 5 must line up with the reads in invoke and the writes in marshaller.
             * Inserting a field means shifting the indices in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("quantity", "quantity", null, true, null),
                ResponseField.forList("totalAmounts", "totalAmounts", null, true, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forList("signLevels", "signLevels", null, true, null),
                ResponseField.forList("signableObjects", "signableObjects", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): Items {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val quantity = reader.readInt(RESPONSE_FIELDS[1])
                // Each list element gets its own reader, and readObject builds a TotalAmount from
                // it. A null element stays null, which is why the type is List<TotalAmount?>.
                val totalAmounts = reader.readList<TotalAmount>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<TotalAmount> { reader ->
                        TotalAmount(reader)
                    }
                }
                val printUrl = reader.readString(RESPONSE_FIELDS[3])
                // Sign levels are built element by element the same way and kept in the order
                // received.
                val signLevels = reader.readList<SignLevel>(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<SignLevel> { reader ->
                        SignLevel(reader)
                    }
                }
                // Documents are built the same way, and each SignableObject in turn reads its own
                // nested permission and signRows.
                val signableObjects = reader.readList<SignableObject>(RESPONSE_FIELDS[5]) { reader ->
                    reader.readObject<SignableObject> { reader ->
                        SignableObject(reader)
                    }
                }
                return Items(__typename, quantity, totalAmounts, printUrl, signLevels, signableObjects)
            }
        }
    }

    /**
     * One entry of a document's signRows. Besides its type name it carries the SignRowObject
     * fragment, whose fields sit in the same JSON object rather than under a nested key.
     */
    data class SignRow(
        public val __typename: String,
        public val fragments: Fragments
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment marshaller writes into this same writer, so its fields land beside
                // __typename at this level.
                fragments.marshaller().marshal(writer)
            }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then builds Fragments from the same reader rather than a
             * child reader, because a spread fragment's fields belong to this object.
             */
            public operator fun invoke(reader: ResponseReader): SignRow {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return SignRow(__typename, fragments)
            }
        }

        /**
         * Holds the fragments spread into a sign row; only SignRowObject is spread here.
         */
        public data class Fragments(
            public val signRowObject: SignRowObject
        ) {

            /**
             * writeFragment merges the fragment's own field writes into the enclosing object.
             */
            public fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(signRowObject.marshaller())
                }

            public companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                public operator fun invoke(reader: ResponseReader): Fragments {
                    // readFragment hands the reader to SignRowObject.map. The !! makes a null
                    // result throw, so every parsed SignRow must carry the fragment.
                    val signRowObject = reader.readFragment<SignRowObject>(RESPONSE_FIELDS[0]) { reader ->
                        SignRowObject.map(reader)
                    }!!
                    return Fragments(signRowObject)
                }
            }
        }
    }

    /**
     * One document in the result. Dates and amounts are decoded custom scalars, permission is a
     * nested object and signRows is a list of fragment-backed rows. Every field except __typename
     * may be null.
     */
    data class SignableObject(
        public val __typename: String,
        public val inpDate: Date?,
        public val docKey: BigDecimal?,
        public val docNo: String?,
        public val docType: String?,
        public val sourceAccountNumber: String?,
        public val beneficiaryName: String?,
        public val amount: BigDecimal?,
        public val ccy: String?,
        public val printUrl: String?,
        public val permission: Permission?,
        public val serviceName: String?,
        public val amountBuy: BigDecimal?,
        public val customerNumber: String?,
        public val notSignedYet: String?,
        public val status: String?,
        public val signRows: List<SignRow?>?
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // forCustomType builds a CustomTypeField, but the array is typed as ResponseField,
                // so the cast recovers the subtype that writeCustom needs. The cast holds only
                // while entries 1, 2, 7 and 12 stay custom-type fields.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, inpDate)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, docKey)
                writer.writeString(RESPONSE_FIELDS[3], docNo)
                writer.writeString(RESPONSE_FIELDS[4], docType)
                writer.writeString(RESPONSE_FIELDS[5], sourceAccountNumber)
                writer.writeString(RESPONSE_FIELDS[6], beneficiaryName)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, amount)
                writer.writeString(RESPONSE_FIELDS[8], ccy)
                writer.writeString(RESPONSE_FIELDS[9], printUrl)
                // A null permission writes a null object instead of calling a marshaller.
                writer.writeObject(RESPONSE_FIELDS[10], permission?.marshaller())
                writer.writeString(RESPONSE_FIELDS[11], serviceName)
                writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, amountBuy)
                writer.writeString(RESPONSE_FIELDS[13], customerNumber)
                writer.writeString(RESPONSE_FIELDS[14], notSignedYet)
                writer.writeString(RESPONSE_FIELDS[15], status)
                writer.writeList(RESPONSE_FIELDS[16], signRows) { value, listItemWriter ->
                    value?.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                              }
                }
            }

        public companion object {
            /**
             * 17 entries, indices 0 to 16. The custom scalars are at 1 (DateTimeOffset) and at 2,
             * 7 and 12 (Decimal), the object at 10 and the list at 16. Both invoke and marshaller
             * rely on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("inpDate", "inpDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docType", "docType", null, true, null),
                ResponseField.forString("sourceAccountNumber", "sourceAccountNumber", null, true, null),
                ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forString("serviceName", "serviceName", null, true, null),
                ResponseField.forCustomType("amountBuy", "amountBuy", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("customerNumber", "customerNumber", null, true, null),
                ResponseField.forString("notSignedYet", "notSignedYet", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forList("signRows", "signRows", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): SignableObject {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readCustomType converts the raw value with the adapter that the parse call's
                // ScalarTypeAdapters holds for the field's GraphType. docKey is therefore a
                // BigDecimal from the Decimal scalar.
                val inpDate = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val docKey = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                val docNo = reader.readString(RESPONSE_FIELDS[3])
                val docType = reader.readString(RESPONSE_FIELDS[4])
                val sourceAccountNumber = reader.readString(RESPONSE_FIELDS[5])
                val beneficiaryName = reader.readString(RESPONSE_FIELDS[6])
                val amount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val ccy = reader.readString(RESPONSE_FIELDS[8])
                val printUrl = reader.readString(RESPONSE_FIELDS[9])
                // Nested object read. The result is null when the JSON value is null.
                val permission = reader.readObject<Permission>(RESPONSE_FIELDS[10]) { reader ->
                    Permission(reader)
                }
                val serviceName = reader.readString(RESPONSE_FIELDS[11])
                val amountBuy = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)
                val customerNumber = reader.readString(RESPONSE_FIELDS[13])
                val notSignedYet = reader.readString(RESPONSE_FIELDS[14])
                val status = reader.readString(RESPONSE_FIELDS[15])
                // Each row element gets a child reader, and SignRow then reads its __typename and
                // the fragment from that reader.
                val signRows = reader.readList<SignRow>(RESPONSE_FIELDS[16]) { reader ->
                    reader.readObject<SignRow> { reader ->
                        SignRow(reader)
                    }
                }
                // Arguments must follow the constructor order. Several neighbouring parameters
                // share a type (String, BigDecimal), so swapping two of them would still compile.
                return SignableObject(__typename, inpDate, docKey, docNo, docType, sourceAccountNumber,
                    beneficiaryName, amount, ccy, printUrl, permission, serviceName, amountBuy, customerNumber,
                    notSignedYet, status, signRows)
            }
        }
    }

    /**
     * Nested permission object of a document, with a single nullable flag.
     */
    data class Permission(
        public val __typename: String,
        public val canCancel: Boolean?
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeBoolean takes the nullable value as is, so null is written as null.
                writer.writeBoolean(RESPONSE_FIELDS[1], canCancel)
            }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): Permission {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val canCancel = reader.readBoolean(RESPONSE_FIELDS[1])
                return Permission(__typename, canCancel)
            }
        }
    }

    /**
     * A sign level with three nullable strings and a nullable Int orderCode.
     */
    data class SignLevel(
        public val __typename: String,
        public val descriptionKey: String?,
        public val level: String?,
        public val levelDescription: String?,
        public val orderCode: Int?
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], descriptionKey)
                writer.writeString(RESPONSE_FIELDS[2], level)
                writer.writeString(RESPONSE_FIELDS[3], levelDescription)
                writer.writeInt(RESPONSE_FIELDS[4], orderCode)
            }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("descriptionKey", "descriptionKey", null, true, null),
                ResponseField.forString("level", "level", null, true, null),
                ResponseField.forString("levelDescription", "levelDescription", null, true, null),
                ResponseField.forInt("orderCode", "orderCode", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): SignLevel {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val descriptionKey = reader.readString(RESPONSE_FIELDS[1])
                val level = reader.readString(RESPONSE_FIELDS[2])
                val levelDescription = reader.readString(RESPONSE_FIELDS[3])
                // readInt returns Int?, so a missing orderCode stays null. The list keeps the
                // server's order and nothing here sorts by this value.
                val orderCode = reader.readInt(RESPONSE_FIELDS[4])
                return SignLevel(__typename, descriptionKey, level, levelDescription, orderCode)
            }
        }
    }

    /**
     * A total made of a decimal amount and its currency string, both nullable.
     */
    data class TotalAmount(
        public val __typename: String,
        public val amount: BigDecimal?,
        public val currency: String?
    ) {

        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, amount)
                writer.writeString(RESPONSE_FIELDS[2], currency)
            }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            public operator fun invoke(reader: ResponseReader): TotalAmount {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // amount is converted by the adapter registered for GraphType.DECIMAL, the same
                // scalar that SignableObject uses for its amounts.
                val amount = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val currency = reader.readString(RESPONSE_FIELDS[2])
                return TotalAmount(__typename, amount, currency)
            }
        }
    }

    public companion object {

        /**
         * Fixed identifier returned by operationId().
         */
        public const val OPERATION_ID: String =
                "18d8b5bb49daedca07af92de31f77066713adae5dafc0ab0bf2a44f8a6f6a374"

        /**
         * ${'$'} yields a literal dollar sign inside the raw string, where a bare $ would start
         * Kotlin templating. trimMargin strips everything up to each leading |, then the minifier
         * compacts whitespace. The selection sets here must match the RESPONSE_FIELDS arrays, and
         * the SignRowObject fragment is defined in the text because signRows spreads it.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetPaymentDocumentsToSignQuery(${'$'}lastItemKey: LongGraphType, ${'$'}take: Int!, ${'$'}serviceId: String = null, ${'$'}senderAcctKey: LongGraphType = null, ${'$'}dateFrom: DateTimeOffset = null, ${'$'}dateTo: DateTimeOffset = null, ${'$'}amountFrom: Decimal = null, ${'$'}amountTo: Decimal = null) {
        |  signableObjectsView {
        |    __typename
        |    items: searchSignablePayments(filter: {lastItemKey: ${'$'}lastItemKey, take: ${'$'}take, serviceId: ${'$'}serviceId, senderAcctKey: ${'$'}senderAcctKey, dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, amountFrom: ${'$'}amountFrom, amountTo: ${'$'}amountTo}) {
        |      __typename
        |      quantity
        |      totalAmounts {
        |        __typename
        |        amount
        |        currency
        |      }
        |      printUrl
        |      signLevels {
        |        __typename
        |        descriptionKey
        |        level
        |        levelDescription
        |        orderCode
        |      }
        |      signableObjects {
        |        __typename
        |        inpDate
        |        docKey
        |        docNo
        |        docType
        |        sourceAccountNumber
        |        beneficiaryName
        |        amount
        |        ccy
        |        printUrl
        |        permission {
        |          __typename
        |          canCancel
        |        }
        |        serviceName
        |        amountBuy
        |        customerNumber
        |        notSignedYet
        |        status
        |        signRows {
        |          __typename
        |          ...SignRowObject
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment SignRowObject on SignRowObject {
        |  __typename
        |  id
        |  operator
        |  referenceKey
        |  rule
        |  signLevel
        |  signLevelObject {
        |    __typename
        |    descriptionKey
        |    level
        |    levelDescription
        |    orderCode
        |  }
        |  subProductCode
        |  amount
        |  benefAcctNo
        |  benefAcctBic
        |  currency
        |  docStatus
        |  senderAcctType
        |  senderAcctNo
        |}
        """.trimMargin()
        )

        /**
         * name() reports the same name that follows the query keyword in QUERY_DOCUMENT.
         */
        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPaymentDocumentsToSignQuery"
        }
    }
}
