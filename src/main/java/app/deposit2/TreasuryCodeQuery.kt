/*
 * Defines a GraphQL query for Apollo's runtime that asks for a page of `items` (each a
 * `treasureCode` and `treasureCodeDesc` string) under `informationView`, taking an optional
 * `filter` and required `skip` and `take` arguments. The query object holds those three arguments,
 * exposes them as request variables, and supplies the minified document text and operation name
 * when a request body is composed. A response goes from the `parse` overloads into
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`, then `Data.map`,
 * `InformationView.map` and `Item.map` in nesting order, each reading by position in its own
 * `FIELDS` array. The marshallers walk the same tree in reverse to write parsed data back out.
 */
package app.deposit2

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class TreasuryCodeQuery(
    val filter: Input<String>,
    val skip: Int,
    val take: Int
) : Query<TreasuryCodeQuery.Data, TreasuryCodeQuery.Data, Operation.Variables> {
  /**
   * Every other `parse` overload ends here, and parsing runs through `responseFieldMapper`, so the
   * shape read is whatever `Data.map` and the nested `map` functions define.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TreasuryCodeQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh `Buffer` so the byte form shares the `BufferedSource` path above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TreasuryCodeQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TreasuryCodeQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TreasuryCodeQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default scalar adapters, no automatic persisted queries, and includes the query
   * document text.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Both members below read the enclosing query's current arguments. Nothing is copied into this
     * object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                if(filter.defined) writer.writeString("filter", filter.value)
                writer.writeInt("skip", this@TreasuryCodeQuery.skip)
                writer.writeInt("take", this@TreasuryCodeQuery.take)

        }

        override fun valueMap(): Map<String, Any?> {
            // A `LinkedHashMap` keeps insertion order, so the map always lists `filter` (when
            // defined), then `skip`, then `take`, matching the marshaller above.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            if (filter.defined) {
                result["filter"] = filter.value
            }
            result["skip"] = skip
            result["take"] = take

            return result
        }
    }

    /**
     * Keeps the same flags as the no-argument overload but lets the caller supply the scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {responseReader -> Data.map(responseReader) }
    }

    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data and wrapped data are the same type here, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is TreasuryCodeQuery) return false

        // Two queries are equal only when all three arguments match, so queries for different
        // pages (different `skip`) are never equal.
        if(this.filter != other.filter) return false
        if(this.skip != other.skip) return false
        if(this.take != other.take) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, with `skip` 0 and `take` 20 the result is 31*(31*h + 0) + 20 = 961h + 20,
        // where h is the filter's hash.
        var result = filter.hashCode()
        result = 31 * result + skip.hashCode()
        result = 31 * result + take.hashCode()

        return result
    }

    /**
     * Root of the response tree. `informationView` is null when the response field is null, since
     * `FIELDS[0]` is marked optional.
     */
    class Data(informationView: InformationView?) : Operation.Data {
        val informationView = informationView

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null `informationView` writes a null object rather than skipping the field.
            writer -> writer.writeObject(Data.FIELDS[0], informationView?.marshaller())

        }
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false

            if(this.informationView != other.informationView) return false

            return true
        }

        override fun hashCode(): Int {
            // A null `informationView` hashes to 0.
            return (this.informationView?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Data(informationView=$informationView)"
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("informationView", "informationView", null, true, null))
            fun map(reader: ResponseReader): Data {
                // `readObject` runs the lambda only for a present object, so a null field yields
                // `Data(null)` without calling `InformationView.map`.
                return Data(reader.readObject<InformationView>(FIELDS[0]) {
                    InformationView.map(it)
                })
            }
        }
    }


    /**
     * Holds the `__typename` and the optional list. Elements may be null individually as well as
     * the list as a whole.
     */
    class InformationView(val typename: String, val items: List<Item?>?) {

        fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller {
            writer ->
            writer.writeString(FIELDS[0], this.typename)
            // `writeList` receives `items` as given. The null check inside means a null list
            // writes no elements, and a null element is written as a null object.
            writer.writeList(FIELDS[1], items) {
                list, listItemWriter ->
                if(list !== null) {
                    for(listItem in list) {
                        listItemWriter.writeObject(listItem?.marshaller())
                    }
                }
            }
        }


        override fun toString(): String {
            return "InformationView(__typename=$typename, items=$items)"
        }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is InformationView) return false

            if(this.typename != other.typename) return false
            if(this.items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * `FIELDS` order must match the reads in `map` and the writes in the marshaller, which
             * use indexes 0 and 1.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("items", "getTreasuryCodes", mapOf("filter" to mapOf("kind" to "Variable", "variableName" to "filter"),
                    "skip" to mapOf("kind" to "Variable", "variableName" to "skip"), "take" to mapOf("kind" to "Variable", "variableName" to "take")),true, null)
            )
            fun map(reader: ResponseReader) = InformationView(
                reader.readString(FIELDS[0])!!, reader.readList(FIELDS[1]) {
                    // Each list element is read as an object. A null element stays null in the
                    // resulting `List<Item?>`.
                    it.readObject {
                        Item.map(it)
                    }
                }
            )
        }

    }


    /**
     * Every property is a non-null string. The field order below is shared by `map` and
     * `marshaller`.
     */
    class Item(val typename: String,val treasureCode: String,val treasureCodeDesc: String) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(FIELDS[0], this.typename)
            writer.writeString(FIELDS[1], this.treasureCode)
            writer.writeString(FIELDS[2], this.treasureCodeDesc)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (this.typename != other.typename) return false
            if (this.treasureCode != other.treasureCode) return false
            if (this.treasureCodeDesc != other.treasureCodeDesc) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // With the same 31 multiplier as the other hashCodes, for hashes a, b, c the result is
            // 961a + 31b + c, ignoring overflow.
            result = 31 * result + treasureCode.hashCode()
            result = 31 * result + treasureCodeDesc.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(__typename=$typename, treasureCode=$treasureCode, treasureCodeDesc=$treasureCodeDesc)"
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
                ,ResponseField.forString("treasureCode", "treasureCode", null, false, null)
                ,ResponseField.forString("treasureCodeDesc", "treasureCodeDesc", null, false, null)
            )

            /**
             * All three fields are declared non-optional, and any null read fails at its `!!`
             * before an `Item` is built.
             */
            fun map(reader: ResponseReader) = Item(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1])!!,
                reader.readString(FIELDS[2])!!
            )
        }
    }


    override fun operationId(): String {
        // A fixed identifier returned unchanged for every instance, whatever the arguments.
        return "45d12f299ea0bd8ce24e0db2735231604aaa87033e6a8da5d40f547c3d07b523"
    }

    override fun toString(): String {
        return "TreasuryCodeQuery(filter=$filter, skip=$skip, take=$take)"
    }

    companion object {
        /**
         * The filter argument is an optional String, while skip and take are required Int! values,
         * which is why only filter goes through Input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TreasuryCodeQuery(\$filter: String, \$skip: Int!, \$take: Int!) {\n" +
                "  informationView {\n" +
                "    __typename\n" +
                "    items: getTreasuryCodes(filter: \$filter, skip: \$skip, take: \$take) {\n" +
                "      __typename\n" +
                "      treasureCode\n" +
                "      treasureCodeDesc\n" +
                "    }\n" +
                "  }\n" +
                "}")
        /**
         * Supplies the operation name returned by `name()`, which matches the name in
         * `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "TreasuryCodeQuery"
            }
        }
    }
}
