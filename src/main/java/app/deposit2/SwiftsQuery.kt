/*
 * Defines a GraphQL query for a filtered, paged list of SWIFT bank entries, with Kotlin classes
 * for its reply, built on the Apollo runtime. The three optional inputs become request variables
 * through the variables object, and composeRequestBody sends them together with the minified
 * QUERY_DOCUMENT. A reply goes the other way: every parse overload ends in
 * SimpleOperationResponseParser, which calls ResponseMapper, then Data.read, then
 * InformationView.read, then Item.read. Each read and marshaller pair uses its class's FIELDS
 * array by position, so the field order in those arrays must stay the same as the order the code
 * uses to read and write them.
 */
package app.deposit2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * Each input defaults to absent, and an absent input is left out of the variables entirely. A
 * defined input is always sent, even when its value is null, in which case the server gets an
 * explicit null.
 */
class SwiftsQuery(val filter: Input<String> = Input.absent(), val skip: Input<Int> = Input.absent(), val take: Input<Int> = Input.absent()) : Query<SwiftsQuery.Data, SwiftsQuery.Data, Operation.Variables> {
    /**
     * The ByteString overloads wrap their bytes in a Buffer, and the overloads without adapters
     * pass ScalarTypeAdapters.DEFAULT, so all four parse overloads end up here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SwiftsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SwiftsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SwiftsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SwiftsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means no automatic persisted-query mode, and the full query document
     * is included in the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns a fixed constant that does not depend on the inputs.
     */
    override fun operationId(): String {
        return "ea71b2d86d1d8c675183bcf6f0a86af4d95b98dc5e1b78a4e857bc26bfd79ddb"
    }
    override fun name(): OperationName {
        return OPERATION_NAME
    }
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * This object is built once for each query instance and reads the constructor inputs through
     * this@SwiftsQuery. As a result, valueMap and marshaller always agree on which variables
     * exist.
     */
    @Transient
    private val variables: Operation.Variables = object:Operation.Variables() {
        // The keys are the same as $filter, $skip and $take in QUERY_DOCUMENT. For example,
        // SwiftsQuery(take = Input.fromNullable(20)) gives {"take": 20} and nothing else.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if(filter.defined){result["filter"] = this@SwiftsQuery.filter.value}
            if(skip.defined){result["skip"] = this@SwiftsQuery.skip.value}
            if(take.defined){result["take"] = this@SwiftsQuery.take.value}
            return result
        }
        override fun marshaller(): InputFieldMarshaller {
            return object:InputFieldMarshaller {
                /**
                 * This writes the same keys as valueMap, using writers that match the declared
                 * GraphQL types: String for filter, Int for skip and take.
                 */
                override fun marshal(writer:InputFieldWriter) {
                    if(filter.defined){writer.writeString("filter", this@SwiftsQuery.filter.value)}
                    if(skip.defined){writer.writeInt("skip", this@SwiftsQuery.skip.value)}
                    if(take.defined){writer.writeInt("take", this@SwiftsQuery.take.value)}
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * ResponseMapper holds no state, so creating a new one on each call costs nothing but an
     * allocation.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }
    /**
     * This is the same as the no-argument form but uses the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters:ScalarTypeAdapters):ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }
    override fun composeRequestBody(autoPersistQueries:Boolean, withQueryDocument:Boolean, scalarTypeAdapters:ScalarTypeAdapters):ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    /**
     * The wrapped type and Data are the same class here, so the data is returned unchanged.
     */
    override fun wrapData(data:Data?):Data? {
        return data
    }
    class ResponseMapper:ResponseFieldMapper<Data> {

        override fun map(responseReader:ResponseReader):Data {
            return Data.read(responseReader)
        }

    }

    /**
     * Equality depends only on the three inputs, so two queries with the same variables compare
     * equal.
     */
    override fun equals(other:Any?):Boolean {
        if(this === other) {
            return true
        }
        if(other !is SwiftsQuery) {
            return false
        }
        val that = other
        return filter == that.filter&&skip == that.skip&&take == that.take
    }

/**
 * This combines the same three inputs with the multiplier 31, so queries that compare equal also
 * hash equal.
 */
override fun hashCode():Int {
    return (filter.hashCode() * 31 + skip.hashCode()) * 31 + take.hashCode()
}

override fun toString():String {
    return "GetSwiftsQuery(filter=${this.filter}, skip=${this.skip}, take=${this.take})"
}

/**
 * Root of the reply. informationView is null when the server returns null for it.
 */
data class Data(val informationView:InformationView?):Operation.Data {

    override fun marshaller():ResponseFieldMarshaller {
        return object:ResponseFieldMarshaller {
            override fun marshal(writer:ResponseWriter) {
                writer.writeObject(FIELDS.get(0), this@Data.informationView?.marshaller())
            }
        }
    }

    companion object {

        /**
         * Response key and field name are both informationView, it takes no arguments, and its
         * optional flag is true, which allows null.
         */
        private val FIELDS = arrayOf(ResponseField.forObject("informationView", "informationView",
            null, true, null))

        fun read(reader:ResponseReader):Data {
            val informationView = reader.readObject<InformationView>(FIELDS.get(0), { reader -> InformationView.read(reader)
                    })
            return Data(informationView)
        }
    }
}
/**
 * The items list and each element in it may be null, but __typename may not.
 */
data class InformationView(val __typename:String, val items:List<Item?>?) {

    fun marshaller():ResponseFieldMarshaller {
        return object:ResponseFieldMarshaller {
            override fun marshal(writer:ResponseWriter) {
                writer.writeString(FIELDS.get(0), this@InformationView.__typename)
                // The lambda receives the whole list, not one element. A null element is written
                // as a null object, and a null list skips the loop.
                writer.writeList(FIELDS.get(1), this@InformationView.items) { listItem, listItemWriter ->
                    if(listItem != null) {
                        for(it in listItem) {
                            listItemWriter.writeObject(it?.marshaller())
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The second field is read under the response key "items" even though its field name is
         * getSwifts, which matches the alias in QUERY_DOCUMENT. Each of its arguments refers to
         * the query variable with the same name.
         */
        private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forList("items", "getSwifts", mapOf("filter"
                    to mapOf("kind" to "Variable", "variableName" to "filter"),
            "skip" to mapOf("kind" to "Variable", "variableName" to "skip"),
            "take" to mapOf("kind" to "Variable", "variableName" to "take")), true, null))

        fun read(reader:ResponseReader):InformationView {
            // The !! throws if the reply has no __typename, which the field declares as
            // non-optional.
            val __typename = reader.readString(FIELDS.get(0))!!
            // Each element is read as an object through Item.read. The list itself is null when
            // the reply holds null for items.
            val items = reader.readList<Item>(FIELDS.get(1)) { listItem ->
                listItem.readObject<Item>({ reader -> Item.read(reader)
                    })
            }
            return InformationView(__typename, items)
        }
    }
}
/**
 * Only __typename and swiftCode are required; every other field may be null.
 */
data class Item(val __typename:String, val swiftCode:String, val bankName:String?, val branch:String?, val city:String?, val address:String?, val icon:String?) {

    fun marshaller():ResponseFieldMarshaller {
        return object:ResponseFieldMarshaller {
            override fun marshal(writer:ResponseWriter) {
                writer.writeString(FIELDS.get(0), this@Item.__typename)
                writer.writeString(FIELDS.get(1), this@Item.swiftCode)
                writer.writeString(FIELDS.get(2), this@Item.bankName)
                writer.writeString(FIELDS.get(3), this@Item.branch)
                writer.writeString(FIELDS.get(4), this@Item.city)
                writer.writeString(FIELDS.get(5), this@Item.address)
                // The cast is needed because FIELDS is typed as plain ResponseField, and
                // writeCustom requires a CustomTypeField.
                writer.writeCustom(FIELDS.get(6) as ResponseField.CustomTypeField, this@Item.icon)
            }
        }
    }

    companion object {

        /**
         * Position matters here: marshaller and read both use indices 0 to 6 in exactly this
         * order, and icon must stay at 6 as a custom-type field.
         */
        private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forString("swiftCode", "swiftCode", null, false,
            null), ResponseField.forString("bankName", "bankName", null, true, null), ResponseField.forString("branch",
            "branch", null, true, null), ResponseField.forString("city", "city", null, true,
            null), ResponseField.forString("address", "address", null, true, null), ResponseField.forCustomType("icon",
            "icon", null, true, GraphType.ICONSETTINGITEM, null))

        fun read(reader:ResponseReader):Item {
            val __typename = reader.readString(FIELDS.get(0))!!
            // Like __typename, swiftCode is non-optional, so a null value stops the read with an
            // exception.
            val swiftCode = reader.readString(FIELDS.get(1))!!
            val bankName = reader.readString(FIELDS.get(2))
            val branch = reader.readString(FIELDS.get(3))
            val city = reader.readString(FIELDS.get(4))
            val address = reader.readString(FIELDS.get(5))
            // The value goes through the scalar adapter registered for GraphType.ICONSETTINGITEM
            // and is kept as a String.
            val icon = reader.readCustomType<String>(FIELDS.get(6) as ResponseField.CustomTypeField)
            return Item(__typename, swiftCode, bankName, branch, city, address, icon)
        }
    }
}
companion object {

    /**
     * This name is what name() returns, and it is the same as the operation name in the query
     * text.
     */
    private val OPERATION_NAME:OperationName = object:OperationName {
        override fun name():String {
            return "GetSwiftsQuery"
        }
    }
    /**
     * In a Kotlin string, ${'$'} produces a literal $, so the text reads $filter and so on. minify
     * then removes the newlines and indentation before the document is stored.
     */
    private val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify("query GetSwiftsQuery(${'$'}filter: String, ${'$'}skip: Int, ${'$'}take: Int) {\n" + "  informationView {\n" + "    __typename\n" + "    items: getSwifts(filter: ${'$'}filter, skip: ${'$'}skip, take: ${'$'}take) {\n" + "      __typename\n" + "      swiftCode\n" + "      bankName\n" + "      branch\n" + "      city\n" + "      address\n" + "      icon\n" + "    }\n" + "  }\n" + "}")
}
}
