/*
 * Defines a variable-free GraphQL query that asks for transfersView and its list of countries, and
 * turns the response into nested data classes. The runtime builds the request through
 * composeRequestBody and parses the reply through parse. Parsing uses responseFieldMapper, which
 * calls Data.read; that calls TransfersView.read, which calls Country.read once for each list
 * item. Each class keeps a FIELDS array in its companion, and its read and marshaller index into
 * it by position. Marshallers write the same fields back in the same order that read consumes
 * them.
 */
package app.statement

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
 * Data is both the raw and the wrapped result type, so wrapData passes the parsed value through
 * unchanged.
 */
class GetTransferCountriesQuery : Query<GetTransferCountriesQuery.Data, GetTransferCountriesQuery.Data, Operation.Variables> {
	/**
	 * SimpleOperationResponseParser reads the JSON and builds Data through this operation's
	 * responseFieldMapper.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferCountriesQuery.Data> =
	    com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the
	 * parsing.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferCountriesQuery.Data> =
	    parse(okio.Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Every selected field is a plain string, so the default scalar adapters are enough here.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTransferCountriesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTransferCountriesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	/**
	 * With autoPersistQueries false and withQueryDocument true, the body carries the full query
	 * text and uses the default adapters.
	 */
	override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


	
	override fun operationId(): String {
		return OPERATION_ID
	}
	
	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}
	
	override fun wrapData(data: GetTransferCountriesQuery.Data?): GetTransferCountriesQuery.Data? {
		return data
	}
	
	override fun variables(): Operation.Variables {
		return Operation.EMPTY_VARIABLES
	}
	
	/**
	 * Uses the same flags as the no-argument overload, but with adapters supplied by the caller.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}
	
	/**
	 * Lets the caller choose persisted-query mode and whether the query text is sent.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}
	
	override fun responseFieldMapper(): ResponseFieldMapper<GetTransferCountriesQuery.Data> {
		return object : ResponseFieldMapper<GetTransferCountriesQuery.Data> {
			override fun map(responseReader: ResponseReader): GetTransferCountriesQuery.Data {
				return GetTransferCountriesQuery.Data.read(responseReader)
			}
		}
	}
	
	override fun name(): OperationName {
		return OPERATION_NAME
	}
	
	/**
	 * The nullability of each property follows the optional flag (the fourth argument) in FIELDS:
	 * only __typename is required.
	 */
	data class Country(
		val __typename: String,
		val country: String?,
		val countryDesc: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(Country.Companion.FIELDS[0], __typename)
					writer.writeString(Country.Companion.FIELDS[1], country)
					writer.writeString(Country.Companion.FIELDS[2], countryDesc)
				}
			}
		}
		
		companion object {
			/**
			 * The order matters: read and marshal use indexes 0 to 2, so reordering entries would
			 * mix up the values.
			 */
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("country", "country", null, true, null),
				ResponseField.forString("countryDesc", "countryDesc", null, true, null)
			)
			
			fun read(reader: ResponseReader): GetTransferCountriesQuery.Country {
				// The !! means a response with no __typename throws NullPointerException instead
				// of yielding a Country.
				val __typename = reader.readString(Country.FIELDS[0])!!
				val country = reader.readString(Country.FIELDS[1])
				val countryDesc = reader.readString(Country.FIELDS[2])
				return GetTransferCountriesQuery.Country(__typename, country, countryDesc)
			}
		}
	}
	
	/**
	 * Both the list and its items may be null, so one country entry can be null while the others
	 * are still present.
	 */
	data class TransfersView(
		val __typename: String,
		val countries: List<GetTransferCountriesQuery.Country?>?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(TransfersView.Companion.FIELDS[0], __typename)
					// A null item is written as a null object, because country?.marshaller()
					// passes null to writeObject.
					writer.writeList(TransfersView.Companion.FIELDS[1], countries) { list, listItemWriter ->
						if (list != null) {
							val iterator = list.iterator()
							while (iterator.hasNext()) {
								val country = iterator.next()
								listItemWriter.writeObject(country?.marshaller())
							}
						}
					}
				}
			}
		}
		
		companion object {
			private val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("countries", "countries", null, true, null)
			)
			
			fun read(reader: ResponseReader): GetTransferCountriesQuery.TransfersView {
				// A missing __typename fails here in the same way as in Country.read.
				val __typename = reader.readString(TransfersView.Companion.FIELDS[0])!!
				// Each list item is a nested Country object.
				val countries = reader.readList<GetTransferCountriesQuery.Country>(TransfersView.Companion.FIELDS[1]) { listItemReader ->
					listItemReader.readObject<GetTransferCountriesQuery.Country> { reader ->
						Country.read(reader)
					}
				}
				return GetTransferCountriesQuery.TransfersView(__typename, countries)
			}
		}
	}
	
	data class Data(
		val transfersView: GetTransferCountriesQuery.TransfersView?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// A null transfersView is written as null, not as an empty object.
					writer.writeObject(Data.Companion.FIELDS[0], transfersView?.marshaller())
				}
			}
		}
		
		companion object {
			/**
			 * transfersView is optional, so a null value in the response still yields a Data
			 * instance.
			 */
			private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("transfersView", "transfersView", null, true, null))
			
			fun read(reader: ResponseReader): GetTransferCountriesQuery.Data {
				// readObject hands back null for a null field, and then Data holds null instead of
				// calling TransfersView.read.
				return GetTransferCountriesQuery.Data(reader.readObject<GetTransferCountriesQuery.TransfersView>(Data.Companion.FIELDS[0]) { reader ->
					GetTransferCountriesQuery.TransfersView.read(reader)
				})
			}
		}
	}
	
	companion object {
		/**
		 * operationId() returns this fixed string, while the query text itself is in
		 * QUERY_DOCUMENT.
		 */
		const val OPERATION_ID: String = "3db1860fbba3bf64882de0bff574b9f98ae2cf0ef9d2241a5394dcbb1dc779f7"
		
		/**
		 * Minifying strips the layout whitespace. The field names selected here must stay in step
		 * with the FIELDS arrays, because the readers look up exactly these names.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetTransferCountriesQuery {\n  transfersView {\n    __typename\n    countries {\n      __typename\n      country\n      countryDesc\n    }\n  }\n}")
		
		/**
		 * name() returns this object, which reports the operation name used in the query text.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "GetTransferCountriesQuery"
			}
		}
	}
}
