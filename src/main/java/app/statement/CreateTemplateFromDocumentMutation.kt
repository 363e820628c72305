package app.statement

import app.api.Mutation
import app.api.Operation
import app.api.OperationName
import app.api.ResponseField
import app.api.ScalarTypeAdapters
import app.api.http.RequestBody
import app.api.internal.InputFieldWriter
import app.api.internal.Marshaller
import app.api.internal.QueryDocumentUtils
import app.api.internal.RequestBodyComposer
import app.api.internal.ResponseFieldMapper
import app.api.internal.ResponseReader
import app.api.internal.VariablesMarshaller
import app.banking.input.GraphType

class CreateTemplateFromDocumentMutation(
    val docKey: Long,
    val templateName: String,
    val templateIsPublic: Boolean
) : Mutation<CreateTemplateFromDocumentMutation.Data, CreateTemplateFromDocumentMutation.Data, Operation.Variables> {
    /**
     * Variables are rebuilt from the constructor fields, so they are not serialized with the
     * operation; the transient marker keeps the anonymous object out of Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // Keys here must match the variable names declared in QUERY_DOCUMENT and in the field
            // arguments of TemplatesMutation, or the server sees unbound variables.
            result["docKey"] = docKey
            result["templateName"] = templateName
            result["templateIsPublic"] = templateIsPublic
            return result
        }

        override fun marshaller(): VariablesMarshaller {
            return object : VariablesMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // docKey goes through the custom LongGraphType scalar rather than a plain
                    // number, so the scalar adapter registered for that type decides its wire
                    // form.
                    writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey)
                    writer.writeString("templateName", templateName)
                    writer.writeBoolean("templateIsPublic", templateIsPublic)
                }
            }
        }
    }

    /**
     * This hash identifies the persisted form of the query document; any edit to QUERY_DOCUMENT
     * needs a matching new id, or persisted-query requests will name a different document.
     */
    override fun operationId(): String = "3b1ac514ef8c0b21dbe57321b91fb55269e809adb47a9b71c40023b68986ea6d"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): RequestBody = RequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

   /**
    * This overload always sends the full document and never tries automatic persisted queries.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): RequestBody = RequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The operation exposes the parsed data unchanged, so the wrapped and raw data types are the
     * same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Equality and hashing cover all three inputs, so two mutations with the same arguments are
     * interchangeable wherever operations are compared or keyed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateTemplateFromDocumentMutation) return false
        if (this.docKey != other.docKey) {
            return false
        }
        if (this.templateName != other.templateName) {
            return false
        }
        return this.templateIsPublic == other.templateIsPublic
    }

    override fun hashCode(): Int {
        var result = docKey.hashCode()
        result = 31 * result + templateName.hashCode()
        // Booleans contribute 1 or 0 in the usual 31-multiplier scheme; for example docKey 5, a
        // name hash of h, and true give (31*5 + h)*31 + 1.
        result = 31 * result + (if (templateIsPublic) 1 else 0)
        return result
    }

    override fun toString(): String =
            "CreateTemplateFromDocumentMutation(docKey=$docKey, templateName=$templateName, templateIsPublic=$templateIsPublic)"

    /**
     * Parsing starts at the root Data object and descends through the nested invoke functions.
     */
    class DataFieldMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * templatesMutation is nullable because its selection is marked optional; a null root field
     * yields Data with a null value rather than an error.
     */
    class Data(val templatesMutation: TemplatesMutation?) : Operation.Data {

        override fun marshaller(): Marshaller {
            // A null child marshaller writes the field as null, keeping the output shape
            // symmetrical with what was read.
            return Marshaller { writer ->
                writer.writeObject(SELECTIONS[0], templatesMutation?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (this.templatesMutation != other.templatesMutation) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return templatesMutation?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(templatesMutation=$templatesMutation)"

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                val templatesMutation = reader.readObject<TemplatesMutation>(SELECTIONS[0]) {
                    reader ->
                    TemplatesMutation(reader)
                }
                return Data(templatesMutation)
            }

            /**
             * The single root selection carries no arguments; the variables are bound one level
             * deeper on templateFromDocument.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.builder.obj("templatesMutation", "templatesMutation", null,
                        true, null)
                )
        }
    }

    class TemplatesMutation(val typename: String, val templateFromDocument: TemplateFromDocument?) {
        override fun toString(): String =
                "TemplatesMutation(__typename=$typename, templateFromDocument=$templateFromDocument)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemplatesMutation) return false
            if (this.typename != other.typename) {
                return false
            }
            if (this.templateFromDocument != other.templateFromDocument) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (templateFromDocument?.hashCode() ?: 0)
            return result
        }

        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(SELECTIONS[0], typename)
                writer.writeObject(SELECTIONS[1], templateFromDocument?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): TemplatesMutation {
                // __typename is declared non-optional, so a missing value throws here instead of
                // building a partial object.
                val typename = reader.readString(SELECTIONS[0])!!
                // templateFromDocument may be null, for instance when the server returns no result
                // for the document key.
                val templateFromDocument = reader.readObject<TemplateFromDocument>(SELECTIONS[1]) { reader ->
                    TemplateFromDocument(reader)
                }
                return TemplatesMutation(typename, templateFromDocument)
            }

            // The field arguments bind the operation's variables to templateFromDocument's parameters.
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.builder.string("__typename", "__typename", null, false,
                        null),
                    ResponseField.builder.obj("templateFromDocument", "templateFromDocument",
                        mapOf<String, Any>(
                            "docKey" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "docKey"),
                            "transferTemplateInput" to mapOf<String, Any>(
                                "templateName" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "templateName"),
                                "templateIsPublic" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "templateIsPublic"))), true, null)
                )
        }
    }

    /**
     * The mutation result holds only resultCodes; success or failure is read from the fragment
     * fields, not from this wrapper.
     */
    class TemplateFromDocument(val typename: String, val resultCodes: ResultCodes?) {
        override fun toString(): String =
                "TemplateFromDocument(__typename=$typename, resultCodes=$resultCodes)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemplateFromDocument) return false
            if (this.typename != other.typename) {
                return false
            }
            if (this.resultCodes != other.resultCodes) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (resultCodes?.hashCode() ?: 0)
            return result
        }

        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(SELECTIONS[0], typename)
                writer.writeObject(SELECTIONS[1], resultCodes?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): TemplateFromDocument {
                val typename = reader.readString(SELECTIONS[0])!!
                // resultCodes is optional, so callers must handle a TemplateFromDocument with no
                // result codes.
                val resultCodes = reader.readObject<ResultCodes>(SELECTIONS[1]) { reader ->
                    ResultCodes(reader)
                }
                return TemplateFromDocument(typename, resultCodes)
            }

            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.builder.string("__typename", "__typename", null, false,
                        null),
                    ResponseField.builder.obj("resultCodes", "resultCodes", null, true, null)
                )
        }
    }

    class ResultCodes(val typename: String, val fragments: Fragments) {
        override fun toString(): String = "ResultCodes(__typename=$typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultCodes) return false
            if (this.typename != other.typename) {
                return false
            }
            if (this.fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(SELECTIONS[0], typename)
                // The fragment writes its fields into this same writer rather than a nested
                // object, matching the flat JSON shape the fragment spread produces.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ResultCodes {
                val typename = reader.readString(SELECTIONS[0])!!
                val fragments = Fragments(reader)
                return ResultCodes(typename, fragments)
            }

            /**
             * Both entries name __typename because the parent ResultCodes object supplies the
             * first read and the fragment spread re-reads it as the second; only SELECTIONS[0] is
             * read here, while Fragments keeps its own selection for the fragment.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.builder.string("__typename", "__typename", null, false,
                        null),
                    ResponseField.builder.string("__typename", "__typename", null, false,
                        null)
                )
        }

        /**
         * The fragment type lives in a separate package and is shared with other operations that
         * spread the same fragment.
         */
        class Fragments(val resultCodes: app.fragment3.ResultCodes) {
            override fun toString(): String = "Fragments(resultCodes=$resultCodes)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (this.resultCodes != other.resultCodes) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return resultCodes.hashCode()
            }

            fun marshaller(): Marshaller {
                return Marshaller { writer ->
                    writer.writeFragment(resultCodes.marshaller())
                }
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The non-null assertion makes parsing throw when the fragment read yields
                    // null, so a resultCodes object that cannot be read as the fragment fails the
                    // whole response instead of producing an empty Fragments.
                    val resultCodes = reader.readFragment<app.fragment3.ResultCodes>(SELECTIONS[0]) { reader ->
                        app.fragment3.ResultCodes.invoke(reader)
                    }!!
                    return Fragments(resultCodes)
                }

                private val SELECTIONS: Array<ResponseField> = arrayOf(
                        ResponseField.builder.fragment("__typename", "__typename", null)
                    )
            }
        }
    }

    companion object {
        /**
         * The margin pipes and the escaped dollar signs build the literal document; minifying
         * removes whitespace before it is sent or hashed.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentUtils.minified("""
      |mutation CreateTemplateFromDocumentMutation(${'$'}docKey: LongGraphType!, ${'$'}templateName: String!, ${'$'}templateIsPublic: Boolean!) {
      |  templatesMutation {
      |    __typename
      |    templateFromDocument(docKey: ${'$'}docKey, transferTemplateInput: {templateName: ${'$'}templateName, templateIsPublic: ${'$'}templateIsPublic}) {
      |      __typename
      |      resultCodes {
      |        __typename
      |        ...resultCodes
      |      }
      |    }
      |  }
      |}
      |fragment resultCodes on OperationResultCode {
      |  __typename
      |  isSuccessfulCode
      |  resultDescriptionKey
      |}
      """.trimMargin())

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateTemplateFromDocumentMutation"
        }
    }
}
