package app.statement

import app.banking.input.GraphType
import app.fragment3.TransferResult
import java.math.BigDecimal

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UseExpressionBody", "Unused")
class TransferBetweenMyAccountsMutation(
    val documentVersion: y2.l_2<Int> = y2.l_2.c.a(),
    val templateId: y2.l_2<BigDecimal> = y2.l_2.c.a(),
    val docKey: y2.l_2<Long?> = y2.l_2.c.a(),
    val currency: y2.l_2<String> = y2.l_2.c.a(),
    val sourceAccountKey: y2.l_2<Long?> = y2.l_2.c.a(),
    val sourceAccountNumber: y2.l_2<String> = y2.l_2.c.a(),
    val beneficiaryAccountNumber: y2.l_2<String> = y2.l_2.c.a(),
    val beneficiaryName: y2.l_2<String> = y2.l_2.c.a(),
    val beneficiaryInn: y2.l_2<String> = y2.l_2.c.a(),
    val amount: y2.l_2<BigDecimal> = y2.l_2.c.a(),
    val nomination: y2.l_2<String> = y2.l_2.c.a(),
    val payerName: y2.l_2<String> = y2.l_2.c.a(),
    val payerInn: y2.l_2<String> = y2.l_2.c.a()
) : y2.n_2<TransferBetweenMyAccountsMutation.Data, TransferBetweenMyAccountsMutation.Data, y2.o.c_2> {
    // Only inputs that were explicitly set are sent with the request.
    @Transient
    private val variables: y2.o.c_2 = object : y2.o.c_2() {
        // A key is added only when its input's b flag is set, so a value left at the default is
        // absent from the map, while one set explicitly to null is present with a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (this@TransferBetweenMyAccountsMutation.documentVersion.b) {
                this["documentVersion"] = this@TransferBetweenMyAccountsMutation.documentVersion.a
            }
            if (this@TransferBetweenMyAccountsMutation.templateId.b) {
                this["templateId"] = this@TransferBetweenMyAccountsMutation.templateId.a
            }
            if (this@TransferBetweenMyAccountsMutation.docKey.b) {
                this["docKey"] = this@TransferBetweenMyAccountsMutation.docKey.a
            }
            if (this@TransferBetweenMyAccountsMutation.currency.b) {
                this["currency"] = this@TransferBetweenMyAccountsMutation.currency.a
            }
            if (this@TransferBetweenMyAccountsMutation.sourceAccountKey.b) {
                this["sourceAccountKey"] = this@TransferBetweenMyAccountsMutation.sourceAccountKey.a
            }
            if (this@TransferBetweenMyAccountsMutation.sourceAccountNumber.b) {
                this["sourceAccountNumber"] = this@TransferBetweenMyAccountsMutation.sourceAccountNumber.a
            }
            if (this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.b) {
                this["beneficiaryAccountNumber"] = this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.a
            }
            if (this@TransferBetweenMyAccountsMutation.beneficiaryName.b) {
                this["beneficiaryName"] = this@TransferBetweenMyAccountsMutation.beneficiaryName.a
            }
            if (this@TransferBetweenMyAccountsMutation.beneficiaryInn.b) {
                this["beneficiaryInn"] = this@TransferBetweenMyAccountsMutation.beneficiaryInn.a
            }
            if (this@TransferBetweenMyAccountsMutation.amount.b) {
                this["amount"] = this@TransferBetweenMyAccountsMutation.amount.a
            }
            if (this@TransferBetweenMyAccountsMutation.nomination.b) {
                this["nomination"] = this@TransferBetweenMyAccountsMutation.nomination.a
            }
            if (this@TransferBetweenMyAccountsMutation.payerName.b) {
                this["payerName"] = this@TransferBetweenMyAccountsMutation.payerName.a
            }
            if (this@TransferBetweenMyAccountsMutation.payerInn.b) {
                this["payerInn"] = this@TransferBetweenMyAccountsMutation.payerInn.a
            }
        }

        // Writes exactly the same keys as valueMap under the same conditions; the two must stay in
        // step, or the map and the serialized request will disagree.
        override fun marshaller(): a3.f_2 = object : a3.f_2 {
            override fun marshal(writer: a3.g_2) {
                // Scalar kinds must agree with the document's declarations: Int for
                // documentVersion, Decimal for templateId and amount, LongGraphType for both keys,
                // String for the rest.
                if (this@TransferBetweenMyAccountsMutation.documentVersion.b) {
                    writer.b("documentVersion", this@TransferBetweenMyAccountsMutation.documentVersion.a)
                }
                if (this@TransferBetweenMyAccountsMutation.templateId.b) {
                    writer.c("templateId", GraphType.DECIMAL, this@TransferBetweenMyAccountsMutation.templateId.a)
                }
                if (this@TransferBetweenMyAccountsMutation.docKey.b) {
                    writer.c("docKey", GraphType.LONGGRAPHTYPE, this@TransferBetweenMyAccountsMutation.docKey.a)
                }
                if (this@TransferBetweenMyAccountsMutation.currency.b) {
                    writer.a("currency", this@TransferBetweenMyAccountsMutation.currency.a)
                }
                if (this@TransferBetweenMyAccountsMutation.sourceAccountKey.b) {
                    writer.c("sourceAccountKey", GraphType.LONGGRAPHTYPE, this@TransferBetweenMyAccountsMutation.sourceAccountKey.a)
                }
                if (this@TransferBetweenMyAccountsMutation.sourceAccountNumber.b) {
                    writer.a("sourceAccountNumber", this@TransferBetweenMyAccountsMutation.sourceAccountNumber.a)
                }
                if (this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.b) {
                    writer.a("beneficiaryAccountNumber", this@TransferBetweenMyAccountsMutation.beneficiaryAccountNumber.a)
                }
                if (this@TransferBetweenMyAccountsMutation.beneficiaryName.b) {
                    writer.a("beneficiaryName", this@TransferBetweenMyAccountsMutation.beneficiaryName.a)
                }
                if (this@TransferBetweenMyAccountsMutation.beneficiaryInn.b) {
                    writer.a("beneficiaryInn", this@TransferBetweenMyAccountsMutation.beneficiaryInn.a)
                }
                if (this@TransferBetweenMyAccountsMutation.amount.b) {
                    writer.c("amount", GraphType.DECIMAL, this@TransferBetweenMyAccountsMutation.amount.a)
                }
                if (this@TransferBetweenMyAccountsMutation.nomination.b) {
                    writer.a("nomination", this@TransferBetweenMyAccountsMutation.nomination.a)
                }
                if (this@TransferBetweenMyAccountsMutation.payerName.b) {
                    writer.a("payerName", this@TransferBetweenMyAccountsMutation.payerName.a)
                }
                if (this@TransferBetweenMyAccountsMutation.payerInn.b) {
                    writer.a("payerInn", this@TransferBetweenMyAccountsMutation.payerInn.a)
                }
            }
        }
    }

    /**
     * This overload always sends the full query document and never relies on a persisted-query
     * identifier.
     */
    override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 {
        return a3.h_2.a(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun name(): y2.p_2 = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): a3.m_2<Data> = object : a3.m_2<Data> {
        override fun map(responseReader: a3.o): Data = Data.invoke(responseReader)
    }

    override fun variables(): y2.o.c_2 {
        return this@TransferBetweenMyAccountsMutation.variables
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: y2.u_2): t70.h_2 = a3.h_2.a(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * All thirteen inputs take part, including whether each one was set, so two mutations are
     * equal only when they would send the same variables.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other === this || other is TransferBetweenMyAccountsMutation && this.documentVersion == other.documentVersion && this.templateId == other.templateId && this.docKey == other.docKey && this.currency == other.currency && this.sourceAccountKey == other.sourceAccountKey && this.sourceAccountNumber == other.sourceAccountNumber && this.beneficiaryAccountNumber == other.beneficiaryAccountNumber && this.beneficiaryName == other.beneficiaryName && this.beneficiaryInn == other.beneficiaryInn && this.amount == other.amount && this.nomination == other.nomination && this.payerName == other.payerName && this.payerInn == other.payerInn

    /**
     * Uses the same thirteen fields in the same order as equals, keeping equal instances at equal
     * hashes.
     */
    override fun hashCode(): kotlin.Int = (((((((((((this.documentVersion.hashCode() * 31 + this.templateId.hashCode()) * 31 + this.docKey.hashCode()) * 31 + this.currency.hashCode()) * 31 + this.sourceAccountKey.hashCode()) * 31 + this.sourceAccountNumber.hashCode()) * 31 + this.beneficiaryAccountNumber.hashCode()) * 31 + this.beneficiaryName.hashCode()) * 31 + this.beneficiaryInn.hashCode()) * 31 + this.amount.hashCode()) * 31 + this.nomination.hashCode()) * 31 + this.payerName.hashCode()) * 31 + this.payerInn.hashCode()

    /**
     * The response data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The server can match this fixed identifier instead of the full document when persisted
     * queries are used, so it has to change whenever QUERY_DOCUMENT changes.
     */
    override fun operationId(): String = "01cfd15a12a73564223cdd4ea96605de674e14f1e962e01d789e7233caff57b5"

    /**
     * Lists every input, including payer and beneficiary details, so whatever prints this value
     * will expose them.
     */
    override fun toString(): String = "TransferBetweenMyAccountsMutation(documentVersion=$documentVersion, templateId=$templateId, docKey=$docKey, currency=$currency, sourceAccountKey=$sourceAccountKey, sourceAccountNumber=$sourceAccountNumber, beneficiaryAccountNumber=$beneficiaryAccountNumber, beneficiaryName=$beneficiaryName, beneficiaryInn=$beneficiaryInn, amount=$amount, nomination=$nomination, payerName=$payerName, payerInn=$payerInn)"

    data class Data(
        val transfersMutation: TransfersMutation?
    ) : y2.o.b_2 {
        override fun marshaller(): a3.n_2 = object : a3.n_2 {
            override fun marshal(writer: a3.p_2) {
                writer.c(FIELDS[0], transfersMutation?.marshaller())
            }
        }

        companion object {
            /**
             * The last flag marks transfersMutation as nullable, which matches the nullable
             * property in Data.
             */
            private val FIELDS: Array<y2.s_2> = arrayOf(y2.s_2.g.g("transfersMutation", "transfersMutation", null, true, null))

            operator fun invoke(reader: a3.o): Data {
                return reader.run {
                    // A null transfersMutation in the response gives Data with a null field, not
                    // an error.
                    Data(transfersMutation = f<TransfersMutation>(FIELDS[0]) { reader ->
                        TransfersMutation.invoke(reader)
                    })
                }
            }
        }
    }

    data class TransfersMutation(
        val __typename: String,
        val transferBetweenMyAccounts: TransferBetweenMyAccounts?
    ) {
        fun marshaller(): a3.n_2 = object : a3.n_2 {
            override fun marshal(writer: a3.p_2) {
                writer.f(FIELDS[0], __typename)
                writer.c(FIELDS[1], transferBetweenMyAccounts?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the query document: documentVersion and templateId are
             * top-level arguments, and the other eleven variables are nested under
             * transferDomesticInput. A variable added here must also be declared in QUERY_DOCUMENT
             * and written by both valueMap and marshal.
             */
            private val FIELDS: Array<y2.s_2> = arrayOf(y2.s_2.g.h("__typename", "__typename", null, false, null), y2.s_2.g.g("transferBetweenMyAccounts", "transferBetweenMyAccounts", mapOf<String, Any>("documentVersion" to mapOf<String, Any>("kind" to "Variable", "variableName" to "documentVersion"), "templateId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "templateId"), "transferDomesticInput" to mapOf<String, Any>("currency" to mapOf<String, Any>("kind" to "Variable", "variableName" to "currency"), "docKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "docKey"), "sourceAccountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sourceAccountKey"), "sourceAccountNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sourceAccountNumber"), "beneficiaryAccountNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "beneficiaryAccountNumber"), "beneficiaryName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "beneficiaryName"), "beneficiaryInn" to mapOf<String, Any>("kind" to "Variable", "variableName" to "beneficiaryInn"), "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "nomination" to mapOf<String, Any>("kind" to "Variable", "variableName" to "nomination"), "payerName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "payerName"), "payerInn" to mapOf<String, Any>("kind" to "Variable", "variableName" to "payerInn"))), true, null))

            operator fun invoke(reader: a3.o): TransfersMutation = reader.run {
                // __typename is declared non-null, so the !! throws if the response leaves it out.
                TransfersMutation(__typename = j(FIELDS[0])!!, transferBetweenMyAccounts = f<TransferBetweenMyAccounts>(FIELDS[1]) { reader ->
                    TransferBetweenMyAccounts.invoke(reader)
                })
            }
        }
    }

    data class TransferBetweenMyAccounts(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): a3.n_2 = object : a3.n_2 {
            override fun marshal(writer: a3.p_2) {
                writer.f(FIELDS[0], __typename)
                // The fragment's fields go through the same writer, so they end up at the same
                // level as __typename instead of in a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Both entries describe __typename; only the first one is read or written here.
             */
            private val FIELDS: Array<y2.s_2> = arrayOf(y2.s_2.g.h("__typename", "__typename", null, false, null), y2.s_2.g.h("__typename", "__typename", null, false, null))

            operator fun invoke(reader: a3.o): TransferBetweenMyAccounts = reader.run {
                // Fragments reads from the same reader, because the spread fragment's fields sit
                // beside __typename in one object.
                TransferBetweenMyAccounts(__typename = j(FIELDS[0])!!, fragments = Fragments.invoke(reader))
            }
        }

        data class Fragments(
            val transferResult: TransferResult
        ) {
            fun marshaller(): a3.n_2 = object : a3.n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.g(transferResult.marshaller())
                }
            }

            companion object {
                /**
                 * This condition field decides whether the transferResult fragment gets read.
                 */
                private val FIELDS: Array<y2.s_2> = arrayOf(y2.s_2.g.d("__typename", "__typename", null))

                operator fun invoke(reader: a3.o): Fragments {
                    return reader.run {
                        // The !! means a response that doesn't carry the fragment throws here
                        // instead of producing a TransferResult that is missing.
                        val transferResult = reader.e<TransferResult>(FIELDS[0]) { reader ->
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
         * The document declares every variable as nullable, so any subset may be omitted; the
         * fragments are appended after the operation and must match the names spread inside it, or
         * the server rejects the request.
         */
        private val QUERY_DOCUMENT: String = a3.k_2.a("mutation TransferBetweenMyAccounts(\$documentVersion: Int, \$templateId:Decimal, \$docKey:LongGraphType, \$currency: String, \$sourceAccountKey: LongGraphType, \$sourceAccountNumber: String, \$beneficiaryAccountNumber: String, \$beneficiaryName: String, \$beneficiaryInn: String, \$amount: Decimal, \$nomination: String, \$payerName: String, \$payerInn: String) {\n  transfersMutation {\n    __typename\n    transferBetweenMyAccounts(documentVersion:\$documentVersion, templateId:\$templateId, transferDomesticInput: {currency: \$currency, docKey: \$docKey, sourceAccountKey: \$sourceAccountKey, sourceAccountNumber: \$sourceAccountNumber, beneficiaryAccountNumber: \$beneficiaryAccountNumber, beneficiaryName: \$beneficiaryName, beneficiaryInn: \$beneficiaryInn, amount: \$amount, nomination: \$nomination, payerName: \$payerName, payerInn: \$payerInn}) {\n      __typename\n      ...transferResult\n    }\n  }\n}\nfragment transferResult on OperationResultData {\n  __typename\n  resultCodes {\n    __typename\n    isSuccessfulCode\n    isWarningCode\n    isErrorCode\n    resultCode\n    resultDescriptionKey\n  }\n  signRows {\n    __typename\n    ...SignRowObject\n  }\n  docKey\n  documentVersion\n  pdfUrl\n  requirements\n}\nfragment SignRowObject on SignRowObject {\n  __typename\n  id\n  operator\n  referenceKey\n  rule\n  signLevel\n  signLevelObject {\n    __typename\n    descriptionKey\n    level\n    levelDescription\n    orderCode\n  }\n  subProductCode\n  amount\n  benefAcctNo\n  benefAcctBic\n  currency\n  docStatus\n  senderAcctType\n  senderAcctNo\n}")

        private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
            override fun name(): String = "TransferBetweenMyAccounts"
        }
    }
}
