/*
 * Defines one GraphQL query that fetches a page of a loan's payment history, selected by a loan
 * key and optional skip and take values, and turns the JSON response into nested objects that are
 * not changed after they are built. Parsing runs from parse through SimpleOperationResponseParser
 * into responseFieldMapper. The mapper calls Data, then Result2, Details, Item, AmountField and
 * Fragments in turn, and each reads its own FIELDS array from a ResponseReader. Each nested type's
 * marshaller walks the same fields in the same order to write the object back out. The aliases in
 * QUERY_DOCUMENT must stay in step with the response names in every FIELDS array.
 */
package app.loan2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.fragment3.KeyDecimalPairFragment
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * Describes the request and does not change after construction; the three constructor values are
 * its only state and feed the variables object, equality and toString. Data serves as both the raw
 * and the wrapped result type, which is why wrapData returns its argument unchanged.
 */
class LoanPaymentHistoryQuery(
	val loanKey: Long,
	val skip: Input<Int>,
	val take: Input<Int>) : Query<LoanPaymentHistoryQuery.Data, LoanPaymentHistoryQuery.Data, Operation.Variables> {
	/**
	 * The other parse overloads all end here; the shared parser reads the JSON and builds Data
	 * through responseFieldMapper, converting custom scalars with the given adapters.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanPaymentHistoryQuery.Data> =
	    com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
	 * overload above.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanPaymentHistoryQuery.Data> =
	    parse(okio.Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT, so custom scalars
	 * are converted only by what that default set provides.
	 */
	@Throws(java.io.IOException::class)
	override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<LoanPaymentHistoryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	@Throws(java.io.IOException::class)
	override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<LoanPaymentHistoryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	/**
	 * Sends the full query text without the persisted-query flag, using the default adapters; it
	 * has the same effect as the three-argument overload called with false and true.
	 */
	override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


	/**
	 * Uses the same flags as the no-argument version, but lets the caller supply the adapters used
	 * to write loanKey.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = scalarTypeAdapters)

	override fun name(): OperationName = OPERATION_NAME

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * The response parser calls this mapper; each call builds one Data tree from a reader
	 * positioned at the response's data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
		Data.invoke(responseReader) }

	@Transient
	private val variables: Operation.Variables = object  : Operation.Variables() {
        // Builds a new map on every call; loanKey is always present, while skip and take appear
        // only when their Input is defined. For example, loanKey 42, skip Input.fromNullable(10)
        // and take Input.absent() give {loanKey=42, skip=10}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["loanKey"] = loanKey
            // An undefined Input is left out entirely, which differs from a defined Input holding
            // null: that one puts the key in with a null value.
            if (skip.defined) {
                result["skip"] = skip.value
            }
            if (take.defined) {
                result["take"] = take.value
            }
            return result
        }

        // Writes the same three variables as valueMap. loanKey goes through writeCustom with
        // GraphType.LONGGRAPHTYPE, so a scalar adapter decides its JSON form, while skip and take
        // are written as plain ints.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, this@LoanPaymentHistoryQuery.loanKey)
                // These defined checks mirror valueMap, so both views of the variables agree on
                // which keys are sent.
                if (this@LoanPaymentHistoryQuery.skip.defined) {
                    writer.writeInt("skip", this@LoanPaymentHistoryQuery.skip.value)
                }
                if (this@LoanPaymentHistoryQuery.take.defined) {
                    writer.writeInt("take", this@LoanPaymentHistoryQuery.take.value)
                }
            }
        }
    }

	override fun variables(): Operation.Variables = variables

	/**
	 * This is the general form of the two shorter overloads, which pass false and true straight to
	 * the same composer.
	 */
	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters)

	override fun wrapData(data: Data?): Data? = data

	/**
	 * Compares the three constructor values; two queries with the same loan key and equal skip and
	 * take Inputs count as equal, for example as map keys.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LoanPaymentHistoryQuery) return false

		if (loanKey != other.loanKey) return false
		if (skip != other.skip) return false
		if (take != other.take) return false

		return true
	}

	/**
	 * Combines the three hashes with the multiply-by-31 scheme, in the same field order as equals,
	 * so hashCode stays consistent with equals.
	 */
	override fun hashCode(): Int {
		var result = loanKey.hashCode()
		result = 31 * result + skip.hashCode()
		result = 31 * result + take.hashCode()
		return result
	}

	override fun operationId(): String = OPERATION_ID

	override fun toString(): String =
		"GetLoanPaymentHistoryQuery(loanKey=$loanKey, skip=$skip, take=$take)"

	/**
	 * One entry in an item's amountFields list; apart from __typename, all of its content lives in
	 * the KeyDecimalPairFragment held by Fragments.
	 */
	class AmountField(
		val typename: String,
		val fragments: Fragments
	) {
		/**
		 * Writes __typename first and then lets the fragment write its own fields into the same
		 * object, in the order invoke reads them.
		 */
		fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AmountField) return false

			if (typename != other.typename) return false
			if (fragments != other.fragments) return false

			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + fragments.hashCode()
			return result
		}

		override fun toString(): String =
			"AmountField(__typename=$typename, fragments=$fragments)"

		companion object  {
			private val FIELDS = arrayOf(
				ResponseField.Companion.forString("__typename", "__typename", null, false,
					null),
				ResponseField.Companion.forString("__typename", "__typename", null, false,
					null)
			)

			/**
			 * The !! throws a NullPointerException during parsing if __typename is missing, since
			 * that field is declared non-optional. Fragments then reads from the same reader, so
			 * the fragment's fields come from the same JSON object as the typename.
			 */
			operator fun invoke(reader: ResponseReader): AmountField {
                val typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments(reader)
                return AmountField(typename, fragments)
            }
		}

		  /**
		   * Wraps the fragment so its fields stay grouped apart from the selection's own fields;
		   * equality and hashing depend only on the fragment.
		   */
		  class Fragments(
            val keyDecimalPairFragment: KeyDecimalPairFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(keyDecimalPairFragment.marshaller)
                }
            }

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Fragments) return false

				if (keyDecimalPairFragment != other.keyDecimalPairFragment) return false

				return true
			}

			override fun hashCode(): Int =
				keyDecimalPairFragment.hashCode()

			override fun toString(): String =
				"Fragments(keyDecimalPairFragment=$keyDecimalPairFragment)"

            companion object FragmentsMapper {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment through KeyDecimalPairFragment.invoke; the !! makes parsing
                 * fail, rather than produce an empty Fragments, when readFragment returns null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val keyDecimalPairFragment = reader.readFragment<KeyDecimalPairFragment>(FIELDS[0]) { reader ->
                        KeyDecimalPairFragment.invoke(reader)
                    }!!
                    return Fragments(keyDecimalPairFragment)
                }
            }
		}
	}

	/**
	 * One repayment entry. Every field except __typename is nullable because those response fields
	 * are declared optional, and amountFields may itself hold null elements.
	 */
	class Item(
		val typename: String,
		val paymentDate: Date?,
		val amountPaid: BigDecimal?,
		val ccy: String?,
		val amountFields: List<AmountField?>?
	) {
        /**
         * Writes the fields in FIELDS order. The casts are needed because the array's element type
         * is ResponseField, while writeCustom needs the CustomTypeField entries at indexes 1 and
         * 2, which forCustomType created.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, paymentDate)
                writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, amountPaid)
                writer.writeString(FIELDS[3], ccy)
                // A null list is written as null; a null element inside the list is written
                // through writeObject with a null marshaller, which keeps the list's length and
                // positions.
                writer.writeList(FIELDS[4], amountFields) { listItem, listItemWriter ->
                    listItem?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Item) return false

			if (typename != other.typename) return false
			if (paymentDate != other.paymentDate) return false
			if (amountPaid != other.amountPaid) return false
			if (ccy != other.ccy) return false
			if (amountFields != other.amountFields) return false

			return true
		}

		/**
		 * Null fields add 0, so an Item whose four nullable fields are all null hashes to
		 * typename.hashCode() times 31 to the fourth power, with Int overflow.
		 */
		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + (paymentDate?.hashCode() ?: 0)
			result = 31 * result + (amountPaid?.hashCode() ?: 0)
			result = 31 * result + (ccy?.hashCode() ?: 0)
			result = 31 * result + (amountFields?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String =
			"Item(__typename=$typename, paymentDate=$paymentDate, amountPaid=$amountPaid, ccy=$ccy, amountFields=$amountFields)"

		companion object  {
			/**
			 * Both invoke and marshaller rely on this index order. The custom-type entries name
			 * GraphType.DATETIMEOFFSET and GraphType.DECIMAL, so the adapter set passed to parse
			 * decides how those values become Date and BigDecimal.
			 */
			private val FIELDS = arrayOf(
				ResponseField.Companion.forString("__typename", "__typename", null, false,
					null),
				ResponseField.Companion.forCustomType("paymentDate", "paymentDate", null, true,
					GraphType.DATETIMEOFFSET, null),
				ResponseField.Companion.forCustomType("amountPaid", "amountPaid", null, true,
					GraphType.DECIMAL, null),
				ResponseField.Companion.forString("ccy", "ccy", null, true, null),
				ResponseField.Companion.forList("amountFields", "amountFields", null, true, null)
			)

            operator fun invoke(responseReader: ResponseReader): Item {
                return responseReader.run {
                    val typename = readString(FIELDS[0])!!
                    val paymentDate = readCustomType<Date>(FIELDS[1] as ResponseField.CustomTypeField)
                    val amountPaid = readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)
                    val ccy = readString(FIELDS[3])
                    // readList calls the lambda once for each element, and readObject builds an
                    // AmountField from each non-null JSON object.
                    val amountFields = readList<AmountField>(FIELDS[4]) { reader ->
                        reader.readObject<AmountField> { reader ->
                            AmountField(reader)
                        }
                    }
                    Item(typename, paymentDate, amountPaid, ccy, amountFields)
                }
            }
		}
	}

	/**
	 * Holds one page of repayments under the alias items, plus totalAmount, which is read as an
	 * Int.
	 */
	class Details(
		val typename: String,
		val items: List<Item?>?,
		val totalAmount: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeList(FIELDS[1], items) { listItem, listItemWriter ->
                    listItem?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
                writer.writeInt(FIELDS[2], totalAmount)
            }
        }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Details) return false

			if (typename != other.typename) return false
			if (items != other.items) return false
			if (totalAmount != other.totalAmount) return false

			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + (items?.hashCode() ?: 0)
			result = 31 * result + (totalAmount?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String =
			"Details(__typename=$typename, items=$items, totalAmount=$totalAmount)"

		companion object  {
			/**
			 * Response names are the aliases from QUERY_DOCUMENT and field names are the schema
			 * names; for example, items is read from the JSON key items, the alias for
			 * loanRepayments. Renaming an alias in one place but not the other breaks parsing.
			 */
			private val FIELDS = arrayOf(
				ResponseField.Companion.forString("__typename", "__typename", null, false,
					null),
				ResponseField.Companion.forList("items", "loanRepayments", null, true, null),
				ResponseField.Companion.forInt("totalAmount", "totalAmount", null, true, null)
			)

			/**
			 * Reads in FIELDS order; a null items field stays null rather than becoming an empty
			 * list.
			 */
			operator fun invoke(responseReader: ResponseReader): Details {
                return responseReader.run {
                    val typename = readString(FIELDS[0])!!
                    val items = readList<Item>(FIELDS[1]) { reader ->
                        reader.readObject<Item> { reader ->
                            Item(reader)
                        }
                    }
                    val totalAmount = readInt(FIELDS[2])
                    Details(typename, items, totalAmount)
                }
            }
		}
	}

	/**
	 * Matches the loansView selection aliased as result, whose only payload is the details object.
	 */
	class Result2(
		val typename: String,
		val details: Details?
	) {
		fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], details?.marshaller())
            }
        }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Result2) return false

			if (typename != other.typename) return false
			if (details != other.details) return false

			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			result = 31 * result + (details?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String =
			"Result(__typename=$typename, details=$details)"

		companion object  {
			/**
			 * The argument map holds no values. Each entry marks one argument of loanPayments as a
			 * variable reference by name, resolved from the operation's variables, so these names
			 * must match the keys valueMap produces.
			 */
			private val FIELDS = arrayOf(
				ResponseField.Companion.forString("__typename", "__typename", null, false,
					null),
				ResponseField.Companion.forObject("details", "loanPayments", mapOf<String,
						Any>(
						"loanKey" to mapOf<String, Any>(
								"kind" to "Variable",
								"variableName" to "loanKey"
						),
						"skip" to mapOf<String, Any>(
								"kind" to "Variable",
								"variableName" to "skip"
						),
						"take" to mapOf<String, Any>(
								"kind" to "Variable",
								"variableName" to "take"
						)
				), true, null)
			)

            /**
             * A null or missing details object gives a Result2 with null details instead of
             * failing; only __typename is required.
             */
            operator fun invoke(reader: ResponseReader): Result2 {
                return reader.run {
                    val typename = readString(FIELDS[0])!!
                    val details = readObject<Details>(FIELDS[1]) { reader ->
                        Details(reader)
                    }
                    Result2(typename, details)
                }
            }
		}
	}

	/**
	 * Root of the parsed tree returned inside Response; result is null when the response holds no
	 * loansView object.
	 */
	class Data(
		val result: Result2?
	) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], result?.marshaller())
            }
        }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (result != other.result) return false

			return true
		}

		override fun hashCode(): Int =
			result?.hashCode() ?: 0

		override fun toString(): String =
			"Data(result=$result)"

		companion object  {
			private val FIELDS = arrayOf(
				ResponseField.Companion.forObject("result", "loansView", null, true, null)
			)

			/**
			 * responseFieldMapper calls this on each parse; it hands the whole nested read to
			 * Result2 and wraps what comes back.
			 */
			operator fun invoke(responseReader: ResponseReader): Data {
                return responseReader.run {
                    Data(readObject<Result2>(FIELDS[0]) { responseReader ->
                        Result2(responseReader)
                    })
                }
            }
		}
	}

	companion object {
		/**
		 * Fixed identifier returned by operationId; it is a constant and is not derived from the
		 * query text at run time.
		 */
		const val OPERATION_ID: String = "ea11c35791d8e687ba76509e22de7923a9a1714ffcc10c6c548cafc02f43afb8"

		/**
		 * trimMargin strips the leading bars, ${'$'} puts a literal dollar sign inside the raw
		 * string, and minify compacts the text once, when the companion loads. The aliases result,
		 * details and items defined here are the response names used by the FIELDS arrays.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
		|query GetLoanPaymentHistory(${'$'}loanKey: LongGraphType!, ${'$'}skip: Int, ${'$'}take: Int) {
		|  result: loansView {
		|    __typename
		|    details: loanPayments(loanKey: ${'$'}loanKey, skip: ${'$'}skip, take: ${'$'}take) {
		|      __typename
		|      items: loanRepayments {
		|        __typename
		|        paymentDate
		|        amountPaid
		|        ccy
		|        amountFields {
		|          __typename
		|          ...KeyDecimalPairFragment
		|        }
		|      }
		|      totalAmount
		|    }
		|  }
		|}
		|fragment KeyDecimalPairFragment on KeyDecimalPairType {
		|  __typename
		|  key
		|  value
		|}
		""".trimMargin())

		/**
		 * The name returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
		 */
		private val OPERATION_NAME: OperationName = object  : OperationName {
			override fun name(): String = "GetLoanPaymentHistory"
		}
	}
}
