/*
 * Defines a GraphQL query with no arguments that fetches a nested popup object and turns the JSON
 * reply into immutable Kotlin data classes. Parsing runs from the parse overloads into
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then PopupView,
 * then GetPopup. Each of these reads its fields through a companion SELECTIONS array, and its
 * marshaller writes them back through the same array. Request bodies are built by
 * OperationRequestBodyComposer from the minified document, the operation name and the empty
 * variables.
 */
package app.statement

import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Data is used both as the raw result type and as the wrapped type, since wrapData passes the
 * parsed value through unchanged.
 */
class GetPopupQuery :
    Query<GetPopupQuery.Data, GetPopupQuery.Data, Operation.Variables> {
    /**
     * Hands the stream to the library parser, which reads the JSON response and builds Data
     * through responseFieldMapper; the scalarTypeAdapters decide how custom scalars such as the
     * popup id are converted.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPopupQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an in-memory Buffer so that parsing has one path, the BufferedSource
     * overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPopupQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both adapter-free overloads use ScalarTypeAdapters.DEFAULT, so a custom scalar adapter only
     * takes effect through the overloads that take one.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPopupQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPopupQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true leave automatic persisted queries off and send the full query
     * document.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    companion object {
        // Minifying collapses the whitespace of the readable text, so the request carries a
        // compact document. The selected fields must match the SELECTIONS arrays below, or reads
        // will find missing keys.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getPopup {\n" +
            "  popupView {\n" +
            "    __typename\n" +
            "    getPopup {\n" +
            "      __typename\n" +
            "      id\n" +
            "      title\n" +
            "      text\n" +
            "      illustration\n" +
            "      icon\n" +
            "      animation\n" +
            "      buttonText\n" +
            "      buttonAction\n" +
            "      secondaryButtonText\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )
        // The name must equal the operation name written in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getPopup"
        }
    }

    /**
     * A fixed hash string that identifies this operation, for example when persisted queries are
     * used.
     */
    override fun operationId(): String =
        "02c2de9f3856ff51a7bf28985b26ff09adee15c6279d6518a8fa5d9d0001361f"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity: no wrapping step happens between parsing and callers.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query declares no variables, so the shared empty instance is sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Called by the parser with a reader positioned at the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets callers choose automatic persisted queries and whether the document text is included,
     * unlike the fixed false/true defaults above.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The root of the result. popupView is null when the server returns null for it.
     */
    data class Data(val popupView: PopupView?) : Operation.Data {
        // Writes a null object when popupView is absent, so the output mirrors the input.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(SELECTIONS[0], popupView?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the only entry, and both the reader and the marshaller depend on it.
             */
            val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("popupView", "popupView", null, true, null)
            )
            operator fun invoke(reader: ResponseReader): Data {
                // readObject runs the lambda only for a non-null object and returns null
                // otherwise.
                val popupView = reader.readObject(SELECTIONS[0]) { reader -> PopupView(reader) }
                return Data(popupView)
            }
        }
    }

    /**
     * __typename is non-null because its field is declared non-optional.
     */
    data class PopupView(val __typename: String, val getPopup: GetPopup?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(SELECTIONS[0], __typename)
            writer.writeObject(SELECTIONS[1], getPopup?.marshaller())
        }

        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("getPopup", "getPopup", null, true, null)
            )
            operator fun invoke(reader: ResponseReader): PopupView {
                // The `!!` makes a missing __typename throw NullPointerException instead of
                // producing a partial object.
                val typename = reader.readString(SELECTIONS[0])!!
                val popup = reader.readObject(SELECTIONS[1]) { reader -> GetPopup(reader) }
                return PopupView(typename, popup)
            }
        }
    }

    /**
     * Every field except __typename may be null, which matches the optional flag true in
     * SELECTIONS.
     */
    data class GetPopup(
        val __typename: String,
        val id: Long?,
        val title: String?,
        val text: String?,
        val illustration: String?,
        val icon: String?,
        val animation: String?,
        val buttonText: String?,
        val buttonAction: String?,
        val secondaryButtonText: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(SELECTIONS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField, and index 1 is the
            // only entry built with forCustomType.
            writer.writeCustom(SELECTIONS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(SELECTIONS[2], title)
            writer.writeString(SELECTIONS[3], text)
            writer.writeString(SELECTIONS[4], illustration)
            writer.writeString(SELECTIONS[5], icon)
            writer.writeString(SELECTIONS[6], animation)
            writer.writeString(SELECTIONS[7], buttonText)
            writer.writeString(SELECTIONS[8], buttonAction)
            writer.writeString(SELECTIONS[9], secondaryButtonText)
        }

        companion object {
            /**
             * The array order sets the indexes used by invoke and marshaller. If an entry is
             * inserted or reordered, every SELECTIONS[n] reference must be updated, or values land
             * in the wrong properties.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("text", "text", null, true, null),
                ResponseField.forString("illustration", "illustration", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("animation", "animation", null, true, null),
                ResponseField.forString("buttonText", "buttonText", null, true, null),
                ResponseField.forString("buttonAction", "buttonAction", null, true, null),
                ResponseField.forString("secondaryButtonText", "secondaryButtonText", null, true, null)
            )
            operator fun invoke(reader: ResponseReader): GetPopup {
                val typename = reader.readString(SELECTIONS[0])!!
                // The adapter registered for GraphType.LONGGRAPHTYPE in the active
                // ScalarTypeAdapters converts the raw JSON value to Long. A null or missing id
                // yields null.
                val id = reader.readCustomType<Long>(SELECTIONS[1] as ResponseField.CustomTypeField)
                val title = reader.readString(SELECTIONS[2])
                val text = reader.readString(SELECTIONS[3])
                val illustration = reader.readString(SELECTIONS[4])
                val icon = reader.readString(SELECTIONS[5])
                val animation = reader.readString(SELECTIONS[6])
                val buttonText = reader.readString(SELECTIONS[7])
                val buttonAction = reader.readString(SELECTIONS[8])
                val secondaryButtonText = reader.readString(SELECTIONS[9])
                // The argument order must follow the constructor's parameter order. Most fields
                // are Strings, so the compiler would not catch a swap.
                return GetPopup(typename, id, title, text, illustration, icon, animation, buttonText, buttonAction, secondaryButtonText)
            }
        }
    }
}
