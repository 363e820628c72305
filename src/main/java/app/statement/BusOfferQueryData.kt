/*
 * Defines a GraphQL query that sends one city id and reads back a nullable list of district
 * records, each with an id, a city id, a name and a delivery-day count. Requests are built from
 * the minified query text plus a variable map holding cityId, which the variables marshaller
 * writes as the LONGGRAPHTYPE custom scalar. Responses pass through the parse overloads into
 * DataFieldMapper, which reads Data, then ApplicationsView, then each Result. Each type's
 * marshaller walks the same index-addressed FIELDS array in the same order to write the object
 * back out, so reading and writing must agree on positions.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Equality and hashing use cityId alone, so two instances for the same city compare equal;
 * variableValues reads cityId from this instance on every call.
 */
class BusOfferQueryData(val cityId: Long) : Query<BusOfferQueryData.Data, BusOfferQueryData.Data, Operation.Variables> {
    /**
     * The other three parse overloads all end up here, handing the stream and adapters to the
     * library's response parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BusOfferQueryData.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so the stream-based overload does the actual parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BusOfferQueryData.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<BusOfferQueryData.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<BusOfferQueryData.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the body with automatic persisted queries off and the full query document included,
     * using the default adapters; the overload taking adapters below uses the same two flags.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun name(): OperationName {
        return BusOfferQueryData.operationName
    }

    override fun queryDocument(): String {
        return BusOfferQueryData.QUERY_DOCUMENT
    }

    /**
     * Constant for every instance whatever the cityId, since the variable travels separately
     * through variables().
     */
    override fun operationId(): String {
        return "741cd0428559afa113c12d267d4c478833eff6027a18834563a079abeca195a7"
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes both flags straight through; false and true here match what the other two
     * composeRequestBody overloads choose.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns a new mapper on each call; the mapper holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<BusOfferQueryData.Data> {
        return BusOfferQueryData.DataFieldMapper()
    }

    override fun variables(): Operation.Variables {
        return variableValues
    }

    /**
     * Data is returned unchanged, which is why Data fills both type arguments of Query.
     */
    override fun wrapData(data: BusOfferQueryData.Data?): BusOfferQueryData.Data? {
        return data
    }

    override fun toString(): String {
        return "GetCourierServiceDistrictsQuery(cityId=" + cityId + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusOfferQueryData) return false
        return this.cityId == other.cityId
    }

    override fun hashCode(): Int {
        return this.cityId.hashCode()
    }

    /**
     * Root of the response; applicationsView is null when the server sends null for that field,
     * which FIELDS allows by marking it optional.
     */
    class Data(val applicationsView: ApplicationsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the only entry; the nested marshaller is passed only when the
                    // view exists, otherwise a null object is written.
                    val field = FIELDS[0]
                    writer.writeObject(field, if (applicationsView == null) null else applicationsView.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusOfferQueryData.Data) return false
            return this.applicationsView == other.applicationsView
        }

        override fun hashCode(): Int {
            // A null view hashes to 0, so two Data objects that both lack a view share a hash.
            return if (this.applicationsView == null) 0 else this.applicationsView.hashCode()
        }

