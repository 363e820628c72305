/*
 * Sends a GraphQL mutation that transfers money between two of the caller's own accounts. It also
 * parses the server's reply into a typed tree. Thirteen optional inputs reach the request in two
 * forms: a variables map and a marshaller, both of which skip inputs that were never set. The
 * request body is built by OperationRequestBodyComposer from the minified query text, the
 * operation name and those variables. The reply flows through SimpleOperationResponseParser into
 * responseFieldMapper, then down Data, TransfersMutation and TransferBetweenMyAccounts to a
 * TransferResult fragment, and each level's marshaller writes the same tree back out in the same
 * order.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.TransferResult
import java.math.BigDecimal
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Every input defaults to Input.absent(), which leaves the variable out of the request entirely.
 * An Input that is defined but holds null is different: it is sent as an explicit null. docKey and
 * sourceAccountKey are the only inputs whose declared value type is nullable.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UseExpressionBody", "Unused")
class TransferBetweenMyAccountsMutation(
    val documentVersion: Input<Int> = Input.absent(),
    val templateId: Input<BigDecimal> = Input.absent(),
    val docKey: Input<Long?> = Input.absent(),
    val currency: Input<String> = Input.absent(),
    val sourceAccountKey: Input<Long?> = Input.absent(),
    val sourceAccountNumber: Input<String> = Input.absent(),
    val beneficiaryAccountNumber: Input<String> = Input.absent(),
    val beneficiaryName: Input<String> = Input.absent(),
    val beneficiaryInn: Input<String> = Input.absent(),
    val amount: Input<BigDecimal> = Input.absent(),
    val nomination: Input<String> = Input.absent(),
    val payerName: Input<String> = Input.absent(),
    val payerInn: Input<String> = Input.absent()
) : Mutation<TransferBetweenMyAccountsMutation.Data, TransferBetweenMyAccountsMutation.Data, Operation.Variables> {
    /**
     * Delegates to SimpleOperationResponseParser, which reads the JSON and builds Data through
     * responseFieldMapper. Read or parse failures surface as IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferBetweenMyAccountsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload does all the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferBetweenMyAccountsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so the Decimal and LongGraphType scalars are handled only
     * as far as the default adapters cover them. Callers with their own adapters should use the
     * two-argument overloads.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferBetweenMyAccountsMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same default-adapter rule as the source overload above, for a ByteString input.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferBetweenMyAccountsMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
     * is always included. Encoding uses the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    // Only inputs that were explicitly set are sent with the request.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, in declaration order, adding only defined inputs. For
        // example, if only currency and amount are set, the map holds exactly those two keys,
        // currency first. A defined Input holding null still adds its key, with a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (this@TransferBetweenMyAccountsMutation.documentVersion.defined) {
                this["documentVersion"] = this@TransferBetweenMyAccountsMutation.documentVersion.value
            }
            if (this@TransferBetweenMyAccountsMutation.templateId.defined) {
                this["templateId"] = this@TransferBetweenMyAccountsMutation.templateId.value
            }
            if (this@TransferBetweenMyAccountsMutation.docKey.defined) {
                this["docKey"] = this@TransferBetweenMyAccountsMutation.docKey.value
            }
            if (this@TransferBetweenMyAccountsMutation.currency.defined) {
                this["currency"] = this@TransferBetweenMyAccountsMutation.currency.value
            }
            if (this@TransferBetweenMyAccountsMutation.sourceAccountKey.defined) {
                this["sourceAccountKey"] = this@TransferBetweenMyAccountsMutation.sourceAccountKey.value
            }
            if (this@TransferBetweenMyAccountsMutation.sourceAccountNumber.defined) {
                this["sourceAccountNumber"] = this@TransferBetweenMyAccountsMutation.sourceAccountNumber.value
            }
            if (this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.defined) {
                this["beneficiaryAccountNumber"] = this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.value
            }
            if (this@TransferBetweenMyAccountsMutation.beneficiaryName.defined) {
                this["beneficiaryName"] = this@TransferBetweenMyAccountsMutation.beneficiaryName.value
            }
            if (this@TransferBetweenMyAccountsMutation.beneficiaryInn.defined) {
                this["beneficiaryInn"] = this@TransferBetweenMyAccountsMutation.beneficiaryInn.value
            }
            if (this@TransferBetweenMyAccountsMutation.amount.defined) {
                this["amount"] = this@TransferBetweenMyAccountsMutation.amount.value
            }
            if (this@TransferBetweenMyAccountsMutation.nomination.defined) {
                this["nomination"] = this@TransferBetweenMyAccountsMutation.nomination.value
            }
            if (this@TransferBetweenMyAccountsMutation.payerName.defined) {
                this["payerName"] = this@TransferBetweenMyAccountsMutation.payerName.value
            }
            if (this@TransferBetweenMyAccountsMutation.payerInn.defined) {
                this["payerInn"] = this@TransferBetweenMyAccountsMutation.payerInn.value
            }
        }

        // Writes the same defined inputs as valueMap, in the same order, but through the typed
        // writer. The keys here, in valueMap and in QUERY_DOCUMENT's variable list must stay
        // identical, or the server will not bind the value.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (this@TransferBetweenMyAccountsMutation.documentVersion.defined) {
                    // documentVersion is the only input sent as a built-in Int; strings go through
                    // writeString.
                    writer.writeInt("documentVersion", this@TransferBetweenMyAccountsMutation.documentVersion.value)
                }
                if (this@TransferBetweenMyAccountsMutation.templateId.defined) {
                    // templateId and amount are tagged GraphType.DECIMAL so the writer picks the
                    // registered Decimal adapter for the BigDecimal value.
                    writer.writeCustom("templateId", GraphType.DECIMAL, this@TransferBetweenMyAccountsMutation.templateId.value)
                }
                if (this@TransferBetweenMyAccountsMutation.docKey.defined) {
                    // docKey and sourceAccountKey are tagged GraphType.LONGGRAPHTYPE, matching
                    // their LongGraphType declaration in the query.
                    writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, this@TransferBetweenMyAccountsMutation.docKey.value)
                }
                if (this@TransferBetweenMyAccountsMutation.currency.defined) {
                    writer.writeString("currency", this@TransferBetweenMyAccountsMutation.currency.value)
                }
                if (this@TransferBetweenMyAccountsMutation.sourceAccountKey.defined) {
                    writer.writeCustom("sourceAccountKey", GraphType.LONGGRAPHTYPE, this@TransferBetweenMyAccountsMutation.sourceAccountKey.value)
                }
                if (this@TransferBetweenMyAccountsMutation.sourceAccountNumber.defined) {
                    writer.writeString("sourceAccountNumber", this@TransferBetweenMyAccountsMutation.sourceAccountNumber.value)
                }
                if (this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.defined) {
                    writer.writeString("beneficiaryAccountNumber", this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.value)
                }
                if (this@TransferBetweenMyAccountsMutation.beneficiaryName.defined) {
                    writer.writeString("beneficiaryName", this@TransferBetweenMyAccountsMutation.beneficiaryName.value)
                }
                if (this@TransferBetweenMyAccountsMutation.beneficiaryInn.defined) {
                    writer.writeString("beneficiaryInn", this@TransferBetweenMyAccountsMutation.beneficiaryInn.value)
                }
                if (this@TransferBetweenMyAccountsMutation.amount.defined) {
                    writer.writeCustom("amount", GraphType.DECIMAL, this@TransferBetweenMyAccountsMutation.amount.value)
                }
                if (this@TransferBetweenMyAccountsMutation.nomination.defined) {
                    writer.writeString("nomination", this@TransferBetweenMyAccountsMutation.nomination.value)
                }
                if (this@TransferBetweenMyAccountsMutation.payerName.defined) {
                    writer.writeString("payerName", this@TransferBetweenMyAccountsMutation.payerName.value)
                }
                if (this@TransferBetweenMyAccountsMutation.payerInn.defined) {
                    writer.writeString("payerInn", this@TransferBetweenMyAccountsMutation.payerInn.value)
                }
            }
        }
    }

    /**
     * Same fixed flags as the no-argument overload, but encodes scalars with the caller's
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * The returned name object is shared by all instances and matches the name in the mutation
     * header.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns text that was minified once, when the companion object was initialised.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Entry point of response parsing: the parser hands the root reader here, and Data.invoke
     * walks the nested fields.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Returns the one Variables object created with this instance. Its maps read the val inputs,
     * so repeated calls give the same content.
     */
    override fun variables(): Operation.Variables {
        return this@TransferBetweenMyAccountsMutation.variables
    }

    /**
     * Most general overload. The other two composeRequestBody variants and the no-argument one are
     * fixed-flag cases of it.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Two mutations are equal when all thirteen Inputs are equal, which compares both the defined
     * flag and the value. The derived variables field is not compared.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other === this || other is TransferBetweenMyAccountsMutation && this.documentVersion == other.documentVersion && this.templateId == other.templateId && this.docKey == other.docKey && this.currency == other.currency && this.sourceAccountKey == other.sourceAccountKey && this.sourceAccountNumber == other.sourceAccountNumber && this.beneficiaryAccountNumber == other.beneficiaryAccountNumber && this.beneficiaryName == other.beneficiaryName && this.beneficiaryInn == other.beneficiaryInn && this.amount == other.amount && this.nomination == other.nomination && this.payerName == other.payerName && this.payerInn == other.payerInn

    /**
     * Folds the thirteen input hashes in declaration order with the usual multiply-by-31 step,
     * wrapping on Int overflow. This matches the fields equals compares, so equal objects hash
     * alike.
     */
    override fun hashCode(): kotlin.Int = (((((((((((this.documentVersion.hashCode() * 31 + this.templateId.hashCode()) * 31 + this.docKey.hashCode()) * 31 + this.currency.hashCode()) * 31 + this.sourceAccountKey.hashCode()) * 31 + this.sourceAccountNumber.hashCode()) * 31 + this.beneficiaryAccountNumber.hashCode()) * 31 + this.beneficiaryName.hashCode()) * 31 + this.beneficiaryInn.hashCode()) * 31 + this.amount.hashCode()) * 31 + this.nomination.hashCode()) * 31 + this.payerName.hashCode()) * 31 + this.payerInn.hashCode()

    /**
     * Data serves as both the raw and the wrapped result type, so it is passed through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A fixed identifier string; it is the same for every instance, whatever the inputs.
     */
    override fun operationId(): String = "01cfd15a12a73564223cdd4ea96605de674e14f1e962e01d789e7233caff57b5"

    /**
     * Lists every input through its Input's own toString, absent ones included.
     */
    override fun toString(): String = "TransferBetweenMyAccountsMutation(documentVersion=$documentVersion, templateId=$templateId, docKey=$docKey, currency=$currency, sourceAccountKey=$sourceAccountKey, sourceAccountNumber=$sourceAccountNumber, beneficiaryAccountNumber=$beneficiaryAccountNumber, beneficiaryName=$beneficiaryName, beneficiaryInn=$beneficiaryInn, amount=$amount, nomination=$nomination, payerName=$payerName, payerInn=$payerInn)"

    /**
     * Root of the parsed response. transfersMutation is null when the server returns null for that
     * field.
     */
    data class Data(
        val transfersMutation: TransfersMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null child passes a null marshaller, so the writer records the field as null.
                writer.writeObject(FIELDS[0], transfersMutation?.marshaller())
            }
        }

        companion object {
            /**
             * The true flag marks the object as optional, and the field takes no arguments.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("transfersMutation", "transfersMutation", null, true, null))

            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    // readObject returns null without running the lambda when the field is null.
                    // Otherwise it hands the nested reader to TransfersMutation.
                    Data(transfersMutation = readObject<TransfersMutation>(FIELDS[0]) { reader ->
                        TransfersMutation.invoke(reader)
                    })
                }
            }
        }
    }

    /**
     * Wrapper object under transfersMutation that carries the actual transfer result.
     */
    data class TransfersMutation(
        val __typename: String,
        val transferBetweenMyAccounts: TransferBetweenMyAccounts?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes fields in FIELDS order, so the output mirrors the parse order.
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], transferBetweenMyAccounts?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map mirrors the query: documentVersion and templateId are top-level
             * arguments, and the other eleven are nested under transferDomesticInput. Each
             * argument is a Variable reference by name, so the library can resolve it against this
             * operation's variables.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("transferBetweenMyAccounts", "transferBetweenMyAccounts", mapOf<String, Any>("documentVersion" to mapOf<String, Any>("kind" to "Variable", "variableName" to "documentVersion"), "templateId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "templateId"), "transferDomesticInput" to mapOf<String, Any>("currency" to mapOf<String, Any>("kind" to "Variable", "variableName" to "currency"), "docKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "docKey"), "sourceAccountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sourceAccountKey"), "sourceAccountNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sourceAccountNumber"), "beneficiaryAccountNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "beneficiaryAccountNumber"), "beneficiaryName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "beneficiaryName"), "beneficiaryInn" to mapOf<String, Any>("kind" to "Variable", "variableName" to "beneficiaryInn"), "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "nomination" to mapOf<String, Any>("kind" to "Variable", "variableName" to "nomination"), "payerName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "payerName"), "payerInn" to mapOf<String, Any>("kind" to "Variable", "variableName" to "payerInn"))), true, null))

            operator fun invoke(reader: ResponseReader): TransfersMutation = reader.run {
                // __typename is declared non-optional, so a missing value makes the !! throw
                // NullPointerException. The transfer object itself may be null.
                TransfersMutation(__typename = readString(FIELDS[0])!!, transferBetweenMyAccounts = readObject<TransferBetweenMyAccounts>(FIELDS[1]) { reader ->
                    TransferBetweenMyAccounts.invoke(reader)
                })
            }
        }
    }

    /**
     * The transfer result object: its type name plus the fields spread in from the transferResult
     * fragment.
     */
    data class TransferBetweenMyAccounts(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // Fragment fields go into the same writer rather than a nested object, because the
                // fragment's selections belong to this same JSON object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Only index 0 is read in this class, for __typename.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): TransferBetweenMyAccounts = reader.run {
                // Fragments reuse the same reader, since the fragment fields sit in the same JSON
                // object as __typename.
                TransferBetweenMyAccounts(__typename = readString(FIELDS[0])!!, fragments = Fragments.invoke(reader))
            }
        }

        /**
         * Holds the parsed transferResult fragment. It is non-null, so parsing fails if the
         * fragment cannot be read.
         */
        data class Fragments(
            val transferResult: TransferResult
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Delegates to TransferResult's own marshaller, which writes its fields into
                    // the current object.
                    writer.writeFragment(transferResult.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment field has no type conditions, so it applies to any object in this
                 * position.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        // TransferResult.invoke does the field-level parsing. The !! turns a null
                        // fragment result into a NullPointerException instead of a partial object.
                        val transferResult = reader.readFragment<TransferResult>(FIELDS[0]) { reader ->
                            TransferResult.invoke(reader)
                        }!!;
                        Fragments(transferResult = transferResult)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The variable names declared here must match the keys in valueMap and the marshaller. The
         * transferResult fragment selects result codes, sign rows, docKey, documentVersion, pdfUrl
         * and requirements, and the TransferResult class must read exactly those selections.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation TransferBetweenMyAccounts(\$documentVersion: Int, \$templateId:Decimal, \$docKey:LongGraphType, \$currency: String, \$sourceAccountKey: LongGraphType, \$sourceAccountNumber: String, \$beneficiaryAccountNumber: String, \$beneficiaryName: String, \$beneficiaryInn: String, \$amount: Decimal, \$nomination: String, \$payerName: String, \$payerInn: String) {\n  transfersMutation {\n    __typename\n    transferBetweenMyAccounts(documentVersion:\$documentVersion, templateId:\$templateId, transferDomesticInput: {currency: \$currency, docKey: \$docKey, sourceAccountKey: \$sourceAccountKey, sourceAccountNumber: \$sourceAccountNumber, beneficiaryAccountNumber: \$beneficiaryAccountNumber, beneficiaryName: \$beneficiaryName, beneficiaryInn: \$beneficiaryInn, amount: \$amount, nomination: \$nomination, payerName: \$payerName, payerInn: \$payerInn}) {\n      __typename\n      ...transferResult\n    }\n  }\n}\nfragment transferResult on OperationResultData {\n  __typename\n  resultCodes {\n    __typename\n    isSuccessfulCode\n    isWarningCode\n    isErrorCode\n    resultCode\n    resultDescriptionKey\n  }\n  signRows {\n    __typename\n    ...SignRowObject\n  }\n  docKey\n  documentVersion\n  pdfUrl\n  requirements\n}\nfragment SignRowObject on SignRowObject {\n  __typename\n  id\n  operator\n  referenceKey\n  rule\n  signLevel\n  signLevelObject {\n    __typename\n    descriptionKey\n    level\n    levelDescription\n    orderCode\n  }\n  subProductCode\n  amount\n  benefAcctNo\n  benefAcctBic\n  currency\n  docStatus\n  senderAcctType\n  senderAcctNo\n}")

        /**
         * Must equal the name after the mutation keyword in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TransferBetweenMyAccounts"
        }
    }
}
