/*
 * Defines the getActivePackage GraphQL query, which takes no variables, and the tree of immutable
 * data classes that its response is read into and written back out from. A response enters through
 * the parse overloads, goes to Apollo's response parser, then to responseFieldMapper, and from
 * there to Data.map, PackagesView.map and ActivePackage.map, which fan out into each nested
 * mapper. Every class reads and writes the fields listed in its own FIELDS array by position. For
 * that reason the constructor order, the FIELDS entries, the map reads and the marshal writes must
 * stay aligned index for index, and must also match QUERY_DOCUMENT. The classes Detail, Detail1,
 * Detail2, Detail3 and Background hold a nested Fragments class that hands their extra fields to
 * PackageDetail or ColorBackground.
 */
package app.packages

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.banking.input.AccountManagerType
import app.banking.input.ActivityStatus
import app.banking.input.GraphType
import app.banking.input.PeriodType
import app.fragment3.ColorBackground
import app.fragment3.PackageDetail
import java.math.BigDecimal
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Query whose raw data type and wrapped data type are both Data, because wrapData returns its
 * argument unchanged. Operation.Variables is used as is, since the query declares no arguments.
 */
class ActivePackageQuery : Query<ActivePackageQuery.Data, ActivePackageQuery.Data, Operation.Variables> {
    /**
     * Hands the buffered JSON source to Apollo's SimpleOperationResponseParser together with this
     * operation, so the response is built through responseFieldMapper below. The other three parse
     * overloads all end up in this one.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ActivePackageQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the overload above can read them as a
     * BufferedSource.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ActivePackageQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT for scalar conversion. This includes the DECIMAL custom
     * fields that are read with readCustomType further down.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ActivePackageQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * ByteString counterpart of the overload above, also using the default adapters. The call goes
     * ByteString to Buffer to the source parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ActivePackageQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes a body with autoPersistQueries set to false and withQueryDocument set to true, so
     * the QUERY_DOCUMENT text is included. The three-argument overload exposes both flags to the
     * caller.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed identifier for this operation. It is not computed here from QUERY_DOCUMENT, so editing
     * the query text leaves this value unchanged unless it is updated by hand.
     */
    override fun operationId(): String {
        return "52bfb676028ec050e9303c7dc67e495516e359aef0c67d96f61aca53dd70ad97"
    }

    /**
     * Returns the minified text, which is built once in the companion object rather than on every
     * call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query declares no arguments, so the shared empty variables object is returned and no
     * variable values are added to the request.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Returns the shared OperationName, whose name() gives getActivePackage. This matches the
     * operation name written in QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Keeps the default flags (false, true) but lets the caller supply its own scalar adapters,
     * for example ones registered for DECIMAL.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes both flags and the adapters straight to the composer. The other two overloads fix the
     * flags at false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Identity wrap: the wrapped type is Data itself, so a null parse result stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Entry point the parser uses to turn the root reader into Data. Every other mapper in this
     * query is reached from Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> Data.map(reader) }
    }

    /**
     * Root of the response. packagesView is nullable to match its FIELDS entry, which is declared
     * optional.
     */
    data class Data(
        val packagesView: PackagesView?
    ) : Operation.Data {
        /**
         * Writes the single root field through FIELDS[0]. When packagesView is null, a null
         * marshaller is passed instead of calling into the child.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(FIELDS[0], packagesView?.marshaller())
                }
            }
        }

        companion object DataMapper {
            /**
             * The only entry is packagesView. Its arguments are null and it is optional, which
             * matches the nullable constructor parameter and the readObject call in map.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("packagesView", "packagesView", null, true, null)
            )

            /**
             * Reads packagesView as a nested object. The lambda's reader is scoped to that object,
             * and its body is handed to PackagesView.map.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(FIELDS[0]) { reader -> PackagesView.map(reader) })
            }
        }
    }

    /**
     * Object returned by packagesView. result holds whatever the server returns under the alias
     * result, which QUERY_DOCUMENT binds to activePackage.
     */
    data class PackagesView(
        val __typename: String,
        val result: ActivePackage?

    ) {
        /**
         * Writes __typename and then result, in FIELDS order. A null result passes a null
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], result?.marshaller())
                }
            }
        }

        companion object PackagesViewMapper {
            /**
             * The second entry has response name result and field name activePackage, matching the
             * alias in QUERY_DOCUMENT. The JSON key that is read and written is therefore result,
             * not activePackage.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("result", "activePackage", null, true, null)
            )

            /**
             * __typename is declared non-optional, so the !! throws a NullPointerException if the
             * response leaves it out, instead of building a PackagesView with a null type name.
             */
            fun map(reader: ResponseReader): PackagesView {
                return PackagesView(
                    reader.readString(FIELDS[0])!!,
                    reader.readObject(FIELDS[1]) { reader -> ActivePackage.map(reader) })
            }
        }
    }