        override fun toString(): String {
            return "Data(applicationsView=" + applicationsView + ")"
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.forObject("applicationsView", "applicationsView", null, true, null))
            /**
             * Reads the optional applicationsView object and delegates its contents to
             * ApplicationsView.read; a null field yields Data(null).
             */
            fun read(reader: ResponseReader): BusOfferQueryData.Data {
                return BusOfferQueryData.Data(reader.readObject<BusOfferQueryData.ApplicationsView>(FIELDS.get(0)) { objectReader ->
                    BusOfferQueryData.ApplicationsView.read(objectReader)
                })
            }
        }
    }

    /**
     * One district row; only __typename is required, and every other field may be null.
     */
    class Result(val __typename: String, val id: Long?, val cityId: Long?, val districtName: String?, val deliveryDays: Int?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The cast is needed because writeCustom takes a CustomTypeField; entries 1
                    // and 2 are built with forCustomType, so the cast holds.
                    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, cityId)
                    writer.writeString(FIELDS[3], districtName)
                    writer.writeInt(FIELDS[4], deliveryDays)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusOfferQueryData.Result) return false
            return (this.__typename == other.__typename)
                    && (this.id == other.id) && (this.cityId == other.cityId) &&
                    (this.districtName == other.districtName) && (this.deliveryDays == other.deliveryDays)
        }

        override fun hashCode(): Int {
            // Combines field hashes with a multiplier of 31, counting null fields as 0; with all
            // four optional fields null, the result is the typename hash times 31 to the fourth
            // power.
            var h = this.__typename.hashCode()
            h = h * 31
            h = h + (this.id?.hashCode() ?: 0)
            h = h * 31
            h = h + (this.cityId?.hashCode() ?: 0)
            h = h * 31
            h = h + (this.districtName?.hashCode() ?: 0)
            h = h * 31
            h = h + (this.deliveryDays?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("Result(__typename=" + this.__typename.toString() + ", id=" + this.id + ", cityId=" + this.cityId + ", districtName=" + this.districtName + ", deliveryDays=" + this.deliveryDays + ")")
        }

        companion object {
            /**
             * Read and marshal address these entries by index 0 to 4; id and cityId go through the
             * LONGGRAPHTYPE adapter, and the rest are plain scalars.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null), ResponseField.forCustomType("cityId", "cityId", null, true, GraphType.LONGGRAPHTYPE, null), ResponseField.forString("districtName", "districtName", null, true, null), ResponseField.forInt("deliveryDays", "deliveryDays", null, true, null))
            fun read(reader: ResponseReader): BusOfferQueryData.Result {
                // The !! throws if __typename comes back null, matching its non-optional
                // declaration; the other four values pass nulls through.
                return BusOfferQueryData.Result(reader.readString(FIELDS.get(0))!!, reader.readCustomType<Long>(FIELDS.get(1) as ResponseField.CustomTypeField), reader.readCustomType<Long>(FIELDS.get(2) as ResponseField.CustomTypeField), reader.readString(FIELDS.get(3)), reader.readInt(FIELDS.get(4)))
            }
        }
    }

    /**
     * result may itself be null, and it can also hold null entries.
     */
    class ApplicationsView(val __typename: String, val result: List<BusOfferQueryData.Result?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The null check inside the lambda covers the case where it receives a null
                    // list, in which case no items are written.
                    writer.writeList(FIELDS[1], result) { value, listItemWriter ->
                        if (value != null) {
                            for (item in value) {
                                // Null items are written as null objects, so positions in the list
                                // are kept.
                                listItemWriter.writeObject(if (item == null) null else item.marshaller())
                            }
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusOfferQueryData.ApplicationsView) return false
            return (this.__typename == other.__typename)
                    && (this.result == other.result)
        }

        override fun hashCode(): Int {
            var h = this.__typename.hashCode()
            h = h * 31
            h = h + (this.result?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return ("ApplicationsView(__typename=" + this.__typename.toString() + ", result=" + this.result + ")")
        }


        companion object {
            /**
             * The response key is "result" while the server field is getCurierServiceDistricts;
             * the argument map tells the library to fill cityId from the operation variable of
             * that name rather than from a literal.
             */
            private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("result", "getCurierServiceDistricts", mapOf("cityId" to mapOf("kind" to "Variable", "variableName" to "cityId")), true, null))
            fun read(reader: ResponseReader): BusOfferQueryData.ApplicationsView {
                // Each list item is read as an object through Result.read, and per-item nulls stay
                // as null entries in the list.
                return BusOfferQueryData.ApplicationsView(reader.readString(FIELDS.get(0))!!, reader.readList<BusOfferQueryData.Result>(FIELDS.get(1)) { listItemReader ->
                    listItemReader.readObject<BusOfferQueryData.Result> { itemReader ->
                        BusOfferQueryData.Result.read(itemReader)
                    }
                })
            }
        }
    }

    /**
     * Entry point the parser uses to turn the data section into Data.
     */
    class DataFieldMapper : ResponseFieldMapper<BusOfferQueryData.Data> {
        override fun map(reader: ResponseReader): BusOfferQueryData.Data {
            return BusOfferQueryData.Data.Companion.read(reader)
        }
    }

    // Writes the query variables into the request.
    class VariablesMarshaller(private val query: BusOfferQueryData) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Writes cityId with the LONGGRAPHTYPE adapter, matching the LongGraphType! variable
            // that QUERY_DOCUMENT declares.
            writer.writeCustom("cityId", GraphType.LONGGRAPHTYPE, query.cityId)
        }
    }

    companion object {
        /**
         * The readable multi-line text is minified once, when the companion object loads; each
         * ${'$'} produces a literal dollar sign for the variable reference.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
        query GetCourierServiceDistricts(${'$'}cityId: LongGraphType!) {
          applicationsView {
            __typename
            result: getCurierServiceDistricts(cityId: ${'$'}cityId) {
              __typename
              id
              cityId
              districtName
              deliveryDays
            }
          }
        }
        """.trimIndent())

        /**
         * Returns the same operation name that the query text declares.
         */
        private val operationName = object : OperationName {
            override fun name(): String {
                return "GetCourierServiceDistricts"
            }
        }
    }

    /**
     * Marks the backing field transient so that Java serialization skips this anonymous object; it
     * reaches cityId through the outer instance instead of holding a copy.
     */
    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps its entries in insertion order; here the map has a single entry,
            // cityId.
            val result: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
            result["cityId"] = this@BusOfferQueryData.cityId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return BusOfferQueryData.VariablesMarshaller(this@BusOfferQueryData)
        }
    }
}
