/*
 * Builds a paged GraphQL statement request for the Apollo runtime and decodes its response. The
 * constructor's Input parameters become operation variables: the Variables object writes only the
 * defined ones into the request body and the value map. The minified query document supplies
 * defaults for the boolean and list variables that are left out. To decode,
 * SimpleOperationResponseParser calls responseFieldMapper, which walks down from Data to
 * StatementView, then GetStatementForWeb, then a list of StatementDoc (each with Permissions) and
 * one Next; each class reads its fields by index from its own RESPONSE_FIELDS array. Each nested
 * class can also marshal itself back through the same array, and compares and hashes by all of its
 * fields.
 */
package app.statement

import app.banking.input.DocumentProdGroupItemInputType
import app.banking.input.GraphType
import app.banking.input.TurnBalanceType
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
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

//region-query
class StatementForWebQuery(val requestIdentifier: Input<String> = Input.absent(),
	val accountKey: Input<Long> = Input.absent(), val dateFrom:Input<Date> = Input.absent(),
	val dateTo:Input<Date> = Input.absent(), val take : Input<Int> = Input.absent(),
	val lastRowBatchKey : Input<Long> = Input.absent(), val lastRowDate : Input<Date> = Input.absent(), val lastRowPostDate : Input<Date> = Input.absent(),
	val lastRowId : Input<Long> = Input.absent(), val lastBalanceId : Input<Long> = Input.absent(),
	val lastGroupId : Input<String> = Input.absent(), val isTreasury : Input<Boolean> = Input.absent(),
	val revaluation : Input<Boolean> = Input.absent(), val amountAscending : Input<Boolean> = Input.absent(),
	val isDebitCredit : Input<Boolean> = Input.absent(), val prodGroups: Input<List<DocumentProdGroupItemInputType?>> = Input.absent()) : Query<StatementForWebQuery.Data, StatementForWebQuery.Data, Operation.Variables> {
	/**
	 * Decodes a JSON response from the stream with the given scalar adapters. The shared parser
	 * drives responseFieldMapper, so decoding follows the RESPONSE_FIELDS arrays below, and the
	 * other parse overloads all end up here.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<StatementForWebQuery.Data> =
	    com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in a new okio Buffer so the BufferedSource overload can consume them; the
	 * caller's ByteString is immutable and is not changed.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<StatementForWebQuery.Data> =
	    parse(okio.Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Passes ScalarTypeAdapters.DEFAULT. Callers whose custom scalar fields need registered
	 * adapters should use the two-argument overload instead.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<StatementForWebQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	/**
	 * Same defaulting as the overload above, for a ByteString source.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<StatementForWebQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	/**
	 * The body carries the full query document (withQueryDocument = true) and does not use
	 * automatic persisted queries (false). The other composeRequestBody overloads let a caller
	 * choose the adapters or both flags.
	 */
	override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Returns a new marshaller on each call, and it reads the Input fields when marshal runs.
		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					// Only defined inputs are written, so a parameter left as Input.absent() is
					// dropped from the variables JSON. The server then falls back to the default
					// declared in QUERY_DOCUMENT, if there is one; for example, omitting
					// isTreasury makes it false, while requestIdentifier has no default there.
					if (requestIdentifier.defined) {
						writer.writeString("requestIdentifier", requestIdentifier.value)
					}
					if (accountKey.defined) {
						// accountKey goes through writeCustom with the LONGGRAPHTYPE scalar type,
						// so the adapter for that type serializes the Long rather than the raw
						// value being written.
						writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey.value)
					}
					if (dateFrom.defined) {
						// Dates go through the adapter for the DATETIMEOFFSET custom scalar, as do
						// lastRowDate and lastRowPostDate below.
						writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
					}
					if (dateTo.defined) {
						writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
					}
					// take is a plain GraphQL Int and is written without an adapter.
					if(take.defined) {
						writer.writeInt("take",take.value)
					}
					// lastRowBatchKey, lastRowDate, lastRowPostDate, lastRowId, lastBalanceId and
					// lastGroupId share their names with fields of Next, which is read from the
					// response.
					if(lastRowBatchKey.defined) {
						writer.writeCustom("lastRowBatchKey", GraphType.LONGGRAPHTYPE, lastRowBatchKey.value)
					}
					if(lastRowDate.defined) {
						writer.writeCustom("lastRowDate", GraphType.DATETIMEOFFSET, lastRowDate.value)
					}
					if(lastRowPostDate.defined) {
						writer.writeCustom("lastRowPostDate", GraphType.DATETIMEOFFSET, lastRowPostDate.value)
					}
					if(lastRowId.defined) {
						writer.writeCustom("lastRowId", GraphType.LONGGRAPHTYPE, lastRowId.value)
					}
					if(lastBalanceId.defined) {
						writer.writeCustom("lastBalanceId", GraphType.LONGGRAPHTYPE, lastBalanceId.value)
					}
					if(lastGroupId.defined) {
						// lastGroupId is a plain String, unlike the other id-like inputs here,
						// which use LONGGRAPHTYPE.
						writer.writeString("lastGroupId", lastGroupId.value)
					}
					// Each of the four booleans has a default of false in QUERY_DOCUMENT, so
					// leaving one absent and passing false give the server the same input.
					if(isTreasury.defined) {
						writer.writeBoolean("isTreasury", isTreasury.value)
					}
					if(revaluation.defined) {
						writer.writeBoolean("revaluation", revaluation.value)
					}
					if(amountAscending.defined) {
						writer.writeBoolean("amountAscending", amountAscending.value)
					}
					if(isDebitCredit.defined) {
						writer.writeBoolean("isDebitCredit", isDebitCredit.value)
					}
					// A defined Input may still hold a null value. In that case writeList gets a
					// null ListWriter and sends prodGroups as an explicit null. Under GraphQL
					// rules an explicit null overrides the document's empty-list default, which
					// applies only when the input is absent.
					if(prodGroups.defined) {
						// The local copy lets the compiler smart-cast the value to non-null inside
						// the anonymous ListWriter.
						val `prodGroups` = prodGroups.value
						writer.writeList("prodGroups", if (`prodGroups` != null) object : InputFieldWriter.ListWriter {
							override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
								// Items are written in list order, and each element marshals
								// itself through its own marshaller.
								for (element_prodGroups in `prodGroups`) {
									// A null element gives writeObject(null), so a list such as
									// [a, null] keeps its null slot instead of dropping it.
									listItemWriter.writeObject(element_prodGroups?.marshaller())
								}
							}
						} else null)
					}
				}
			}
		}

		// Follows the same rule as marshaller, with the same keys, order and defined-only check,
		// but stores raw values without custom scalar conversion.
		override fun valueMap(): Map<String, Any?> {
			// LinkedHashMap keeps insertion order, so keys come out in declaration order, for
			// example requestIdentifier before accountKey.
			val result = LinkedHashMap<String, Any?>()
			if (requestIdentifier.defined) {
				result["requestIdentifier"] = requestIdentifier.value
			}
			if (accountKey.defined) {
				result["accountKey"] = accountKey.value
			}
			if (dateFrom.defined) {
				result["dateFrom"] = dateFrom.value
			}
			if (dateTo.defined) {
				result["dateTo"] = dateTo.value
			}
			if (take.defined) {
				result["take"] = take.value
			}
			if (lastRowBatchKey.defined) {
				result["lastRowBatchKey"] = lastRowBatchKey.value
			}
			if (lastRowDate.defined) {
				result["lastRowDate"] = lastRowDate.value
			}
			if (lastRowPostDate.defined) {
				result["lastRowPostDate"] = lastRowPostDate.value
			}
			if (lastRowId.defined) {
				result["lastRowId"] = lastRowId.value
			}
			if (lastBalanceId.defined) {
				result["lastBalanceId"] = lastBalanceId.value
			}
			if (lastGroupId.defined) {
				result["lastGroupId"] = lastGroupId.value
			}
			if (isTreasury.defined) {
				result["isTreasury"] = isTreasury.value
			}
			if (revaluation.defined) {
				result["revaluation"] = revaluation.value
			}
			if (amountAscending.defined) {
				result["amountAscending"] = amountAscending.value
			}
			if (isDebitCredit.defined) {
				result["isDebitCredit"] = isDebitCredit.value
			}
			if (prodGroups.defined) {
				// Stored as the raw list, including a null value or null elements.
				result["prodGroups"] = prodGroups.value
			}
			// A query whose inputs are all absent returns an empty map.
			return result
		}
	}

	/**
	 * Uses the same flags as the no-argument overload, but with caller-supplied adapters for the
	 * custom scalars in the variables.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	/**
	 * Returns the shared companion instance, so every query reports the operation name
	 * GetStatementForWeb.
	 */
	override fun name(): OperationName {
		return operationName
	}

	/**
	 * The document is minified once in the companion and reused by every instance.
	 */
	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	/**
	 * Entry point for decoding: the parser passes in a reader for the response's data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return object : ResponseFieldMapper<Data> {
			override fun map(responseReader: ResponseReader): Data {
				// Data.read starts the top-down walk through the nested classes.
				return Data.read(
						responseReader
				)
			}
		}
	}

	/**
	 * Returns the same cached object on every call.
	 */
	override fun variables(): Operation.Variables {
		return variables
	}
