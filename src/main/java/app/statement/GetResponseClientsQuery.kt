/*
 * Defines an Apollo GraphQL query with no variables that fetches the
 * `commonView.getResponseClients` list, aliased to `list`, and maps it to Kotlin classes in both
 * directions. For parsing, the `parse` overloads hand the JSON to `SimpleOperationResponseParser`,
 * which calls `responseFieldMapper`. That mapper builds `Data`, then `CommonView`, then each
 * `List` item, then `Background` and its `Fragments`, where the `FileBackground` fragment is read.
 * Each class's `marshaller` walks the same tree the other way, and each reads and writes fields by
 * index into its own `RESPONSE_FIELDS` array. The request body is built from `QUERY_DOCUMENT` and
 * `OPERATION_ID` in the companion object.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.FileBackground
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
import java.math.BigDecimal
import okio.ByteString

class GetResponseClientsQuery : Query<GetResponseClientsQuery.Data, GetResponseClientsQuery.Data, Operation.Variables> {
    /**
     * Main parse path: the Apollo parser reads the JSON from `source` and converts custom scalars
     * such as the `clientKey` decimal through `scalarTypeAdapters`; the other overloads all lead
     * here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetResponseClientsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio `Buffer` so the `BufferedSource` overload can do the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetResponseClientsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses `ScalarTypeAdapters.DEFAULT`, so this overload and the one below receive no custom
     * adapters from the caller for the decimal `clientKey`.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetResponseClientsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetResponseClientsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text (`withQueryDocument` true) and does not use automatic persisted
     * queries (`autoPersistQueries` false).
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no arguments, so the request carries empty variables.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * `Data` is used for both the raw and the wrapped type parameters, so the parsed value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point the parser uses to turn the root response object into `Data`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Overload that lets the caller choose persisted-query mode and whether the document text is
     * included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters,
        )

    /**
     * Root of the response; `commonView` is nullable, matching the nullable flag on its
     * `ResponseField`.
     */
    class Data(
        val commonView: CommonView?,
    ) : Operation.Data {
        // A null `commonView` is written as a null object instead of being skipped.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], commonView?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (commonView != other.commonView) return false
            return true
        }

        override fun hashCode(): Int = commonView?.hashCode() ?: 0

        override fun toString(): String = "Data(commonView=$commonView)"

        companion object {
            /**
             * Arguments are: response name, field name, no arguments, nullable, no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("commonView", "commonView", null, true, null),
            )

            /**
             * The block receives a reader positioned on the nested `commonView` object and builds
             * `CommonView` from it.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    commonView = readObject(RESPONSE_FIELDS[0]) {
                        CommonView(it)
                    },
                )
            }
        }
    }

    /**
     * The list type is written as `kotlin.collections.List` because the nested class `List` below
     * shadows that name inside this query.
     */
    class CommonView(
        val __typename: String,
        val list: kotlin.collections.List<List?>?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Null items inside the list are written as null objects, so list positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], list) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommonView) return false

            if (__typename != other.__typename) return false
            if (list != other.list) return false
            return true
        }

        /**
         * Standard 31-multiplier combination; for example, with `list` null the result is `31 *
         * __typename.hashCode() + 0`.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (list?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "CommonView(__typename=$__typename, list=$list)"

        companion object {
            /**
             * Response key `list` differs from field name `getResponseClients` because of the
             * alias in the query document; the reader finds the value under the response key
             * `list`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("list", "getResponseClients", null, true, null),
            )

            /**
             * The `!!` makes a missing `__typename` fail with a NullPointerException instead of
             * producing an object without a type name.
             */
            operator fun invoke(reader: ResponseReader): CommonView = reader.run {
                CommonView(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    list = readList(RESPONSE_FIELDS[1]) { listReader ->
                        listReader.readObject { reader ->
                            reader.let { reader ->
                                List(reader)
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * One client entry; all fields except `__typename` are nullable, and `clientKey` is a decimal
     * custom scalar held as `BigDecimal`.
     */
    class List(
        val __typename: String,
        val clientKey: BigDecimal?,
        val isCurrent: Boolean?,
        val name: String?,
        val background: Background?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // `writeCustom` needs a `CustomTypeField`; element 1 is created by `forCustomType`, so
            // the cast holds.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, clientKey)
            writer.writeBoolean(RESPONSE_FIELDS[2], isCurrent)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeObject(RESPONSE_FIELDS[4], background?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is List) return false

            if (__typename != other.__typename) return false
            if (clientKey != other.clientKey) return false
            if (isCurrent != other.isCurrent) return false
            if (name != other.name) return false
            if (background != other.background) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (clientKey?.hashCode() ?: 0)
            result = 31 * result + (isCurrent?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (background?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "List(__typename=$__typename, clientKey=$clientKey, isCurrent=$isCurrent, name=$name, background=$background)"

        companion object {
            /**
             * The element order here fixes the indices used in `marshaller` and `invoke`, so the
             * three must change together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("clientKey", "clientKey", null, true, GraphType.DECIMAL, null),
                ResponseField.forBoolean("isCurrent", "isCurrent", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("background", "background", null, true, null),
            )

            /**
             * `clientKey` goes through the scalar adapter registered for `GraphType.DECIMAL`; the
             * other fields are read as plain JSON values.
             */
            operator fun invoke(reader: ResponseReader): List = reader.run {
                List(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    clientKey = readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    isCurrent = readBoolean(RESPONSE_FIELDS[2]),
                    name = readString(RESPONSE_FIELDS[3]),
                    background = readObject(RESPONSE_FIELDS[4]) {
                        Background(it)
                    },
                )
            }
        }
    }

    /**
     * Wraps the `background` object; its own field is only `__typename`, and the fragment's fields
     * are held in `fragments`.
     */
    class Background(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into the same writer, so its fields end up beside `__typename`
            // in one flat object rather than nested under a key.
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Background) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "Background(__typename=$__typename, fragments=$fragments)"

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )

            /**
             * `Fragments` gets the same reader, not a nested one, because fragment spread fields
             * sit at the same level as `__typename`.
             */
            operator fun invoke(reader: ResponseReader): Background = reader.run {
                Background(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader),
                )
            }
        }

        /**
         * Holds the named fragments spread into `background`; only `FileBackground` is spread, so
         * it is the only property.
         */
        class Fragments(
            val fileBackground: FileBackground,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(fileBackground.marshaller)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (fileBackground != other.fileBackground) return false
                return true
            }

            override fun hashCode(): Int =
                fileBackground.hashCode()

            override fun toString(): String = "Fragments(fileBackground=$fileBackground)"

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )

                /**
                 * The fragment field has no type conditions, so it is read for every `background`;
                 * the `!!` turns a null result into a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        fileBackground = readFragment(RESPONSE_FIELDS[0]) {
                            FileBackground.invoke(it)
                        }!!,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Hash identifying this query document for the server; it must be recomputed if
         * `QUERY_DOCUMENT` changes.
         */
        const val OPERATION_ID: String = "d4e3e9b9df9d9041935686552241f9ea3aad23d83a6ff9bf8ae820de98a40ec8"
        /**
         * `trimMargin` strips the `|` prefixes and the minifier collapses whitespace; field names
         * and the `list` alias here must match the `RESPONSE_FIELDS` entries above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query getResponseClients {
            |  commonView {
            |    __typename
            |    list: getResponseClients {
            |      __typename
            |      clientKey
            |      isCurrent
            |      name
            |      background {
            |        __typename
            |        ...FileBackground
            |      }
            |    }
            |  }
            |}
            |fragment FileBackground on BackgroundSettingItem {
            |  __typename
            |  userFile
            |  defaultFile
            |  themeTypeEnum
            |}
            """.trimMargin()
        )

        /**
         * The operation name matches the `query getResponseClients` declaration in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getResponseClients"
        }
    }
}
