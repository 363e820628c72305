/*
 * Defines a GraphQL query with no variables that fetches a list of signing configuration entries
 * and turns the JSON response into a typed tree. Parsing runs through the `parse` overloads into
 * the library parser, which calls `responseFieldMapper`; that starts at `Data.DataMapper` and
 * descends through `SignableObjectsView`, `ResponseScaConfigs` and each `ResponseScaConfig` using
 * `readObject` and `readList`. Each `marshaller` walks the same tree the other way, writing the
 * fields back out. In every nested type, one private `FIELDS` array is shared by the mapper and
 * the marshaller, so their index order and the field names in `document` must stay in step.
 */
package app.statement

import app.banking.input.PaymentCategory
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

class GetScaConfigsQuery : Query<GetScaConfigsQuery.Data, GetScaConfigsQuery.Data, Operation.Variables> {
    /**
     * Hands the stream to the library parser, which reads the response with this query's
     * `responseFieldMapper` and wraps the resulting `Data` together with any errors; an
     * `IOException` comes from reading the source.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetScaConfigsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio `Buffer` so that byte input takes the same stream path as the
     * overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetScaConfigsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses `ScalarTypeAdapters.DEFAULT`; the fields this query reads are only strings, enums and
     * booleans.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetScaConfigsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetScaConfigsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes `false` for automatic persisted queries and `true` for including the query document,
     * so the body carries the full minified query text.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Middle level of the tree; `responseScaConfigs` is null when the response has null or no
     * value for that field.
     */
    class SignableObjectsView(
            val __typename: String,
            val responseScaConfigs: ResponseScaConfigs?
    ) {
        // Writes fields under the same `FIELDS` entries the mapper reads; a null
        // `responseScaConfigs` is written as a null object rather than skipped.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], responseScaConfigs?.marshaller())
            }
        }

        // Equality is deep, because comparing `responseScaConfigs` calls
        // `ResponseScaConfigs.equals`, which compares its list element by element.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignableObjectsView) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (responseScaConfigs != other.responseScaConfigs) {
                return false
            }
            return true
        }

        // Matches `equals` by hashing the same two fields; a null nested object contributes 0.
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (responseScaConfigs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SignableObjectsView(__typename=$__typename, responseScaConfigs=$responseScaConfigs)"
        }

        companion object SignableObjectsViewMapper {
            /**
             * Arguments are response name, field name, arguments (none), optional flag and
             * conditions (none); only `__typename` is marked non-optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("responseScaConfigs", "responseScaConfigs", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SignableObjectsView {
                // The `!!` throws `NullPointerException` if the response has no `__typename`, so a
                // malformed object fails parsing instead of yielding a partial value.
                val typename: String = reader.readString(FIELDS[0])!!
                val responseScaConfigs: ResponseScaConfigs? = reader.readObject<ResponseScaConfigs>(FIELDS[1]) { reader ->
                    ResponseScaConfigs.ResponseScaConfigsMapper(reader)
                }
                return SignableObjectsView(typename,responseScaConfigs)
            }
        }
    }

    /**
     * Holds the list of entries; both the list itself and each element may be null.
     */
    class ResponseScaConfigs(
            val __typename: String,
            val responseScaConfigs: List<ResponseScaConfig?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // If the list is null, `items` is null and nothing is iterated; null elements are
                // still written as null objects, so positions are preserved.
                writer.writeList(FIELDS[1], responseScaConfigs
                ) { items, listItemWriter ->
                    items?.forEach { value: ResponseScaConfig? ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponseScaConfigs) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            // List equality is positional, so the same entries in a different order make two
            // instances unequal.
            if (responseScaConfigs != other.responseScaConfigs) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (responseScaConfigs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResponseScaConfigs(__typename=$__typename, responseScaConfigs=$responseScaConfigs)"
        }

        companion object ResponseScaConfigsMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("responseScaConfigs", "responseScaConfigs", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ResponseScaConfigs {
                val typename: String = reader.readString(FIELDS[0])!!
                // The outer callback runs once per list element, and `readObject` builds each
                // entry; a list such as `[a, null, b]` yields three elements with null kept in the
                // middle.
                val responseScaConfigs: List<ResponseScaConfig?>? = reader.readList<ResponseScaConfig>(
                        FIELDS[1]
                ) { reader ->
                    reader.readObject<ResponseScaConfig> { reader ->
                        ResponseScaConfig.ResponseScaConfigMapper(reader)
                    }
                }
                return ResponseScaConfigs(typename, responseScaConfigs)
            }
        }
    }

    /**
     * One signing configuration entry; every field except `__typename` is nullable and stays null
     * when the response omits it.
     */
    class ResponseScaConfig(
            val __typename: String,
            val docType: PaymentCategory?,
            val docTypeDescription: String?,
            val docTypeInfoText: String?,
            val canChange: Boolean?,
            val otpRequired: Boolean?,
            val hasSignPermission: Boolean?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The enum is written as its raw string, the same form `invoke` reads back through
                // `fromRawValue`.
                writer.writeString(FIELDS[1], docType?.rawValue)
                writer.writeString(FIELDS[2], docTypeDescription)
                writer.writeString(FIELDS[3], docTypeInfoText)
                writer.writeBoolean(FIELDS[4], canChange)
                writer.writeBoolean(FIELDS[5], otpRequired)
                writer.writeBoolean(FIELDS[6], hasSignPermission)
            }
        }

        /**
         * Compares all seven fields; any single difference, including null versus a value, makes
         * the entries unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponseScaConfig) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (docType != other.docType) {
                return false
            }
            if (docTypeDescription != other.docTypeDescription) {
                return false
            }
            if (docTypeInfoText != other.docTypeInfoText) {
                return false
            }
            if (canChange != other.canChange) {
                return false
            }
            if (otpRequired != other.otpRequired) {
                return false
            }
            if (hasSignPermission != other.hasSignPermission) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Each nullable field adds 0 when null, so with only `__typename` set the result is
            // `__typename.hashCode() * 31^6`, that is, times 887503681, with `Int` overflow
            // wrapping.
            var result = __typename.hashCode()
            result = 31 * result + (docType?.hashCode() ?: 0)
            result = 31 * result + (docTypeDescription?.hashCode() ?: 0)
            result = 31 * result + (docTypeInfoText?.hashCode() ?: 0)
            result = 31 * result + (canChange?.hashCode() ?: 0)
            result = 31 * result + (otpRequired?.hashCode() ?: 0)
            result = 31 * result + (hasSignPermission?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ResponseScaConfig(__typename=$__typename, docType=$docType, docTypeDescription=$docTypeDescription, docTypeInfoText=$docTypeInfoText, canChange=$canChange, otpRequired=$otpRequired, hasSignPermission=$hasSignPermission)"
        }

        companion object ResponseScaConfigMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("docType", "docType", null, true, null),
                    ResponseField.forString("docTypeDescription", "docTypeDescription", null, true, null),
                    ResponseField.forString("docTypeInfoText", "docTypeInfoText", null, true, null),
                    ResponseField.forBoolean("canChange", "canChange", null, true, null),
                    ResponseField.forBoolean("otpRequired", "otpRequired", null, true, null),
                    ResponseField.forBoolean("hasSignPermission", "hasSignPermission", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ResponseScaConfig {
                val typename: String = reader.readString(FIELDS[0])!!
                // `fromRawValue` is called only for a non-null string; a missing `docType` stays
                // null without reaching it.
                val docType: PaymentCategory? = reader.readString(FIELDS[1])?.let { PaymentCategory.fromRawValue(it) }
                val docTypeDescription: String? = reader.readString(FIELDS[2])
                val docTypeInfoText: String? = reader.readString(FIELDS[3])
                val canChange: Boolean? = reader.readBoolean(FIELDS[4])
                val otpRequired: Boolean? = reader.readBoolean(FIELDS[5])
                val hasSignPermission: Boolean? = reader.readBoolean(FIELDS[6])
                return ResponseScaConfig(typename,docType, docTypeDescription, docTypeInfoText, canChange, otpRequired, hasSignPermission)
            }
        }
    }

    /**
     * Root of the response; `signableObjectsView` is null when the server returns null for it.
     */
    class Data(
            val signableObjectsView: SignableObjectsView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the whole tree by delegating to the nested marshallers; a null root object is
            // written as null.
            return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], signableObjectsView?.marshaller()) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) {
                return false
            }
            if (signableObjectsView != other.signableObjectsView) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null `signableObjectsView` hashes to 0, in line with `equals`, where two instances
            // that both hold null are equal.
            return signableObjectsView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signableObjectsView=$signableObjectsView)"
        }

        companion object DataMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The entry point of the descent: each nested mapper reads its own level, so the
                // read order mirrors the nesting in `document`.
                val signableObjectsView: SignableObjectsView? = reader.readObject<SignableObjectsView>(FIELDS[0]) { reader ->
                    SignableObjectsView.SignableObjectsViewMapper(reader)
                }
                return Data(signableObjectsView)
            }
        }
    }

    override fun name(): OperationName {
        // Returns the shared companion instance, so every query object reports the same name.
        return operationName
    }

    override fun operationId(): String {
        // Constant identifier for this operation, independent of instance state, since the query
        // has no variables.
        return "5a5c3821c74ffb2d88035e63e77b991b6442b5a6d569de13da3ae853ef7d7971"
    }

    override fun queryDocument(): String {
        return document
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The library parser calls this to build `Data` from the response reader.
        return ResponseFieldMapper { Data.DataMapper(it) }
    }

    override fun variables(): Operation.Variables {
        // The query declares no arguments, so the shared empty variables object is used.
        return Operation.EMPTY_VARIABLES
    }

    override fun wrapData(data: Data?): Data? {
        // Data and wrapped data are the same type here, so the parsed value is returned unchanged.
        return data
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Same defaults as the no-argument overload, but with caller-supplied scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets the caller choose whether persisted queries are used and whether the query text is
        // included in the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        /**
         * The minifier collapses the whitespace of this text; the selection set at each level must
         * list the same field names as the matching `FIELDS` array, or the mappers would read keys
         * that are absent.
         */
        val document: String = QueryDocumentMinifier.minify("query getScaConfigs {\n"
                + "  signableObjectsView {\n"
                + "    __typename\n"
                + "    responseScaConfigs {\n"
                + "      __typename\n"
                + "      responseScaConfigs {\n"
                + "        __typename\n"
                + "        docType\n"
                + "        docTypeDescription\n"
                + "        docTypeInfoText\n"
                + "        canChange\n"
                + "        otpRequired\n"
                + "        hasSignPermission\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}")

        /**
         * A single object shared by every instance and returned by `name()`.
         */
        val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "getScaConfigs"
            }
        }
    }
}
