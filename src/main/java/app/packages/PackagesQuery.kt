/*
 * Defines a GraphQL query with no variables, built on the Apollo runtime. It fetches a view of
 * packages: each package has headers (with status, background colour and price) and services (with
 * lists of products). The parse overloads hand the response to SimpleOperationResponseParser,
 * which calls responseFieldMapper, so reading starts at Data.map. Each nested class's map reads
 * its fields in the order of its private RESPONSE_FIELDS array and hands nested objects to the
 * child class's map. The marshaller methods walk the same tree the other way, writing each field
 * with the same descriptors, so a field's index must match across the array, map and marshaller.
 * Background and Product also read shared fragments, ColorBackground and PackageItem, from their
 * parent's reader.
 */
package app.packages

import app.fragment3.ColorBackground
import app.fragment3.PackageItem
import app.banking.input.ActivityStatus
import app.banking.input.GraphType
import app.banking.input.PeriodType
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
import java.math.BigDecimal
import okio.ByteString

/**
 * A query whose raw data type and wrapped data type are both Data. It is typed with plain
 * Operation.Variables because it takes no arguments.
 */
class PackagesQuery : Query<PackagesQuery.Data, PackagesQuery.Data, Operation.Variables> {
    /**
     * Reads the JSON response from the stream with SimpleOperationResponseParser, passing this
     * operation so the parser can reach responseFieldMapper. The given adapters decide how custom
     * scalars such as the DECIMAL price value become Kotlin objects. Read failures surface as
     * IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PackagesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so byte input takes the same stream path as the
     * overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PackagesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so only the default custom scalar adapters apply, not any
     * the caller might otherwise supply.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PackagesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Goes to the byte overload with default adapters, which then goes to the stream overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PackagesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so persisted-query mode
     * is off and the query text goes into the body, built with the default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Returns the text minified once in the companion object; it is not rebuilt on each call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * A fixed id string handed to the library together with the document. Nothing here derives it
     * from QUERY_DOCUMENT, so editing the query text does not change this value.
     */
    override fun operationId(): String = "7ef70ce14d5821887cbd6990d13f1a0d521f92e66d7173e979b13f4a8ce44dda"

