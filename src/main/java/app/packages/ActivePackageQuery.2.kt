package app.packages

import a3.OperationRequestBodyComposer
import a3.QueryDocumentMinifier
import a3.ResponseFieldMapper
import a3.ResponseFieldMarshaller
import a3.ResponseReader
import a3.ResponseWriter
import app.banking.input.AccountManagerType
import app.banking.input.ActivityStatus
import app.banking.input.CustomType
import app.banking.input.PeriodType
import app.fragment3.ColorBackground
import app.fragment3.PackageDetail
import java.math.BigDecimal
import t70.ByteString
import y2.Operation
import y2.OperationName
import y2.Query
import y2.ResponseField
import y2.ScalarTypeAdapters

class ActivePackageQuery : Query<ActivePackageQuery.Data, ActivePackageQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        // The server resolves this fixed hash to a stored query document. It must change whenever
        // QUERY_DOCUMENT changes, or the server will run a different query than the mappers below
        // expect.
        return "52bfb676028ec050e9303c7dc67e495516e359aef0c67d96f61aca53dd70ad97"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query document without automatic persisted queries. The overload below
        // lets callers send only operationId instead.
        return OperationRequestBodyComposer.a(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is already the query's result type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Parsing starts at the root Data object, and each nested mapper handles one selection set
        // in the query document.
        return ResponseFieldMapper { reader -> Data.map(reader) }
    }

    data class Data(
        val packagesView: PackagesView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null packagesView is written as null and is not omitted, which keeps the
                    // key present on re-marshal.
                    writer.c(FIELDS[0], packagesView?.marshaller())
                }
            }
        }

        companion object DataMapper {
            /**
             * Each FIELDS array is indexed by position in both map and marshaller. Inserting or
             * reordering an entry shifts every index, so both functions must be edited together
             * with the array.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g("packagesView", "packagesView", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.f(FIELDS[0]) { reader -> PackagesView.map(reader) })
            }
        }
    }

    data class PackagesView(
        val __typename: String,
        val result: Result?

    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.c(FIELDS[1], result?.marshaller())
                }
            }
        }

        companion object PackagesViewMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.g("result", "activePackage", null, true, null)
            )

            fun map(reader: ResponseReader): PackagesView {
                return PackagesView(
                    reader.j(FIELDS[0])!!,
                    reader.f(FIELDS[1]) { reader -> Result.map(reader) })
            }
        }
    }

    data class Result(
        val __typename: String,
        val additionalBenefits: List<AdditionalBenefit?>?,
        val background: Background?,
        val benefits: List<Benefit?>?,
        val cards: List<Card?>?,
        val name: String?,
        val nameDescription: String?,
        val period: PeriodType?,
        val periodDescription: String?,
        val price: BigDecimal?,
        val startupBenefits: StartupBenefits?,
        val status: ActivityStatus?,
        val statusColor: String?,
        val statusDescription: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.d(FIELDS[1], additionalBenefits) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.c(it.marshaller()) } }
                    }
                    writer.c(FIELDS[2], background?.marshaller())
                    writer.d(FIELDS[3], benefits) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.c(it.marshaller()) } }
                    }
                    writer.d(FIELDS[4], cards) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.c(it.marshaller()) } }
                    }
                    writer.f(FIELDS[5], name)
                    writer.f(FIELDS[6], nameDescription)
                    // Enums are written as their rawValue, the same string map passes to
                    // safeValueOf, so the value round-trips.
                    writer.f(FIELDS[7], period?.rawValue)
                    writer.f(FIELDS[8], periodDescription)
                    // The cast matches how FIELDS[9] was built with ResponseField.b and
                    // CustomType.DECIMAL. If that entry is ever changed to a plain field, this
                    // cast throws at marshal time.
                    writer.e(FIELDS[9] as ResponseField.CustomTypeField, price)
                    writer.c(FIELDS[10], startupBenefits?.marshaller())
                    writer.f(FIELDS[11], status?.rawValue)
                    writer.f(FIELDS[12], statusColor)
                    writer.f(FIELDS[13], statusDescription)
                }
            }
        }

        companion object ResultMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.f("additionalBenefits", "additionalBenefits", null, true, null),
                ResponseField.g("background", "background", null, true, null),
                ResponseField.f("benefits", "benefits", null, true, null),
                ResponseField.f("cards", "cards", null, true, null),
                ResponseField.h("name", "name", null, true, null),
                ResponseField.h("nameDescription", "nameDescription", null, true, null),
                ResponseField.c("period", "period", null, true, null),
                ResponseField.h("periodDescription", "periodDescription", null, true, null),
                ResponseField.b("price", "price", null, true, CustomType.DECIMAL, null),
                ResponseField.g("startupBenefits", "startupBenefits", null, true, null),
                ResponseField.c("status", "status", null, true, null),
                ResponseField.h("statusColor", "statusColor", null, true, null),
                ResponseField.h("statusDescription", "statusDescription", null, true, null)
            )

            fun map(reader: ResponseReader): Result {
                return Result(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1]) { listItemReader ->
                        listItemReader.c<AdditionalBenefit> { reader -> AdditionalBenefit.map(reader) }
                    },
                    reader.f(FIELDS[2]) { reader -> Background.map(reader) },
                    reader.h(FIELDS[3]) { listItemReader ->
                        listItemReader.c<Benefit> { reader -> Benefit.map(reader) }
                    },
                    reader.h(FIELDS[4]) { listItemReader ->
                        listItemReader.c<Card> { reader -> Card.map(reader) }
                    },
                    reader.j(FIELDS[5]),
                    reader.j(FIELDS[6]),
                    reader.j(FIELDS[7])?.let { PeriodType.safeValueOf(it) },
                    reader.j(FIELDS[8]),
                    reader.c<BigDecimal>(FIELDS[9] as ResponseField.CustomTypeField),
                    reader.f(FIELDS[10]) { reader -> StartupBenefits.map(reader) },
                    reader.j(FIELDS[11])?.let { ActivityStatus.safeValueOf(it) },
                    reader.j(FIELDS[12]),
                    reader.j(FIELDS[13]))
            }
        }
    }

    data class AdditionalBenefit(
        val __typename: String,
        val icon: String?,
        val title: String?,
        val type: AccountManagerType?,
        val detail: Detail?

    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.f(FIELDS[1], icon)
                    writer.f(FIELDS[2], title)
                    writer.f(FIELDS[3], type?.rawValue)
                    writer.c(FIELDS[4], detail?.marshaller())
                }
            }
        }

        companion object AdditionalBenefitMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("icon", "icon", null, true, null),
                ResponseField.h("title", "title", null, true, null),
                ResponseField.c("type", "type", null, true, null),
                ResponseField.g("detail", "detail", null, true, null)
            )

            fun map(reader: ResponseReader): AdditionalBenefit {
                return AdditionalBenefit(
                    reader.j(FIELDS[0])!!,
                    reader.j(FIELDS[1]),
                    reader.j(FIELDS[2]),
                    reader.j(FIELDS[3])?.let { AccountManagerType.safeValueOf(it) },
                    reader.f(FIELDS[4]) { reader -> Detail.map(reader) })
            }
        }
    }

    data class Detail(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    // The fragment writes its own fields into the same writer, flattening them
                    // into this object. This mirrors how map reads them back from the same reader.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object DetailMapper {
            /**
             * The second entry duplicates the first and is never indexed by this class.
             * Fragments.map reads the same response object directly, so removing it does not
             * change what is parsed.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Detail {
                return Detail(
                    reader.j(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.g(packageDetail.marshaller())
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.d("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.e(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    data class Background(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object BackgroundMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Background {
                return Background(
                    reader.j(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val colorBackground: ColorBackground
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.g(colorBackground.marshaller())
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.d("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // As with the packageDetail fragments, the !! throws when the background's
                    // typename does not match the ColorBackground type condition.
                    return Fragments(
                        reader.e(FIELDS[0]) { reader -> ColorBackground.map(reader) }!!)
                }
            }
        }
    }

    data class Benefit(
        val __typename: String,
        val description: String?,
        val icon: String?,
        val title: String?,
        val detail: Detail1?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.f(FIELDS[1], description)
                    writer.f(FIELDS[2], icon)
                    writer.f(FIELDS[3], title)
                    writer.c(FIELDS[4], detail?.marshaller())
                }
            }
        }

        companion object BenefitMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("description", "description", null, true, null),
                ResponseField.h("icon", "icon", null, true, null),
                ResponseField.h("title", "title", null, true, null),
                ResponseField.g("detail", "detail", null, true, null)
            )

            fun map(reader: ResponseReader): Benefit {
                return Benefit(
                    reader.j(FIELDS[0])!!,
                    reader.j(FIELDS[1]),
                    reader.j(FIELDS[2]),
                    reader.j(FIELDS[3]),
                    reader.f(FIELDS[4]) { reader -> Detail1.map(reader) })
            }
        }
    }

    data class Detail1(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Detail1Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Detail1 {
                return Detail1(
                    reader.j(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.g(packageDetail.marshaller())
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.d("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.e(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    data class Card(
        val __typename: String,
        val all: BigDecimal?,
        val icon: String?,
        val title: String?,
        val used: BigDecimal?,
        val detail: Detail2?

    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.e(FIELDS[1] as ResponseField.CustomTypeField, all)
                    writer.f(FIELDS[2], icon)
                    writer.f(FIELDS[3], title)
                    writer.e(FIELDS[4] as ResponseField.CustomTypeField, used)
                    writer.c(FIELDS[5], detail?.marshaller())
                }
            }
        }

        companion object CardMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.b("all", "all", null, true, CustomType.DECIMAL, null),
                ResponseField.h("icon", "icon", null, true, null),
                ResponseField.h("title", "title", null, true, null),
                ResponseField.b("used", "used", null, true, CustomType.DECIMAL, null),
                ResponseField.g("detail", "detail", null, true, null)
            )

            fun map(reader: ResponseReader): Card {
                return Card(
                    reader.j(FIELDS[0])!!,
                    reader.c<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                    reader.j(FIELDS[2]),
                    reader.j(FIELDS[3]),
                    reader.c<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                    reader.f(FIELDS[5]) { reader -> Detail2.map(reader) })
            }
        }
    }

    data class Detail2(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Detail2Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Detail2 {
                return Detail2(
                    reader.j(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.g(packageDetail.marshaller())
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.d("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.e(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    data class StartupBenefits(
        val __typename: String,
        val benefits: List<Benefit1?>?,
        val description: String?,
        val icon: String?,
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.d(FIELDS[1], benefits) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.c(it.marshaller()) } }
                    }
                    writer.f(FIELDS[2], description)
                    writer.f(FIELDS[3], icon)
                    writer.f(FIELDS[4], title)
                }
            }
        }

        companion object StartupBenefitsMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.f("benefits", "benefits", null, true, null),
                ResponseField.h("description", "description", null, true, null),
                ResponseField.h("icon", "icon", null, true, null),
                ResponseField.h("title", "title", null, true, null)
            )

            fun map(reader: ResponseReader): StartupBenefits {
                return StartupBenefits(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1]) { listItemReader ->
                        listItemReader.c<Benefit1> { reader -> Benefit1.map(reader) }
                    },
                    reader.j(FIELDS[2]),
                    reader.j(FIELDS[3]),
                    reader.j(FIELDS[4]))
            }
        }
    }

    data class Benefit1(
        val __typename: String,
        val detail: Detail3?,
        val icon: String?,
        val title: String?,
        val link: String?,
        val subtitle: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.c(FIELDS[1], detail?.marshaller())
                    writer.f(FIELDS[2], icon)
                    writer.f(FIELDS[3], title)
                    writer.f(FIELDS[4], link)
                    writer.f(FIELDS[5], subtitle)
                }
            }
        }

        companion object Benefit1Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.g("detail", "detail", null, true, null),
                ResponseField.h("icon", "icon", null, true, null),
                ResponseField.h("title", "title", null, true, null),
                ResponseField.h("link", "link", null, true, null),
                ResponseField.h("subtitle", "subtitle", null, true, null)
            )

            fun map(reader: ResponseReader): Benefit1 {
                return Benefit1(
                    reader.j(FIELDS[0])!!,
                    reader.f(FIELDS[1]) { reader -> Detail3.map(reader) },
                    reader.j(FIELDS[2]),
                    reader.j(FIELDS[3]),
                    reader.j(FIELDS[4]),
                    reader.j(FIELDS[5]))
            }
        }
    }

    data class Detail3(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Detail3Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.h("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): Detail3 {
                return Detail3(
                    reader.j(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.g(packageDetail.marshaller())
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.d("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.e(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // The name must match the operation name in QUERY_DOCUMENT.
                return "getActivePackage"
            }
        }

        /**
         * Every field, alias and fragment here must match the FIELDS arrays and the mappers above.
         * The minified form is what the server hashes against operationId.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
            "query getActivePackage {\n" +
                    "  packagesView {\n" +
                    "    __typename\n" +
                    "    result: activePackage {\n" +
                    "      __typename\n" +
                    "      additionalBenefits {\n" +
                    "        __typename\n" +
                    "        icon\n" +
                    "        title\n" +
                    "        type\n" +
                    "        detail {\n" +
                    "          __typename\n" +
                    "          ...packageDetail\n" +
                    "        }\n" +
                    "      }\n" +
                    "      background {\n" +
                    "        __typename\n" +
                    "        ...ColorBackground\n" +
                    "      }\n" +
                    "      benefits {\n" +
                    "        __typename\n" +
                    "        description\n" +
                    "        icon\n" +
                    "        title\n" +
                    "        detail {\n" +
                    "          __typename\n" +
                    "          ...packageDetail\n" +
                    "        }\n" +
                    "      }\n" +
                    "      cards {\n" +
                    "        __typename\n" +
                    "        all\n" +
                    "        icon\n" +
                    "        title\n" +
                    "        used\n" +
                    "        detail {\n" +
                    "          __typename\n" +
                    "          ...packageDetail\n" +
                    "        }\n" +
                    "      }\n" +
                    "      name\n" +
                    "      nameDescription\n" +
                    "      period\n" +
                    "      periodDescription\n" +
                    "      price\n" +
                    "      startupBenefits {\n" +
                    "        __typename\n" +
                    "        benefits {\n" +
                    "          __typename\n" +
                    "          detail {\n" +
                    "            __typename\n" +
                    "            ...packageDetail\n" +
                    "          }\n" +
                    "          icon\n" +
                    "          title\n" +
                    "          link\n" +
                    "          subtitle\n" +
                    "        }\n" +
                    "        description\n" +
                    "        icon\n" +
                    "        title\n" +
                    "      }\n" +
                    "      status\n" +
                    "      statusColor\n" +
                    "      statusDescription\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ColorBackground on ColorBackground {\n" +
                    "  __typename\n" +
                    "  color\n" +
                    "  themeType\n" +
                    "}\n" +
                    "fragment packageDetail on ActiveMitaNoDetail {\n" +
                    "  __typename\n" +
                    "  buttonText\n" +
                    "  description\n" +
                    "  icon\n" +
                    "  illustration\n" +
                    "  info\n" +
                    "  link\n" +
                    "  title\n" +
                    "}")
    }
}
