/*
 * Defines a GraphQL query that sends a list of PaymentCategory values as the docTypes variable and
 * reads back, under signableObjectsView, one object with a showScaConfigDialog flag, a docType and
 * a description. Requests are built by OperationRequestBodyComposer from the query text, the
 * operation id and the variables object, whose marshaller writes each category by its raw value.
 * Every parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data, then SignableObjectsView, then ShowScaConfigDialogForDocTypes, each reading its own
 * FIELDS by position. The nested marshallers write the same fields back in the same order.
 */
package app.statement

import app.banking.input.PaymentCategory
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
import okio.ByteString

class ShowScaConfigDialogForDocTypesQuery(
		val docTypes: List<PaymentCategory?>
	) : Query<ShowScaConfigDialogForDocTypesQuery.Data, ShowScaConfigDialogForDocTypesQuery.Data, Operation.Variables> {
	/**
	 * Every other parse overload funnels into this one, and the response parser calls back into
	 * responseFieldMapper to build Data.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ShowScaConfigDialogForDocTypesQuery.Data> =
	    com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh Buffer so the BufferedSource overload above can read them.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ShowScaConfigDialogForDocTypesQuery.Data> =
	    parse(okio.Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Without explicit adapters, custom scalars fall back to ScalarTypeAdapters.DEFAULT; the
	 * ByteString overload below does the same.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ShowScaConfigDialogForDocTypesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ShowScaConfigDialogForDocTypesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	/**
	 * Builds a body with persisted-query mode off and the full query text included, the same flags
	 * as the adapter-taking overload further down.
	 */
	override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			// The map keeps the PaymentCategory objects themselves, not their raw strings; only
			// the marshaller converts them.
			result["docTypes"] = docTypes
			return result
		}

		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				/**
				 * A null entry is still written, as a null string, so a two-item list whose second
				 * entry is null sends two items, the second null.
				 */
				override fun marshal(writer: InputFieldWriter) {
					// Each doc type is written as its raw enum value
					writer.writeList("docTypes") { listItemWriter ->
						docTypes.forEach { docTypesItem ->
							listItemWriter.writeString(docTypesItem?.rawValue)
						}
					}
				}
			}
		}
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun operationId(): String {
		return OPERATION_ID
	}

	/**
	 * The parsed Data is returned unchanged as the query's result type.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * Each call returns a new mapper that delegates to Data.invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(responseReader: ResponseReader): Data {
				return Data.invoke(responseReader)
			}
		}
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	/**
	 * Lets callers choose persisted-query mode and whether the query text is sent; the shorter
	 * overloads fix these to false and true.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Equality and the hash below depend only on docTypes, so list order and null entries decide
	 * whether two queries match.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is ShowScaConfigDialogForDocTypesQuery) return false
		if (docTypes != other.docTypes) return false
		return true
	}

	override fun hashCode(): Int {
		return docTypes.hashCode()
	}

	override fun toString(): String {
		return "ShowScaConfigDialogForDocTypesQuery(docTypes=$docTypes)"
	}

	/**
	 * Root of the response; signableObjectsView is null when the response holds null there.
	 */
	data class Data(
		val signableObjectsView: SignableObjectsView?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(FIELDS[0], signableObjectsView?.marshaller())
			}
		}

		companion object {
			/**
			 * Position matters: marshaller and invoke both use FIELDS[0], so adding a field means
			 * keeping the indices in step.
			 */
			private val FIELDS = arrayOf(
				ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					signableObjectsView = reader.readObject(FIELDS[0]){ reader -> SignableObjectsView.invoke(reader)
					}
				)
			}
		}
	}

	data class SignableObjectsView(
		val __typename: String,
		val showScaConfigDialogForDocTypes: ShowScaConfigDialogForDocTypes?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(FIELDS[0], this.__typename)
				writer.writeObject(FIELDS[1], this.showScaConfigDialogForDocTypes?.marshaller())
			}
		}

		companion object {
			/**
			 * The second field's argument map ties showScaConfigDialogForDocTypes(docTypes:) to
			 * the query's docTypes variable, matching QUERY_DOCUMENT.
			 */
			private val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("showScaConfigDialogForDocTypes", "showScaConfigDialogForDocTypes", mapOf("docTypes" to mapOf("kind" to "Variable","variableName" to "docTypes")), true, null)
			)

			/**
			 * __typename is declared non-optional, and the !! turns a null read into a
			 * NullPointerException rather than a partly filled object.
			 */
			operator fun invoke(reader: ResponseReader): SignableObjectsView {
				return SignableObjectsView(
					__typename = reader.readString(FIELDS[0])!!,
					showScaConfigDialogForDocTypes = reader.readObject(FIELDS[1]){ reader -> ShowScaConfigDialogForDocTypes.invoke(reader)
					}
				)
			}
		}
	}

	data class ShowScaConfigDialogForDocTypes(
		val __typename: String,
		val showScaConfigDialog: Boolean?,
		val docType: PaymentCategory?,
		val description: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(FIELDS[0], this.__typename)
				writer.writeBoolean(FIELDS[1], this.showScaConfigDialog)
				// The enum is written back as its raw string, mirroring how invoke reads it.
				writer.writeString(FIELDS[2], this.docType?.rawValue)
				writer.writeString(FIELDS[3], this.description)
			}
		}

		companion object {
			private val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("showScaConfigDialog", "showScaConfigDialog", null, true, null),
				ResponseField.forEnum("docType", "docType", null, true, null),
				ResponseField.forString("description", "description", null, true, null)
			)

			/**
			 * docType is read as a plain string and passed to PaymentCategory.fromRawValue only
			 * when non-null; a null docType stays null.
			 */
			operator fun invoke(reader: ResponseReader): ShowScaConfigDialogForDocTypes {
				return ShowScaConfigDialogForDocTypes(
					__typename = reader.readString(FIELDS[0])!!,
					showScaConfigDialog = reader.readBoolean(FIELDS[1]),
					docType = reader.readString(FIELDS[2])?.let{ PaymentCategory.fromRawValue(it) },
					description = reader.readString(FIELDS[3])
				)
			}
		}
	}

	companion object {
		/**
		 * Returned by operationId() and used by the request composer alongside the query text.
		 */
		const val OPERATION_ID: String = "0e1475a4f3b6302ace9bcaa5eee98f155268e09ba9823ebb14e7fc7bc15f5051"

		/**
		 * Minified once when the companion is initialized; the backslash before each dollar sign
		 * stops Kotlin string templating, so the text keeps the literal $docTypes variable.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ShowScaConfigDialogForDocTypes(\$docTypes: [DocType]!) {\n" +
				"  signableObjectsView {\n" +
				"    __typename\n" +
				"    showScaConfigDialogForDocTypes(docTypes: \$docTypes) {\n" +
				"      __typename\n" +
				"      showScaConfigDialog\n" +
				"      docType\n" +
				"      description\n" +
				"    }\n" +
				"  }\n" +
				"}")

		/**
		 * Returns the same operation name that QUERY_DOCUMENT declares.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName  {
			override fun name(): String {
				return "ShowScaConfigDialogForDocTypes"
			}
		}
	}
}
