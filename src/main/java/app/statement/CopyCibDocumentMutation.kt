/*
 * Defines the copyCibDocument GraphQL mutation for the Apollo client: it carries one docKey value
 * as its only variable, supplies the minified query document, and turns the JSON response into a
 * typed tree. Parsing runs from the parse overloads through SimpleOperationResponseParser to
 * responseFieldMapper, then down through Data.read, SignableObjectsMutation.read,
 * CopyCibDocument.read and Fragments.read, ending in CopyDocumentDetail. Each nested class's
 * marshaller writes the same fields in the same order its read method takes them, so a parsed tree
 * can be written out again. The query document and operation name live in a companion object
 * shared by every instance, and equality and hashing depend only on docKey.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.CopyDocumentDetail
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * docKey is fixed at construction and read by both the variables marshaller and valueMap, so the
 * request body and the variable map always carry the same number.
 */
class CopyCibDocumentMutation(
    val docKey: Long
) : Mutation<CopyCibDocumentMutation.Data, CopyCibDocumentMutation.Data, Operation.Variables> {
    /**
     * All four parse overloads end here; SimpleOperationResponseParser reads the JSON from source
     * and builds Data through responseFieldMapper, using the given adapters for custom scalars,
     * and an IOException propagates on unreadable input.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CopyCibDocumentMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an in-memory Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CopyCibDocumentMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so no caller-supplied
     * custom-scalar mapping is applied on this path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CopyCibDocumentMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CopyCibDocumentMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Equivalent to composeRequestBody(false, true, DEFAULT): autoPersistQueries off and the full
     * query document included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                writer ->
                writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, this@CopyCibDocumentMutation.docKey)
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order; with one entry the map is always a single pair,
            // e.g. docKey 42 gives {docKey=42}.
            return LinkedHashMap<String, Any?>().apply {
                this["docKey"] = this@CopyCibDocumentMutation.docKey
            }
        }
    }

    /**
     * Lets the caller choose scalar adapters while keeping the same flags as the no-argument
     * overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName = operationName

    override fun queryDocument(): String = document

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader -> Data.read(responseReader) }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Most general overload; the two shorter ones are fixed cases of it.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * No wrapping takes place: the parsed Data, or null, is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Only docKey is compared, since the variables object derives from it and the document and
     * name are shared by all instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyCibDocumentMutation) return false
        return docKey == other.docKey
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so a small key such as 5 hashes
        // to 5.
        return docKey.hashCode()
    }

    /**
     * Fixed identifier, the same for every instance whatever docKey holds.
     */
    override fun operationId(): String {
        return "6de279b5cb25388a7762094efda4e21801f8976ab994336bd3a0cba83c7d3c82"
    }

    override fun toString(): String {
        return "CopyCibDocumentMutation(docKey=$docKey)"
    }

    companion object {
        /**
         * Minified once when the companion is initialized; the document spreads
         * copyDocumentDetail, which spreads one fragment per transfer type (domestic, conversion,
         * foreign), so which paymentDetail fields arrive depends on the concrete type the server
         * returns.
         */
        private val document: String = QueryDocumentMinifier.minify("mutation copyCibDocument(\$docKey: LongGraphType!) {\n  signableObjectsMutation {\n    __typename\n    copyCibDocument(docKey: \$docKey) {\n      __typename\n      ...copyDocumentDetail\n    }\n  }\n}\nfragment copyDocumentDetail on DocumentObjectResult {\n  __typename\n  documentType\n  paymentDetail {\n    __typename\n    ...transferDomesticDetails\n    ...transferConversionDetails\n    ...transferForeignDetails\n  }\n}\nfragment transferDomesticDetails on TransferDomestic {\n  __typename\n  sourceAccountKey\n  sourceAccountNumber\n  currency\n  comissionAccountKey\n  comissionAccountNumber\n  payerInn\n  payerName\n  amount\n  beneficiaryAccountNumber\n  benefAccountKey\n  beneficiaryBankCode\n  beneficiaryInn\n  beneficiaryName\n  nomination\n  additionalInformation\n  dispatchType\n}\nfragment transferConversionDetails on TransferConversion {\n  __typename\n  sourceAccountNumber\n  sourceAccountKey\n  sourceCurrency\n  amount\n  destinationAccountNumber\n  destinationAccountKey\n  destinationCurrency\n  rate\n  additionalInfo\n}\nfragment transferForeignDetails on TransferForeign {\n  __typename\n  additionalInformation\n  amount\n  beneficiaryAccountNumber\n  beneficiaryActualCountryCode\n  beneficiaryBank\n  beneficiaryBankCode\n  beneficiaryInn\n  beneficiaryName\n  beneficiaryRegistrationCountryCode\n  charges\n  comissionAccountKey\n  comissionAccountNumber\n  currency\n  dispatchType\n  intermediaryBank\n  paymentDetail\n  recipientAddress\n  recipientCity\n  regReportingName\n  regReportingValue\n  sourceAccountKey\n  sourceAccountNumber\n}")

        /**
         * Returned by name(); the string matches the operation name declared in document.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "copyCibDocument"
        }
    }

    /**
     * Root of the response tree; signableObjectsMutation is nullable because its ResponseField is
     * declared optional.
     */
    class Data(
        val signableObjectsMutation: SignableObjectsMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeObject(Data.fields[0], this@Data.signableObjectsMutation?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return signableObjectsMutation == other.signableObjectsMutation
        }

        override fun hashCode(): Int {
            // A null child hashes to 0, so two Data instances with null children are equal and
            // hash alike.
            return signableObjectsMutation?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signableObjectsMutation=$signableObjectsMutation)"
        }

        companion object {
            /**
             * read and marshaller both address this field by index 0, so the array order must stay
             * in step with them.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signableObjectsMutation", "signableObjectsMutation", null, true, null)
            )

            /**
             * The lambda runs only when the object is present; a JSON null yields Data(null).
             */
            fun read(reader: ResponseReader): Data {
                val signableObjectsMutation = reader.readObject<SignableObjectsMutation>(Data.fields[0]) { objectReader ->
                    SignableObjectsMutation.read(objectReader)
                }
                return Data(signableObjectsMutation)
            }
        }
    }

    class SignableObjectsMutation(
        val __typename: String,
        val copyCibDocument: CopyCibDocument?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeString(SignableObjectsMutation.fields[0], this@SignableObjectsMutation.__typename)
                writer.writeObject(SignableObjectsMutation.fields[1], this@SignableObjectsMutation.copyCibDocument?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObjectsMutation) return false
            if (__typename != other.__typename) return false
            if (copyCibDocument != other.copyCibDocument) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Standard 31-multiplier combine: with typename hash h and a null copyCibDocument the
            // result is 31*h.
            result = 31 * result + (copyCibDocument?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SignableObjectsMutation(__typename=${__typename}, copyCibDocument=$copyCibDocument)"
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("copyCibDocument", "copyCibDocument", mapOf("docKey" to mapOf("kind" to "Variable","variableName" to "docKey")), true, null)
            )

            fun read(reader: ResponseReader): SignableObjectsMutation {
                // __typename is declared non-optional; if the response omits it, the !! throws
                // NullPointerException and parsing fails.
                val s1: String = reader.readString(SignableObjectsMutation.fields[0])!!
                val copyCibDocument = reader.readObject<CopyCibDocument>(SignableObjectsMutation.fields[1]) { objectReader ->
                    CopyCibDocument.read(objectReader)
                }
                return SignableObjectsMutation(s1, copyCibDocument)
            }
        }
    }

    class CopyCibDocument(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeString(CopyCibDocument.fields[0], this@CopyCibDocument.__typename)
                // Fragment fields go into the same writer, not a nested object, mirroring how read
                // takes them from the same reader.
                this@CopyCibDocument.fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CopyCibDocument) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "CopyCibDocument(__typename=${__typename}, fragments=$fragments)"

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): CopyCibDocument {
                val s1: String = reader.readString(CopyCibDocument.fields[0])!!
                // Fragments.read receives this reader itself, because the fragment's fields sit
                // beside __typename in the same JSON object.
                val fragments = Fragments.read(reader)
                return CopyCibDocument(s1, fragments)
            }
        }
    }

    /**
     * Holds the single spread fragment; copyDocumentDetail is non-null, so a response whose
     * fragment cannot be read fails parsing.
     */
    class Fragments(
        val copyDocumentDetail: CopyDocumentDetail
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeFragment(this@Fragments.copyDocumentDetail.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fragments) return false
            if (copyDocumentDetail != other.copyDocumentDetail) return false
            return true
        }

        override fun hashCode(): Int {
            return copyDocumentDetail.hashCode()
        }

        override fun toString(): String {
            return "Fragments(copyDocumentDetail=$copyDocumentDetail)"
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun read(reader: ResponseReader): Fragments {
                // The !! turns a null fragment result into a NullPointerException instead of
                // building Fragments with a missing detail.
                val copyDocumentDetail = reader.readFragment<CopyDocumentDetail>(Fragments.fields[0]) { fragmentReader ->
                    CopyDocumentDetail.invoke(fragmentReader)
                }!!
                return Fragments(copyDocumentDetail)
            }
        }
    }
}
