/*
 * Defines a GraphQL mutation for the Apollo client. It sends one transfer request and turns the
 * server's reply into typed Kotlin objects. The constructor arguments become the variables,
 * through valueMap or the marshaller. composeRequestBody pairs those variables with the minified
 * document and the operation id. On the way back, parse hands the reply to responseFieldMapper,
 * which builds Data, then TransfersMutation, then TransferWithinBog, then Fragments, ending in the
 * shared TransferResult fragment. Each nested class keeps a companion selections array. Its invoke
 * reads, and its marshaller writes, that array by index, so the two must stay in step.
 */
package app.statement

import java.math.BigDecimal
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.fragment3.TransferResult
import okio.ByteString

/**
 * Each argument except fileAttachmentIds is an Apollo Input, so a caller can leave it out entirely
 * or send it as an explicit null. Because this is a data class, two instances with equal inputs
 * are equal and share a hash code.
 */
data class TransferWithingBogMutation(val documentVersion: Input<Int>, val templateId: Input<BigDecimal>, val docKey: Input<Long>, val currency: Input<String>, val sourceAccountKey: Input<Long>, val sourceAccountNumber: Input<String>, val benefAccountKey: Input<Long>, val beneficiaryAccountNumber: Input<String>, val beneficiaryName: Input<String>, val beneficiaryInn: Input<String>, val amount: Input<BigDecimal>, val nomination: Input<String>, val additionalInformation: Input<String>, val fileAttachmentIds: List<String?>) : Mutation<TransferWithingBogMutation.Data, TransferWithingBogMutation.Data, Operation.Variables> {
    /**
     * Delegates to SimpleOperationResponseParser, which reads the JSON reply and builds Data
     * through this operation's responseFieldMapper, using the given adapters for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferWithingBogMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
     * actual parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferWithingBogMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters registered elsewhere are not
     * applied by this overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferWithingBogMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the source overload: it parses with the default adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferWithingBogMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the body with autoPersistQueries false and withQueryDocument true, so the full
     * document text is always sent along with the variables.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object {
        // Fixed identifier returned by operationId(). The composer uses it when the request goes
        // out as an automatic persisted query.
        private const val operationId: String =
                "971fd5feab1c5e385258634610d0ce8e9ac2a932f21660e3d2f92c38446a3d07"

        // The ${'$'} escapes put a literal dollar sign into the raw string. trimMargin strips
        // everything up to each "|". minify then collapses whitespace. Both fragments must stay in
        // this text: transferWithinBog spreads transferResult, which in turn spreads
        // SignRowObject. The server assembles the nested transferDomesticInput object from the
        // separate variables.
        private val queryDocument: String = QueryDocumentMinifier.minify("""mutation transferWithingBogMutation(${'$'}documentVersion:Int, ${'$'}templateId:Decimal, ${'$'}docKey: LongGraphType, ${'$'}currency: String, ${'$'}sourceAccountKey: LongGraphType, ${'$'}sourceAccountNumber: String, ${'$'}benefAccountKey: LongGraphType, ${'$'}beneficiaryAccountNumber: String, ${'$'}beneficiaryName: String, ${'$'}beneficiaryInn: String, ${'$'}amount: Decimal, ${'$'}nomination: String, ${'$'}additionalInformation: String, ${'$'}fileAttachmentIds: [String]!) {
          |  transfersMutation {
          |    __typename
          |    transferWithinBog(documentVersion:${'$'}documentVersion, templateId:${'$'}templateId, transferDomesticInput: {docKey: ${'$'}docKey, currency: ${'$'}currency, sourceAccountKey: ${'$'}sourceAccountKey, sourceAccountNumber: ${'$'}sourceAccountNumber, benefAccountKey: ${'$'}benefAccountKey, beneficiaryAccountNumber: ${'$'}beneficiaryAccountNumber, beneficiaryName: ${'$'}beneficiaryName, beneficiaryInn: ${'$'}beneficiaryInn, amount: ${'$'}amount, nomination: ${'$'}nomination, additionalInformation: ${'$'}additionalInformation}, fileAttachmentIds: ${'$'}fileAttachmentIds) {
          |      __typename
          |      ...transferResult
          |    }
          |  }
          |}
          |fragment transferResult on OperationResultData {
          |  __typename
          |  resultCodes {
          |    __typename
          |    isSuccessfulCode
          |    isWarningCode
          |    isErrorCode
          |    resultCode
          |    resultDescriptionKey
          |  }
          |  signRows {
          |    __typename
          |    ...SignRowObject
          |  }
          |  docKey
          |  documentVersion
          |  pdfUrl
          |  requirements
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
          |}""".trimMargin())

        // This name must match the name after "mutation" in queryDocument.
        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "transferWithingBogMutation"
        }
    }

    /**
     * Marked transient so Java serialization skips it. The anonymous object reads the outer
     * properties every time it is called, so it always reflects the current constructor values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Adds a key only for each Input whose defined flag is set. For example, docKey =
        // Input.absent() leaves "docKey" out of the map. docKey = Input.fromNullable(null) adds
        // "docKey" to null, and the server receives an explicit null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String,Any?>()
            if(documentVersion.defined){
                result.put("documentVersion", documentVersion.value)
            }
            if(templateId.defined){
                result.put("templateId", templateId.value)
            }
            if(docKey.defined){
                result.put("docKey", docKey.value)
            }
            if(currency.defined){
                result.put("currency", currency.value)
            }
            if(sourceAccountKey.defined){
                result.put("sourceAccountKey", sourceAccountKey.value)
            }
            if(sourceAccountNumber.defined){
                result.put("sourceAccountNumber", sourceAccountNumber.value)
            }
            if(benefAccountKey.defined){
                result.put("benefAccountKey", benefAccountKey.value)
            }
            if(beneficiaryAccountNumber.defined){
                result.put("beneficiaryAccountNumber", beneficiaryAccountNumber.value)
            }
            if(beneficiaryName.defined){
                result.put("beneficiaryName", beneficiaryName.value)
            }
            if(beneficiaryInn.defined){
                result.put("beneficiaryInn", beneficiaryInn.value)
            }
            if(amount.defined){
                result.put("amount", amount.value)
            }
            if(nomination.defined){
                result.put("nomination", nomination.value)
            }
            if(additionalInformation.defined){
                result.put("additionalInformation", additionalInformation.value)
            }
            // Always added, because the document declares it as [String]!. An empty list still
            // goes out as [].
            result.put("fileAttachmentIds", fileAttachmentIds)
            return result
        }

        // Writes the same variables in the same order as valueMap. Decimal and LongGraphType
        // values go through writeCustom, so the ScalarTypeAdapters used to compose the body need
        // adapters for GraphType.DECIMAL and GraphType.LONGGRAPHTYPE.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
                writer ->
            if(documentVersion.defined) {
                // The value is Int?, so an Input defined as null writes a JSON null here rather
                // than omitting the key.
                writer.writeInt("documentVersion", documentVersion.value)
            }
            if(templateId.defined) {
                writer.writeCustom("templateId", GraphType.DECIMAL, templateId.value)
            }
            if(docKey.defined) {
                writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey.value)
            }
            if(currency.defined) {
                writer.writeString("currency", currency.value)
            }
            if(sourceAccountKey.defined) {
                writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, sourceAccountKey.value)
            }
            if(sourceAccountNumber.defined) {
                writer.writeString("sourceAccountNumber", sourceAccountNumber.value)
            }
            if(benefAccountKey.defined) {
                writer.writeCustom("benefAccountKey", GraphType.LONGGRAPHTYPE, benefAccountKey.value)
            }
            if(beneficiaryAccountNumber.defined) {
                writer.writeString("beneficiaryAccountNumber", beneficiaryAccountNumber.value)
            }
            if(beneficiaryName.defined) {
                writer.writeString("beneficiaryName", beneficiaryName.value)
            }
            if(beneficiaryInn.defined) {
                writer.writeString("beneficiaryInn", beneficiaryInn.value)
            }
            if(amount.defined) {
                writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
            }
            if(nomination.defined) {
                writer.writeString("nomination", nomination.value)
            }
            if(additionalInformation.defined) {
                writer.writeString("additionalInformation", additionalInformation.value)
            }
            // Writes every element in list order. Elements are String?, so a null entry becomes a
            // null item in the JSON array.
            writer.writeList("fileAttachmentIds") { listItemWriter ->
                for (value in fileAttachmentIds) {
                    listItemWriter.writeString(value)
                }
            }
        }
    }

    override fun operationId() = operationId

    override fun queryDocument() = queryDocument

    /**
     * The operation's data type and its wrapped type are both Data, so the parsed value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables() = variables

    override fun name() = operationName

    /**
     * Entry point that parse uses to turn the root of the reply into Data.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader -> TransferWithingBogMutation.Data.invoke(reader) }

    /**
     * Uses the same flags as the no-argument overload, but with caller-supplied adapters for the
     * custom scalars.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * The caller chooses the persisted-query flags. For example, autoPersistQueries true with
     * withQueryDocument false sends only the operationId hash and the variables, without the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }


    /**
     * Root of the reply. transfersMutation is nullable because its selection is declared optional.
     */
    data class Data(val transfersMutation: TransfersMutation?) : Operation.Data { companion object {
        /**
         * Index 0 is the only entry. Both invoke and the marshaller below refer to it.
         */
        private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                        "transfersMutation",
                        "transfersMutation",
                        null,
                        true ,
                        null
                )
        )