    /**
     * The active package with its full selection. Every field except __typename is nullable, and
     * each of the three lists may itself be null or contain null elements.
     */
    data class ActivePackage(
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
        /**
         * Writes all fourteen FIELDS entries in array order, indexes 0 to 13. Each list lambda
         * checks for a null list with value?. and skips null elements with it?.let.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // Null entries are dropped rather than written. For example, a list holding
                    // [a, null, b] produces only two objects through listItemWriter, so a round
                    // trip does not keep the null slot.
                    writer.writeList(FIELDS[1], additionalBenefits) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
                    }
                    writer.writeObject(FIELDS[2], background?.marshaller())
                    writer.writeList(FIELDS[3], benefits) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
                    }
                    writer.writeList(FIELDS[4], cards) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
                    }
                    writer.writeString(FIELDS[5], name)
                    writer.writeString(FIELDS[6], nameDescription)
                    // Enums are written as their rawValue strings. This is the same string form
                    // that map reads back and converts with fromRawValue.
                    writer.writeString(FIELDS[7], period?.rawValue)
                    writer.writeString(FIELDS[8], periodDescription)
                    // The cast matches how FIELDS[9] was built with ResponseField.forCustomType and
                    // GraphType.DECIMAL. If that entry is ever changed to a plain field, this
                    // cast throws at marshal time.
                    writer.writeCustom(FIELDS[9] as ResponseField.CustomTypeField, price)
                    writer.writeObject(FIELDS[10], startupBenefits?.marshaller())
                    writer.writeString(FIELDS[11], status?.rawValue)
                    writer.writeString(FIELDS[12], statusColor)
                    writer.writeString(FIELDS[13], statusDescription)
                }
            }
        }

        companion object ResultMapper {
            /**
             * map and marshal address these entries only by index. Inserting or reordering an
             * entry shifts every later index, so both methods and the constructor order must be
             * changed together. Enum fields are built with forEnum but are read and written as
             * strings.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("additionalBenefits", "additionalBenefits", null, true, null),
                ResponseField.forObject("background", "background", null, true, null),
                ResponseField.forList("benefits", "benefits", null, true, null),
                ResponseField.forList("cards", "cards", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nameDescription", "nameDescription", null, true, null),
                ResponseField.forEnum("period", "period", null, true, null),
                ResponseField.forString("periodDescription", "periodDescription", null, true, null),
                ResponseField.forCustomType("price", "price", null, true, GraphType.DECIMAL, null),
                ResponseField.forObject("startupBenefits", "startupBenefits", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forString("statusColor", "statusColor", null, true, null),
                ResponseField.forString("statusDescription", "statusDescription", null, true, null)
            )

            /**
             * Builds the constructor arguments in FIELDS order. period and status are read as
             * strings and mapped through each enum's fromRawValue only when they are non-null.
             * price is decoded to BigDecimal by the DECIMAL custom-type adapter taken from the
             * ScalarTypeAdapters given at parse time.
             */
            fun map(reader: ResponseReader): ActivePackage {
                return ActivePackage(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<AdditionalBenefit> { reader -> AdditionalBenefit.map(reader) }
                    },
                    reader.readObject(FIELDS[2]) { reader -> Background.map(reader) },
                    reader.readList(FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<Benefit> { reader -> Benefit.map(reader) }
                    },
                    reader.readList(FIELDS[4]) { listItemReader ->
                        listItemReader.readObject<Card> { reader -> Card.map(reader) }
                    },
                    reader.readString(FIELDS[5]),
                    reader.readString(FIELDS[6]),
                    reader.readString(FIELDS[7])?.let { PeriodType.fromRawValue(it) },
                    reader.readString(FIELDS[8]),
                    reader.readCustomType<BigDecimal>(FIELDS[9] as ResponseField.CustomTypeField),
                    reader.readObject(FIELDS[10]) { reader -> StartupBenefits.map(reader) },
                    reader.readString(FIELDS[11])?.let { ActivityStatus.fromRawValue(it) },
                    reader.readString(FIELDS[12]),
                    reader.readString(FIELDS[13]))
            }
        }
    }

    /**
     * Item of additionalBenefits. type is converted from its raw string to AccountManagerType, and
     * detail carries the packageDetail fragment.
     */
    data class AdditionalBenefit(
        val __typename: String,
        val icon: String?,
        val title: String?,
        val type: AccountManagerType?,
        val detail: Detail?

    ) {
        /**
         * Mirrors FIELDS order: __typename, icon, title, type as its raw string, and then the
         * detail object, which is null when detail is null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], icon)
                    writer.writeString(FIELDS[2], title)
                    writer.writeString(FIELDS[3], type?.rawValue)
                    writer.writeObject(FIELDS[4], detail?.marshaller())
                }
            }
        }

        companion object AdditionalBenefitMapper {
            /**
             * Five entries, matching the five constructor parameters. Only __typename is
             * non-optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forObject("detail", "detail", null, true, null)
            )

            /**
             * type stays null when the response string is null. Otherwise the string is handed to
             * AccountManagerType.fromRawValue.
             */
            fun map(reader: ResponseReader): AdditionalBenefit {
                return AdditionalBenefit(
                    reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3])?.let { AccountManagerType.fromRawValue(it) },
                    reader.readObject(FIELDS[4]) { reader -> Detail.map(reader) })
            }
        }
    }

    /**
     * Detail of an additional benefit. It holds its own __typename plus the packageDetail
     * fragment, whose fields sit in the same JSON object rather than in a nested one.
     */
    data class Detail(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's marshaller writes into the same writer right after __typename. The
         * fragment fields therefore end up as siblings of __typename in the output object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object DetailMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.map receives the same reader, not a child reader, because the fragment's
             * fields live in this object next to __typename.
             */
            fun map(reader: ResponseReader): Detail {
                return Detail(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        /**
         * Holds the single fragment spread of this selection. packageDetail is non-null, so
         * FragmentsMapper.map requires it with !!.
         */
        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            /**
             * Delegates the whole write to PackageDetail's marshaller, so the fields written here
             * are whatever that fragment class defines.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(packageDetail.marshaller)
                    }
                }
            }

            companion object FragmentsMapper {
                /**
                 * A single fragment entry keyed on __typename. It is the only handle map needs to
                 * call readFragment.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment returns a nullable value. The !! turns a null into a
                 * NullPointerException, because packageDetail cannot be null here.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    /**
     * Background of the package. It carries only __typename and the fields of the ColorBackground
     * fragment, which QUERY_DOCUMENT defines as color and themeType.
     */
    data class Background(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Same pattern as Detail: first __typename, then the fragment's own fields, written into
         * the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object BackgroundMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the current reader on so the ColorBackground fields are read from this
             * object.
             */
            fun map(reader: ResponseReader): Background {
                return Background(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        /**
         * Wraps the ColorBackground fragment, which is required to be non-null.
         */
        data class Fragments(
            val colorBackground: ColorBackground
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // Writes the fragment through ColorBackground's marshaller() into the
                        // enclosing object.
                        writer.writeFragment(colorBackground.marshaller())
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Throws a NullPointerException through the !! when readFragment gives null,
                 * instead of building a Background without its color data.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> ColorBackground.map(reader) }!!)
                }
            }
        }
    }

    /**
     * Entry of the benefits list. Its detail has the type Detail1, which keeps it separate from
     * AdditionalBenefit's Detail even though both select packageDetail.
     */
    data class Benefit(
        val __typename: String,
        val description: String?,
        val icon: String?,
        val title: String?,
        val detail: Detail1?
    ) {
        /**
         * Writes the five fields in FIELDS order. detail is last, and is written as null when
         * absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeString(FIELDS[1], description)
                    writer.writeString(FIELDS[2], icon)
                    writer.writeString(FIELDS[3], title)
                    writer.writeObject(FIELDS[4], detail?.marshaller())
                }
            }
        }

        companion object BenefitMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forObject("detail", "detail", null, true, null)
            )

            /**
             * All fields except __typename may come back as null without failing the parse.
             */
            fun map(reader: ResponseReader): Benefit {
                return Benefit(
                    reader.readString(FIELDS[0])!!,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readObject(FIELDS[4]) { reader -> Detail1.map(reader) })
            }
        }
    }

    /**
     * Same shape and behaviour as Detail, kept as a separate class so this selection path has its
     * own type.
     */
    data class Detail1(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The fragment fields follow __typename in the same object, as in Detail.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Detail1Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Hands the same reader to Fragments.map so packageDetail's fields are read from this
             * object.
             */
            fun map(reader: ResponseReader): Detail1 {
                return Detail1(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(packageDetail.marshaller)
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // Fails with a NullPointerException through !! if the fragment data comes back
                    // null.
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    /**
     * Card of the package. all and used are DECIMAL custom scalars that become BigDecimal, and
     * either one may be null.
     */
    data class Card(
        val __typename: String,
        val all: BigDecimal?,
        val icon: String?,
        val title: String?,
        val used: BigDecimal?,
        val detail: Detail2?

    ) {
        /**
         * The casts on FIELDS[1] and FIELDS[4] hold because both entries are built with
         * forCustomType. The rest of the fields are plain strings plus the detail object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, all)
                    writer.writeString(FIELDS[2], icon)
                    writer.writeString(FIELDS[3], title)
                    writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, used)
                    writer.writeObject(FIELDS[5], detail?.marshaller())
                }
            }
        }

        companion object CardMapper {
            /**
             * Entries 1 and 4 are the two DECIMAL custom types. Their indexes are hard-coded in
             * both map and marshal.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("all", "all", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forCustomType("used", "used", null, true, GraphType.DECIMAL, null),
                ResponseField.forObject("detail", "detail", null, true, null)
            )

            /**
             * readCustomType converts all and used through the DECIMAL adapter from the
             * ScalarTypeAdapters used for this parse, and yields null when the field is null.
             */
            fun map(reader: ResponseReader): Card {
                return Card(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                    reader.readObject(FIELDS[5]) { reader -> Detail2.map(reader) })
            }
        }
    }

    /**
     * Detail of a card, with the same structure as Detail and Detail1.
     */
    data class Detail2(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // Writes __typename first and then the packageDetail fields into the same
                    // object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Detail2Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the current reader so the fragment is read from this object rather than from
             * a nested one.
             */
            fun map(reader: ResponseReader): Detail2 {
                return Detail2(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(packageDetail.marshaller)
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // A null fragment result fails here through !!, because packageDetail is
                    // required.
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    /**
     * Group of startup benefits with its own description, icon and title. Its benefits list holds
     * StartupBenefit entries, and any entry may be null.
     */
    data class StartupBenefits(
        val __typename: String,
        val benefits: List<StartupBenefit?>?,
        val description: String?,
        val icon: String?,
        val title: String?
    ) {
        /**
         * As in ActivePackage, a null list is passed to writeList as is, and null entries inside
         * it are skipped rather than written.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeList(FIELDS[1], benefits) { value, listItemWriter ->
                        value?.forEach { it?.let { listItemWriter.writeObject(it.marshaller()) } }
                    }
                    writer.writeString(FIELDS[2], description)
                    writer.writeString(FIELDS[3], icon)
                    writer.writeString(FIELDS[4], title)
                }
            }
        }

        companion object StartupBenefitsMapper {
            /**
             * benefits is entry 1 here, between __typename and the three strings. The index order
             * follows QUERY_DOCUMENT, where benefits comes before description.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("benefits", "benefits", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            /**
             * Each list element is read as an object with StartupBenefit.map. A null list stays
             * null.
             */
            fun map(reader: ResponseReader): StartupBenefits {
                return StartupBenefits(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<StartupBenefit> { reader -> StartupBenefit.map(reader) }
                    },
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readString(FIELDS[4]))
            }
        }
    }

    /**
     * Entry in StartupBenefits.benefits. It adds link and subtitle, fields that Benefit does not
     * have.
     */
    data class StartupBenefit(
        val __typename: String,
        val detail: Detail3?,
        val icon: String?,
        val title: String?,
        val link: String?,
        val subtitle: String?
    ) {
        /**
         * Writes detail second and then four strings, matching the FIELDS order of this class
         * rather than Benefit's.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], detail?.marshaller())
                    writer.writeString(FIELDS[2], icon)
                    writer.writeString(FIELDS[3], title)
                    writer.writeString(FIELDS[4], link)
                    writer.writeString(FIELDS[5], subtitle)
                }
            }
        }

        /**
         * detail is at index 1 here, while in Benefit it is last at index 4. Indexes cannot be
         * copied between the two mappers.
         */
        companion object Benefit1Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("detail", "detail", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("link", "link", null, true, null),
                ResponseField.forString("subtitle", "subtitle", null, true, null)
            )

            /**
             * Reads detail with Detail3.map. The four strings that follow are all optional.
             */
            fun map(reader: ResponseReader): StartupBenefit {
                return StartupBenefit(
                    reader.readString(FIELDS[0])!!,
                    reader.readObject(FIELDS[1]) { reader -> Detail3.map(reader) },
                    reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]),
                    reader.readString(FIELDS[4]),
                    reader.readString(FIELDS[5]))
            }
        }
    }

    /**
     * Detail of a startup benefit, with the same structure as the other packageDetail holders.
     */
    data class Detail3(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The fragment fields follow __typename in the same output object.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Detail3Mapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the same reader so the packageDetail fields are read from this object.
             */
            fun map(reader: ResponseReader): Detail3 {
                return Detail3(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader))
            }
        }

        data class Fragments(
            val packageDetail: PackageDetail

        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(packageDetail.marshaller)
                    }
                }
            }

            companion object FragmentsMapper {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The !! rejects a null fragment, because the packageDetail property is
                    // non-null.
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader -> PackageDetail.map(reader) }!!)
                }
            }
        }
    }

    /**
     * Holds the constants shared by every instance. Both are built once, when the companion is
     * first initialised.
     */
    companion object {
        /**
         * The name returned by name(). It must match the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getActivePackage"
            }
        }

        /**
         * Minified once and reused by queryDocument(). The document ends with the two fragment
         * definitions so it contains everything it uses. Its selections, including the result
         * alias, must match the FIELDS arrays above, or the mappers will look for keys the
         * response does not contain.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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
