/*
 * Models one GraphQL fragment result and converts it between Apollo's
 * ResponseReader/ResponseWriter and plain Kotlin objects. Each class keeps a private
 * RESPONSE_FIELDS array in its companion. Its map function reads fields by index into that array,
 * and its marshaller writes them back by the same indexes, so the array and both functions must
 * stay in step. Parsing descends from the top-level map into OperationResult, Fragments,
 * EvvaviaDetail and Detail, each calling the next mapper for nested objects or list items. Every
 * class compares and hashes by value across all its properties.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.GraphType
import app.banking.input.ValueType
import java.util.Date
import com.apollographql.apollo.api.ResponseField

/**
 * Immutable holder for one decoded fragment. Every property except __typename is nullable,
 * matching the optional flag on the corresponding RESPONSE_FIELDS entry.
 */
class ApplicationEvvaViaFragment(
    val __typename: String,
    val operationResult: OperationResult?,
    val title: String?,
    val subtitle: String?,
    val date: Date?,
    val evvaviaDetail: List<EvvaviaDetail?>?,
    val evvaviaText: String?,
    val agreeCheckBoxList: List<String>?
) {
    /**
     * Returns a fresh marshaller that captures this instance, and nothing is written until marshal
     * is called with a writer. Index n here must name the same property as index n in map, or
     * values land under the wrong field.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(responseWriter: ResponseWriter) {
                responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
                // A null operationResult passes a null marshaller for this field instead of
                // failing on the safe call.
                responseWriter.writeObject(RESPONSE_FIELDS[1], operationResult?.marshaller())
                responseWriter.writeString(RESPONSE_FIELDS[2], title)
                responseWriter.writeString(RESPONSE_FIELDS[3], subtitle)
                // The cast mirrors the one in map and fails if the entry at index 4 is ever built
                // with something other than forCustomType.
                responseWriter.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
                // Null elements are kept, because each one produces writeObject(null). A list of
                // three with the middle entry missing still yields three item writes.
                responseWriter.writeList(
                    RESPONSE_FIELDS[5],
                    evvaviaDetail
                ) { list, listItemWriter ->
                    list?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                responseWriter.writeString(RESPONSE_FIELDS[6], evvaviaText)
                // Since map drops null entries, a response list ["a", null, "b"] is written back
                // as just "a" and "b".
                responseWriter.writeList(
                    RESPONSE_FIELDS[7],
                    agreeCheckBoxList
                ) { list, listItemWriter ->
                    list?.forEach { value -> listItemWriter.writeString(value) }
                }
            }
        }
    }

    /**
     * The identity check short-circuits self-comparison. After it, every property must match, and
     * lists are compared element by element through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationEvvaViaFragment) return false
        if (__typename != other.__typename) return false
        if (operationResult != other.operationResult) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (date != other.date) return false
        if (evvaviaDetail != other.evvaviaDetail) return false
        if (evvaviaText != other.evvaviaText) return false
        if (agreeCheckBoxList != other.agreeCheckBoxList) return false
        return true
    }

    /**
     * Uses a 31-multiplier fold where each null property contributes 0, and Int overflow simply
     * wraps. It must cover the same properties as equals, so a new property belongs in both.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (operationResult?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (evvaviaDetail?.hashCode() ?: 0)
        result = 31 * result + (evvaviaText?.hashCode() ?: 0)
        result = 31 * result + (agreeCheckBoxList?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, and nested objects and lists print through their own toString.
     */
    override fun toString(): String {
        return "ApplicationEvvaViaFragment(__typename=$__typename, operationResult=$operationResult, title=$title, subtitle=$subtitle, date=$date, evvaviaDetail=$evvaviaDetail, evvaviaText=$evvaviaText, agreeCheckBoxList=$agreeCheckBoxList)"
    }

    /**
     * Because the companion is named as the mapper, callers reach map as
     * ApplicationEvvaViaFragment.map(reader).
     */
    companion object ApplicationEvvaViaFragmentMapper {
        /**
         * Holds the GraphQL text for the fragment. Its top-level selection lists the same fields,
         * in the same order, as RESPONSE_FIELDS below, and operationResult spreads
         * OperationQueryResult, which is read through OperationResult.Fragments.
         */
        private const val FRAGMENT_DEFINITION: String =
            "fragment ApplicationEvvaViaFragment on ApplicationEvvaViaType {\n" +
                    "  __typename\n" +
                    "  operationResult {\n" +
                    "    __typename\n" +
                    "    ...OperationQueryResult\n" +
                    "  }\n" +
                    "  title\n" +
                    "  subtitle\n" +
                    "  date\n" +
                    "  evvaviaDetail {\n" +
                    "    __typename\n" +
                    "    title\n" +
                    "    details {\n" +
                    "      __typename\n" +
                    "      label\n" +
                    "      value\n" +
                    "      detailType\n" +
                    "      currency\n" +
                    "    }\n" +
                    "  }\n" +
                    "  evvaviaText\n" +
                    "  agreeCheckBoxList\n" +
                    "}"

        /**
         * The order fixes the indexes used by map and the marshaller: 0 typename, 1
         * operationResult, 2 title, 3 subtitle, 4 date, 5 evvaviaDetail, 6 evvaviaText, 7
         * agreeCheckBoxList. Only __typename is created with optional set to false.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forObject(
                "operationResult",
                "operationResult",
                null,
                true,
                null
            ),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forString("subtitle", "subtitle", null, true, null),
            ResponseField.forCustomType(
                "date",
                "date",
                null,
                true,
                GraphType.DATETIMEOFFSET,
                null
            ),
            ResponseField.forList(
                "evvaviaDetail",
                "evvaviaDetail",
                null,
                true,
                null
            ),
            ResponseField.forString(
                "evvaviaText",
                "evvaviaText",
                null,
                true,
                null
            ),
            ResponseField.forList(
                "agreeCheckBoxList",
                "agreeCheckBoxList",
                null,
                true,
                null
            )
        )

        /**
         * Reads each field in array order and builds the instance. Nested objects and list items
         * go to the nested mappers, each with the reader the library passes into the lambda.
         */
        fun map(reader: ResponseReader): ApplicationEvvaViaFragment {
            // The !! throws a NullPointerException when __typename comes back null, so an instance
            // is never built without it.
            val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
            // The lambda parameter shadows the outer reader, so OperationResult.map works on the
            // reader supplied for the nested object.
            val operationResult: OperationResult? =
                reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    OperationResult.map(reader)
                }
            val title: String? = reader.readString(RESPONSE_FIELDS[2])
            val subtitle: String? = reader.readString(RESPONSE_FIELDS[3])
            // The date entry is built as a custom-typed field tagged DATETIMEOFFSET, which is why
            // it is cast to CustomTypeField both here and in the marshaller. The decoded value is cast to
            // Date? and throws if the adapter yields another type.
            val date: Date? = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as Date?
            val evvaviaDetail: List<EvvaviaDetail?>? = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
                listItemReader.readObject { reader -> EvvaviaDetail.map(reader) }
            }
            // Plain optional string at index 6, read between the two list fields as the array
            // order requires.
            val evvaviaText: String? = reader.readString(RESPONSE_FIELDS[6])
            // Check-box labels are read as plain strings. The element type is non-null, unlike
            // evvaviaDetail.
            val agreeCheckBoxList: List<String>? = reader.readList(RESPONSE_FIELDS[7]) { listItemReader -> listItemReader.readString() }?.filterNotNull()
            // Named arguments keep the mapping explicit, so reordering constructor parameters
            // cannot silently swap same-typed values such as title and subtitle.
            return ApplicationEvvaViaFragment(
                __typename = typename,
                operationResult = operationResult,
                title = title,
                subtitle = subtitle,
                date = date,
                evvaviaDetail = evvaviaDetail,
                evvaviaText = evvaviaText,
                agreeCheckBoxList = agreeCheckBoxList
            )
        }
    }

    /**
     * Wraps the operationResult object: its own __typename plus the OperationQueryResult fragment
     * spread.
     */
    class OperationResult(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename, then lets the fragment marshaller write into the same writer rather
         * than into a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(responseWriter: ResponseWriter) {
                    responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(responseWriter)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OperationResult) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Fragments hashes to its single member's hash. With a __typename hash of 5 and an
         * operationQueryResult hash of 7, this returns 5 * 31 + 7 = 162.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "OperationResult(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Only index 0 of this array is read by map and written by the marshaller.
         */
        companion object OperationResultMapper {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Takes __typename from index 0, then hands the very same reader to Fragments.map
             * instead of one obtained through readObject.
             */
            fun map(reader: ResponseReader): OperationResult {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments: Fragments = Fragments.map(reader)

                return OperationResult(
                    __typename = typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Holds exactly one spread fragment, which is non-null because map enforces it with !!.
         */
        class Fragments(val operationQueryResult: OperationQueryResult) {
            /**
             * writeFragment passes the writer to the fragment's own marshaller, adding its fields
             * to the enclosing object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(responseWriter: ResponseWriter) {
                        responseWriter.writeFragment(operationQueryResult.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (operationQueryResult != other.operationQueryResult) return false
                return true
            }

            override fun hashCode(): Int {
                return operationQueryResult.hashCode()
            }

            override fun toString(): String {
                return "Fragments(operationQueryResult=$operationQueryResult)"
            }

            /**
             * Its single forFragment entry is the descriptor handed to readFragment.
             */
            companion object FragmentsMapper {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment receives the fragment descriptor, and the lambda builds the result
                 * with OperationQueryResult.invoke on the reader it is given.
                 */
                fun map(reader: ResponseReader): Fragments {
                    // The spread fragment is read from the same object as the enclosing result
                    val operationQueryResult =
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader -> OperationQueryResult.invoke(reader) }

                    // Throws if readFragment returned null, making a missing fragment a parse
                    // failure rather than a null member.
                    return Fragments(
                        operationQueryResult = operationQueryResult!!
                    )
                }
            }
        }
    }

    /**
     * One labelled entry inside an EvvaviaDetail. detailType is held as the ValueType enum, while
     * its wire form is a raw string.
     */
    class Detail(
        val __typename: String,
        val label: String?,
        val value: String?,
        val detailType: ValueType?,
        val currency: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(responseWriter: ResponseWriter) {
                    responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
                    responseWriter.writeString(RESPONSE_FIELDS[1], label)
                    responseWriter.writeString(RESPONSE_FIELDS[2], value)
                    // The enum goes out as its rawValue string, which is the same form map reads
                    // back at index 3.
                    responseWriter.writeString(RESPONSE_FIELDS[3], detailType?.rawValue)
                    responseWriter.writeString(RESPONSE_FIELDS[4], currency)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Detail) return false
            if (__typename != other.__typename) return false
            if (label != other.label) return false
            if (value != other.value) return false
            if (detailType != other.detailType) return false
            if (currency != other.currency) return false
            return true
        }

        /**
         * Uses the same fold as the outer class over five properties. With __typename hashing to 2
         * and the rest null, the result is 2 * 31^4 = 1847042.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (detailType?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            return result
        }

        /**
         * Shows detailType as the enum, not as its raw string.
         */
        override fun toString(): String {
            return "Detail(__typename=$__typename, label=$label, value=$value, detailType=$detailType, currency=$currency)"
        }

        companion object DetailMapper {
            /**
             * The index order 0 __typename, 1 label, 2 value, 3 detailType, 4 currency is shared
             * by map and the marshaller. detailType is declared as an enum field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forEnum(
                    "detailType",
                    "detailType",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            fun map(reader: ResponseReader): Detail {
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val label: String? = reader.readString(RESPONSE_FIELDS[1])
                val value: String? = reader.readString(RESPONSE_FIELDS[2])
                // Read as text even though the field is declared an enum, and converted when the
                // Detail is built.
                val detailType: String? = reader.readString(RESPONSE_FIELDS[3])
                val currency: String? = reader.readString(RESPONSE_FIELDS[4])

                // fromRawValue runs only for a non-null raw string, so an absent detailType stays
                // null instead of reaching the converter.
                return Detail(
                    __typename = typename,
                    label = label,
                    value = value,
                    detailType = detailType?.let { ValueType.fromRawValue(detailType) },
                    currency = currency
                )
            }
        }
    }

    /**
     * A titled group of Detail entries, where both the list and its elements may be null.
     */
    class EvvaviaDetail(
        val __typename: String,
        val title: String?,
        val details: List<Detail?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(responseWriter: ResponseWriter) {
                    responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
                    responseWriter.writeString(RESPONSE_FIELDS[1], title)
                    // As with the outer evvaviaDetail list, null Detail elements are written as
                    // null objects, which keeps the list length and positions.
                    responseWriter.writeList(RESPONSE_FIELDS[2], details) { list, listItemWriter ->
                        list?.forEach { value ->
                            listItemWriter.writeObject(value?.marshaller())
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EvvaviaDetail) return false
            if (__typename != other.__typename) return false
            if (title != other.title) return false
            if (details != other.details) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (details?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists details through each Detail's toString, so null elements print as null.
         */
        override fun toString(): String {
            return "EvvaviaDetail(__typename=$__typename, title=$title, details=$details)"
        }

        companion object EvvaviaDetailMapper {
            /**
             * Indexes 0 __typename, 1 title and 2 details are used identically by map and the
             * marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forList(
                    "details",
                    "details",
                    null,
                    true,
                    null
                )
            )

            /**
             * Mirrors the top-level map one level down: scalar fields first, then each list item
             * decoded through Detail.map.
             */
            fun map(reader: ResponseReader): EvvaviaDetail {
                // As in the outer map, a null __typename throws here.
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val title: String? = reader.readString(RESPONSE_FIELDS[1])
                // readObject per item keeps null elements as null, so the resulting list has the
                // same length as the response list.
                val details: List<Detail?>? = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { reader -> Detail.map(reader) }
                }

                return EvvaviaDetail(
                    __typename = typename,
                    title = title,
                    details = details
                )
            }
        }
    }
}
