/*
 * Describes one GraphQL read of a signable document's detail, selected by an optional docKey, and
 * turns the server's JSON reply into a tree of immutable Kotlin objects. The outer class supplies
 * the query text, operation name, identifier and variables used to build the request body, then
 * hands parsing to the library's response parser, which calls responseFieldMapper and so Data.map.
 * Each nested class mirrors one selection set: its companion FIELDS array lists the response
 * fields, map reads them by index from a ResponseReader, and marshaller writes them back in the
 * same order. The tree runs Data, SignableObjectsView, Result, then the lists and objects under
 * Result, and sign rows hand their fields to the shared SignRowObject fragment.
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
import okio.ByteString

/**
 * docKey defaults to Input.absent(), so a query built with no argument sends an empty variables
 * object. Equality, hashing and toString depend only on this one input, so two instances with the
 * same docKey compare equal and hash alike.
 */
class GetSigningDocumentDetailsQuery(
    val docKey: Input<Long> = Input.absent()
) : Query<GetSigningDocumentDetailsQuery.Data, GetSigningDocumentDetailsQuery.Data, Operation.Variables> {
    /**
     * Main parse path: the library parser reads the JSON from source and builds Data through
     * responseFieldMapper, using the given adapters for the custom scalars such as DECIMAL and
     * DATETIMEOFFSET. An IOException from the source propagates to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSigningDocumentDetailsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the real work,
     * which means both paths yield the same Response for the same bytes.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSigningDocumentDetailsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument form with ScalarTypeAdapters.DEFAULT supplied for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSigningDocumentDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Byte-string form of the default-adapter parse; it chains through the two-argument ByteString
     * overload and then the BufferedSource one.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSigningDocumentDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the request body with automatic persisted queries off and the full query text
     * included, always with the default adapters; the adapter-taking overload below does the same
     * with caller-supplied adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object {
        // Query text sent to the server, minified once when the companion is initialised. The
        // alias result on signableDocumentDetail must match the response name used in
        // SignableObjectsView.FIELDS, and every field selected here needs a matching entry, at the
        // same nesting, in the FIELDS array of the class that reads it. The fragment text at the
        // end backs the ...SignRowObject spread inside signRows, so it must be kept in step with
        // how SignRowObject.map reads its fields.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetSigningDocumentDetailsQuery(\$docKey: LongGraphType) {\n" +
            "  signableObjectsView {\n" +
            "    __typename\n" +
            "    result: signableDocumentDetail(docKey: \$docKey) {\n" +
            "      __typename\n" +
            "      docType\n" +
            "      docKey\n" +
            "      fieldGroups {\n" +
            "        __typename\n" +
            "        fields {\n" +
            "          __typename\n" +
            "          fieldName\n" +
            "          fieldValue\n" +
            "        }\n" +
            "        groupName\n" +
            "      }\n" +
            "      permission {\n" +
            "        __typename\n" +
            "        canCancel\n" +
            "        canCopy\n" +
            "        canEdit\n" +
            "        canPrint\n" +
            "        canPrintSwift\n" +
            "      }\n" +
            "      signRows {\n" +
            "        __typename\n" +
            "        ...SignRowObject\n" +
            "      }\n" +
            "      rootCategoryID\n" +
            "      serviceCategoryID\n" +
            "      serviceID\n" +
            "      printUrl\n" +
            "      swiftUrl\n" +
            "      statusChanges {\n" +
            "        __typename\n" +
            "        documentstateComment\n" +
            "        responseUser\n" +
            "        statusChangeDate\n" +
            "        statusChangeId\n" +
            "      }\n" +
            "      signRowsHistory {\n" +
            "        __typename\n" +
            "        signDate\n" +
            "        signedByUser\n" +
            "        signLevel {\n" +
            "          __typename\n" +
            "          level\n" +
            "          levelDescription\n" +
            "        }\n" +
            "        signRuleName\n" +
            "        subProductCode\n" +
            "      }\n" +
            "      attachments {\n" +
            "        __typename\n" +
            "        attachmentExternalFileHash\n" +
            "        attachmentName\n" +
            "        attachmentUrl\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment SignRowObject on SignRowObject {\n" +
            "  __typename\n" +
            "  id\n" +
            "  operator\n" +
            "  referenceKey\n" +
            "  rule\n" +
            "  signLevel\n" +
            "  signLevelObject {\n" +
            "    __typename\n" +
            "    descriptionKey\n" +
            "    level\n" +
            "    levelDescription\n" +
            "    orderCode\n" +
            "  }\n" +
            "  subProductCode\n" +
            "  amount\n" +
            "  benefAcctNo\n" +
            "  benefAcctBic\n" +
            "  currency\n" +
            "  docStatus\n" +
            "  senderAcctType\n" +
            "  senderAcctNo\n" +
            "}"
        )

        // Fixed operation name returned by name(); one shared instance serves every query object.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetSigningDocumentDetailsQuery"
        }
    }

    /**
     * Built once per query object and closed over docKey; the transient marker keeps this
     * anonymous object out of Java serialization of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns only defined inputs: an absent docKey yields an empty map, while a defined Input
        // holding null still adds the key with a null value. LinkedHashMap keeps insertion order
        // for anything that iterates the map.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            if (docKey.defined) map["docKey"] = docKey.value
            return map
        }
        // Writes the same entries as valueMap into the request's variables object; docKey goes
        // through writeCustom with LONGGRAPHTYPE so the scalar adapter for that type encodes the
        // Long. When a variable is added, both this method and valueMap need the same check and
        // key.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (docKey.defined) {
                writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey.value)
            }
        }
    }

    /**
     * Fixed identifier returned as is to the library's request building; when automatic persisted
     * queries are on, the request body carries this id in its persisted-query extension.
     */
    override fun operationId(): String = "316d7b7acf542bac1c5fd2938f39ff867f368350791f3df4b4fc3f2abd8f7fc5"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the single Variables object created with this query, so repeated calls see the same
     * docKey view.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Same flags as the no-argument composeRequestBody, but the caller's adapters decide how
     * docKey is encoded.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Both flags pass straight to the library composer; the other overloads fix them to false and
     * true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is already the wrapped type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * Parsing entry for the data object: the library calls this mapper with a reader positioned on
     * the reply's data, and Data.map walks the tree from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.map(responseReader)
    }

    override fun toString() = "GetSigningDocumentDetailsQuery(docKey=$docKey)"
    override fun hashCode() = docKey.hashCode()
    /**
     * Query identity rests on docKey alone; the query text, name and id are the same for every
     * instance, so nothing else can differ.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GetSigningDocumentDetailsQuery -> false
        else -> docKey == other.docKey
    }

    /**
     * Root of the parsed tree. signableObjectsView is nullable because its field is declared
     * nullable, so a reply whose view is null gives Data(null) rather than an error.
     */
    class Data(val signableObjectsView: SignableObjectsView?) : Operation.Data {
        /**
         * Writes the view back under its field definition; a null view is written as a null
         * object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], signableObjectsView?.marshaller())
        }
        override fun toString() = "Data(signableObjectsView=$signableObjectsView)"
        override fun hashCode() = (signableObjectsView?.hashCode() ?: 0)
        /**
         * Two Data objects are equal when their views are equal, which compares the whole parsed
         * tree field by field down to the sign-row fragments.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Data -> false
            else -> signableObjectsView == other.signableObjectsView
        }
        companion object {
            /**
             * Single response field read by map; the index used in map and marshaller must match
             * this array's order.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )
            /**
             * readObject runs SignableObjectsView.map only when the reply holds an object for the
             * field; otherwise it returns null.
             */
            fun map(reader: ResponseReader): Data = Data(
                reader.readObject(FIELDS[0]) { r -> SignableObjectsView.map(r) }
            )
        }
    }

    /**
     * Intermediate object holding the aliased document detail; __typename is required while result
     * may be null.
     */
    class SignableObjectsView(
        val __typename: String,
        val result: Result?
    ) {
        /**
         * Writes __typename then the nested result in FIELDS order; result goes out under the
         * response name result, not signableDocumentDetail.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], result?.marshaller())
        }
        override fun toString() = "SignableObjectsView(__typename=$__typename, result=$result)"
        /**
         * With a null result the hash is 31 times the __typename hash, since the result term adds
         * 0.
         */
        override fun hashCode() = __typename.hashCode() * 31 + (result?.hashCode() ?: 0)
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is SignableObjectsView -> false
            else -> __typename == other.__typename && result == other.result
        }
        companion object {
            /**
             * The second entry ties the alias result to the server field signableDocumentDetail
             * and records its docKey argument as a reference to the query variable docKey rather
             * than a fixed value, so the argument resolves against this query's variables.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "result",
                    "signableDocumentDetail",
                    mapOf("docKey" to mapOf("kind" to "Variable", "variableName" to "docKey")),
                    true,
                    null
                )
            )
            /**
             * The !! makes a reply without __typename fail with a NullPointerException while
             * parsing, whereas a missing result simply stays null.
             */
            fun map(reader: ResponseReader): SignableObjectsView = SignableObjectsView(
                reader.readString(FIELDS[0])!!,
                reader.readObject(FIELDS[1]) { r -> Result.map(r) }
            )
        }
    }

    /**
     * Detail record of one signable document. The ids are BigDecimal values read through the
     * DECIMAL custom type, and every collection is a nullable list of nullable items, so callers
     * must handle a missing list, an empty list and null entries separately.
     */
    class Result(
        val __typename: String,
        val docType: String?,
        val docKey: BigDecimal?,
        val fieldGroups: List<FieldGroup?>?,
        val permission: Permission?,
        val signRows: List<SignRow?>?,
        val rootCategoryID: BigDecimal?,
        val serviceCategoryID: BigDecimal?,
        val serviceID: BigDecimal?,
        val printUrl: String?,
        val swiftUrl: String?,
        val statusChanges: List<StatusChange?>?,
        val signRowsHistory: List<SignRowsHistory?>?,
        val attachments: List<Attachment?>?
    ) {
        /**
         * Writes all fourteen fields in FIELDS index order. The custom fields cast their
         * definition to CustomTypeField so the writer can look up the scalar adapter; the casts
         * hold only because those indices were built with forCustomType. For lists, the lambda
         * walks the items and writes each element's marshaller, passing null for a null element,
         * and a null list runs no items.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docType)
            writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, docKey)
            writer.writeList(FIELDS[3], fieldGroups) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeObject(FIELDS[4], permission?.marshaller())
            writer.writeList(FIELDS[5], signRows) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, rootCategoryID)
            writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, serviceCategoryID)
            writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, serviceID)
            writer.writeString(FIELDS[9], printUrl)
            writer.writeString(FIELDS[10], swiftUrl)
            writer.writeList(FIELDS[11], statusChanges) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(FIELDS[12], signRowsHistory) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(FIELDS[13], attachments) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }
        override fun toString() = "Result(__typename=$__typename, docType=$docType, docKey=$docKey, fieldGroups=$fieldGroups, permission=$permission, signRows=$signRows, rootCategoryID=$rootCategoryID, serviceCategoryID=$serviceCategoryID, serviceID=$serviceID, printUrl=$printUrl, swiftUrl=$swiftUrl, statusChanges=$statusChanges, signRowsHistory=$signRowsHistory, attachments=$attachments)"
        /**
         * A 31-based fold over the fields in declaration order, with null contributing 0. For a
         * Result whose only non-null field is __typename with hash h, each of the thirteen steps
         * multiplies by 31, giving h times 31 to the 13th, with Int overflow wrapping silently.
         */
        override fun hashCode(): Int {
            var result2 = __typename.hashCode()
            result2 = 31 * result2 + (docType?.hashCode() ?: 0)
            result2 = 31 * result2 + (docKey?.hashCode() ?: 0)
            result2 = 31 * result2 + (fieldGroups?.hashCode() ?: 0)
            result2 = 31 * result2 + (permission?.hashCode() ?: 0)
            result2 = 31 * result2 + (signRows?.hashCode() ?: 0)
            result2 = 31 * result2 + (rootCategoryID?.hashCode() ?: 0)
            result2 = 31 * result2 + (serviceCategoryID?.hashCode() ?: 0)
            result2 = 31 * result2 + (serviceID?.hashCode() ?: 0)
            result2 = 31 * result2 + (printUrl?.hashCode() ?: 0)
            result2 = 31 * result2 + (swiftUrl?.hashCode() ?: 0)
            result2 = 31 * result2 + (statusChanges?.hashCode() ?: 0)
            result2 = 31 * result2 + (signRowsHistory?.hashCode() ?: 0)
            result2 = 31 * result2 + (attachments?.hashCode() ?: 0)
            return result2
        }
        /**
         * Field-by-field equality; list fields use List equality, so two results with the same
         * items in the same order are equal, while reordered rows make them differ.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Result -> false
            else -> __typename == other.__typename && docType == other.docType &&
                docKey == other.docKey && fieldGroups == other.fieldGroups &&
                permission == other.permission && signRows == other.signRows &&
                rootCategoryID == other.rootCategoryID &&
                serviceCategoryID == other.serviceCategoryID &&
                serviceID == other.serviceID && printUrl == other.printUrl &&
                swiftUrl == other.swiftUrl && statusChanges == other.statusChanges &&
                signRowsHistory == other.signRowsHistory &&
                attachments == other.attachments
        }
        companion object {
            /**
             * This order is the contract for map and marshaller: index 2 is docKey, 6 to 8 are the
             * category and service ids, and 3, 5 and 11 to 13 are lists. Inserting a field in the
             * middle shifts every later index in both methods and in the casts to CustomTypeField.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docType", "docType", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forList("fieldGroups", "fieldGroups", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forList("signRows", "signRows", null, true, null),
                ResponseField.forCustomType("rootCategoryID", "rootCategoryID", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("serviceCategoryID", "serviceCategoryID", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("serviceID", "serviceID", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forString("swiftUrl", "swiftUrl", null, true, null),
                ResponseField.forList("statusChanges", "statusChanges", null, true, null),
                ResponseField.forList("signRowsHistory", "signRowsHistory", null, true, null),
                ResponseField.forList("attachments", "attachments", null, true, null)
            )
            /**
             * Reads the fields in FIELDS order and passes them positionally to the constructor, so
             * the argument order must also match the parameter order. Lists are read item by item:
             * each item that is an object is built by the element class's map, and a null item
             * stays null.
             */
            fun map(reader: ResponseReader): Result = Result(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField),
                reader.readList(FIELDS[3]) { l -> l.readObject { r -> FieldGroup.map(r) } },
                reader.readObject(FIELDS[4]) { r -> Permission.map(r) },
                reader.readList(FIELDS[5]) { l -> l.readObject { r -> SignRow.map(r) } },
                reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField),
                reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField),
                reader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField),
                reader.readString(FIELDS[9]),
                reader.readString(FIELDS[10]),
                reader.readList(FIELDS[11]) { l -> l.readObject { r -> StatusChange.map(r) } },
                reader.readList(FIELDS[12]) { l -> l.readObject { r -> SignRowsHistory.map(r) } },
                reader.readList(FIELDS[13]) { l -> l.readObject { r -> Attachment.map(r) } }
            )
        }
    }

    /**
     * One named group of name and value fields inside the document detail; fields may be null or
     * hold null entries.
     */
    class FieldGroup(
        val __typename: String,
        val fields: List<Field?>?,
        val groupName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeList(FIELDS[1], fields) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeString(FIELDS[2], groupName)
        }
        override fun toString() = "FieldGroup(__typename=$__typename, fields=$fields, groupName=$groupName)"
        /**
         * With fields and groupName both null the hash is the __typename hash times 961, from two
         * multiplications by 31 with 0 added each time.
         */
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (fields?.hashCode() ?: 0)
            result = 31 * result + (groupName?.hashCode() ?: 0)
            result
        }
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is FieldGroup -> false
            else -> __typename == other.__typename && fields == other.fields && groupName == other.groupName
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("fields", "fields", null, true, null),
                ResponseField.forString("groupName", "groupName", null, true, null)
            )
            /**
             * Only __typename is forced non-null; the nested fields list is mapped item by item
             * through Field.map.
             */
            fun map(reader: ResponseReader): FieldGroup = FieldGroup(
                reader.readString(FIELDS[0])!!,
                reader.readList(FIELDS[1]) { l -> l.readObject { r -> Field.map(r) } },
                reader.readString(FIELDS[2])
            )
        }
    }

    /**
     * Single label and value pair; both parts are optional strings, so a field may arrive with a
     * name but no value.
     */
    class Field(
        val __typename: String,
        val fieldName: String?,
        val fieldValue: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], fieldName)
            writer.writeString(FIELDS[2], fieldValue)
        }
        override fun toString() = "Field(__typename=$__typename, fieldName=$fieldName, fieldValue=$fieldValue)"
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (fieldName?.hashCode() ?: 0)
            result = 31 * result + (fieldValue?.hashCode() ?: 0)
            result
        }
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Field -> false
            else -> __typename == other.__typename && fieldName == other.fieldName && fieldValue == other.fieldValue
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fieldName", "fieldName", null, true, null),
                ResponseField.forString("fieldValue", "fieldValue", null, true, null)
            )
            /**
             * All three are plain strings read without conversion; only __typename is forced
             * non-null.
             */
            fun map(reader: ResponseReader): Field = Field(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readString(FIELDS[2])
            )
        }
    }

    /**
     * Permission flags for the document. Each flag is a nullable Boolean, so callers must treat a
     * null flag separately from false.
     */
    class Permission(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
        }
        override fun toString() = "Permission(__typename=$__typename, canCancel=$canCancel, canCopy=$canCopy, canEdit=$canEdit, canPrint=$canPrint, canPrintSwift=$canPrintSwift)"
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (canCancel?.hashCode() ?: 0)
            result = 31 * result + (canCopy?.hashCode() ?: 0)
            result = 31 * result + (canEdit?.hashCode() ?: 0)
            result = 31 * result + (canPrint?.hashCode() ?: 0)
            result = 31 * result + (canPrintSwift?.hashCode() ?: 0)
            result
        }
        /**
         * Compares all five flags with nullable equality, so a null flag and a false flag count as
         * different.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Permission -> false
            else -> __typename == other.__typename && canCancel == other.canCancel &&
                canCopy == other.canCopy && canEdit == other.canEdit &&
                canPrint == other.canPrint && canPrintSwift == other.canPrintSwift
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null)
            )
            /**
             * readBoolean yields null for a missing or null flag, and that null passes through
             * unchanged into the constructor.
             */
            fun map(reader: ResponseReader): Permission = Permission(
                reader.readString(FIELDS[0])!!,
                reader.readBoolean(FIELDS[1]),
                reader.readBoolean(FIELDS[2]),
                reader.readBoolean(FIELDS[3]),
                reader.readBoolean(FIELDS[4]),
                reader.readBoolean(FIELDS[5])
            )
        }
    }

    /**
     * One sign row: its own __typename plus the fields of the shared SignRowObject fragment, which
     * sit at the same level of the JSON object rather than under a nested key.
     */
    class SignRow(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then lets the fragment write its fields into the same writer, so
         * the output object stays flat, matching the ...SignRowObject spread in the query.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }
        override fun toString() = "SignRow(__typename=$__typename, fragments=$fragments)"
        /**
         * If the __typename hash were 2 and the fragments hash 5, this gives 31 * 2 + 5 = 67.
         */
        override fun hashCode() = 31 * __typename.hashCode() + fragments.hashCode()
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is SignRow -> false
            else -> __typename == other.__typename && fragments == other.fragments
        }
        /**
         * Holds the fragment view of a sign row; signRowObject is non-null, so every parsed row
         * must carry the fragment's data.
         */
        class Fragments(val signRowObject: SignRowObject) {
            /**
             * writeFragment hands the fragment's marshaller the current writer instead of opening
             * a nested object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(signRowObject.marshaller())
            }
            override fun toString() = "Fragments(signRowObject=$signRowObject)"
            override fun hashCode() = signRowObject.hashCode()
            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is Fragments -> false
                else -> signRowObject == other.signRowObject
            }
            companion object {
                /**
                 * Fragment field keyed on __typename; the reader uses it to read the fragment from
                 * the current object.
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * Reads SignRowObject from the same reader that SignRow.map is using; the !! turns
                 * a null fragment result into a NullPointerException instead of a row without its
                 * fragment.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    reader.readFragment(FIELDS[0]) { r -> SignRowObject.map(r) }!!
                )
            }
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Reads __typename first, then parses the fragment from the same reader, so both parts
             * come from one JSON object.
             */
            fun map(reader: ResponseReader): SignRow = SignRow(
                reader.readString(FIELDS[0])!!,
                Fragments.map(reader)
            )
        }
    }

    /**
     * Entry in the document's status history. statusChangeDate is a DATETIMEOFFSET scalar held as
     * java.util.Date and statusChangeId a LONGGRAPHTYPE held as Long, both converted by the scalar
     * adapters given to parse.
     */
    class StatusChange(
        val __typename: String,
        val documentstateComment: String?,
        val responseUser: String?,
        val statusChangeDate: Date?,
        val statusChangeId: Long?
    ) {
        /**
         * The date and id need the CustomTypeField casts so the writer can apply their adapters;
         * the write order matches FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], documentstateComment)
            writer.writeString(FIELDS[2], responseUser)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, statusChangeDate)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, statusChangeId)
        }
        override fun toString() = "StatusChange(__typename=$__typename, documentstateComment=$documentstateComment, responseUser=$responseUser, statusChangeDate=$statusChangeDate, statusChangeId=$statusChangeId)"
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (documentstateComment?.hashCode() ?: 0)
            result = 31 * result + (responseUser?.hashCode() ?: 0)
            result = 31 * result + (statusChangeDate?.hashCode() ?: 0)
            result = 31 * result + (statusChangeId?.hashCode() ?: 0)
            result
        }
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is StatusChange -> false
            else -> __typename == other.__typename && documentstateComment == other.documentstateComment &&
                responseUser == other.responseUser && statusChangeDate == other.statusChangeDate &&
                statusChangeId == other.statusChangeId
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("documentstateComment", "documentstateComment", null, true, null),
                ResponseField.forString("responseUser", "responseUser", null, true, null),
                ResponseField.forCustomType("statusChangeDate", "statusChangeDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("statusChangeId", "statusChangeId", null, true, GraphType.LONGGRAPHTYPE, null)
            )
            /**
             * The type arguments to readCustomType must agree with what the adapters for
             * DATETIMEOFFSET and LONGGRAPHTYPE produce, or the value fails when later used as a
             * Date or Long.
             */
            fun map(reader: ResponseReader): StatusChange = StatusChange(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readString(FIELDS[2]),
                reader.readCustomType<Date>(FIELDS[3] as ResponseField.CustomTypeField),
                reader.readCustomType<Long>(FIELDS[4] as ResponseField.CustomTypeField)
            )
        }
    }

    /**
     * Level of one past signature, as a level code and a description, both optional strings.
     * Unlike the fragment's signLevelObject, this selection carries no descriptionKey or
     * orderCode.
     */
    class SignLevel(
        val __typename: String,
        val level: String?,
        val levelDescription: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], level)
            writer.writeString(FIELDS[2], levelDescription)
        }
        override fun toString() = "SignLevel(__typename=$__typename, level=$level, levelDescription=$levelDescription)"
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (level?.hashCode() ?: 0)
            result = 31 * result + (levelDescription?.hashCode() ?: 0)
            result
        }
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is SignLevel -> false
            else -> __typename == other.__typename && level == other.level &&
                levelDescription == other.levelDescription
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("level", "level", null, true, null),
                ResponseField.forString("levelDescription", "levelDescription", null, true, null)
            )
            fun map(reader: ResponseReader): SignLevel = SignLevel(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readString(FIELDS[2])
            )
        }
    }

    /**
     * One past signature on the document: when, by whom, at what level and under which rule, with
     * every part optional.
     */
    class SignRowsHistory(
        val __typename: String,
        val signDate: Date?,
        val signedByUser: String?,
        val signLevel: SignLevel?,
        val signRuleName: String?,
        val subProductCode: String?
    ) {
        /**
         * signLevel is written as a nested object through its own marshaller, or as null when
         * absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, signDate)
            writer.writeString(FIELDS[2], signedByUser)
            writer.writeObject(FIELDS[3], signLevel?.marshaller())
            writer.writeString(FIELDS[4], signRuleName)
            writer.writeString(FIELDS[5], subProductCode)
        }
        override fun toString() = "SignRowsHistory(__typename=$__typename, signDate=$signDate, signedByUser=$signedByUser, signLevel=$signLevel, signRuleName=$signRuleName, subProductCode=$subProductCode)"
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (signDate?.hashCode() ?: 0)
            result = 31 * result + (signedByUser?.hashCode() ?: 0)
            result = 31 * result + (signLevel?.hashCode() ?: 0)
            result = 31 * result + (signRuleName?.hashCode() ?: 0)
            result = 31 * result + (subProductCode?.hashCode() ?: 0)
            result
        }
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is SignRowsHistory -> false
            else -> __typename == other.__typename && signDate == other.signDate &&
                signedByUser == other.signedByUser && signLevel == other.signLevel &&
                signRuleName == other.signRuleName && subProductCode == other.subProductCode
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("signDate", "signDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forString("signedByUser", "signedByUser", null, true, null),
                ResponseField.forObject("signLevel", "signLevel", null, true, null),
                ResponseField.forString("signRuleName", "signRuleName", null, true, null),
                ResponseField.forString("subProductCode", "subProductCode", null, true, null)
            )
            /**
             * signDate goes through the DATETIMEOFFSET adapter, and signLevel is mapped only when
             * the reply holds an object for it.
             */
            fun map(reader: ResponseReader): SignRowsHistory = SignRowsHistory(
                reader.readString(FIELDS[0])!!,
                reader.readCustomType<Date>(FIELDS[1] as ResponseField.CustomTypeField),
                reader.readString(FIELDS[2]),
                reader.readObject(FIELDS[3]) { r -> SignLevel.map(r) },
                reader.readString(FIELDS[4]),
                reader.readString(FIELDS[5])
            )
        }
    }

    /**
     * A file attached to the document, given by a name, a URL and an external hash string, all
     * optional and passed through unchanged.
     */
    class Attachment(
        val __typename: String,
        val attachmentExternalFileHash: String?,
        val attachmentName: String?,
        val attachmentUrl: String?
    ) {
        /**
         * Writes the four strings in FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], attachmentExternalFileHash)
            writer.writeString(FIELDS[2], attachmentName)
            writer.writeString(FIELDS[3], attachmentUrl)
        }
        override fun toString() = "Attachment(__typename=$__typename, attachmentExternalFileHash=$attachmentExternalFileHash, attachmentName=$attachmentName, attachmentUrl=$attachmentUrl)"
        override fun hashCode() = run {
            var result = __typename.hashCode()
            result = 31 * result + (attachmentExternalFileHash?.hashCode() ?: 0)
            result = 31 * result + (attachmentName?.hashCode() ?: 0)
            result = 31 * result + (attachmentUrl?.hashCode() ?: 0)
            result
        }
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Attachment -> false
            else -> __typename == other.__typename && attachmentExternalFileHash == other.attachmentExternalFileHash &&
                attachmentName == other.attachmentName && attachmentUrl == other.attachmentUrl
        }
        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("attachmentExternalFileHash", "attachmentExternalFileHash", null, true, null),
                ResponseField.forString("attachmentName", "attachmentName", null, true, null),
                ResponseField.forString("attachmentUrl", "attachmentUrl", null, true, null)
            )
            /**
             * No conversion is applied; the strings are kept exactly as received, and only
             * __typename is forced non-null.
             */
            fun map(reader: ResponseReader): Attachment = Attachment(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readString(FIELDS[2]),
                reader.readString(FIELDS[3])
            )
        }
    }
}
