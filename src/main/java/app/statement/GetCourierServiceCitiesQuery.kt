/*
 * Declares a parameterless Apollo GraphQL query that fetches the applicationsView object with its
 * list of courier service cities, and converts between the JSON response and typed Kotlin objects.
 * Reading starts at DataMapper and descends through Data, ApplicationsView and CourierCity. Each
 * of these builds itself in its companion invoke by reading fields through a private selections
 * array. Writing runs back through each class's marshaller, which uses the same arrays at the same
 * positions. All parse and composeRequestBody overloads delegate to Apollo's internal parser and
 * request composer, and supply ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Data fills both the raw and wrapped data slots because wrapData returns its input unchanged, and
 * Operation.Variables is used because the query declares no variables.
 */
class GetCourierServiceCitiesQuery : Query<GetCourierServiceCitiesQuery.Data, GetCourierServiceCitiesQuery.Data, Operation.Variables> {
    /**
     * Hands this operation, and with it responseFieldMapper, to Apollo's simple parser, which
     * reads the response stream into a Response; malformed or unreadable input surfaces as
     * IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCourierServiceCitiesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the stream overload does all the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCourierServiceCitiesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters, custom scalar fields such as id and lndCityId are decoded with
     * ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCourierServiceCitiesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCourierServiceCitiesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Asks for no automatic persisted query and includes the full query document, which is the
     * same as calling the one-adapter overload below with DEFAULT.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Identity mapping, so a null Data stays null and no copy is made here.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    /**
     * Returns a new mapper each call; DataMapper keeps no state, so sharing one would behave the
     * same.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * Passes both flags straight to the composer, so callers choose whether the request carries
     * the query document, the persisted-query hash, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * One entry of the cities list; only typename is non-null, matching the nullability flags in
     * its selections array.
     */
    class CourierCity(
        val typename: String,
        val id: Long?,
        val cityName: String?,
        val lndCityId: Long?,
    ) {
        /**
         * Writes the four fields in selections order; the casts at indices 1 and 3 hold only
         * because those entries are built with forCustomType, so reordering the array breaks both
         * this writer and the reader below.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(selections[0], typename)
                writer.writeCustom(selections[1] as ResponseField.CustomTypeField, id)
                writer.writeString(selections[2], cityName)
                writer.writeCustom(selections[3] as ResponseField.CustomTypeField, lndCityId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CourierCity) return false
            if (typename != other.typename) return false
            if (id != other.id) return false
            if (cityName != other.cityName) return false
            if (lndCityId != other.lndCityId) return false
            return true
        }

        /**
         * Null fields contribute 0 and each step multiplies by 31, so for equal objects the hash
         * agrees with equals over the same four fields.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (cityName?.hashCode() ?: 0)
            result = 31 * result + (lndCityId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GetCurierServiceCity(__typename=$typename, id=$id, cityName=$cityName, lndCityId=$lndCityId)"
        }

        companion object {
            /**
             * Reads by array position; the !! throws NullPointerException when __typename is
             * missing or null, because that field is declared non-nullable, while the two Long
             * fields go through the registered custom-type adapter for LONGGRAPHTYPE.
             */
            operator fun invoke(reader: ResponseReader): CourierCity {
                val typename = reader.readString(selections[0])!!
                val id: Long? = reader.readCustomType<Long>(selections[1] as ResponseField.CustomTypeField)
                val cityName = reader.readString(selections[2])
                val lndCityId: Long? = reader.readCustomType<Long>(selections[3] as ResponseField.CustomTypeField)
                return CourierCity(
                    typename = typename,
                    id = id,
                    cityName = cityName,
                    lndCityId = lndCityId,
                )
            }

            /**
             * Response names, argument maps and nullability for each field; the index order is a
             * contract shared by invoke and marshaller.
             */
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("cityName", "cityName", null, true, null),
                ResponseField.forCustomType("lndCityId", "lndCityId", null, true, GraphType.LONGGRAPHTYPE, null)
            )
        }
    }

    /**
     * Holds the response field getCurierServiceCities under the property name cities; both the
     * list and each item in it may be null.
     */
    class ApplicationsView(
        val typename: String,
        val cities: List<CourierCity?>?,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(selections[0], typename)
                writer.writeList(selections[1], cities, CityListWriter)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplicationsView) return false
            if (typename != other.typename) return false
            if (cities != other.cities) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (cities?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ApplicationsView(__typename=$typename, getCurierServiceCities=$cities)"
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ApplicationsView {
                val typename = reader.readString(selections[0])!!
                // A null list in the response yields null here; otherwise each item is decoded by
                // CityListReader.
                val cities: List<CourierCity?>? = reader.readList(selections[1], CityListReader)
                return ApplicationsView(
                    typename = typename,
                    cities = cities,
                )
            }

            /**
             * Converts a list item into an object: readObject opens the item's JSON object and
             * CityReader builds the CourierCity from that nested reader.
             */
            private object CityListReader : (ResponseReader.ListItemReader) -> CourierCity {
                override fun invoke(reader: ResponseReader.ListItemReader): CourierCity = reader.readObject(CityReader)

                object CityReader : (ResponseReader) -> CourierCity {
                    override fun invoke(reader: ResponseReader): CourierCity = CourierCity(reader)
                }
            }

            // Writes every city of the list through its own marshaller; a null list writes nothing.
            private object CityListWriter : (List<CourierCity?>?, ResponseWriter.ListItemWriter) -> Unit {
                override fun invoke(list: List<CourierCity?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                    if (list != null) {
                        for (city in list) {
                            // A null entry hands null to the writer instead of being skipped, so
                            // the written list keeps the same length and item positions.
                            listItemWriter.writeObject(city?.marshaller())
                        }
                    }
                }
            }

            /**
             * The second entry is declared with forList under the server's field name
             * getCurierServiceCities, so the name must match the query document.
             */
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("getCurierServiceCities", "getCurierServiceCities", null, true, null)
            )
        }
    }

    /**
     * Root of the response; applicationsView is nullable, so a response with a null view still
     * parses into a Data.
     */
    class Data(
        val applicationsView: ApplicationsView?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(selections[0], applicationsView?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (applicationsView != other.applicationsView) return false
            return true
        }

        override fun hashCode(): Int {
            return applicationsView?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(applicationsView=$applicationsView)"
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // readObject yields null for a null field and otherwise delegates the nested
                // object to ApplicationsViewReader.
                val applicationsView = reader.readObject(selections[0], ApplicationsViewReader)
                return Data(
                    applicationsView = applicationsView,
                )
            }

            object ApplicationsViewReader : (ResponseReader) -> ApplicationsView {
                override fun invoke(reader: ResponseReader): ApplicationsView = ApplicationsView(reader)
            }

            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
            )
        }
    }

    /**
     * Entry point the parser reaches through responseFieldMapper; it builds the root Data from the
     * top-level reader.
     */
    class DataMapper() : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    companion object {
        private const val OPERATION_ID: String = "ad997ff3dd0d2a45dbc9d18eb46382f5630227023d7fba5e9be25dd2fa8494e0"
        /**
         * The document is minified once at class initialization, and its field names must stay in
         * step with the selections arrays of the three data classes.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetCourierServiceCities {\n  applicationsView {\n    __typename\n    getCurierServiceCities {\n      __typename\n      id\n      cityName\n      lndCityId\n    }\n  }\n}")
        /**
         * Supplies the operation name GetCourierServiceCities, which matches the name declared in
         * the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetCourierServiceCities"
        }
    }
}
