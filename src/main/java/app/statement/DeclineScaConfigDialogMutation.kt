/*
 * Describes one GraphQL mutation for an Apollo client: it sends a required docType and an optional
 * askAgain flag to declineScaConfigDialog under signableObjectsMutation, and maps the reply into
 * the nested types Data, SignableObjectsMutation and DeclineScaConfigDialog. For the request, the
 * client reads variables() for the argument values and queryDocument() or operationId() for the
 * body. For the response, each parse overload goes through SimpleOperationResponseParser, which
 * calls responseFieldMapper() and then Data.parse. Data.parse descends level by level through each
 * nested parse. Each nested class keeps a private FIELDS array that its parse and its marshaller
 * both index by position, so the entry order and the read and write order must stay in step.
 */
package app.statement

import app.banking.input.PaymentCategory
import app.banking.input.ResultStatus
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.ByteString

/**
 * The operation's value is its two variables alone, and equals, hashCode and toString are built
 * from those two properties only. Response parsing and serialization live in the nested classes.
 */
class DeclineScaConfigDialogMutation(
    val docType: PaymentCategory,
    val askAgain: Input<Boolean>
) : Mutation<DeclineScaConfigDialogMutation.Data, DeclineScaConfigDialogMutation.Data, Operation.Variables> {
    /**
     * The stream is read by SimpleOperationResponseParser, which gets the root Data through
     * responseFieldMapper() and uses the given adapters for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeclineScaConfigDialogMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the stream overload does the actual parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeclineScaConfigDialogMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mapping applies.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeclineScaConfigDialogMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeclineScaConfigDialogMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * With the flags false then true, the body holds the full query document and asks for no
     * automatic persisted query, using the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Takes local copies of the outer properties so the returned marshaller closes over
            // plain values.
            val docType = this@DeclineScaConfigDialogMutation.docType
            val askAgain = this@DeclineScaConfigDialogMutation.askAgain
            return object : InputFieldMarshaller {
                override fun marshal(inputFieldWriter: InputFieldWriter) {
                    // docType is declared DocType! in the query, so it is written unconditionally
                    // and as its rawValue string rather than as the enum object.
                    inputFieldWriter.writeString("docType", docType.rawValue)
                    // askAgain is only sent when it was explicitly set
                    if (askAgain.defined) {
                        // A defined Input may still hold null, which is passed on to writeBoolean
                        // here. That is unlike the undefined case, where the key is left out
                        // entirely.
                        inputFieldWriter.writeBoolean("askAgain", askAgain.value)
                    }
                }
            }
        }

        // Mirrors marshaller() but stores the docType enum object itself instead of its rawValue.
        // For example, if askAgain is left undefined, the map holds only the "docType" key. The
        // LinkedHashMap keeps docType ahead of askAgain.
        override fun valueMap(): Map<String, Any?> {
            val docType = this@DeclineScaConfigDialogMutation.docType
            val askAgain = this@DeclineScaConfigDialogMutation.askAgain
            val result = LinkedHashMap<String, Any?>()
            result["docType"] = docType
            if (askAgain.defined) {
                result["askAgain"] = askAgain.value
            }
            return result
        }
    }

    /**
     * Returns the single instance created at construction, not a new object per call.
     */
    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes both flags straight through, so a caller can, for example, send autoPersistQueries =
     * true with withQueryDocument = false to submit only the operation id.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Entry point from the response parser into the nested parse chain, starting at the root Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper(){ it->
      Data.parse(it)
    }

    /**
     * Identity, because the operation's data type and its wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeclineScaConfigDialogMutation) return false
        if (docType != other.docType) return false
        // Relies on Input's own equals, so an undefined askAgain and one defined with null are
        // compared by that class's rules.
        if (askAgain != other.askAgain) return false
        return true
    }

    /**
     * Combines the two hashes with the factor 31, consistent with equals: if docType hashes to 5
     * and askAgain to 2, the result is 5 * 31 + 2 = 157.
     */
    override fun hashCode(): Int = docType.hashCode() * 31 + askAgain.hashCode()

    override fun toString(): String = "DeclineScaConfigDialogMutation(docType=${docType}, askAgain=${askAgain})"

    companion object {
        /**
         * Fixed identifier returned by operationId(), used when the request refers to the
         * operation by id instead of sending its text.
         */
        const val OPERATION_ID: String =
            "00e483112d581968f92a3353868ef98c3de672b881c6bbdc4ae92684bc33f673"

        /**
         * Minified once when the companion initializes. The $docType and $askAgain names here must
         * match the keys written by the variables marshaller and the variableName entries in
         * SignableObjectsMutation.FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeclineScaConfigDialogMutation(\$docType: DocType!, \$askAgain: Boolean) {\n"
            + "  signableObjectsMutation {\n"
            + "    __typename\n"
            + "    declineScaConfigDialog(docType: \$docType, askAgain: \$askAgain) {\n"
            + "      __typename\n"
            + "      isSuccess\n"
            + "      message\n"
            + "      resultCode\n"
            + "      resultStatus\n"
            + "      status\n"
            + "    }\n"
            + "  }\n"
            + "}"
        )

        /**
         * Returned by name(). Its string matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeclineScaConfigDialogMutation"
        }
    }

    /**
     * Root of the response. signableObjectsMutation is null when the server returns no object for
     * that field.
     */
    class Data(
        val signableObjectsMutation: SignableObjectsMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                val signableObjectsMutation = this@Data.signableObjectsMutation
                // A null child passes null to writeObject, so the field is written as null instead
                // of being skipped.
                writer.writeObject(FIELDS[0], signableObjectsMutation?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (signableObjectsMutation != other.signableObjectsMutation) return false
            return true
        }

        override fun hashCode(): Int = signableObjectsMutation?.hashCode() ?: 0

        override fun toString(): String = "Data(signableObjectsMutation=${signableObjectsMutation})"

        companion object {
            /**
             * The single field is marked optional (the true flag), which is why Data.parse may
             * yield a null signableObjectsMutation.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("signableObjectsMutation", "signableObjectsMutation", null,
                    true, null))

            /**
             * Reads the only field and delegates its object to SignableObjectsMutation.parse
             * through a child reader.
             */
            fun parse(reader: ResponseReader): Data = reader.run {
                val signableObjectsMutation = readObject<SignableObjectsMutation>(FIELDS[0]) { responseReader ->
                    responseReader.run {
                        SignableObjectsMutation.parse(this)
                    }
                }
                Data(
                    signableObjectsMutation = signableObjectsMutation
                )
            }
        }
    }

    /**
     * Middle level of the response: it carries the server's __typename and the nullable result
     * object.
     */
    class SignableObjectsMutation(
        val typename: String,
        val declineScaConfigDialog: DeclineScaConfigDialog?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                val typename = this@SignableObjectsMutation.typename
                // Writes entries in the same index order that parse reads them: __typename at 0,
                // the result object at 1.
                writer.writeString(FIELDS[0], typename)
                val declineScaConfigDialog = this@SignableObjectsMutation.declineScaConfigDialog
                writer.writeObject(FIELDS[1], declineScaConfigDialog?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObjectsMutation) return false
            if (typename != other.typename) return false
            if (declineScaConfigDialog != other.declineScaConfigDialog) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (declineScaConfigDialog?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "SignableObjectsMutation(__typename=${typename}, declineScaConfigDialog=${declineScaConfigDialog})"

        companion object {
            /**
             * The argument map ties declineScaConfigDialog's docType and askAgain arguments to the
             * operation variables by name. The values are therefore looked up from valueMap()
             * under those exact keys.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("declineScaConfigDialog", "declineScaConfigDialog",
                    mapOf<String, Any>("docType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "docType"),
                    "askAgain" to mapOf<String, Any>("kind" to "Variable", "variableName" to "askAgain")), true, null))

            fun parse(reader: ResponseReader): SignableObjectsMutation = reader.run {
                // __typename is declared non-optional, so the !! throws if the reader yields null
                // for it.
                val typename = readString(FIELDS[0])!!
                val declineScaConfigDialog = readObject<DeclineScaConfigDialog>(FIELDS[1]) { responseReader ->
                    responseReader.run {
                        DeclineScaConfigDialog.parse(this)
                    }
                }
                SignableObjectsMutation(
                    typename = typename,
                    declineScaConfigDialog = declineScaConfigDialog
                )
            }
        }
    }

    /**
     * Leaf result of the mutation. Only typename is non-null; every other property mirrors an
     * optional field in FIELDS and may be null.
     */
    class DeclineScaConfigDialog(
        val typename: String,
        val isSuccess: Boolean?,
        val message: String?,
        val resultCode: Int?,
        val resultStatus: ResultStatus?,
        val status: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                val typename = this@DeclineScaConfigDialog.typename
                writer.writeString(FIELDS[0], typename)
                val isSuccess = this@DeclineScaConfigDialog.isSuccess
                writer.writeBoolean(FIELDS[1], isSuccess)
                val message = this@DeclineScaConfigDialog.message
                writer.writeString(FIELDS[2], message)
                val resultCode = this@DeclineScaConfigDialog.resultCode
                writer.writeInt(FIELDS[3], resultCode)
                val resultStatus = this@DeclineScaConfigDialog.resultStatus
                // The enum is written back as its rawValue string, the same form parse reads it
                // from. A null resultStatus writes null.
                writer.writeString(FIELDS[4], resultStatus?.rawValue)
                val status = this@DeclineScaConfigDialog.status
                writer.writeString(FIELDS[5], status)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeclineScaConfigDialog) return false
            if (typename != other.typename) return false
            if (isSuccess != other.isSuccess) return false
            if (message != other.message) return false
            if (resultCode != other.resultCode) return false
            if (resultStatus != other.resultStatus) return false
            if (status != other.status) return false
            return true
        }

        /**
         * Folds each property in declaration order with the factor 31, and null properties
         * contribute 0. For example, a typename hash of 1 with all other properties null gives 1 *
         * 31^5 = 28629151.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (isSuccess?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (resultCode?.hashCode() ?: 0)
            result = 31 * result + (resultStatus?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "DeclineScaConfigDialog(__typename=${typename}, isSuccess=${isSuccess}, message=${message}, resultCode=${resultCode}, resultStatus=${resultStatus}, status=${status})"

        companion object {
            /**
             * Six entries in the order parse and marshaller use them. Only __typename has the
             * optional flag false. resultStatus is declared with forEnum but is read and written
             * as a string.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("isSuccess", "isSuccess", null, true, null), ResponseField.forString("message", "message",
                    null, true, null), ResponseField.forInt("resultCode", "resultCode", null, true, null), ResponseField.forEnum("resultStatus",
                    "resultStatus", null, true, null), ResponseField.forString("status", "status", null, true, null))

            fun parse(reader: ResponseReader): DeclineScaConfigDialog = reader.run {
                // A null __typename from the reader makes this !! throw, because the field is
                // declared non-optional.
                val typename = readString(FIELDS[0])!!
                val isSuccess = readBoolean(FIELDS[1])
                val message = readString(FIELDS[2])
                val resultCode = readInt(FIELDS[3])
                // A raw string is turned into a ResultStatus through fromRawValue. An absent value
                // stays null without being converted.
                val resultStatus = readString(FIELDS[4])?.let(ResultStatus.Companion::fromRawValue)
                val status = readString(FIELDS[5])
                DeclineScaConfigDialog(
                    typename = typename,
                    isSuccess = isSuccess,
                    message = message,
                    resultCode = resultCode,
                    resultStatus = resultStatus,
                    status = status
                )
            }
        }
    }
}
