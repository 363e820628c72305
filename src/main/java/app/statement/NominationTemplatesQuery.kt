package app.statement

import a3.f_2
import a3.h_2
import a3.k_2
import a3.m_2
import a3.n_2
import a3.o
import app.banking.input.TransferType
import y2.l_2
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

/**
 * A GraphQL query for nomination templates keyed by transfer type, destination account and
 * currency, with an optional country code. Two queries with equal inputs are equal and share a
 * hash code.
 */
class NominationTemplatesQuery(
    val operationType: TransferType,
    val destinationAccountNumber: String,
    val ccy: String,
    val countryCode: l_2<String>
) : q_2<NominationTemplatesQuery.Data, NominationTemplatesQuery.Data, y2.o.c_2> {
    @Transient
    private val variables: y2.o.c_2 = object : y2.o.c_2 {
        override fun marshaller(): f_2 {
            return f_2 { writer ->
                writer.a("operationType", operationType.rawValue)
                writer.a("destinationAccountNumber", destinationAccountNumber)
                writer.a("ccy", ccy)
                // countryCode is only sent when the optional input was set
                if (this@NominationTemplatesQuery.countryCode.b) {
                    writer.a("countryCode", countryCode.a)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps the variables in the order they were put in.
            val result = LinkedHashMap<String, Any?>()
            result["operationType"] = operationType
            result["destinationAccountNumber"] = destinationAccountNumber
            result["ccy"] = ccy
            // countryCode is only included when the optional input was set
            if (countryCode.b) {
                // Unlike the marshaller, this map stores the raw operationType enum rather than
                // its rawValue; the same optional rule applies.
                result["countryCode"] = countryCode.a
            }
            return result
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u_2) = h_2.a(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )
    /**
     * This overload always asks for the full query document and never auto-persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: u_2) = h_2.a(
        this,
        false,
        true,
        scalarTypeAdapters
    )


    override fun name() = OPERATION_NAME

    override fun queryDocument() = QUERY_DOCUMENT

    override fun wrapData(data: Data): Data = data

    override fun responseFieldMapper() = m_2<Data> { responseReader ->
        return@m_2 Data.fromResponse(responseReader)
    }

    override fun variables() = variables

    /**
     * The fixed id is tied to the exact text of QUERY_DOCUMENT; changing the query text without
     * changing this id would make the two disagree.
     */
    override fun operationId() = "9270b4a24ed6e52af382757cf463e7e6c9bed4178aaec1a8a34a1a8e48d539a1"

    /**
     * The text printed here starts with "GetNominationTemplatesQuery", the operation name, not the
     * class name.
     */
    override fun toString() = "GetNominationTemplatesQuery(operationType=$operationType, destinationAccountNumber=$destinationAccountNumber" +
            ", ccy=$ccy, countryCode=$countryCode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NominationTemplatesQuery) {
            return false
        }
        if (this.operationType != other.operationType) {
            return false
        }
        if (this.destinationAccountNumber != other.destinationAccountNumber) {
            return false
        }
        if (this.ccy != other.ccy) {
            return false
        }
        // The optional wrapper is compared as a whole, so a set and an unset country code never
        // compare equal.
        if (this.countryCode != other.countryCode) {
            return false
        }
        return true
    }

    /**
     * Each field is folded in with a factor of 31 in declaration order, so reordering these lines
     * changes the hash value but not equality.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + this.operationType.hashCode()
        result = result * 31 + this.destinationAccountNumber.hashCode()
        result = result * 31 + this.ccy.hashCode()
        result = result * 31 + this.countryCode.hashCode()
        return result
    }

    /**
     * Root of the response. transfersView is declared nullable and may be absent.
     */
    class Data(val transfersView: TransfersView?) : y2.o.b_2 {
        override fun marshaller() = n_2 { writer ->
            writer.c(FIELDS[0], transfersView?.marshaller())
        }

        companion object {
            val FIELDS = arrayOf(
                s_2.g(
                    "transfersView",
                    "transfersView", null, true, null
                )
            )

            /**
             * A null transfersView in the response gives Data(null) and no error.
             */
            fun fromResponse(reader: o) = Data(
                reader.f<TransfersView>(FIELDS[0]) { reader -> TransfersView.fromResponse(reader) }
            )
        }

        override fun toString() = "Data(transfersView=$transfersView)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.transfersView != other.transfersView) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + (this.transfersView?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The list itself and each element may be null, so readers must check both.
     */
    class TransfersView(val __typename: String, val getNominationTemplates: List<NominationTemplate?>?) {
        fun marshaller() = n_2 { writer ->
            writer.f(FIELDS[0], __typename)
            // A null list is passed through, and each null element is written as null so positions
            // are kept.
            writer.d(FIELDS[1], getNominationTemplates) { list, listItemWriter ->
                list?.forEach { item -> listItemWriter.c(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * The argument map refers to the query variables by name, so the names must match
             * those used in valueMap and the marshaller.
             */
            val FIELDS = arrayOf(
                s_2.h("__typename", "__typename", null, false, null),
                s_2.f(
                    "getNominationTemplates",
                    "getNominationTemplates",
                    mapOf(
                        "operationType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "operationType"
                        ),
                        "destinationAccountNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "destinationAccountNumber"
                        ),
                        "ccy" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "ccy"
                        ),
                        "countryCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryCode"
                        )
                    ),
                    true, null
                )
            )

            /**
             * __typename is required by its field definition, so the !! throws if a response
             * leaves it out.
             */
            fun fromResponse(reader: o) = TransfersView(
                reader.j(FIELDS[0])!!,
                reader.h<NominationTemplate>(FIELDS[1]) { listItemReader ->
                    listItemReader.c<NominationTemplate> { reader -> NominationTemplate.fromResponse(reader) }
                }
            )
        }

        override fun toString() = "TransfersView(__typename=$__typename, getNominationTemplates=$getNominationTemplates)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TransfersView) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.getNominationTemplates != other.getNominationTemplates) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + this.__typename.hashCode()
            result = result * 31 + (this.getNominationTemplates?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Only __typename is non-null. nomination and the tags list and its entries may all be null.
     */
    class NominationTemplate(val __typename: String, val nomination: String?, val nominationTags: List<String?>?) {
        fun marshaller() = n_2 { writer ->
            writer.f(FIELDS[0], __typename)
            writer.f(FIELDS[1], nomination)
            writer.d(FIELDS[2], nominationTags) { list, listItemWriter ->
                list?.forEach { item -> listItemWriter.a(item) }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                s_2.h(
                    "__typename",
                    "__typename", null, false, null
                ),
                s_2.h("nomination", "nomination", null, true, null),
                s_2.f(
                    "nominationTags",
                    "nominationTags", null, true, null
                )
            )

            /**
             * Fields are read by index, so the order of FIELDS must match the order of the
             * constructor arguments.
             */
            fun fromResponse(reader: o) = NominationTemplate(
                reader.j(FIELDS[0])!!,
                reader.j(FIELDS[1]),
                reader.h<String>(FIELDS[2]) { reader -> reader.e() }
            )
        }

        /**
         * The printed prefix "GetNominationTemplate" is not the class name.
         */
        override fun toString() = "GetNominationTemplate(__typename=$__typename, nomination=$nomination, nominationTags=$nominationTags)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NominationTemplate) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.nomination != other.nomination) {
                return false
            }
            if (this.nominationTags != other.nominationTags) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + this.__typename.hashCode()
            result = result * 31 + (this.nomination?.hashCode() ?: 0)
            result = result * 31 + (this.nominationTags?.hashCode() ?: 0)
            return result
        }
    }

    companion object {
        /**
         * The trimMargin call strips everything up to and including "|" on each line before the
         * document is passed to k_2.a. The ${'$'} escapes produce literal GraphQL variable signs.
         */
        private val QUERY_DOCUMENT =
            k_2.a(
                """
                   |query GetNominationTemplatesQuery(${'$'}operationType: TransferOperationType!, ${'$'}destinationAccountNumber: String!, ${'$'}ccy: String!, ${'$'}countryCode: String) {
                   |  transfersView {
                   |    __typename
                   |    getNominationTemplates(operationType: ${'$'}operationType, destinationAccountNumber: ${'$'}destinationAccountNumber, ccy: ${'$'}ccy, countryCode: ${'$'}countryCode) {
                   |      __typename
                   |      nomination
                   |      nominationTags
                   |    }
                   |  }
                   |}
                """.trimMargin()
            )

        private val OPERATION_NAME = object : p_2 {
            override fun name() = "GetNominationTemplatesQuery"
        }
    }
}
