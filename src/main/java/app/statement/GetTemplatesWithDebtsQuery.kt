package app.statement

import app.banking.input.GraphType
import app.core.Marshaller
import app.core.Operation2
import app.core.OperationName
import app.core.Query
import app.core.QueryDocumentUtils
import app.core.RequestBody
import app.core.RequestBodyComposer
import app.core.ResponseField
import app.core.ResponseFieldMapper
import app.core.ResponseReader
import app.core.ScalarTypeAdapters
import app.core.VariablesMarshaller
import java.math.BigDecimal

data class GetTemplatesWithDebtsQuery(
    val requestId: String
) : Query<GetTemplatesWithDebtsQuery.Data, GetTemplatesWithDebtsQuery.Data, Operation2.Variables> {
    /**
     * Transient keeps this anonymous object out of Java serialization of the query; it captures
     * the outer instance and only exposes requestId, which is the data class's sole state.
     */
    @Transient
    private val variableValues: Operation2.Variables = object : Operation2.Variables {
        // Writes requestId under the same name as the query variable; renaming one side without
        // the other sends a query with an unbound required variable.
        override fun marshaller(): VariablesMarshaller = VariablesMarshaller { writer ->
            writer.writeString("requestId", this@GetTemplatesWithDebtsQuery.requestId)
        }

        // A fresh map on each call, so callers mutating the result never change what marshaller()
        // writes.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["requestId"] = this@GetTemplatesWithDebtsQuery.requestId
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): RequestBody =
            composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): RequestBody = RequestBodyComposer.compose(
            operation = this,
            autoPersist = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun variables(): Operation2.Variables = variableValues

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.read(responseReader)
    }

    /**
     * Data is already the exposed type, so wrapping is the identity; null passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    class TemplatesView(
        val typename: String,
        val getTemplatesWithDebts: GetTemplatesWithDebts?
    ) {
        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], this.typename)
            writer.writeObject(FIELDS[1], this.getTemplatesWithDebts?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemplatesView) return false
            return typename == other.typename
                && getTemplatesWithDebts == other.getTemplatesWithDebts
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Null maps to 0, matching equals where two null children compare equal; 31 is the
            // usual multiplier, e.g. typename hash 5 with a child hash 2 gives 157.
            result = 31 * result + (getTemplatesWithDebts?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "TemplatesView(" +
                "__typename=$typename, " +
                "getTemplatesWithDebts=$getTemplatesWithDebts)"

        companion object {
            /**
             * The argument map tells the reader which variable feeds getTemplatesWithDebts; the
             * variableName must match both the key used in variables() and the $requestId name in
             * QUERY_DOCUMENT, or the field is fetched without its argument.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.builder.string("__typename", "__typename", null, false, null),
                ResponseField.builder.obj(
                    "getTemplatesWithDebts",
                    "getTemplatesWithDebts",
                    mapOf(
                        "requestId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "requestId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-optional, so a missing value throws;
             * getTemplatesWithDebts is optional and comes back null when absent.
             */
            fun read(reader: ResponseReader): TemplatesView = TemplatesView(reader.readString(FIELDS[0])!!,
                    reader.readObject<GetTemplatesWithDebts>(FIELDS[1])
                    {
                        GetTemplatesWithDebts.read(it)
                    }
            )
        }
    }

    class GetTemplatesWithDebts(
        val typename: String,
        val completed: Boolean?,
        val debtTemplates: List<DebtTemplate?>?
    ) {
        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], this.typename)
            writer.writeBoolean(FIELDS[1], this.completed)
            // Null list writes null; null elements write null objects, so list length and
            // positions survive a round trip through read.
            writer.writeList(FIELDS[2], this.debtTemplates) { listItem, listItemWriter ->
                listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetTemplatesWithDebts) return false
            return typename == other.typename
                && completed == other.completed
                && debtTemplates == other.debtTemplates
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (completed?.hashCode() ?: 0)
            result = 31 * result + (debtTemplates?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "GetTemplatesWithDebts(" +
                "__typename=$typename, " +
                "completed=$completed, " +
                "debtTemplates=$debtTemplates)"

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.builder.string("__typename", "__typename", null, false, null),
                ResponseField.builder.boolean("completed", "completed", null, true, null),
                ResponseField.builder.list(
                    "debtTemplates",
                    "debtTemplates",
                    null,
                    true,
                    null
                )
            )

            /**
             * The list reader keeps null entries, so debtTemplates can hold nulls even when the
             * list itself is present; an empty list stays empty rather than null.
             */
            fun read(reader: ResponseReader): GetTemplatesWithDebts = GetTemplatesWithDebts(reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1]),
                    reader.readList<DebtTemplate>(FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<DebtTemplate> {
                            DebtTemplate.read(it)
                        }
                    }
            )
        }
    }

    /**
     * Root of the response; templatesView is optional, so an empty or errored response yields Data
     * with a null view rather than failing.
     */
    class Data(val templatesView: TemplatesView?) : Operation2.Data {
        override fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeObject(FIELDS[0], this.templatesView?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return templatesView == other.templatesView
        }

        /**
         * Consistent with equals: two Data objects with null templatesView are equal and both hash
         * to 0.
         */
        override fun hashCode(): Int = templatesView?.hashCode() ?: 0

        override fun toString(): String = "Data(templatesView=$templatesView)"

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.builder.obj(
                    "templatesView",
                    "templatesView",
                    null,
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): Data = Data(reader.readObject<TemplatesView>(FIELDS[0]) {
                    TemplatesView.read(it)
            })
        }
    }

    /**
     * Amounts stay BigDecimal so decimal debt values keep exact scale; note equals uses
     * BigDecimal.equals, so 1.0 and 1.00 are not equal.
     */
    class DebtTemplate(
        val typename: String,
        val debtAmount: BigDecimal?,
        val serviceCustomerInfo: String?,
        val serviceId: Int?,
        val icon: String?,
        val templateId: Long?,
        val debtParams: List<DebtParam?>?
    ) {
        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], this.typename)
            // The cast is needed because the writer takes a CustomTypeField; it holds only while
            // FIELDS[1] is built with customType, so reordering FIELDS or changing that builder
            // turns this into a ClassCastException.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.debtAmount)
            writer.writeString(FIELDS[2], this.serviceCustomerInfo)
            writer.writeInt(FIELDS[3], this.serviceId)
            writer.writeString(FIELDS[4], this.icon)
            // Same cast rule as debtAmount: FIELDS[5] must stay a customType field, and the value
            // is written through the adapter registered for LONGGRAPHTYPE rather than as a plain
            // number.
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, this.templateId)
            writer.writeList(FIELDS[6], this.debtParams) { listItem, listItemWriter ->
                listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebtTemplate) return false
            // Compares every field including typename, so identical payloads from different
            // concrete types are not equal.
            return typename == other.typename
                && debtAmount == other.debtAmount
                && serviceCustomerInfo == other.serviceCustomerInfo
                && serviceId == other.serviceId
                && icon == other.icon
                && templateId == other.templateId
                && debtParams == other.debtParams
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (debtAmount?.hashCode() ?: 0)
            result = 31 * result + (serviceCustomerInfo?.hashCode() ?: 0)
            result = 31 * result + (serviceId?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (templateId?.hashCode() ?: 0)
            result = 31 * result + (debtParams?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DebtTemplate(" +
                "__typename=$typename, " +
                "debtAmount=$debtAmount, " +
                "serviceCustomerInfo=$serviceCustomerInfo, " +
                "serviceId=$serviceId, " +
                "icon=$icon, " +
                "templateId=$templateId, " +
                "debtParams=$debtParams)"

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.builder.string("__typename", "__typename", null, false, null),
                ResponseField.builder.customType<BigDecimal>(
                    "debtAmount",
                    "debtAmount",
                    null,
                    true,
                    GraphType.DECIMAL,
                    null
                ),
                ResponseField.builder.string("serviceCustomerInfo",
                    "serviceCustomerInfo",
                    null,
                    true,
                    null
                ),
                ResponseField.builder.integer("serviceId", "serviceId", null, true, null),
                ResponseField.builder.string("icon", "icon", null, true, null),
                ResponseField.builder.customType<Long>(
                    "templateId",
                    "templateId",
                    null,
                    true,
                    GraphType.LONGGRAPHTYPE,
                    null
                ),
                ResponseField.builder.list(
                    "debtParams",
                    "debtParams",
                    null,
                    true,
                    null
                )
            )

            /**
             * The not-null assertion mirrors the non-optional __typename field; a response without
             * __typename fails here with a NullPointerException instead of producing a partial
             * object.
             */
            fun read(reader: ResponseReader): DebtTemplate = DebtTemplate(reader.readString(FIELDS[0])!!,
                    reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(FIELDS[2]),
                    reader.readInt(FIELDS[3]),
                    reader.readString(FIELDS[4]),
                    reader.readCustomType<Long>(FIELDS[5] as ResponseField.CustomTypeField),
                    reader.readList<DebtParam>(FIELDS[6]) { listItemReader ->
                        listItemReader.readObject<DebtParam> {
                            DebtParam.read(it)
                        }
                    }
            )
        }
    }

    /**
     * Key and value are both optional strings; duplicates are allowed because debtParams is a
     * list, not a map.
     */
    class DebtParam(
        val typename: String,
        val parameterKey: String?,
        val parameterValue: String?
    ) {
        fun marshaller(): Marshaller = Marshaller { writer ->
            writer.writeString(FIELDS[0], this.typename)
            writer.writeString(FIELDS[1], this.parameterKey)
            writer.writeString(FIELDS[2], this.parameterValue)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebtParam) return false
            return typename == other.typename
                && parameterKey == other.parameterKey
                && parameterValue == other.parameterValue
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (parameterKey?.hashCode() ?: 0)
            result = 31 * result + (parameterValue?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DebtParam(" +
                "__typename=$typename, " +
                "parameterKey=$parameterKey, " +
                "parameterValue=$parameterValue)"

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.builder.string("__typename", "__typename", null, false, null),
                ResponseField.builder.string("parameterKey",
                    "parameterKey",
                    null,
                    true,
                    null
                ),
                ResponseField.builder.string("parameterValue",
                    "parameterValue",
                    null,
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): DebtParam = DebtParam(reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2])
            )
        }
    }

    companion object {
        /**
         * Sent as the operation identifier; it must change whenever QUERY_DOCUMENT changes, or a
         * server matching by id may run a different document.
         */
        const val OPERATION_ID: String =
            "148ed9536f09f09ea3e23ed6b288d7b0d2d053d867f5de47eadb582cb35f53d2"

        /**
         * Minified once at class load; the trimMargin strips the leading bars, and the escaped
         * dollar keeps $requestId out of Kotlin string templating.
         */
        val QUERY_DOCUMENT: String = QueryDocumentUtils.minify(
            """
            |query getTemplatesWithDebtsQuery(${'$'}requestId : String!) {
            |  templatesView {
            |    __typename
            |    getTemplatesWithDebts(requestId: ${'$'}requestId) {
            |      __typename
            |      completed
            |      debtTemplates {
            |        __typename
            |        debtAmount
            |        serviceCustomerInfo
            |        serviceId
            |        icon
            |        templateId
            |        debtParams {
            |          __typename
            |          parameterKey
            |          parameterValue
            |        }
            |      }
            |    }
            |  }
            |}
            """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name inside QUERY_DOCUMENT, since servers and caches may
            // look operations up by it.
            override fun name(): String = "getTemplatesWithDebtsQuery"
        }
    }
}
