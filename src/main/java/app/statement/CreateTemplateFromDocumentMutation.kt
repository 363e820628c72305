/*
 * Defines a GraphQL mutation for the Apollo runtime that sends a document key, a template name and
 * a public flag, and reads back a nested result ending in a result-code fragment. The constructor
 * values reach the request through variables(), which OperationRequestBodyComposer writes next to
 * the minified query document. A response flows from parse through SimpleOperationResponseParser
 * into responseFieldMapper, then Data.read, TemplatesMutation.read, TemplateFromDocument.read,
 * ResultCodes.read and Fragments.read, each indexing its own FIELDS array by position. The
 * marshallers walk the same tree back out, and every level compares and hashes by value.
 */
package app.statement

import app.fragment3.ResultCodes as ResultCodesFragment
import app.banking.input.GraphType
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
 * Holds the three immutable arguments; two instances with the same arguments compare equal and
 * hash alike, so they act as the same operation.
 */
class CreateTemplateFromDocumentMutation(
    val docKey: Long,
    val templateName: String,
    val templateIsPublic: Boolean
) : Mutation<CreateTemplateFromDocumentMutation.Data, CreateTemplateFromDocumentMutation.Data, Operation.Variables>
{
    /**
     * Every parse overload ends here: the parser reads the JSON response and builds Data through
     * responseFieldMapper, using the given adapters for custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateTemplateFromDocumentMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then
     * forwards to the overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateTemplateFromDocumentMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so docKey's custom
     * scalar is handled only by whatever DEFAULT provides.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateTemplateFromDocumentMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreateTemplateFromDocumentMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text (withQueryDocument true) and no persisted-query hash
     * (autoPersistQueries false), using the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Built once per instance; both the marshaller and valueMap read the constructor properties,
     * so they always match the values the object was created with.
     */
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller
            = object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // docKey goes out through writeCustom with the LONGGRAPHTYPE scalar type, so
                    // the matching scalar adapter serializes it rather than the writer treating it
                    // as a plain number.
                    writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey)
                    writer.writeString("templateName", templateName)
                    writer.writeBoolean("templateIsPublic", templateIsPublic)
                }
            }

        // The keys here must match the $-variable names in QUERY_DOCUMENT and the variableName
        // entries in TemplatesMutation's argument map.
        override fun valueMap(): Map<String, Any>
            = mapOf (
                "docKey" to docKey, 
                "templateName" to templateName, 
                "templateIsPublic" to templateIsPublic
            )
    }

    /**
     * Same body layout as the no-argument overload, but the caller supplies the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun name(): OperationName = NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns a new mapper on each call; it only hands the reader to Data.read, which starts the
     * nested reads.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data>
    {
        return object : ResponseFieldMapper<Data>
        {
            override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
        }
    }

    /**
     * Returns the single Variables object created with this instance.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The general form of request composition; callers choose whether to send the persisted-query
     * id, the query text, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Compares all three arguments, the same set hashCode uses, so equal mutations always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is CreateTemplateFromDocumentMutation)
            return false

        if (docKey != other.docKey)
            return false

        if (templateName != other.templateName)
            return false

        if (templateIsPublic != other.templateIsPublic)
            return false

        return true
    }

    /**
     * The operation's data type and its wrapped type are both Data, so the parsed value is
     * returned unchanged, and a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Standard 31-multiplier hash; for docKey 5, templateName "a" and templateIsPublic true it
     * gives 5, then 5*31+97=252, then 252*31+1=7813.
     */
    override fun hashCode(): Int {
        var result: Int = docKey.hashCode()
        result = result * 31 + templateName.hashCode()
        result = result * 31 + (if (templateIsPublic) 1 else 0)
        return result
    }

    /**
     * A fixed identifier string returned to the runtime; it is sent only when a body is composed
     * with autoPersistQueries set.
     */
    override fun operationId(): String = "3b1ac514ef8c0b21dbe57321b91fb55269e809adb47a9b71c40023b68986ea6d"

    override fun toString(): String = "CreateTemplateFromDocumentMutation(docKey=$docKey, templateName=$templateName, templateIsPublic=$templateIsPublic)"

    /**
     * Root of the response; templatesMutation is null when the server returns null for that field,
     * which FIELDS marks as allowed.
     */
    class Data(val templatesMutation: TemplatesMutation?) : Operation.Data
    {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Passing a null marshaller writes the field as null, matching the nullable
                    // read.
                    writer.writeObject(FIELDS[0], templatesMutation?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is Data)
                return false

            if (templatesMutation != other.templatesMutation)
                return false

            return true
        }

        override fun hashCode(): Int {
            return templatesMutation?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(templatesMutation=$templatesMutation)"

        companion object {
            /**
             * Assigned once in the companion init; read and marshal index it by position, so its
             * order must stay in step with both.
             */
            private val FIELDS: Array<ResponseField>

            /**
             * Hands the nested object's reader to TemplatesMutation.read; readObject yields null
             * for a JSON null without calling the block.
             */
            fun read(reader: ResponseReader): Data {
                val templatesMutation: TemplatesMutation? = reader.readObject<TemplatesMutation>(FIELDS[0]) {
                    TemplatesMutation.read(it)
                }

                return Data(templatesMutation = templatesMutation)
            }

            init {
                FIELDS = arrayOf(ResponseField.Companion.forObject("templatesMutation", "templatesMutation", null, true, null))
            }
        }
    }

    /**
     * Wraps the result-code object: its __typename plus the fragment data, which shares the same
     * JSON object instead of sitting under a nested key.
     */
    class ResultCodes(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The fragment writes its fields directly into the same writer, so they land
                // beside __typename in one object.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is ResultCodes)
                return false

            if (__typename != other.__typename)
                return false

            if (fragments != other.fragments)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String = "ResultCodes(__typename=$__typename, fragments=$fragments)"

        /**
         * Holds the resultCodes fragment, the part of the response that carries isSuccessfulCode
         * and resultDescriptionKey in the query text.
         */
        class Fragments(val resultCodes: ResultCodesFragment) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(resultCodes.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other)
                    return true

                if (other !is Fragments)
                    return false

                if (resultCodes != other.resultCodes)
                    return false

                return true
            }

            override fun hashCode(): Int = resultCodes.hashCode()

            override fun toString(): String = "Fragments(resultCodes=$resultCodes)"

            companion object {
                private val FIELDS: Array<ResponseField>

                fun read(reader: ResponseReader): Fragments {
                    // The non-null assertion makes a missing fragment throw NullPointerException
                    // instead of yielding a Fragments with no data.
                    val resultCodes: ResultCodesFragment = reader.readFragment<ResultCodesFragment>(FIELDS[0]) {
                        ResultCodesFragment.map(it)
                    }!!

                    return Fragments(resultCodes = resultCodes)
                }

                init {
                    // The fragment entry is keyed on __typename and has no conditions, so the
                    // fragment is read from the object the reader is already on.
                    FIELDS = arrayOf(ResponseField.Companion.forFragment("__typename", "__typename", null))
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            /**
             * Reads __typename first and then the fragment from the same reader; both are
             * required, so a null __typename throws at the assertion.
             */
            fun read(reader: ResponseReader): ResultCodes {
                val __typename: String = reader.readString(FIELDS[0])!!
                val fragments: Fragments = Fragments.read(reader)

                return ResultCodes(__typename = __typename, fragments = fragments)
            }

            init {
                // Read and marshal use the entry at index 0; it is declared non-nullable, matching
                // the assertion in read.
                FIELDS = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forString("__typename", "__typename", null, false, null))
            }
        }
    }

    /**
     * Result of templateFromDocument: its __typename and an optional result-code object.
     */
    class TemplateFromDocument(val __typename: String, val resultCodes: ResultCodes?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // A null resultCodes is written as a JSON null through the null marshaller.
                writer.writeObject(FIELDS[1], resultCodes?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is TemplateFromDocument)
                return false

            if (__typename != other.__typename)
                return false

            if (resultCodes != other.resultCodes)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            // A null resultCodes adds 0, so two instances that differ only in null versus null
            // still hash alike.
            result = result * 31 + (resultCodes?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "TemplateFromDocument(__typename=$__typename, resultCodes=$resultCodes)"

        companion object {
            private val FIELDS: Array<ResponseField>

            /**
             * Fields are read in FIELDS order: the required __typename, then the nullable
             * resultCodes object.
             */
            fun read(reader: ResponseReader): TemplateFromDocument {
                val __typename: String = reader.readString(FIELDS[0])!!
                val resultCodes: ResultCodes? = reader.readObject<ResultCodes>(FIELDS[1]) {
                    ResultCodes.read(it)
                }

                return TemplateFromDocument(__typename = __typename, resultCodes = resultCodes)
            }

            init {
                FIELDS = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forObject("resultCodes", "resultCodes", null, true, null))
            }
        }
    }

    /**
     * Holds the templatesMutation object, whose only selected child is the templateFromDocument
     * call.
     */
    class TemplatesMutation(val __typename: String, val templateFromDocument: TemplateFromDocument?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], templateFromDocument?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true

            if (other !is TemplatesMutation)
                return false

            if (__typename != other.__typename)
                return false

            if (templateFromDocument != other.templateFromDocument)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
            result = result * 31 + (templateFromDocument?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "TemplatesMutation(__typename=$__typename, templateFromDocument=$templateFromDocument)"

        companion object {
            private val FIELDS: Array<ResponseField>

            fun read(reader: ResponseReader): TemplatesMutation {
                val __typename: String = reader.readString(FIELDS[0])!!
                // A null templateFromDocument in the response leaves the property null rather than
                // failing.
                val templateFromDocument: TemplateFromDocument? = reader.readObject<TemplateFromDocument>(FIELDS[1]) {
                    TemplateFromDocument.read(it)
                }

                return TemplatesMutation(__typename = __typename, templateFromDocument = templateFromDocument)
            }

            init {
                // The argument map mirrors the query: docKey binds to the docKey variable, and
                // transferTemplateInput is an object built from the templateName and
                // templateIsPublic variables; each "Variable" entry names a key that valueMap
                // supplies.
                FIELDS = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null, false, null), ResponseField.Companion.forObject("templateFromDocument", "templateFromDocument", mapOf<String, Any>("docKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "docKey"), "transferTemplateInput" to mapOf<String, Any>("templateName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "templateName"), "templateIsPublic" to mapOf<String, Any>("kind" to "Variable", "variableName" to "templateIsPublic"))), true, null))
            }
        }
    }

    companion object {
        /**
         * The readable query is collapsed by the minifier once, when the class loads; the fragment
         * selects isSuccessfulCode and resultDescriptionKey on OperationResultCode, and
         * ResultCodesFragment.map reads them.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateTemplateFromDocumentMutation(\$docKey: LongGraphType!, \$templateName: String!, \$templateIsPublic: Boolean!) {\n  templatesMutation {\n    __typename\n    templateFromDocument(docKey: \$docKey, transferTemplateInput: {templateName: \$templateName, templateIsPublic: \$templateIsPublic}) {\n      __typename\n      resultCodes {\n        __typename\n        ...resultCodes\n      }\n    }\n  }\n}\nfragment resultCodes on OperationResultCode {\n  __typename\n  isSuccessfulCode\n  resultDescriptionKey\n}")

        /**
         * The operation name must match the name declared in QUERY_DOCUMENT.
         */
        private val NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateTemplateFromDocumentMutation"
        }
    }
}