        /**
         * readObject yields null when the field is null in the reply; otherwise it passes a nested
         * reader to TransfersMutation.invoke.
         */
        operator fun invoke(reader: ResponseReader): TransferWithingBogMutation.Data = reader.run {
            TransferWithingBogMutation.Data(
                    transfersMutation = readObject<TransfersMutation>(selections[0]) { reader ->
                        TransfersMutation.invoke(reader)
                    }
            )
        }
    }
        /**
         * When transfersMutation is null, a null object is written, which mirrors how it was read.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(selections[0], transfersMutation?.marshaller())
        }

    }

    /**
     * Wrapper object under which the server returns the transfer result, together with its GraphQL
     * type name.
     */
    data class TransfersMutation(val __typename: String, val transferWithinBog: TransferWithinBog?) { companion object {
        /**
         * The arguments map mirrors the variable references in the document, including the nested
         * transferDomesticInput object. It lets Apollo resolve the argument values of this field
         * from the operation variables.
         */
        private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false ,
                        null
                ),
                ResponseField.forObject(
                        "transferWithinBog",
                        "transferWithinBog",
                        mapOf("documentVersion" to mapOf("kind" to "Variable", "variableName" to "documentVersion"),"templateId" to mapOf("kind" to "Variable", "variableName" to "templateId"),"transferDomesticInput" to mapOf("docKey" to mapOf("kind" to "Variable", "variableName" to "docKey"),"currency" to mapOf("kind" to "Variable", "variableName" to "currency"),"sourceAccountKey" to mapOf("kind" to "Variable", "variableName" to "sourceAccountKey"),"sourceAccountNumber" to mapOf("kind" to "Variable", "variableName" to "sourceAccountNumber"),"benefAccountKey" to mapOf("kind" to "Variable", "variableName" to "benefAccountKey"),"beneficiaryAccountNumber" to mapOf("kind" to "Variable", "variableName" to "beneficiaryAccountNumber"),"beneficiaryName" to mapOf("kind" to "Variable", "variableName" to "beneficiaryName"),"beneficiaryInn" to mapOf("kind" to "Variable", "variableName" to "beneficiaryInn"),"amount" to mapOf("kind" to "Variable", "variableName" to "amount"),"nomination" to mapOf("kind" to "Variable", "variableName" to "nomination"),"additionalInformation" to mapOf("kind" to "Variable", "variableName" to "additionalInformation")),"fileAttachmentIds" to mapOf("kind" to "Variable", "variableName" to "fileAttachmentIds")),
                        true ,
                        null
                )
        )

        /**
         * The !! throws a NullPointerException if __typename is missing or null.
         * transferWithinBog, by contrast, may be null.
         */
        operator fun invoke(reader: ResponseReader): TransferWithingBogMutation.TransfersMutation = reader.run {
            TransferWithingBogMutation.TransfersMutation(
                    __typename = readString(selections[0])!!,
                    transferWithinBog = readObject<TransferWithinBog>(selections[1]) { reader ->
                        TransferWithinBog.invoke(reader)
                    }
            )
        }
    }
        /**
         * Writes fields in selection order: index 0 is the type name and index 1 is the nested
         * result, or null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            writer.writeObject(selections[1], transferWithinBog?.marshaller())
        }

    }

    /**
     * Holds the type name of the result object. Its actual fields live in Fragments, because the
     * document only spreads the transferResult fragment here.
     */
    data class TransferWithinBog(val __typename: String, val fragments: Fragments) { companion object {
        /**
         * Only index 0 is read and written below. The fragment fields are read from the same
         * reader through Fragments rather than through an entry of this array.
         */
        private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false ,
                        null
                ),
                ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false ,
                        null
                )
        )

        /**
         * Fragments(reader) calls the Fragments companion invoke with this same reader, so the
         * fragment fields come from the same JSON object level as __typename.
         */
        operator fun invoke(reader: ResponseReader): TransferWithingBogMutation.TransferWithinBog = reader.run {
            TransferWithingBogMutation.TransferWithinBog(
                    __typename = readString(selections[0])!!,
                    fragments = Fragments(reader)
            )
        }
    }
        /**
         * Writes the type name, then lets the fragment marshaller write its fields into the same
         * writer. This keeps them flat at this level, just as they were read.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            fragments.marshaller().marshal(
                    writer = writer
            )
        }

        /**
         * Carries the parsed TransferResult fragment. It is non-null, so a successfully parsed
         * TransferWithinBog always holds one.
         */
        data class Fragments(val transferResult: TransferResult) { companion object {
            /**
             * A fragment selection keyed on __typename. The reader uses it to hand the current
             * object to the fragment's own parser.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            null
                    )
            )

            /**
             * The !! turns a null fragment result into a NullPointerException, so parsing fails
             * instead of producing a Fragments without its data.
             */
            operator fun invoke(reader: ResponseReader): TransferWithingBogMutation.TransferWithinBog.Fragments = reader.run {
                TransferWithingBogMutation.TransferWithinBog.Fragments(
                        transferResult = readFragment<TransferResult>(selections[0]) { reader ->
                            TransferResult.invoke(reader)
                        }!!
                )
            }
        }
            /**
             * writeFragment writes the TransferResult fields directly into the enclosing object
             * rather than under a separate key.
             */
            fun marshaller() : ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(transferResult.marshaller())
            }

        }

    }
}
