/*
 * Defines a GraphQL query with no variables that fetches `agreementsView.agreementsSummary`, which
 * spreads the `summary` fragment to get `count` and `total`. Every `parse` overload ends in
 * `SimpleOperationResponseParser`. That parser uses `responseFieldMapper()`, whose reader goes
 * down `Data.map`, then `AgreementsView.map`, `AgreementsSummary.map`, `Fragments.map` and finally
 * `Summary.map`. The nested `marshaller()` methods write the same tree back in the same order. The
 * request body is built by `OperationRequestBodyComposer` from this object's name, document and
 * `operationId()`.
 */
package app.agreements

import app.fragment3.Summary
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

class GetAgreementsSummaryQuery : Query<GetAgreementsSummaryQuery.Data, GetAgreementsSummaryQuery.Data, Operation.Variables> {
	/**
	 * The `ByteString` overloads wrap their bytes in a new `Buffer`, and the overloads without
	 * adapters pass `ScalarTypeAdapters.DEFAULT`, so all four reach the parser call below with
	 * this query as the operation.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAgreementsSummaryQuery.Data> =
	    com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAgreementsSummaryQuery.Data> =
	    parse(okio.Buffer().write(byteString), scalarTypeAdapters)

	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAgreementsSummaryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAgreementsSummaryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes `autoPersistQueries = false` and `withQueryDocument = true`, so the full query text
	 * is sent; it gives the same result as calling the three-argument overload with those values
	 * and default adapters.
	 */
	override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



	companion object {
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "GetAgreementsSummaryQuery"
			}
		}
		// Minified once when the companion is initialised; the field names here must match the
		// `ResponseField` names in the nested `FIELDS` arrays, or the mappers will not find their
		// values.
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
			        query GetAgreementsSummaryQuery {
			          agreementsView {
			            __typename
			            agreementsSummary {
			              __typename
			              ...summary
			            }
			          }
			        }
			        fragment summary on ProductSummary {
			          __typename
			          count
			          total
			        }
        			""".trimIndent()
        )

		private const val OPERATION_ID : String = "5b367c85b4dabe894fe2c1cb64243e7dddfd8ec7732bc9cb76e54a1d1cc0d715"
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun name(): OperationName = OPERATION_NAME

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Entry point for parsing: the reader is positioned at the response's `data` object and handed
	 * to `Data.map`.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.map(responseReader) }

	override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * `Data` is both the raw and the wrapped type, so the parsed value is returned as it is.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun operationId(): kotlin.String = OPERATION_ID

	data class AgreementsSummary(
		val __typename: String,
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(FIELDS[0], __typename)
				// The fragment writes into this same writer rather than a nested object, so
				// `count` and `total` end up beside `__typename`.
				fragments.marshaller().marshal(writer)
			}
		}

		companion object {
			/**
			 * Only `FIELDS[0]` is used, by both `map` and `marshaller`.
			 */
			private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

            /**
             * `__typename` is asserted non-null, so a response missing it throws
             * `NullPointerException`; `Fragments.map` reads from the same reader, at the same
             * object level.
             */
            fun map(reader: ResponseReader): AgreementsSummary {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return AgreementsSummary(__typename, fragments)
            }
		}

		data class Fragments(
			val summary: app.fragment3.Summary
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(summary.marshaller())
				}
			}

			companion object {
				private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

	            fun map(reader: ResponseReader): Fragments {
	                // `readFragment` is keyed on `__typename`, and a null result is asserted away,
	                // so it throws rather than producing a summary-less object.
	                val summary = reader.readFragment<Summary>(FIELDS[0]) { Summary.map(it) }!!
	                return Fragments(summary)
	            }
			}
		}
	}

	data class AgreementsView(
		val __typename: String,
		val agreementsSummary: AgreementsSummary?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(FIELDS[0], __typename)
				// When `agreementsSummary` is null, `writeObject` receives a null marshaller
				// instead of skipping the field.
				writer.writeObject(FIELDS[1], agreementsSummary?.marshaller())
			}
		}

		companion object {
			private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("agreementsSummary", "agreementsSummary", null, true, null)
			)

            fun map(reader: ResponseReader): AgreementsView {
                val __typename = reader.readString(FIELDS[0])!!
                // The field is declared optional (`true`), so a null JSON value gives a null
                // `agreementsSummary` without calling `AgreementsSummary.map`.
                val agreementsSummary = reader.readObject<AgreementsSummary>(FIELDS[1]) { AgreementsSummary.map(it) }
                return AgreementsView(__typename, agreementsSummary)
            }
		}
	}

	data class Data(
		val agreementsView: AgreementsView?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(FIELDS[0], agreementsView?.marshaller())
			}
		}

		companion object {
			private val FIELDS: kotlin.Array<ResponseField> = arrayOf(
				ResponseField.forObject("agreementsView", "agreementsView", null, true, null)
			)

            fun map(reader: ResponseReader): Data {
                // The root field is optional too, so a response whose `agreementsView` is null
                // still yields a `Data` object holding null.
                val agreementsView = reader.readObject<AgreementsView>(FIELDS[0]) { AgreementsView.map(it) }
                return Data(agreementsView)
            }
		}
	}
}