//endregion
	//region-data

	class Data(
			val statementView: StatementView?
	) : Operation.Data {
		/**
		 * Writes statementView back out under the same field definition used for reading; a null
		 * statementView writes a null object.
		 */
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], statementView?.marshaller())
			}
		}

		/**
		 * Equality depends only on statementView and delegates to StatementView.equals, which
		 * compares the nested objects in turn.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Data) {
				return false
			}
			if (statementView != other.statementView) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// A null statementView hashes to 0, which matches equals treating two nulls as equal.
			return statementView?.hashCode() ?: 0
		}

		override fun toString(): String {
			return "Data(statementView=$statementView)"
		}

		/**
		 * Each nested class keeps its field definitions in a private companion array, and read and
		 * marshaller address them by index. The array order, the read arguments and the marshaller
		 * calls must therefore stay aligned.
		 */
		companion object DataMapper {
			/**
			 * statementView is declared optional (true), so a null in the response is accepted and
			 * gives Data(null).
			 */
			private val RESPONSE_FIELDS = arrayOf( ResponseField.forObject("statementView", "statementView", null, true, null)
			)

			fun read(responseReader: ResponseReader): Data {
				return Data(
						responseReader.readObject(RESPONSE_FIELDS[0]) {
							StatementView.read(it)
						}
				)
			}
		}
	}
	//endregion
	//region-statementview

	class StatementView(
			val typename: String,
			val getStatementForWeb: GetStatementForWeb?
	) {
		/**
		 * Writes __typename first and the nested result second, the same order as RESPONSE_FIELDS.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], typename)
				writer.writeObject(RESPONSE_FIELDS[1], getStatementForWeb?.marshaller())
			}
		}

		/**
		 * Compares typename first, then the nested result.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is StatementView) {
				return false
			}
			if (typename != other.typename) {
				return false
			}
			if (getStatementForWeb != other.getStatementForWeb) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Standard 31-multiplier hash: with a typename hash of h and a null
			// getStatementForWeb, the result is 31*h + 0 = 31*h.
			var result = typename.hashCode()
			result = 31 * result + (getStatementForWeb?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "StatementView(__typename=$typename, getStatementForWeb=$getStatementForWeb)"
		}

		companion object StatementViewMapper {
			/**
			 * __typename is non-optional (false), unlike the other fields. The getStatementForWeb
			 * entry carries an argument map whose filter object names each query variable,
			 * mirroring the filter in QUERY_DOCUMENT. A variable added to the document's filter
			 * should be added here too, under the same name.
			 */
			private val RESPONSE_FIELDS =  arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("getStatementForWeb", "getStatementForWeb", mapOf("filter" to mapOf("requestIdentifier" to mapOf("kind" to "Variable", "variableName" to "requestIdentifier") , "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey") ,
		 "dateFrom" to mapOf("kind" to "Variable", "variableName" to "dateFrom") , "dateTo" to mapOf("kind" to "Variable", "variableName" to "dateTo") , "take" to mapOf("kind" to "Variable", "variableName" to "take"), "lastRowBatchKey" to mapOf("kind" to "Variable", "variableName" to "lastRowBatchKey"),
				"lastRowDate" to mapOf("kind" to "Variable", "variableName" to "lastRowDate"),"lastRowPostDate" to mapOf("kind" to "Variable", "variableName" to "lastRowPostDate"),
				"lastRowId" to mapOf("kind" to "Variable", "variableName" to "lastRowId"), "lastBalanceId" to mapOf("kind" to "Variable", "variableName" to "lastBalanceId"),
				"lastGroupId" to mapOf("kind" to "Variable", "variableName" to "lastGroupId"), "isTreasury" to mapOf("kind" to "Variable", "variableName" to "isTreasury"),
				"revaluation" to mapOf("kind" to "Variable", "variableName" to "revaluation"), "amountAscending" to mapOf("kind" to "Variable", "variableName" to "amountAscending"),
				"isDebitCredit" to mapOf("kind" to "Variable", "variableName" to "isDebitCredit"), "prodGroups" to mapOf("kind" to "Variable", "variableName" to "prodGroups"))),
				true, null)
			)

			/**
			 * The !! turns a missing __typename into a NullPointerException, so such a response
			 * fails instead of producing a partial object.
			 */
			fun read(responseReader: ResponseReader): StatementView {
				// Arguments are read in RESPONSE_FIELDS order: index 0 is __typename and index 1
				// is getStatementForWeb.
				return StatementView(
						responseReader.readString(RESPONSE_FIELDS[0])!!,
						responseReader.readObject(RESPONSE_FIELDS[1]) { reader ->
						GetStatementForWeb.read(reader)
						}
				)
			}
		}
	}
	//endregion
	//region-getstatementforweb

	class GetStatementForWeb(
			val typename: String,
			val statementDocs: List<StatementDoc?>?,
			val next: Next?
	) {
		/**
		 * Writes the fields in RESPONSE_FIELDS order: __typename, statementDocs, next.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], typename)
				// The lambda receives statementDocs itself. A null list iterates nothing, and null
				// items write null objects, so they keep their positions.
				writer.writeList(RESPONSE_FIELDS[1], statementDocs) { value, listItemWriter ->
					value?.forEach { value ->
						listItemWriter.writeObject(value?.marshaller())
					}
				}
				// A null next writes a null object.
				writer.writeObject(RESPONSE_FIELDS[2], next?.marshaller())
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is GetStatementForWeb) {
				return false
			}
			if (typename != other.typename) {
				return false
			}
			// List equality compares element by element with StatementDoc.equals, so two pages
			// holding the same documents in a different order are not equal.
			if (statementDocs != other.statementDocs) {
				return false
			}
			if (next != other.next) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			// A null list contributes 0; a non-null list hashes its elements in order.
			result = 31 * result + (statementDocs?.hashCode() ?: 0)
			result = 31 * result + (next?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "GetStatementForWeb(__typename=$typename, statementDocs=$statementDocs, next=$next)"
		}

		companion object GetStatementForWebMapper {
			/**
			 * Index 1 is a list and index 2 an object. Both are optional, so a response may carry
			 * null for either.
			 */
			private val RESPONSE_FIELDS =  arrayOf(
					ResponseField.forString("__typename", "__typename", null, false,
	null), ResponseField.forList("statementDocs", "statementDocs", null, true,
	null), ResponseField.forObject("next", "next", null, true, null)

			)

			/**
			 * Reads the documents and the next block from the same reader, in array order.
			 */
			fun read(responseReader: ResponseReader): GetStatementForWeb {
				return GetStatementForWeb(
						responseReader.readString(RESPONSE_FIELDS[0])!!,
						responseReader.readList(RESPONSE_FIELDS[1]) { reader ->
						reader.readObject {
						 // Each list item is read as an object, and item order follows the
						 // response array.
						 StatementDoc.read(it)
						}
						},
						responseReader.readObject(RESPONSE_FIELDS[2]) {
						// next holds the fields whose names match the query's constructor
						// parameters; it is null when the server sends none.
						Next.read(it)
						}
				)
			}
		}
	}
	//endregion
	//region-next

	class Next(
			val typename: String,
			val accountKey: Long?,
			val dateFrom: Date?,
			val dateTo: Date?,
			val lastGroupId: String?,
			val lastRowId: Long?,
			val lastBalanceId: Long?,
			val lastRowBatchKey: Long?,
			val lastRowDate: Date?,
			val lastRowPostDate: Date?,
			val take: Int?,
			val filter: String?
	) {
		/**
		 * Each custom scalar field is cast to CustomTypeField because RESPONSE_FIELDS is typed as
		 * an array of the base ResponseField. The cast holds only while the index points at a
		 * forCustomType entry.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], typename)
				// accountKey uses the LONGGRAPHTYPE adapter, and dateFrom and dateTo use
				// DATETIMEOFFSET, matching their declarations at indices 1 to 3.
				writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, accountKey)
				writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, dateFrom)
				writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, dateTo)
				// lastGroupId is a plain string at index 4, so it needs no cast.
				writer.writeString(RESPONSE_FIELDS[4], lastGroupId)
				// Indices 5 to 7 are the Long ids and indices 8 and 9 are the dates, each cast for
				// the same reason.
				writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, lastRowId)
				writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, lastBalanceId)
				writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, lastRowBatchKey)
				writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, lastRowDate)
				writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, lastRowPostDate)
				// take is a plain Int at index 10, and filter is a String at index 11.
				writer.writeInt(RESPONSE_FIELDS[10], take)
				writer.writeString(RESPONSE_FIELDS[11], filter)
			}
		}

		/**
		 * Compares all twelve fields, typename first, and stops at the first difference.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Next) {
				return false
			}
			if (typename != other.typename) {
				return false
			}
			if (accountKey != other.accountKey) {
				return false
			}
			// Date equality compares the millisecond instant.
			if (dateFrom != other.dateFrom) {
				return false
			}
			if (dateTo != other.dateTo) {
				return false
			}
			if (lastGroupId != other.lastGroupId) {
				return false
			}
			if (lastRowId != other.lastRowId) {
				return false
			}
			if (lastBalanceId != other.lastBalanceId) {
				return false
			}
			if (lastRowBatchKey != other.lastRowBatchKey) {
				return false
			}
			if (lastRowDate != other.lastRowDate) {
				return false
			}
			if (lastRowPostDate != other.lastRowPostDate) {
				return false
			}
			if (take != other.take) {
				return false
			}
			if (filter != other.filter) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Folds the fields in declaration order, with each null contributing 0. A Next whose
			// optional fields are all null therefore hashes to typename.hashCode() multiplied by
			// 31 eleven times, with Int overflow wrapping around.
			var result = typename.hashCode()
			result = 31 * result + (accountKey?.hashCode() ?: 0)
			result = 31 * result + (dateFrom?.hashCode() ?: 0)
			result = 31 * result + (dateTo?.hashCode() ?: 0)
			result = 31 * result + (lastGroupId?.hashCode() ?: 0)
			result = 31 * result + (lastRowId?.hashCode() ?: 0)
			result = 31 * result + (lastBalanceId?.hashCode() ?: 0)
			result = 31 * result + (lastRowBatchKey?.hashCode() ?: 0)
			result = 31 * result + (lastRowDate?.hashCode() ?: 0)
			result = 31 * result + (lastRowPostDate?.hashCode() ?: 0)
			result = 31 * result + (take?.hashCode() ?: 0)
			result = 31 * result + (filter?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "Next(__typename=$typename, accountKey=$accountKey, dateFrom=$dateFrom, dateTo=$dateTo, lastGroupId=$lastGroupId, lastRowId=$lastRowId, lastBalanceId=$lastBalanceId, lastRowBatchKey=$lastRowBatchKey, lastRowDate=$lastRowDate, lastRowPostDate=$lastRowPostDate, take=$take, filter=$filter)"
		}

		companion object NextMapper {
			/**
			 * Twelve entries, of which only __typename is non-optional. The order here fixes the
			 * indices used by read and marshaller.
			 */
			private val RESPONSE_FIELDS =  arrayOf(
ResponseField.forString("__typename", "__typename", null, false, null)
, ResponseField.forCustomType("accountKey", "accountKey", null, true, GraphType.LONGGRAPHTYPE, null)
, ResponseField.forCustomType("dateFrom", "dateFrom", null, true, GraphType.DATETIMEOFFSET, null)
,
	ResponseField.forCustomType("dateTo", "dateTo", null, true, GraphType.DATETIMEOFFSET, null)
	,  ResponseField.forString("lastGroupId", "lastGroupId", null, true, null)
			, ResponseField.forCustomType("lastRowId", "lastRowId", null, true, GraphType.LONGGRAPHTYPE, null)
			,  ResponseField.forCustomType("lastBalanceId", "lastBalanceId", null, true, GraphType.LONGGRAPHTYPE, null)
			,   ResponseField.forCustomType("lastRowBatchKey", "lastRowBatchKey", null, true, GraphType.LONGGRAPHTYPE, null)
			,   ResponseField.forCustomType("lastRowDate", "lastRowDate", null,
				true, GraphType.DATETIMEOFFSET, null)
			,   ResponseField.forCustomType("lastRowPostDate", "lastRowPostDate", null,
				true, GraphType.DATETIMEOFFSET, null)
			, ResponseField.forInt("take", "take", null, true, null)
			,  ResponseField.forString("filter", "filter", null, true, null)
			)

			/**
			 * Each custom read passes the field's scalar type, so the reader converts the value
			 * with the matching adapter from the parse call. Longs are cast to Long? afterwards,
			 * while Dates are passed on directly.
			 */
			fun read(responseReader: ResponseReader): Next {
				return Next(
						responseReader.readString(RESPONSE_FIELDS[0])!!,
						responseReader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Long?,
						responseReader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
						responseReader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
						responseReader.readString(RESPONSE_FIELDS[4]),
						responseReader.readCustomType<Long>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField) as Long?,
						responseReader.readCustomType<Long>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField) as Long?,
						responseReader.readCustomType<Long>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField) as Long?,
						responseReader.readCustomType<Date>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
						responseReader.readCustomType<Date>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
						responseReader.readInt(RESPONSE_FIELDS[10]),
						responseReader.readString(RESPONSE_FIELDS[11])
						)
			}
		}
	}
	//endregion
	//region-statementdoc

	class StatementDoc(
			val typename: String,
			val balance: BigDecimal?,
			val balanceInLari: BigDecimal?,
			val credit: BigDecimal?,
			val debit: BigDecimal?,
			val docKey: BigDecimal?,
			val docNo: String?,
			val entriesAmount: BigDecimal?,
			val entriesCcy: String?,
			val entryType: String?,
			val id: BigDecimal?,
			val iconLink: String?,
			val inLari: BigDecimal?,
			val inpSysdate: Date?,
			val postDate: Date?,
			val prodGroup: String?,
			val rate: BigDecimal?,
			val repId: String?,
			val tranStatus: String?,
			val itemType: TurnBalanceType?,
			val isSwiftAvailable:Boolean?,
			val benefAcct:String?,
			val benefName:String?,
			val entryComment:String?,
			val permissions:Permissions?
	) {
		/**
		 * Writes 25 fields in RESPONSE_FIELDS order. Index 19 writes the enum's raw string, and
		 * index 24 writes the nested Permissions object.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], typename)
				// Amount-like fields go through the DECIMAL adapter: balance, balanceInLari,
				// credit, debit and docKey here, and later entriesAmount, id, inLari and rate.
				writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, balance)
				writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balanceInLari)
				writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, credit)
				writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, debit)
				writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, docKey)
				writer.writeString(RESPONSE_FIELDS[6], docNo)
				writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, entriesAmount)
				writer.writeString(RESPONSE_FIELDS[8], entriesCcy)
				writer.writeString(RESPONSE_FIELDS[9], entryType)
				writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, id)
				writer.writeString(RESPONSE_FIELDS[11], iconLink)
				writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, inLari)
				// inpSysdate and postDate use the DATETIMEOFFSET adapter.
				writer.writeCustom(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField, inpSysdate)
				writer.writeCustom(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField, postDate)
				writer.writeString(RESPONSE_FIELDS[15], prodGroup)
				writer.writeCustom(RESPONSE_FIELDS[16] as ResponseField.CustomTypeField, rate)
				writer.writeString(RESPONSE_FIELDS[17], repId)
				writer.writeString(RESPONSE_FIELDS[18], tranStatus)
				// The enum is written as its rawValue string, and a null itemType writes null.
				writer.writeString(RESPONSE_FIELDS[19], itemType?.rawValue)
				writer.writeBoolean(RESPONSE_FIELDS[20],isSwiftAvailable)
				writer.writeString(RESPONSE_FIELDS[21],benefAcct)
				writer.writeString(RESPONSE_FIELDS[22],benefName)
				writer.writeString(RESPONSE_FIELDS[23],entryComment)
				// A null permissions writes a null object.
				writer.writeObject(RESPONSE_FIELDS[24], permissions?.marshaller())
			}
		}

		/**
		 * Compares every field in declaration order and stops at the first difference.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is StatementDoc) {
				return false
			}
			if (typename != other.typename) {
				return false
			}
			// BigDecimal equals also compares scale, so 1.0 and 1.00 make two documents unequal
			// even though the amounts are numerically the same.
			if (balance != other.balance) {
				return false
			}
			if (balanceInLari != other.balanceInLari) {
				return false
			}
			if (credit != other.credit) {
				return false
			}
			if (debit != other.debit) {
				return false
			}
			if (docKey != other.docKey) {
				return false
			}
			if (docNo != other.docNo) {
				return false
			}
			if (entriesAmount != other.entriesAmount) {
				return false
			}
			if (entriesCcy != other.entriesCcy) {
				return false
			}
			if (entryType != other.entryType) {
				return false
			}
			if (id != other.id) {
				return false
			}
			if (iconLink != other.iconLink) {
				return false
			}
			if (inLari != other.inLari) {
				return false
			}
			if (inpSysdate != other.inpSysdate) {
				return false
			}
			if (postDate != other.postDate) {
				return false
			}
			if (prodGroup != other.prodGroup) {
				return false
			}
			if (rate != other.rate) {
				return false
			}
			if (repId != other.repId) {
				return false
			}
			if (tranStatus != other.tranStatus) {
				return false
			}
			if (itemType != other.itemType) {
				return false
			}
			if (isSwiftAvailable != other.isSwiftAvailable) {
				return false
			}
			if (benefAcct != other.benefAcct) {
				return false
			}
			if (benefName != other.benefName) {
				return false
			}
			if (entryComment != other.entryComment) {
				return false
			}
			if (permissions != other.permissions) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Uses the same 31-fold pattern over all 25 fields. BigDecimal hashes also depend on
			// scale, which keeps them consistent with equals.
			var result = typename.hashCode()
			result = 31 * result + (balance?.hashCode() ?: 0)
			result = 31 * result + (balanceInLari?.hashCode() ?: 0)
			result = 31 * result + (credit?.hashCode() ?: 0)
			result = 31 * result + (debit?.hashCode() ?: 0)
			result = 31 * result + (docKey?.hashCode() ?: 0)
			result = 31 * result + (docNo?.hashCode() ?: 0)
			result = 31 * result + (entriesAmount?.hashCode() ?: 0)
			result = 31 * result + (entriesCcy?.hashCode() ?: 0)
			result = 31 * result + (entryType?.hashCode() ?: 0)
			result = 31 * result + (id?.hashCode() ?: 0)
			result = 31 * result + (iconLink?.hashCode() ?: 0)
			result = 31 * result + (inLari?.hashCode() ?: 0)
			result = 31 * result + (inpSysdate?.hashCode() ?: 0)
			result = 31 * result + (postDate?.hashCode() ?: 0)
			result = 31 * result + (prodGroup?.hashCode() ?: 0)
			result = 31 * result + (rate?.hashCode() ?: 0)
			result = 31 * result + (repId?.hashCode() ?: 0)
			result = 31 * result + (tranStatus?.hashCode() ?: 0)
			result = 31 * result + (itemType?.hashCode() ?: 0)
			result = 31 * result + (isSwiftAvailable?.hashCode() ?: 0)
			result = 31 * result + (benefAcct?.hashCode() ?: 0)
			result = 31 * result + (benefName?.hashCode() ?: 0)
			result = 31 * result + (entryComment?.hashCode() ?: 0)
			result = 31 * result + (permissions?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "StatementDoc(__typename=$typename, balance=$balance, balanceInLari=$balanceInLari, credit=$credit, debit=$debit, docKey=$docKey, docNo=$docNo, entriesAmount=$entriesAmount, entriesCcy=$entriesCcy, entryType=$entryType, id=$id, iconLink=$iconLink, inLari=$inLari, inpSysdate=$inpSysdate, postDate=$postDate, prodGroup=$prodGroup, rate=$rate, repId=$repId, tranStatus=$tranStatus, itemType=$itemType, isSwiftAvailable=$isSwiftAvailable, benefAcct=$benefAcct, benefName=$benefName, entryComment=$entryComment, permissions=$permissions)"
		}

		companion object StatementDocMapper {
			/**
			 * docKey and id are declared as DECIMAL custom types, so they arrive as BigDecimal
			 * rather than Long. itemType is declared with forEnum but read as a string.
			 */
			private val RESPONSE_FIELDS =  arrayOf(ResponseField.forString("__typename",
				"__typename", null, false, null), ResponseField.forCustomType("balance", "balance", null, true, GraphType.DECIMAL, null)
			, ResponseField.forCustomType("balanceInLari",
				"balanceInLari", null, true, GraphType.DECIMAL, null)
			, ResponseField.forCustomType("credit",
				"credit", null,
				true, GraphType.DECIMAL,
	null)
			,
  ResponseField.forCustomType("debit", "debit", null, true, GraphType.DECIMAL, null)
			,  ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.DECIMAL, null)
			,  ResponseField.forString("docNo", "docNo", null, true, null)
			   , ResponseField.forCustomType("entriesAmount", "entriesAmount", null, true, GraphType.DECIMAL, null)
			,  ResponseField.forString("entriesCcy", "entriesCcy", null, true, null)
			, ResponseField.forString("entryType", "entryType", null, true, null)
			,  ResponseField.forCustomType("id", "id", null, true, GraphType.DECIMAL, null)
			,  ResponseField.forString("iconLink", "iconLink", null, true, null)
			,  ResponseField.forCustomType("inLari", "inLari", null, true, GraphType.DECIMAL, null)
			,  ResponseField.forCustomType("inpSysdate", "inpSysdate", null, true, GraphType.DATETIMEOFFSET, null)
			,  ResponseField.forCustomType("postDate", "postDate", null, true, GraphType.DATETIMEOFFSET, null)
			,  ResponseField.forString("prodGroup", "prodGroup", null, true, null)
			, ResponseField.forCustomType("rate", "rate", null, true, GraphType.DECIMAL, null)
			,  ResponseField.forString("repId", "repId", null, true, null)
			,  ResponseField.forString("tranStatus", "tranStatus", null, true, null)
			, ResponseField.forEnum("itemType", "itemType", null,
				true, null)
			,ResponseField.forBoolean("isSwiftAvailable", "isSwiftAvailable", null, true, null)
					,ResponseField.forString("benefAcct", "benefAcct", null, true, null)
					,ResponseField.forString("benefName", "benefName", null, true, null)
					,ResponseField.forString("entryComment", "entryComment", null, true, null)
					,ResponseField.forObject("permissions", "permissions", null, true, null)

			)

			/**
			 * Indices 1 to 5, 7, 10, 12 and 16 read BigDecimal through the DECIMAL adapter;
			 * indices 13 and 14 read Dates.
			 */
			fun read(responseReader: ResponseReader): StatementDoc {
				return StatementDoc(
						responseReader.readString(RESPONSE_FIELDS[0])!!,
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readString(RESPONSE_FIELDS[6]),
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readString(RESPONSE_FIELDS[8]),
						responseReader.readString(RESPONSE_FIELDS[9]),
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readString(RESPONSE_FIELDS[11]),
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readCustomType<Date>(RESPONSE_FIELDS[13] as ResponseField.CustomTypeField),
						responseReader.readCustomType<Date>(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField),
						responseReader.readString(RESPONSE_FIELDS[15]),
						responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[16] as ResponseField.CustomTypeField) as BigDecimal?,
						responseReader.readString(RESPONSE_FIELDS[17]),
						responseReader.readString(RESPONSE_FIELDS[18]),
						responseReader.readString(RESPONSE_FIELDS[19])?.let {
						// The enum string goes through TurnBalanceType.fromRawValue only when it
						// is present; a null stays null and the mapper is not called.
						TurnBalanceType.fromRawValue(
								it
						)
						},
						responseReader.readBoolean(RESPONSE_FIELDS[20]),
						responseReader.readString(RESPONSE_FIELDS[21]),
						responseReader.readString(RESPONSE_FIELDS[22]),
						responseReader.readString(RESPONSE_FIELDS[23]),
						responseReader.readObject(RESPONSE_FIELDS[24]) { reader ->
							Permissions.read(reader)
						}
				)
			}
		}
	}
	//endregion

	//region-permission

	class Permissions(
			val typename: String,
			val canCancel: Boolean?,
			val canCopy: Boolean?,
			val canEdit: Boolean?,
			val canPrint: Boolean?,
			val canPrintSwift: Boolean?,
			val canReturn: Boolean?,
			val canTrackSwift:Boolean?,
			val canView:Boolean?
	) {
		/**
		 * Writes the nine fields in RESPONSE_FIELDS order.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], typename)
				// Each permission is a nullable Boolean, so null, false and true stay distinct
				// when written.
				writer.writeBoolean(RESPONSE_FIELDS[1], canCancel)
				writer.writeBoolean(RESPONSE_FIELDS[2], canCopy)
				writer.writeBoolean(RESPONSE_FIELDS[3], canEdit)
				writer.writeBoolean(RESPONSE_FIELDS[4], canPrint)
				writer.writeBoolean(RESPONSE_FIELDS[5], canPrintSwift)
				writer.writeBoolean(RESPONSE_FIELDS[6], canReturn)
				writer.writeBoolean(RESPONSE_FIELDS[7], canTrackSwift)
				writer.writeBoolean(RESPONSE_FIELDS[8], canView)
			}
		}

		/**
		 * Compares typename and all eight flags.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Permissions) {
				return false
			}
			if (typename != other.typename) {
				return false
			}
			if (canCancel != other.canCancel) {
				return false
			}
			if (canCopy != other.canCopy) {
				return false
			}
			if (canEdit != other.canEdit) {
				return false
			}
			if (canPrint != other.canPrint) {
				return false
			}
			if (canPrintSwift != other.canPrintSwift) {
				return false
			}
			if (canReturn != other.canReturn) {
				return false
			}
			if (canTrackSwift != other.canTrackSwift) {
				return false
			}
			if(canView != other.canView) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			// Boolean hashes are folded in: true hashes to 1231 and false to 1237, while null
			// contributes 0.
			var result = typename.hashCode()
			result = 31 * result + (canCancel?.hashCode() ?: 0)
			result = 31 * result + (canCopy?.hashCode() ?: 0)
			result = 31 * result + (canEdit?.hashCode() ?: 0)
			result = 31 * result + (canPrint?.hashCode() ?: 0)
			result = 31 * result + (canPrintSwift?.hashCode() ?: 0)
			result = 31 * result + (canReturn?.hashCode() ?: 0)
			result = 31 * result + (canTrackSwift?.hashCode() ?: 0)
			result = 31 * result + (canView?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "Permissions(__typename=$typename, canCancel=$canCancel, canCopy=$canCopy, canEdit=$canEdit, canPrint=$canPrint, canPrintSwift=$canPrintSwift, canReturn=$canReturn, canTrackSwift=$canTrackSwift, canView=$canView)"
		}

		companion object PermissionsMapper {
			/**
			 * Index 0 is the required __typename, and indices 1 to 8 are the optional flags.
			 */
			private val RESPONSE_FIELDS =  arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forBoolean("canCancel", "canCancel", null, true, null)
					, ResponseField.forBoolean("canCopy",
					"canCopy", null, true,
					null)
					,
					ResponseField.forBoolean("canEdit", "canEdit", null, true, null)
					,  ResponseField.forBoolean("canPrint", "canPrint", null, true, null)
					,  ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null)
					,  ResponseField.forBoolean("canReturn", "canReturn", null,
	true, null)
					, ResponseField.forBoolean("canTrackSwift", "canTrackSwift", null,
	true, null)
					,  ResponseField.forBoolean("canView", "canView", null,
	true, null)

			)

			/**
			 * A null flag stays null rather than becoming false, so callers must decide how to
			 * treat it.
			 */
			fun read(responseReader: ResponseReader): Permissions {
				return Permissions(
						responseReader.readString(RESPONSE_FIELDS[0])!!,
						responseReader.readBoolean(RESPONSE_FIELDS[1]),
						responseReader.readBoolean(RESPONSE_FIELDS[2]),
						responseReader.readBoolean(RESPONSE_FIELDS[3]),
						responseReader.readBoolean(RESPONSE_FIELDS[4]),
						responseReader.readBoolean(RESPONSE_FIELDS[5]),
						responseReader.readBoolean(RESPONSE_FIELDS[6]),
						responseReader.readBoolean(RESPONSE_FIELDS[7]),
						responseReader.readBoolean(RESPONSE_FIELDS[8])
				)
			}
		}
	}
	//endregion

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// Lets the caller choose both flags. For example, autoPersistQueries true with
		// withQueryDocument false gives a body that relies on operationId instead of the full
		// document text.
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Fixed identifier string for this operation, sent in place of the document when persisted
	 * queries are used.
	 */
	override fun operationId(): String {
		return "4dfc973cfccd82d6e2b716851c3a4663485d93a1f42ecd0f0dc484d722c61c49"
	}

	/**
	 * Returns the data unchanged; this operation adds no wrapping.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * Compares all sixteen Input parameters through Input.equals, in constructor order.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
		 return true
		}
		if (other !is StatementForWebQuery) {
			return false
		}
		if (requestIdentifier != other.requestIdentifier) {
		 return false
		}
		if (accountKey != other.accountKey) {
		 return false
		}
		if (dateFrom != other.dateFrom) {
			return false
		}
		if (dateTo != other.dateTo) {
			return false
		}
		if (take != other.take) {
		 return false
		}
		if (lastRowBatchKey != other.lastRowBatchKey) {
			return false
		}
		if (lastRowDate != other.lastRowDate) {
			return false
		}
		if (lastRowPostDate != other.lastRowPostDate) {
		 return false
		}
		if (lastRowId != other.lastRowId) {
		 return false
		}
		if (lastBalanceId != other.lastBalanceId) {
			return false
		}
		if (lastGroupId != other.lastGroupId) {
			return false
		}
		if (isTreasury != other.isTreasury) {
		 return false
		}
		if (revaluation != other.revaluation) {
		 return false
		}
		if (amountAscending != other.amountAscending) {
			return false
		}
		if (isDebitCredit != other.isDebitCredit) {
			return false
		}
		if (prodGroups != other.prodGroups) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Folds the sixteen Input hashes with the 31 multiplier in constructor order, covering the
		// same parameters that equals compares.
		return ((((((((((((((requestIdentifier.hashCode() * 31 + accountKey.hashCode()) * 31
				+ dateFrom.hashCode()) * 31 + dateTo.hashCode()) * 31 + take.hashCode())
				* 31 + lastRowBatchKey.hashCode()) * 31 + lastRowDate.hashCode()) * 31 + lastRowPostDate.hashCode())
				* 31 + lastRowId.hashCode()) * 31 + lastBalanceId.hashCode()) * 31 + lastGroupId.hashCode())
				* 31 + isTreasury.hashCode()) * 31 + revaluation.hashCode()) * 31 + amountAscending.hashCode())
				* 31 + isDebitCredit.hashCode()) * 31 + prodGroups.hashCode()
	}

	/**
	 * Lists every Input, including absent ones.
	 */
	override fun toString(): String {
		return "GetStatementForWebQuery(requestIdentifier=$requestIdentifier, accountKey=$accountKey, dateFrom=$dateFrom, dateTo=$dateTo, take=$take, lastRowBatchKey=$lastRowBatchKey, lastRowDate=$lastRowDate, lastRowPostDate=$lastRowPostDate, lastRowId=$lastRowId, lastBalanceId=$lastBalanceId, lastGroupId=$lastGroupId, isTreasury=$isTreasury, revaluation=$revaluation, amountAscending=$amountAscending, isDebitCredit=$isDebitCredit, prodGroups=$prodGroups)"
	}

	/**
	 * Shared by every instance: the minified document and the operation name are built once, when
	 * the companion initializes.
	 */
	companion object QueryCompanion {
		/**
		 * The document gives defaults of false for isTreasury, revaluation, amountAscending and
		 * isDebitCredit, and an empty list for prodGroups; the other variables have none. The
		 * selection set must list the same fields, with the same nesting, as the RESPONSE_FIELDS
		 * arrays, because reading follows those arrays. QueryDocumentMinifier compacts the
		 * whitespace of the text before it is stored.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetStatementForWeb(\$requestIdentifier: String, \$accountKey:LongGraphType, \$dateFrom:DateTimeOffset, \$dateTo:DateTimeOffset, \$take : Int, \$lastRowBatchKey : LongGraphType, \$lastRowDate : DateTimeOffset, \$lastRowPostDate : DateTimeOffset, \$lastRowId : LongGraphType, \$lastBalanceId: LongGraphType, \$lastGroupId: String, \$isTreasury : Boolean = false, \$revaluation : Boolean = false, \$amountAscending : Boolean = false, \$isDebitCredit :Boolean = false, \$prodGroups : [DocumentProdGroupItemInputType] = []) {\n" +
				"  statementView {\n" +
				"    __typename\n" +
				"    getStatementForWeb(filter: {requestIdentifier: \$requestIdentifier, accountKey: \$accountKey, dateFrom: \$dateFrom, dateTo: \$dateTo, take: \$take, lastRowBatchKey: \$lastRowBatchKey, lastRowDate: \$lastRowDate, lastRowPostDate: \$lastRowPostDate, lastRowId: \$lastRowId, lastBalanceId: \$lastBalanceId, lastGroupId: \$lastGroupId, isTreasury: \$isTreasury, revaluation: \$revaluation, amountAscending: \$amountAscending, isDebitCredit: \$isDebitCredit, prodGroups: \$prodGroups}) {\n" +
				"      __typename\n" +
				"      statementDocs {\n" +
				"        __typename\n" +
				"        balance\n" +
				"        balanceInLari\n" +
				"        credit\n" +
				"        debit\n" +
				"        docKey\n" +
				"        docNo\n" +
				"        entriesAmount\n" +
				"        entriesCcy\n" +
				"        entryType\n" +
				"        id\n" +
				"        iconLink\n" +
				"        inLari\n" +
				"        inpSysdate\n" +
				"        postDate\n" +
				"        prodGroup\n" +
				"        rate\n" +
				"        repId\n" +
				"        tranStatus\n" +
				"        itemType\n" +
				"        isSwiftAvailable\n" +
				"        benefAcct\n" +
				"        benefName\n" +
				"        entryComment\n" +
				"        permissions {\n" +
				"          __typename\n" +
				"          canCancel\n" +
				"          canCopy\n" +
				"          canEdit\n" +
				"          canPrint\n" +
				"          canPrintSwift\n" +
				"          canReturn\n" +
				"          canTrackSwift\n" +
				"          canView\n" +
				"        }\n" +
				"      }\n" +
				"      next {\n" +
				"        __typename\n" +
				"        accountKey\n" +
				"        dateFrom\n" +
				"        dateTo\n" +
				"        lastGroupId\n" +
				"        lastRowId\n" +
				"        lastBalanceId\n" +
				"        lastRowBatchKey\n" +
				"        lastRowDate\n" +
				"        lastRowPostDate\n" +
				"        take\n" +
				"        filter\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}")

		/**
		 * A single shared instance that name() returns.
		 */
		private val operationName: OperationName = object : OperationName {
			override fun name(): String {
				// Matches the operation name declared in QUERY_DOCUMENT.
				return "GetStatementForWeb"
			}
		}
	}
}
