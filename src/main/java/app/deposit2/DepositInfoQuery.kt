/*
 * Defines a GraphQL query with no variables that fetches the deposit product list under
 * agreementsView, and turns its JSON response into nested immutable classes. Parsing starts in
 * parse or ResponseMapper, which hand the reader to Data.MAPPER. Each level's Mapper reads its
 * fields in the order of its private FIELDS array and passes nested objects and list elements to
 * the MAPPER of the class below it: Data, then AgreementsView, then Result2, then Info and Item.
 * marshaller() walks the same tree outward using the same FIELDS entries, so each class's field
 * indexes must agree between reading and writing and with the selections in QUERY_DOCUMENT.
 */
package app.deposit2

import app.loan6.LoanFieldType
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
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import okio.ByteString

/**
 * <html>
 *    <body>
 *       <p>
 *          Запрос GetDepositInfoQuery: сведения о депозитных продуктах из agreementsView.
 *       </p>
 *    </body>
 * </html>
 */
class DepositInfoQuery : Query<DepositInfoQuery.Data, DepositInfoQuery.Data, Operation.Variables> {
    /**
     * Main parse entry: the library parser reads the JSON body from source against this
     * operation's field mappers and the given scalar adapters. Errors while reading surface as
     * IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositInfoQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload above does the
     * actual work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<DepositInfoQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so the custom scalars (LOCALIZEDSTRING, DECIMAL,
     * ICONSETTINGITEM) are handled only by whatever DEFAULT already supports.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DepositInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Byte-string variant with default adapters; it goes through the buffer-wrapping overload and
     * then the main parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DepositInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the three-argument overload below called with autoPersistQueries false and
     * withQueryDocument true, so the full query text is sent along with default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * One key/value entry inside a product's items list. key and value may be null, but typename
     * and type are always present once read.
     */
    class Item(
        val typename: String,
        val key: String?,
        val value: String?,
        val type: LoanFieldType
    ) {
        class Mapper {
            /**
             * Reads the four fields by FIELDS index, which must stay in step with the selection
             * order under items in QUERY_DOCUMENT.
             */
            fun read(reader: ResponseReader): Item {
                // The !! throws a NullPointerException if the response has no __typename, since
                // the field is declared non-optional.
                val typename: String = reader.readString(Item.FIELDS[0])!!
                // The cast holds only because FIELDS[1] and FIELDS[2] were built with
                // forCustomType. The value goes through the adapter registered for
                // LOCALIZEDSTRING, which must produce a String.
                val key: String? = reader.readCustomType<String>(Item.FIELDS[1] as ResponseField.CustomTypeField)
                val value: String? = reader.readCustomType<String>(Item.FIELDS[2] as ResponseField.CustomTypeField)
                // The enum arrives as its raw string and is converted by
                // LoanFieldType.fromRawValue. A missing type fails at the !! before conversion.
                val type_: LoanFieldType = LoanFieldType.fromRawValue(reader.readString(Item.FIELDS[3])!!)
                return Item(typename = typename, key = key, value = value, type = type_)
            }
        }

        // Writes the fields in the same order and with the same FIELDS entries the Mapper reads.
        // The enum is written back as its rawValue, so a read followed by a write keeps the
        // original string.
        fun marshaller(): ResponseFieldMarshaller {
            return (ResponseFieldMarshaller({ writer ->
                writer.writeString(Item.FIELDS[0], this@Item.typename)
                writer.writeCustom(Item.FIELDS[1] as ResponseField.CustomTypeField, this@Item.key)
                writer.writeCustom(Item.FIELDS[2] as ResponseField.CustomTypeField, this@Item.value)
                writer.writeString(Item.FIELDS[3], this@Item.type.rawValue)
            }))
        }

        // Value equality over all four fields. It is used when Result2 compares its items lists
        // element by element.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (!(other is DepositInfoQuery.Item)) {
                return false
            }
            if (this@Item.typename != other.typename) {
                return false
            }
            if (this@Item.key != other.key) {
                return false
            }
            if (this@Item.value != other.value) {
                return false
            }
            if (this@Item.type != other.type) {
                return false
            }
            return true
        }

        // Standard 31-multiplier hash that gives 0 for a null key or value. For example, with key
        // and value both null the result is (typename.hashCode()*31*31)*31 + type.hashCode().
        override fun hashCode(): Int {
            var result = this.typename.hashCode()
            result = result * 31 + (this.key?.hashCode() ?: 0)
            result = result * 31 + (this.value?.hashCode() ?: 0)
            result = result * 31 + this.type.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(__typename=" + this@Item.typename + ", key=" + this@Item.key + ", value=" + this@Item.value + ", type=" + this@Item.type + ")"
        }

        companion object {
            /**
             * Shared by Mapper.read and marshaller. It is private, so other classes reach Item
             * only through MAPPER and marshaller().
             */
            private val FIELDS: Array<ResponseField>

            val MAPPER: Mapper = Mapper()

            init {
                // The fourth argument to each factory is the optional flag, and it matches the
                // Kotlin nullability of the property in that slot.
                FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("key", "key", null, true, GraphType.LOCALIZEDSTRING, null),
                    ResponseField.forCustomType("value", "value", null, true, GraphType.LOCALIZEDSTRING, null),
                    ResponseField.forEnum("type", "type", null, false, null))
            }
        }
    }

    /**
     * Title and description of a deposit product. Both are nullable localized strings, and only
     * typename is required.
     */
    class Info(
        val typename: String,
        val title: String?,
        val description: String?
    ) {
        class Mapper {
            /**
             * Reads typename, title and description in FIELDS order. A missing __typename throws
             * at the !!.
             */
            fun read(reader: ResponseReader): Info {
                val typename: String = reader.readString(Info.FIELDS[0])!!
                val title: String? = reader.readCustomType<String>(Info.FIELDS[1] as ResponseField.CustomTypeField)
                val description: String? = reader.readCustomType<String>(Info.FIELDS[2] as ResponseField.CustomTypeField)
                return Info(typename = typename, title = title, description = description)
            }
        }

        /**
         * Writes the same three fields the Mapper reads, through the same custom-type casts.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return (ResponseFieldMarshaller({ writer ->
                writer.writeString(Info.FIELDS[0], this@Info.typename)
                writer.writeCustom(Info.FIELDS[1] as ResponseField.CustomTypeField, this@Info.title)
                writer.writeCustom(Info.FIELDS[2] as ResponseField.CustomTypeField, this@Info.description)
            }))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (!(other is DepositInfoQuery.Info)) {
                return false
            }
            if (this@Info.typename != other.typename) {
                return false
            }
            if (this@Info.title != other.title) {
                return false
            }
            if (this@Info.description != other.description) {
                return false
            }
            return true
        }

        /**
         * Same 31-based scheme as Item; a null title or description contributes 0.
         */
        override fun hashCode(): Int {
            var result = this.typename.hashCode()
            result = result * 31 + (this.title?.hashCode() ?: 0)
            result = result * 31 + (this.description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Info(__typename=" + this@Info.typename + ", title=" + this@Info.title + ", description=" + this@Info.description + ")"
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            val MAPPER: Mapper = Mapper()

            init {
                // Slots 1 and 2 are optional LOCALIZEDSTRING scalars, which is why the Mapper and
                // marshaller cast them to CustomTypeField.
                FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("title", "title", null, true, GraphType.LOCALIZEDSTRING, null),
                    ResponseField.forCustomType("description", "description", null, true, GraphType.LOCALIZEDSTRING, null))
            }
        }
    }

    /**
     * One deposit product from the getDepositInfo list. prodTypeName and typename are the only
     * required values; amounts are BigDecimal, and info and items can each be absent.
     */
    class Result2(
        val typename: String,
        val cibProdType: String?,
        val prodType: String?,
        val prodTypeName: String,
        val icon: String?,
        val minAmount: BigDecimal?,
        val maxAmount: BigDecimal?,
        val info: Info?,
        val items: List<Item?>?
    ) {
        class Mapper {
            /**
             * Reads the nine fields in FIELDS order. Plain strings use readString, scalars use
             * readCustomType, info is a nested object and items is a list of objects.
             */
            fun read(responseReader: ResponseReader): DepositInfoQuery.Result2 {
                val typename: String = responseReader.readString(Result2.FIELDS[0])!!
                val cibProdType: String? = responseReader.readString(Result2.FIELDS[1])
                val prodType: String? = responseReader.readString(Result2.FIELDS[2])
                // prodTypeName is non-optional, so a null or missing value throws here and aborts
                // parsing of the whole response.
                val prodTypeName: String = responseReader.readCustomType<String>(Result2.FIELDS[3] as ResponseField.CustomTypeField)!!
                // icon is declared as the ICONSETTINGITEM scalar but read as String, so the
                // adapter for that scalar must yield a String.
                val icon: String? = responseReader.readCustomType<String>(Result2.FIELDS[4] as ResponseField.CustomTypeField)
                // The amounts depend on a DECIMAL adapter that produces BigDecimal. Null stays
                // null, and there is no check that minAmount is at most maxAmount.
                val minAmount: BigDecimal? = responseReader.readCustomType<BigDecimal>(Result2.FIELDS[5] as ResponseField.CustomTypeField)
                val maxAmount: BigDecimal? = responseReader.readCustomType<BigDecimal>(Result2.FIELDS[6] as ResponseField.CustomTypeField)
                // readObject calls this reader only when info is present, so a null info gives a
                // null property instead of an Info.
                val info: Info? = responseReader.readObject(Result2.FIELDS[7], object : Function1<ResponseReader, DepositInfoQuery.Info> {
                    override fun invoke(reader: ResponseReader): DepositInfoQuery.Info {
                        return DepositInfoQuery.Info.Companion.MAPPER.read(reader)
                    }
                })
                // The outer function is called once per list element and the inner one reads that
                // element as an object. A null items field gives a null list, and null elements
                // can appear as null entries.
                val items: List<Item?>? = responseReader.readList(Result2.FIELDS[8], object : Function1<ResponseReader.ListItemReader, Item> {
                    override fun invoke(listItemReader: ResponseReader.ListItemReader): Item {
                        return listItemReader.readObject(object : Function1<ResponseReader, Item> {
                            override fun invoke(reader: ResponseReader): Item {
                                return Item.Companion.MAPPER.read(reader)
                            }
                        })
                    }
                })
                return Result2(typename = typename, cibProdType = cibProdType, prodType = prodType, prodTypeName = prodTypeName, icon = icon, minAmount = minAmount, maxAmount = maxAmount, info = info, items = items)
            }
        }

        /**
         * Writes every field back in FIELDS order. Nested info and items are written through their
         * own marshaller functions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return (ResponseFieldMarshaller({ writer ->
                writer.writeString(Result2.FIELDS[0], this@Result2.typename)
                writer.writeString(Result2.FIELDS[1], this@Result2.cibProdType)
                writer.writeString(Result2.FIELDS[2], this@Result2.prodType)
                writer.writeCustom(Result2.FIELDS[3] as ResponseField.CustomTypeField, this@Result2.prodTypeName)
                writer.writeCustom(Result2.FIELDS[4] as ResponseField.CustomTypeField, this@Result2.icon)
                writer.writeCustom(Result2.FIELDS[5] as ResponseField.CustomTypeField, this@Result2.minAmount)
                writer.writeCustom(Result2.FIELDS[6] as ResponseField.CustomTypeField, this@Result2.maxAmount)
                // A null info is written as a null object instead of calling marshaller() on it.
                writer.writeObject(Result2.FIELDS[7], if (this@Result2.info != null) this@Result2.info.marshaller() else null)
                // The list writer receives the items list itself. Elements are written one by one,
                // and a null element is passed on as a null marshaller.
                writer.writeList(Result2.FIELDS[8], this@Result2.items, object : Function2<List<DepositInfoQuery.Item?>?, ResponseWriter.ListItemWriter, Unit> {
                    override fun invoke(items: List<Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                        if (items != null) {
                            for (_item in items) {
                                listItemWriter.writeObject(_item?.marshaller())
                            }
                        }
                    }
                })
            }))
        }

        /**
         * Field-by-field equality. info and items compare through Info.equals and through list
         * equality, which in turn uses Item.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (!(other is DepositInfoQuery.Result2)) {
                return false
            }
            if (this@Result2.typename != other.typename) {
                return false
            }
            if (this@Result2.cibProdType != other.cibProdType) {
                return false
            }
            if (this@Result2.prodType != other.prodType) {
                return false
            }
            if (this@Result2.prodTypeName != other.prodTypeName) {
                return false
            }
            if (this@Result2.icon != other.icon) {
                return false
            }
            if (this@Result2.minAmount != other.minAmount) {
                return false
            }
            if (this@Result2.maxAmount != other.maxAmount) {
                return false
            }
            if (this@Result2.info != other.info) {
                return false
            }
            if (this@Result2.items != other.items) {
                return false
            }
            return true
        }

        /**
         * Combines all nine fields with the 31 multiplier; every nullable field contributes 0 when
         * absent.
         */
        override fun hashCode(): Int {
            var result = this.typename.hashCode()
            result = result * 31 + (this.cibProdType?.hashCode() ?: 0)
            result = result * 31 + (this.prodType?.hashCode() ?: 0)
            result = result * 31 + this.prodTypeName.hashCode()
            result = result * 31 + (this.icon?.hashCode() ?: 0)
            result = result * 31 + (this.minAmount?.hashCode() ?: 0)
            result = result * 31 + (this.maxAmount?.hashCode() ?: 0)
            result = result * 31 + (this.info?.hashCode() ?: 0)
            result = result * 31 + (this.items?.hashCode() ?: 0)
            return result
        }

        /**
         * The text starts with "Result(" even though the class is Result2, matching the alias used
         * in the query.
         */
        override fun toString(): String {
            return "Result(__typename=" + this@Result2.typename + ", cibProdType=" + this@Result2.cibProdType + ", prodType=" + this@Result2.prodType + ", prodTypeName=" + this@Result2.prodTypeName + ", icon=" + this@Result2.icon + ", minAmount=" + this@Result2.minAmount + ", maxAmount=" + this@Result2.maxAmount + ", info=" + this@Result2.info + ", items=" + this@Result2.items + ")"
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            val MAPPER: Mapper = Mapper()

            init {
                // Slot order must match the index used for each field in Mapper.read and
                // marshaller. For example, slot 7 must stay the info object and slot 8 the items
                // list.
                FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("cibProdType", "cibProdType", null, true, null),
                    ResponseField.forString("prodType", "prodType", null, true, null),
                    ResponseField.forCustomType("prodTypeName", "prodTypeName", null, false, GraphType.LOCALIZEDSTRING, null),
                    ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM, null),
                    ResponseField.forCustomType("minAmount", "minAmount", null, true, GraphType.DECIMAL, null),
                    ResponseField.forCustomType("maxAmount", "maxAmount", null, true, GraphType.DECIMAL, null),
                    ResponseField.forObject("info", "info", null, true, null),
                    ResponseField.forList("items", "items", null, true, null))
            }
        }
    }

    /**
     * Wrapper object under agreementsView that holds the product list, exposed as result.
     */
    class AgreementsView(
        val typename: String,
        val result: List<Result2?>?
    ) {
        class Mapper {
            fun read(responseReader: ResponseReader): DepositInfoQuery.AgreementsView {
                val typename: String = responseReader.readString(AgreementsView.FIELDS[0])!!
                // Each list element is read as an object through Result2.MAPPER. A null list stays
                // null and null elements are kept.
                val result: List<Result2?>? = responseReader.readList(AgreementsView.FIELDS[1], object : Function1<ResponseReader.ListItemReader, Result2> {
                    override fun invoke(listItemReader: ResponseReader.ListItemReader): Result2 {
                        return listItemReader.readObject(object : Function1<ResponseReader, Result2> {
                            override fun invoke(reader: ResponseReader): Result2 {
                                return Result2.Companion.MAPPER.read(reader)
                            }
                        })
                    }
                })
                return AgreementsView(typename = typename, result = result)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return (ResponseFieldMarshaller({ writer ->
                writer.writeString(AgreementsView.FIELDS[0], this@AgreementsView.typename)
                // Mirrors the read: each non-null Result2 writes through its own marshaller, and
                // null entries are written as null objects.
                writer.writeList(AgreementsView.FIELDS[1], this@AgreementsView.result, object : Function2<List<DepositInfoQuery.Result2?>?, ResponseWriter.ListItemWriter, Unit> {
                    override fun invoke(result: List<Result2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                        if (result != null) {
                            for (_item in result) {
                                listItemWriter.writeObject(_item?.marshaller())
                            }
                        }
                    }
                })
            }))
        }

        /**
         * Equality by typename and by list equality of result, which relies on Result2.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (!(other is DepositInfoQuery.AgreementsView)) {
                return false
            }
            if (this@AgreementsView.typename != other.typename) {
                return false
            }
            if (this@AgreementsView.result != other.result) {
                return false
            }
            return true
        }

        /**
         * typename hash times 31 plus the list hash, or plus 0 when result is null.
         */
        override fun hashCode(): Int {
            var result = this.typename.hashCode()
            result = result * 31 + (this.result?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AgreementsView(__typename=" + this@AgreementsView.typename + ", result=" + this@AgreementsView.result + ")"
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            val MAPPER: Mapper = Mapper()

            init {
                // Response name "result" differs from field name "getDepositInfo" because the
                // query aliases the field. The reader therefore looks for the JSON key "result",
                // and changing either side alone breaks the lookup.
                FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("result", "getDepositInfo", null, true, null))
            }
        }
    }

    /**
     * Root of the response. agreementsView is optional, so the whole payload can come back empty
     * without an error.
     */
    class Data(
        val agreementsView: AgreementsView?
    ) : Operation.Data {
        class Mapper {
            fun read(responseReader: ResponseReader): DepositInfoQuery.Data {
                // The nested reader runs only when agreementsView is present in the JSON;
                // otherwise the property is null.
                val agreementsView: AgreementsView? = responseReader.readObject(Data.FIELDS[0], object : Function1<ResponseReader, DepositInfoQuery.AgreementsView> {
                    override fun invoke(reader: ResponseReader): DepositInfoQuery.AgreementsView {
                        return AgreementsView.MAPPER.read(reader)
                    }
                })
                return Data(agreementsView = agreementsView)
            }
        }

        /**
         * Root marshaller that writes agreementsView, or a null object when it is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return (ResponseFieldMarshaller({ writer ->
                writer.writeObject(Data.FIELDS[0], if (this@Data.agreementsView != null) this@Data.agreementsView.marshaller() else null)
            }))
        }

        /**
         * Two Data values are equal when their agreementsView values are equal, including when
         * both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (!(other is DepositInfoQuery.Data)) {
                return false
            }
            if (this@Data.agreementsView != other.agreementsView) {
                return false
            }
            return true
        }

        /**
         * Kotlin's hashCode on a nullable receiver returns 0 for null, so an empty Data hashes to
         * 0.
         */
        override fun hashCode(): Int {
            return this.agreementsView.hashCode()
        }

        override fun toString(): String {
            return "Data(agreementsView=" + this@Data.agreementsView + ")"
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            val MAPPER: Mapper = Mapper()

            init {
                // Single root slot for the optional agreementsView object.
                FIELDS = arrayOf<ResponseField>(ResponseField.forObject("agreementsView", "agreementsView", null, true, null))
            }
        }
    }

    /**
     * Returns a new ResponseMapper on each call. That mapper is stateless and simply delegates to
     * Data.MAPPER.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DepositInfoQuery.ResponseMapper()
    }

    /**
     * Data and the wrapped type are the same here, so the parsed data passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query takes no arguments, so the shared empty variables object is used.
     */
    override fun variables(): Operation.Variables {
        return Operation.Companion.EMPTY_VARIABLES
    }

    /**
     * Sends the full query text without automatic persisted queries, but with the caller's scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller decide whether to use persisted queries and whether to include the query
     * text. The operationId below serves as the identifier when the text is left out.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Adapter that the parser calls to turn a ResponseReader positioned at the root into Data.
     */
    class ResponseMapper : ResponseFieldMapper<DepositInfoQuery.Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.MAPPER.read(responseReader)
        }
    }

    /**
     * Fixed identifier string returned unchanged on every call. Requests that rely on it must pair
     * it with the query text in QUERY_DOCUMENT.
     */
    override fun operationId(): String {
        return "32de9722f45777317e820fc29f9cf1ac3d7063cb39fd3d79afc90930b015a9da"
    }

    /**
     * Returns the minified query text built once in the companion.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the shared OPERATION_NAME object, not a new instance per call.
     */
    override fun name(): OperationName {
        return DepositInfoQuery.Companion.OPERATION_NAME
    }

    companion object {
        /**
         * Builds the query with the alias result: getDepositInfo and selects every field the
         * FIELDS arrays read. The minifier compacts the whitespace, and the parentheses in the
         * concatenation do not change the resulting text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(((("query GetDepositInfoQuery {\n" + "  agreementsView {\n" + "    __typename\n" + "    result: getDepositInfo {\n") + "      __typename\n" + "      cibProdType\n" + "      prodType\n" + "      prodTypeName\n") + "      icon\n" + "      minAmount\n" + "      maxAmount\n" + "      info {\n" + "        __typename\n" + "        title\n" + "        description\n" + "      }\n" + "      items {\n" + "        __typename\n" + "        key\n") + "        value\n" + "        type\n" + "      }\n" + "    }\n" + "  }\n" + "}")

        /**
         * Anonymous OperationName whose name() returns the same name declared in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetDepositInfoQuery"
            }
        }
    }
}
