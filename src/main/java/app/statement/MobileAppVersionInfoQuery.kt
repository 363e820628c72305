/*
 * Defines a GraphQL query with no variables that fetches the list at
 * commonView.mobileAppVersionInfo. It maps the JSON response into nested Data, CommonView and
 * MobileAppVersionInfo objects. The four parse overloads all end in SimpleOperationResponseParser,
 * which calls responseFieldMapper, and that walks Data.map, CommonView.map and
 * MobileAppVersionInfo.map from the top down. Each class's marshaller writes its fields back
 * through the same RESPONSE_FIELDS array it reads with. The query text, the array order, map and
 * marshaller must therefore stay aligned at every level.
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
import java.util.Date
import okio.ByteString

/**
 * The constructor takes no arguments. variables() is EMPTY_VARIABLES and wrapData returns its
 * input, so the raw data type and the wrapped type are both Data.
 */
class MobileAppVersionInfoQuery() : Query<MobileAppVersionInfoQuery.Data, MobileAppVersionInfoQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<MobileAppVersionInfoQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<MobileAppVersionInfoQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Always passes ScalarTypeAdapters.DEFAULT. A caller that registers its own Date adapter for
     * GraphType.DATETIMEOFFSET must use an overload that takes scalarTypeAdapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<MobileAppVersionInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<MobileAppVersionInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text. It matches the overload that takes scalarTypeAdapters, but with the default
     * adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    companion object {
        // Returned by operationId() and placed in request bodies by OperationRequestBodyComposer
        // together with the query document.
        const val OPERATION_ID: String = "22618f472dc9f093d12608836cb4ceeceee89f7ce25ff8ed40c8d835a02e5587"

        // The minified text is what queryDocument() returns. Its field names must match the
        // response names in every RESPONSE_FIELDS array below, because the reader looks up each
        // value by those names.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query mobileAppVersionInfo {\n  commonView {\n    __typename\n    mobileAppVersionInfo {\n      __typename\n      appLatestVersion\n      appLatestVersionDate\n      message\n      minSupportedOsVersion\n      minVersionAskUpdate\n      minVersionForceUpdate\n      platform\n    }\n  }\n}")

        // Supplies the operation name "mobileAppVersionInfo" through name().
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mobileAppVersionInfo"
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing starts here: the parser hands in a reader positioned on the response data object,
     * and Data.map builds the whole tree from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.map(responseReader)
        }
    }

    /**
     * Lets callers choose automatic persisted queries, whether the document is sent, and which
     * scalar adapters are used.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )

    /**
     * The root of the parsed response. commonView is nullable because its field at index 0 is
     * declared optional.
     */
    class Data(
        val commonView: CommonView?
    ): Operation.Data {
        companion object {
            /**
             * The forObject arguments are, in order: response name, field name, arguments (none),
             * optional = true, conditions (none).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "commonView",
                    "commonView",
                    null,
                    true,
                    null
                )
            )

            /**
             * readObject yields null when commonView is null in the response, and that null is
             * stored in Data.commonView unchanged.
             */
            fun map(reader: ResponseReader): Data = Data(
                reader.readObject<CommonView>(RESPONSE_FIELDS[0]) { reader ->
                    CommonView.map(reader)
                }
            )
        }

        // commonView?.marshaller() passes null when commonView is null, so the field is written as
        // a JSON null rather than skipped.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], commonView?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (commonView != other.commonView) return false
            return true
        }

        // When commonView is null, Kotlin's Any?.hashCode() returns 0, so this never throws.
        override fun hashCode(): Int = commonView.hashCode()
        override fun toString(): String = "Data(commonView=$commonView)"
    }

    /**
     * __typename is required. The list and each element in it may be null.
     */
    class  CommonView(
        val __typename: String,
        val mobileAppVersionInfo: List<MobileAppVersionInfo?>?
    ) {
        companion object {
            /**
             * Index 0 is marked not optional and index 1 optional; map and marshaller use these
             * same two indices.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forList(
                        "mobileAppVersionInfo",
                        "mobileAppVersionInfo",
                        null,
                        true,
                         null
                    )
            )

            /**
             * The !! throws a NullPointerException if the response has no __typename. readList
             * maps each element through readObject into MobileAppVersionInfo.map, and an element
             * that is null in the response stays null in the list.
             */
            fun map(reader: ResponseReader): CommonView = CommonView(
                 reader.readString(RESPONSE_FIELDS[0])!!,
                 reader.readList<MobileAppVersionInfo>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<MobileAppVersionInfo> { reader ->
                         MobileAppVersionInfo.map(reader)
                    }
                 }
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // When the list is null, forEach never runs and no items are written. A null element
            // writes a null object in its slot, so element positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], mobileAppVersionInfo) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommonView) return false

            if (__typename != other.__typename) return false
            if (mobileAppVersionInfo != other.mobileAppVersionInfo) return false
            return true
        }

        /**
         * Example: with __typename hash h and a null list the result is 31 * h + 0. A non-null
         * list adds its own hash, which comes from its elements.
         */
        override fun hashCode(): Int = 31 * __typename.hashCode() + (mobileAppVersionInfo?.hashCode() ?: 0)
        override fun toString(): String =
            "CommonView(__typename=$__typename, mobileAppVersionInfo=$mobileAppVersionInfo)"
    }

    /**
     * __typename is the only non-null field. appLatestVersion, minSupportedOsVersion,
     * minVersionAskUpdate and minVersionForceUpdate arrive as plain strings with no parsing.
     */
    class MobileAppVersionInfo(
        val __typename: String,
        val appLatestVersion: String?,
        val appLatestVersionDate: Date?,
        val message: String?,
        val minSupportedOsVersion: String?,
        val minVersionAskUpdate: String?,
        val minVersionForceUpdate: String?,
        val platform: String?) {
        companion object {
            /**
             * Eight fields, indices 0 through 7, in the exact order the constructor, map and
             * marshaller use. Index 2 is the only custom-scalar field; its values are converted to
             * Date through the adapter for GraphType.DATETIMEOFFSET.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "appLatestVersion",
                    "appLatestVersion",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "appLatestVersionDate",
                    "appLatestVersionDate",
                    null,
                    true,
                    GraphType.DATETIMEOFFSET,
                    null
                ),
                ResponseField.forString(
                    "message",
                    "message",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "minSupportedOsVersion",
                    "minSupportedOsVersion",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "minVersionAskUpdate",
                    "minVersionAskUpdate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "minVersionForceUpdate",
                    "minVersionForceUpdate",
                    null,
                    true,
                    null
                ),ResponseField.forString(
                    "platform",
                    "platform",
                    null,
                    true,
                    null
                )
            )

            /**
             * The cast at index 2 holds only while that entry is built with forCustomType. Reading
             * it needs a registered adapter that yields a Date. The !! on index 0 fails the parse
             * when __typename is missing.
             */
            fun map(reader: ResponseReader): MobileAppVersionInfo = MobileAppVersionInfo(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5]),
                reader.readString(RESPONSE_FIELDS[6]),
                reader.readString(RESPONSE_FIELDS[7])
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], appLatestVersion)
            // Uses the same cast as map, and the same adapter turns the Date back into its
            // serialized form.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, appLatestVersionDate)
            writer.writeString(RESPONSE_FIELDS[3], message)
            writer.writeString(RESPONSE_FIELDS[4], minSupportedOsVersion)
            writer.writeString(RESPONSE_FIELDS[5], minVersionAskUpdate)
            writer.writeString(RESPONSE_FIELDS[6], minVersionForceUpdate)
            writer.writeString(RESPONSE_FIELDS[7], platform)
        }

        /**
         * Compares every field, including appLatestVersionDate through Date.equals, so two records
         * are equal only if all eight values match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MobileAppVersionInfo) return false

            if (__typename != other.__typename) return false
            if (appLatestVersion != other.appLatestVersion) return false
            if (appLatestVersionDate != other.appLatestVersionDate) return false
            if (message != other.message) return false
            if (minSupportedOsVersion != other.minSupportedOsVersion) return false
            if (minVersionAskUpdate != other.minVersionAskUpdate) return false
            if (minVersionForceUpdate != other.minVersionForceUpdate) return false
            if (platform != other.platform) return false
            return true
        }

        /**
         * Folds the fields in constructor order, multiplying by 31 before each one, and a null
         * field adds 0. Example: if only __typename is non-null with hash h, the result is h times
         * 31 to the seventh power, wrapped in Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (appLatestVersion?.hashCode() ?: 0)
            result = 31 * result + (appLatestVersionDate?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (minSupportedOsVersion?.hashCode() ?: 0)
            result = 31 * result + (minVersionAskUpdate?.hashCode() ?: 0)
            result = 31 * result + (minVersionForceUpdate?.hashCode() ?: 0)
            result = 31 * result + (platform?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "MobileAppVersionInfo(__typename=$__typename, appLatestVersion=$appLatestVersion, appLatestVersionDate=$appLatestVersionDate, message=$message, minSupportedOsVersion=$minSupportedOsVersion, minVersionAskUpdate=$minVersionAskUpdate, minVersionForceUpdate=$minVersionForceUpdate, platform=$platform)"
    }
}