    /**
     * Returns the shared OperationName object from the companion, whose name matches the operation
     * name inside QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The query takes no arguments, so the shared empty variables object is returned and no
     * variables are serialised.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Raw and wrapped data are the same type, so the value passes through unchanged, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The mapper the parser calls for the top-level data object; this is the single entry into the
     * chain of map functions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.map(responseReader)
    }

    /**
     * Same flags as the no-argument overload, but uses the adapters the caller supplies, so custom
     * scalars are encoded with them.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Hands both flags and the adapters straight to the composer, letting the caller turn
     * persisted queries on or leave out the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response tree. packagesView is null when the server sends null for that optional
     * field.
     */
    class Data(
        val packagesView: PackagesView?
    ) : Operation.Data {
        // Writes the single root field. A null view passes a null marshaller, which writes the
        // field as a null object.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    packagesView?.marshaller()
                )
            }

        override fun toString(): String = "Data(packagesView=$packagesView)"

        // Comparison is structural down the whole tree, because each nested class compares its own
        // fields one by one.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (packagesView != other.packagesView) return false
            return true
        }

        // Kotlin's hashCode extension on a nullable value returns 0 for null, so a Data with no
        // view hashes to 0 instead of throwing.
        override fun hashCode(): Int {
            return packagesView.hashCode()
        }

        companion object {
            /**
             * Descriptor for packagesView. Index 0 is shared by map and marshaller, and the field
             * is marked optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "packagesView",
                    fieldName = "packagesView",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * readObject gives a nested reader to PackagesView.map and yields null when the field
             * is null in the JSON.
             */
            fun map(responseReader: ResponseReader): Data =
                Data(
                    packagesView = responseReader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        PackagesView.map(reader)
                    }
                )
        }
    }

    /**
     * Holds the package list. Both the list and its entries may be null, matching the optional
     * list in the response.
     */
    class PackagesView(
        val typename: String,
        val packages: List<Package?>?
    ) {
        /**
         * Writes __typename first and then the list, in the same index order that map reads.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@PackagesView.typename)
                // Each element is written through its own marshaller. A null element passes a null
                // marshaller, so it is written as null and keeps its position in the list.
                writer.writeList(RESPONSE_FIELDS[1], this@PackagesView.packages) { list, writer ->
                    list?.forEach { item -> writer.writeObject(item?.marshaller()) }
                }
            }

        companion object {
            /**
             * The packages entry has responseName "packages" but fieldName "m4bPackages", matching
             * the alias "packages: m4bPackages" in QUERY_DOCUMENT. The JSON key read is the alias,
             * so both names must change together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "packages",
                    fieldName = "m4bPackages",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * The !! on __typename makes a missing type name throw NullPointerException and fail
             * the whole parse. Each list element is read as an object and mapped by Package.map,
             * or is null if the JSON element is null.
             */
            fun map(responseReader: ResponseReader): PackagesView =
                PackagesView(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    packages = responseReader.readList(
                        RESPONSE_FIELDS[1]
                    ) { reader ->
                        reader.readObject { reader1 ->
                            Package.map(reader1)
                        }
                    }
                )
        }

        override fun toString(): String = "PackagesView(__typename=$typename, packages=$packages)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackagesView) return false
            if (typename != other.typename) return false
            if (packages != other.packages) return false
            return true
        }

        /**
         * Standard 31-multiplier hash, with 0 standing in for a null list. For example, a typename
         * hash of 5 and a null list give 31 * 5 + 0 = 155.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (packages?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One package. Only typename is required; the other fields, and the two nested lists and their
     * entries, may each be null.
     */
    class Package(
        val typename: String,
        val name: String?,
        val nameDescription: String?,
        val startupBenefitsPeriod: String?,
        val headers: List<Header?>?,
        val packageServices: List<PackageService?>?
    ) {
        /**
         * Writes the six fields in RESPONSE_FIELDS order. Scalar strings go straight out and nulls
         * are written as JSON nulls.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Package.typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Package.name)
                writer.writeString(RESPONSE_FIELDS[2], this@Package.nameDescription)
                writer.writeString(RESPONSE_FIELDS[3], this@Package.startupBenefitsPeriod)
                // Each header writes itself through its own marshaller; null entries are written
                // as null objects.
                writer.writeList(RESPONSE_FIELDS[4], this@Package.headers) { list, writer ->
                    list?.forEach { item -> writer.writeObject(item?.marshaller()) }
                }
                // Services are written the same way as headers, one object per entry, with nulls
                // kept in place.
                writer.writeList(RESPONSE_FIELDS[5], this@Package.packageServices) { list, writer ->
                    list?.forEach { item -> writer.writeObject(item?.marshaller()) }
                }
            }

        companion object {
            /**
             * Indexes 0 to 5 map to typename, name, nameDescription, startupBenefitsPeriod,
             * headers and packageServices. map and marshaller both address fields by these
             * positions, so the array must not be reordered on its own.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "name",
                    fieldName = "name",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "nameDescription",
                    fieldName = "nameDescription",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "startupBenefitsPeriod",
                    fieldName = "startupBenefitsPeriod",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "headers",
                    fieldName = "headers",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "packageServices",
                    fieldName = "packageServices",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * Reads each field by its index. The lists are read element by element, with each
             * element mapped by Header.map or PackageService.map through a nested object reader.
             */
            fun map(responseReader: ResponseReader): Package =
                Package(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    name = responseReader.readString(
                        field = RESPONSE_FIELDS[1]
                    ),
                    nameDescription = responseReader.readString(
                        field = RESPONSE_FIELDS[2]
                    ),
                    startupBenefitsPeriod = responseReader.readString(
                        field = RESPONSE_FIELDS[3]
                    ),
                    headers = responseReader.readList(
                        RESPONSE_FIELDS[4]
                    ) { reader ->
                        reader.readObject { reader1 ->
                            Header.map(reader1)
                        }
                    },
                    packageServices = responseReader.readList(
                        RESPONSE_FIELDS[5]
                    ) { reader ->
                        reader.readObject { reader1 ->
                            PackageService.map(reader1)
                        }
                    }
                )
        }

        override fun toString(): String = "Package(__typename=$typename, name=$name, nameDescription=$nameDescription, startupBenefitsPeriod=$startupBenefitsPeriod, headers=$headers, packageServices=$packageServices)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Package) return false
            if (typename != other.typename) return false
            if (name != other.name) return false
            if (nameDescription != other.nameDescription) return false
            if (startupBenefitsPeriod != other.startupBenefitsPeriod) return false
            if (headers != other.headers) return false
            if (packageServices != other.packageServices) return false
            return true
        }

        /**
         * Folds each field into the running hash as 31 * result + hash, using 0 for any null
         * field. The order of fields here must stay the same as in equals to keep hashes
         * consistent across runs.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (nameDescription?.hashCode() ?: 0)
            result = 31 * result + (startupBenefitsPeriod?.hashCode() ?: 0)
            result = 31 * result + (headers?.hashCode() ?: 0)
            result = 31 * result + (packageServices?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One header. status is an enum decoded from its raw string, and background and price are
     * optional nested objects.
     */
    class Header(
        val typename: String,
        val name: String?,
        val isDisabled: Boolean?,
        val status: ActivityStatus?,
        val statusDescription: String?,
        val statusColor: String?,
        val background: Background?,
        val price: Price?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Header.typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Header.name)
                // isDisabled is written as a boolean, so a null value goes out as JSON null rather
                // than false.
                writer.writeBoolean(RESPONSE_FIELDS[2], this@Header.isDisabled)
                // The enum is written as its rawValue string, the same form map reads it in, so
                // the value round-trips. A null status is written as null.
                writer.writeString(RESPONSE_FIELDS[3], this@Header.status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this@Header.statusDescription)
                writer.writeString(RESPONSE_FIELDS[5], this@Header.statusColor)
                // A null background passes a null marshaller, which writes a null object.
                writer.writeObject(
                    RESPONSE_FIELDS[6],
                    this@Header.background?.marshaller()
                )
                // Price is written the same way as background, through its own marshaller or as
                // null.
                writer.writeObject(
                    RESPONSE_FIELDS[7],
                    this@Header.price?.marshaller()
                )
            }

        companion object {
            /**
             * status is declared with forEnum, but both map and marshaller treat it as a string
             * and convert through ActivityStatus.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "name",
                    fieldName = "name",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forBoolean(
                    responseName = "isDisabled",
                    fieldName = "isDisabled",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forEnum(
                    responseName = "status",
                    fieldName = "status",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "statusDescription",
                    fieldName = "statusDescription",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "statusColor",
                    fieldName = "statusColor",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "background",
                    fieldName = "background",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "price",
                    fieldName = "price",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * The raw status string is passed to ActivityStatus.fromRawValue only when it is
             * present; a null string stays a null status. Background and price are each mapped
             * through a nested reader.
             */
            fun map(responseReader: ResponseReader): Header =
                Header(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    name = responseReader.readString(
                        field = RESPONSE_FIELDS[1]
                    ),
                    isDisabled = responseReader.readBoolean(
                        field = RESPONSE_FIELDS[2]
                    ),
                    status = responseReader.readString(
                        field = RESPONSE_FIELDS[3]
                    )?.let { ActivityStatus.fromRawValue(it) },
                    statusDescription = responseReader.readString(
                        field = RESPONSE_FIELDS[4]
                    ),
                    statusColor = responseReader.readString(
                        field = RESPONSE_FIELDS[5]
                    ),
                    background = responseReader.readObject(
                        RESPONSE_FIELDS[6]
                    ) { reader ->
                        Background.map(reader)
                    },
                    price = responseReader.readObject(
                        RESPONSE_FIELDS[7]
                    ) { reader ->
                        Price.map(reader)
                    }
                )
        }

        override fun toString(): String = "Header(__typename=$typename, name=$name, isDisabled=$isDisabled, status=$status, statusDescription=$statusDescription, statusColor=$statusColor, background=$background, price=$price)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            if (typename != other.typename) return false
            if (name != other.name) return false
            if (isDisabled != other.isDisabled) return false
            if (status != other.status) return false
            if (statusDescription != other.statusDescription) return false
            if (statusColor != other.statusColor) return false
            if (background != other.background) return false
            if (price != other.price) return false
            return true
        }

        /**
         * Same 31-based fold as Package. status hashes as an enum value, and nested objects use
         * their own hashCode.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (isDisabled?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (statusDescription?.hashCode() ?: 0)
            result = 31 * result + (statusColor?.hashCode() ?: 0)
            result = 31 * result + (background?.hashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * A background carries its type name plus a Fragments holder, whose ColorBackground fields
     * come from the same JSON object.
     */
    class Background(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then lets the fragment write its fields into this same writer. The
         * fragment fields end up beside __typename, not in a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Background.typename)
                // marshal is called directly on the current writer instead of through writeObject,
                // which keeps the fragment fields at this object's level.
                fragments.marshaller().marshal(writer)
            }

        /**
         * Holds the ColorBackground fragment, which is declared as non-null.
         */
        class Fragments(
            val colorBackground: ColorBackground
        ) {
            /**
             * writeFragment hands the ColorBackground marshaller the current writer.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(colorBackground.marshaller())
                }

            companion object {
                /**
                 * The fragment descriptor reuses the "__typename" name and has no conditions, so
                 * the fragment is read without a type check here.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                    )
                )

                /**
                 * The !! means a null result from readFragment throws NullPointerException and
                 * fails the parse.
                 */
                fun map(responseReader: ResponseReader): Fragments =
                    Fragments(
                        colorBackground = responseReader.readFragment(
                            field = RESPONSE_FIELDS[0]
                        ) { reader ->
                            ColorBackground.map(reader)
                        }!!
                    )
            }

            override fun toString(): String = "Fragments(colorBackground=$colorBackground)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (colorBackground != other.colorBackground) return false
                return true
            }

            override fun hashCode(): Int {
                return colorBackground.hashCode()
            }
        }

        companion object {
            /**
             * Index 0 is the __typename descriptor that both map and marshaller use.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * Reads the type name and then passes the same reader, not a nested one, to
             * Fragments.map, because the ColorBackground fields sit in this same JSON object.
             */
            fun map(responseReader: ResponseReader): Background =
                Background(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    Fragments.map(responseReader)
                )
        }

        override fun toString(): String = "Background(__typename=$typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Background) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Combines the type name hash with the fragment holder's hash, which in turn comes from
         * ColorBackground.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }
    }

    /**
     * A price. value is a BigDecimal custom scalar; period is an enum decoded from its raw string.
     */
    class Price(
        val typename: String,
        val currency: String?,
        val period: PeriodType?,
        val periodDescription: String?,
        val value: BigDecimal?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Price.typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Price.currency)
                // The period enum is written as its raw string, or null when absent.
                writer.writeString(RESPONSE_FIELDS[2], this@Price.period?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Price.periodDescription)
                // The cast is needed because the array is typed as plain ResponseField. If index 4
                // ever stops being a forCustomType entry, this line throws ClassCastException.
                writer.writeCustom(
                    RESPONSE_FIELDS[4] as ResponseField.CustomTypeField,
                    this@Price.value
                )
            }

        companion object {
            /**
             * Index 4 ties value to the GraphType.DECIMAL scalar, whose adapter in the
             * ScalarTypeAdapters given to parse or composeRequestBody turns it into and out of
             * BigDecimal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "currency",
                    fieldName = "currency",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forEnum(
                    responseName = "period",
                    fieldName = "period",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "periodDescription",
                    fieldName = "periodDescription",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forCustomType(
                    responseName = "value",
                    fieldName = "value",
                    arguments = null,
                    optional = true,
                    scalarType = GraphType.DECIMAL,
                    conditions = null
                )
            )

            /**
             * period goes through PeriodType.fromRawValue only when a string is present. value is
             * decoded by the adapter registered for DECIMAL, using the same cast as the
             * marshaller.
             */
            fun map(responseReader: ResponseReader): Price =
                Price(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    currency = responseReader.readString(
                        field = RESPONSE_FIELDS[1]
                    ),
                    period = responseReader.readString(
                        field = RESPONSE_FIELDS[2]
                    )?.let { PeriodType.fromRawValue(it) },
                    periodDescription = responseReader.readString(
                        field = RESPONSE_FIELDS[3]
                    ),
                    value = responseReader.readCustomType<BigDecimal>(
                        RESPONSE_FIELDS[4] as ResponseField.CustomTypeField
                    )
                )
        }

        override fun toString(): String = "Price(__typename=$typename, currency=$currency, period=$period, periodDescription=$periodDescription, value=$value)"

        /**
         * BigDecimal equality takes scale into account, so a price whose value is 1.0 does not
         * equal one whose value is 1.00, even though the amounts are the same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false
            if (typename != other.typename) return false
            if (currency != other.currency) return false
            if (period != other.period) return false
            if (periodDescription != other.periodDescription) return false
            if (value != other.value) return false
            return true
        }

        /**
         * BigDecimal hashes also depend on scale, which keeps this consistent with equals: 1.0 and
         * 1.00 usually hash differently.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (period?.hashCode() ?: 0)
            result = 31 * result + (periodDescription?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One service within a package: an optional title and subtitle, and an optional list of
     * products whose entries may be null.
     */
    class PackageService(
        val typename: String,
        val title: String?,
        val subtitle: String?,
        val products: List<Product?>?
    ) {
        /**
         * Writes the four fields in index order; each product writes itself through its own
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@PackageService.typename)
                writer.writeString(RESPONSE_FIELDS[1], this@PackageService.title)
                writer.writeString(RESPONSE_FIELDS[2], this@PackageService.subtitle)
                // Null product entries pass a null marshaller, so they are written as null objects
                // and keep their positions.
                writer.writeList(RESPONSE_FIELDS[3], this@PackageService.products) { list, writer ->
                    list?.forEach { item -> writer.writeObject(item?.marshaller()) }
                }
            }

        companion object {
            /**
             * Indexes 0 to 3 are typename, title, subtitle and products, and map and marshaller
             * both depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "title",
                    fieldName = "title",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "subtitle",
                    fieldName = "subtitle",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "products",
                    fieldName = "products",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * The !! on __typename fails the parse if it is missing. Each product is read through
             * a nested object reader and Product.map.
             */
            fun map(responseReader: ResponseReader): PackageService =
                PackageService(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    title = responseReader.readString(
                        field = RESPONSE_FIELDS[1]
                    ),
                    subtitle = responseReader.readString(
                        field = RESPONSE_FIELDS[2]
                    ),
                    products = responseReader.readList(
                        RESPONSE_FIELDS[3]
                    ) { reader ->
                        reader.readObject { reader1 ->
                            Product.map(reader1)
                        }
                    }
                )
        }

        override fun toString(): String = "PackageService(__typename=$typename, title=$title, subtitle=$subtitle, products=$products)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackageService) return false
            if (typename != other.typename) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (products != other.products) return false
            return true
        }

        /**
         * Same 31-based fold, with 0 for each null field.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (products?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * A product mirrors Background: a type name plus a Fragments holder, here carrying the
     * PackageItem fragment read from the same object.
     */
    class Product(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then the fragment's fields into the same writer, so they sit at
         * the product's level.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Product.typename)
                // marshal is called straight on the current writer, so no nested object is opened
                // for the fragment.
                fragments.marshaller().marshal(writer)
            }

        /**
         * Holds the PackageItem fragment, which is declared as non-null.
         */
        class Fragments(
            val packageItem: PackageItem
        ) {
            /**
             * writeFragment passes the current writer to the PackageItem's marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(packageItem.marshaller)
                }

            companion object {
                /**
                 * A fragment descriptor under the "__typename" name with no conditions.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                    )
                )

                /**
                 * As with ColorBackground, a null fragment result hits !! and throws
                 * NullPointerException, failing the parse.
                 */
                fun map(responseReader: ResponseReader): Fragments =
                    Fragments(
                        packageItem = responseReader.readFragment(
                            field = RESPONSE_FIELDS[0]
                        ) { reader ->
                            PackageItem.map(reader)
                        }!!
                    )
            }

            override fun toString(): String = "Fragments(packageItem=$packageItem)"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (packageItem != other.packageItem) return false
                return true
            }

            override fun hashCode(): Int {
                return packageItem.hashCode()
            }
        }

        companion object {
            /**
             * Index 0 is the __typename descriptor that map and marshaller read and write.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * Reads the type name and then hands the same reader to Fragments.map, because the
             * PackageItem fields share this JSON object.
             */
            fun map(responseReader: ResponseReader): Product =
                Product(
                    typename = responseReader.readString(
                        field = RESPONSE_FIELDS[0]
                    )!!,
                    Fragments.map(responseReader)
                )
        }

        override fun toString(): String = "Product(__typename=$typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Combines the type name hash with the fragment holder's hash.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }
    }

    /**
     * Shared constants built once when the class is first used.
     */
    companion object {
        /**
         * Minified once, when the class is first used, and sent as the query text. It holds the
         * getPackages query plus the ColorBackground and packageItem fragment definitions that the
         * Fragments holders read. Field names and aliases here must match the responseName values
         * in the RESPONSE_FIELDS arrays, or map will find no data under those keys.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getPackages {\n  packagesView {\n    __typename\n    packages: m4bPackages {\n      __typename\n      name\n      nameDescription\n      startupBenefitsPeriod\n      name\n      nameDescription\n      headers {\n        __typename\n        name\n        isDisabled\n        status\n        statusDescription\n        statusColor\n        background {\n          __typename\n          ...ColorBackground\n        }\n        price {\n          __typename\n          currency\n          period\n          periodDescription\n          value\n        }\n      }\n      packageServices {\n        __typename\n        title\n        subtitle\n        products {\n          __typename\n          ...packageItem\n        }\n      }\n    }\n  }\n}\nfragment ColorBackground on ColorBackground {\n  __typename\n  color\n  themeType\n}\nfragment packageItem on PackageItem {\n  __typename\n  includeFlag\n  link\n  productType\n  standardCost\n  title\n  value\n  valueDescription\n  valueAdditionalDescription\n}")

        /**
         * A single anonymous OperationName shared by every instance; name() returns the same
         * operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getPackages"
        }
    }
}
