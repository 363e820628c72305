/*
 * Fetches one saved transfer template by id and maps the answer into TemplatesView and
 * TemplateDetail, handing the embedded transfer to CopyDocumentDetail.PaymentDetail. The only
 * variable, templateId, is sent through the LONGGRAPHTYPE custom scalar. The same id alone decides
 * equals and hashCode, so two queries for one template compare equal. Responses pass from parse to
 * responseFieldMapper(), then Data.invoke reads templatesView, TemplatesView.invoke reads
 * templateDetail, and TemplateDetail.invoke reads the fields. Each nested class reads and writes
 * by index into its own FIELDS array, so that array, the reader and the marshaller must stay
 * aligned.
 */
package app.statement

import app.banking.input.GraphType
import app.banking.input.PaymentCategory
import app.fragment3.CopyDocumentDetail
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
import okio.ByteString

/**
 * A saved transfer template with the transfer it repeats (domestic, conversion or foreign).
 */
class GetTransferTemplateDetailsQuery(
    val templateId: Long
) : Query<GetTransferTemplateDetailsQuery.Data, GetTransferTemplateDetailsQuery.Data, Operation.Variables> {
    /**
     * Apollo's SimpleOperationResponseParser reads the envelope and drives responseFieldMapper()
     * over the data part; IOExceptions from the source propagate.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer and reuses the BufferedSource overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so the templateID scalar is read with whatever that set
     * maps to LONGGRAPHTYPE.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The full query text is sent, not the persisted-query id, because autoPersistQueries is false
     * and withQueryDocument is true.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // writeCustom encodes the Long through the adapter for LONGGRAPHTYPE, the scalar
                // QUERY_DOCUMENT declares for $templateId.
                writer.writeCustom("templateId", GraphType.LONGGRAPHTYPE, this@GetTransferTemplateDetailsQuery.templateId)
            }
        }

        // Holds the raw Long, not its encoded form. The key must equal the variableName in
        // TemplatesView's argument map.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["templateId"] = templateId
            return result
        }
    }

    companion object {
        /**
         * Returned by operationId() and sent when a request uses persisted queries. It identifies
         * QUERY_DOCUMENT, so the two must change together.
         */
        const val OPERATION_ID: String = "a176ccd7097a71a769c18f69b984a27389e4b60db48c1d5be5f6d5e6a1ca26f4"

        /**
         * Each ...Details spread applies only when paymentDetail's concrete type is
         * TransferDomestic, TransferConversion or TransferForeign, so the fields returned depend
         * on that __typename. \$ keeps the dollar sign literal in the Kotlin string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getTransferTemplateDetails(\$templateId: LongGraphType!) {\n"
                + "  templatesView {\n"
                + "    __typename\n"
                + "    templateDetail(templateId: \$templateId) {\n"
                + "      __typename\n"
                + "      templateID\n"
                + "      templateName\n"
                + "      templateDocTypeName\n"
                + "      icon\n"
                + "      templateIsPublic\n"
                + "      canDelete\n"
                + "      paymentDetail {\n"
                + "        __typename\n"
                + "        ...transferDomesticDetails\n"
                + "        ...transferConversionDetails\n"
                + "        ...transferForeignDetails\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment transferDomesticDetails on TransferDomestic {\n"
                + "  __typename\n"
                + "  sourceAccountKey\n"
                + "  sourceAccountNumber\n"
                + "  currency\n"
                + "  comissionAccountKey\n"
                + "  comissionAccountNumber\n"
                + "  payerInn\n"
                + "  payerName\n"
                + "  amount\n"
                + "  beneficiaryAccountNumber\n"
                + "  benefAccountKey\n"
                + "  beneficiaryBankCode\n"
                + "  beneficiaryInn\n"
                + "  beneficiaryName\n"
                + "  nomination\n"
                + "  additionalInformation\n"
                + "  dispatchType\n"
                + "}\n"
                + "fragment transferConversionDetails on TransferConversion {\n"
                + "  __typename\n"
                + "  sourceAccountNumber\n"
                + "  sourceAccountKey\n"
                + "  sourceCurrency\n"
                + "  amount\n"
                + "  destinationAccountNumber\n"
                + "  destinationAccountKey\n"
                + "  destinationCurrency\n"
                + "  rate\n"
                + "  additionalInfo\n"
                + "}\n"
                + "fragment transferForeignDetails on TransferForeign {\n"
                + "  __typename\n"
                + "  additionalInformation\n"
                + "  amount\n"
                + "  beneficiaryAccountNumber\n"
                + "  beneficiaryActualCountryCode\n"
                + "  beneficiaryBank\n"
                + "  beneficiaryBankCode\n"
                + "  beneficiaryInn\n"
                + "  beneficiaryName\n"
                + "  beneficiaryRegistrationCountryCode\n"
                + "  charges\n"
                + "  comissionAccountKey\n"
                + "  comissionAccountNumber\n"
                + "  currency\n"
                + "  dispatchType\n"
                + "  intermediaryBank\n"
                + "  paymentDetail\n"
                + "  recipientAddress\n"
                + "  recipientCity\n"
                + "  regReportingName\n"
                + "  regReportingValue\n"
                + "  sourceAccountKey\n"
                + "  sourceAccountNumber\n"
                + "}"
        )

        /**
         * Returned by name(). It must equal the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getTransferTemplateDetails"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Start of the read path: Data.invoke receives the reader for the root data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    /**
     * Same defaults as composeRequestBody(), but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * With autoPersistQueries=true and withQueryDocument=false the body carries OPERATION_ID in
     * place of the text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun toString(): String = "GetTransferTemplateDetailsQuery(templateId=$templateId)"

    /**
     * Long.hashCode folds the high 32 bits into the low ones. templateId 5 gives 5, and templateId
     * 4294967296 (2^32) gives 1.
     */
    override fun hashCode(): Int = templateId.hashCode()

    /**
     * Only templateId is compared, the same value hashCode uses, so equal queries also hash alike.
     */
    override fun equals(other: Any?): Boolean = other is GetTransferTemplateDetailsQuery && templateId == other.templateId

    data class Data(
        val templatesView: TemplatesView?
    ) : Operation.Data {
        /**
         * A null templatesView is written as a null object; otherwise TemplatesView's own
         * marshaller writes the nested fields.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], this@Data.templatesView?.marshaller())
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("templatesView", "templatesView", null, true, null)
            )

            /**
             * The inner lambda's reader parameter shadows the outer one and reads the nested
             * object. readObject skips the lambda and returns null when templatesView is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(FIELDS[0]) { reader ->
                TemplatesView.invoke(reader)
            })
        }
    }

    data class TemplatesView(
        val __typename: String,
        val templateDetail: TemplateDetail?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@TemplatesView.__typename)
            writer.writeObject(FIELDS[1], this@TemplatesView.templateDetail?.marshaller())
        }

        companion object {
            /**
             * Index 1 carries the templateId argument as a variable reference, resolved by name
             * against valueMap().
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "templateDetail", "templateDetail",
                    mapOf("templateId" to mapOf("kind" to "Variable", "variableName" to "templateId")),
                    true, null
                )
            )

            /**
             * __typename is non-nullable in FIELDS, so the !! throws a NullPointerException when
             * it is missing. templateDetail is null when the server returns none.
             */
            operator fun invoke(reader: ResponseReader): TemplatesView = TemplatesView(
                reader.readString(FIELDS[0])!!,
                reader.readObject(FIELDS[1]) { reader -> TemplateDetail.invoke(reader) }
            )
        }
    }

    /**
     * Apart from __typename, every property is nullable. templateDocTypeName holds the server enum
     * converted to PaymentCategory.
     */
    data class TemplateDetail(
        val __typename: String,
        val templateID: Long?,
        val templateName: String?,
        val templateDocTypeName: PaymentCategory?,
        val icon: String?,
        val templateIsPublic: Boolean?,
        val canDelete: Boolean?,
        val paymentDetail: CopyDocumentDetail.PaymentDetail?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            // templateID is encoded through the same LONGGRAPHTYPE adapter as the templateId
            // variable.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, templateID)
            // The enum is written back as its rawValue string, the same form invoke reads it from.
            writer.writeString(FIELDS[2], templateDocTypeName?.rawValue)
            writer.writeString(FIELDS[3], templateName)
            writer.writeString(FIELDS[4], icon)
            writer.writeBoolean(FIELDS[5], templateIsPublic)
            writer.writeBoolean(FIELDS[6], canDelete)
            writer.writeObject(FIELDS[7], paymentDetail?.marshaller())
        }

        companion object {
            /**
             * Indexes 2 and 3 hold templateDocTypeName and templateName, in that order. The
             * marshaller and invoke both rely on this order.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("templateID", "templateID", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forEnum("templateDocTypeName", "templateDocTypeName", null, true, null),
                ResponseField.forString("templateName", "templateName", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forBoolean("templateIsPublic", "templateIsPublic", null, true, null),
                ResponseField.forBoolean("canDelete", "canDelete", null, true, null),
                ResponseField.forObject("paymentDetail", "paymentDetail", null, true, null)
            )

            /**
             * A null templateDocTypeName string skips PaymentCategory.fromRawValue and leaves the
             * property null; any other string is passed to it.
             */
            operator fun invoke(reader: ResponseReader): TemplateDetail = TemplateDetail(
                __typename = reader.readString(FIELDS[0])!!,
                templateID = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField),
                templateDocTypeName = reader.readString(FIELDS[2])?.let { PaymentCategory.fromRawValue(it) },
                templateName = reader.readString(FIELDS[3]),
                icon = reader.readString(FIELDS[4]),
                templateIsPublic = reader.readBoolean(FIELDS[5]),
                canDelete = reader.readBoolean(FIELDS[6]),
                paymentDetail = reader.readObject(FIELDS[7]) { reader -> CopyDocumentDetail.PaymentDetail.invoke(reader) }
            )
        }
    }
}
