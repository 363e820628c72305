/*
 * Queries, for one process reference, the device list and trust-management state under
 * deviceManagementServices. The reply is mapped into Data, then DeviceManagementServices, then
 * GetTrustedDevices, then a list of Device entries. The only variable, processReference, is
 * captured at construction, put into the request variables, and bound by name to the argument of
 * getTrustedDevices. parse hands the reply to Data.invoke, which descends level by level. Each
 * nested type reads and writes by position through its own RESPONSE_FIELDS array, which must
 * follow the field list in QUERY_DOCUMENT; Device's numeric fields are widened to BigDecimal on
 * read and narrowed back to double on write.
 */
package sso.queery

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.math.BigDecimal
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The user's devices and whether each is trusted, with the trust request the server opened for
 * this device (its id and amount, which trusting this device sends back) and whether the user may
 * change the trust of devices at all.
 */
data class GetTrustedDevicesQuery(val processReference: String) : Query<GetTrustedDevicesQuery.Data, GetTrustedDevicesQuery.Data, Operation.Variables> {
    /**
     * Created once per instance from processReference. valueMap and marshaller must both use the
     * key processReference, matching $processReference in QUERY_DOCUMENT and the argument binding
     * in DeviceManagementServices. Because this property is outside the constructor, equals and
     * hashCode depend on processReference alone.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@GetTrustedDevicesQuery.processReference
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@GetTrustedDevicesQuery.processReference)
            }
        }
    }

    /**
     * Paired with QUERY_DOCUMENT; a body sent without the query text relies on this identifier
     * alone.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so the reply data passes through as is, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point of reading: Data.invoke receives a reader on the top-level data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The ByteString and default-adapter overloads all end here; the result's data comes from
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in a fresh okio Buffer so that byte input is parsed by the same streaming
     * code.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Full query text, no persisted-query hash; only the three-argument overload changes these
     * settings.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * With autoPersistQueries true and withQueryDocument false, the body carries only
     * OPERATION_ID, which the server must be able to resolve.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Namespace object around the argument-taking field. The __typename default applies only to
     * instances built in code.
     */
    data class DeviceManagementServices(
        val __typename: String = "DeviceManagementServices",
    val getTrustedDevices: GetTrustedDevices?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null getTrustedDevices makes the marshaller null, so the field is written as JSON
            // null.
            writer.writeObject(RESPONSE_FIELDS[1], getTrustedDevices?.marshaller())
        }

        companion object {
            /**
             * Index 1 passes the operation variable processReference, not a fixed value, as the
             * field argument. The field is optional, so null reads as null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getTrustedDevices", "getTrustedDevices", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): DeviceManagementServices = reader.run {
                // Forced with !!, so a missing __typename throws NullPointerException and the
                // whole parse fails.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val getTrustedDevices = readObject<GetTrustedDevices>(RESPONSE_FIELDS[1]) { reader ->
                            GetTrustedDevices(reader)
                        }
                DeviceManagementServices(
                    __typename = __typename,
                getTrustedDevices = getTrustedDevices
                )
            }

            fun Mapper(): ResponseFieldMapper<DeviceManagementServices> = ResponseFieldMapper { DeviceManagementServices(it) }
        }
    }

    /**
     * Besides the device list, holds a request id, an amount and a flag for whether devices can be
     * managed. Each of these can be null on its own.
     */
    data class GetTrustedDevices(
        val __typename: String = "TrustedDevices",
    val requestId: String?,
    val amount: Double?,
    val canManageDevices: Boolean?,
    val devices: List<Device?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], requestId)
            // amount is written as the same Double it was read as, so no precision changes on a
            // round trip.
            writer.writeDouble(RESPONSE_FIELDS[2], amount)
            writer.writeBoolean(RESPONSE_FIELDS[3], canManageDevices)
            // A null devices list is written as null. Null items are written as null objects in
            // place, so list positions survive.
            writer.writeList(RESPONSE_FIELDS[4], devices) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * The order fixes the indices that marshaller and invoke both use; a new field must be
             * added at the same index in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("requestId", "requestId", null, true, null),
            ResponseField.forDouble("amount", "amount", null, true, null),
            ResponseField.forBoolean("canManageDevices", "canManageDevices", null, true, null),
            ResponseField.forList("devices", "devices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetTrustedDevices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val requestId = readString(RESPONSE_FIELDS[1])
                // Kept as Double, unlike Device's numeric fields. For example, 12.5 in the reply
                // stays 12.5 here, while the same number in Device.id would become BigDecimal
                // 12.5.
                val amount = readDouble(RESPONSE_FIELDS[2])
                val canManageDevices = readBoolean(RESPONSE_FIELDS[3])
                // Each element is read as an object, and a JSON null element stays a null entry.
                // An absent or null devices field yields null rather than an empty list.
                val devices = readList<Device>(RESPONSE_FIELDS[4]) { reader ->
                        reader.readObject<Device> { reader ->
                            Device(reader)
                        }
                    }
                GetTrustedDevices(
                    __typename = __typename,
                requestId = requestId,
                amount = amount,
                canManageDevices = canManageDevices,
                devices = devices
                )
            }

            fun Mapper(): ResponseFieldMapper<GetTrustedDevices> = ResponseFieldMapper { GetTrustedDevices(it) }
        }
    }

    /**
     * One device record; every field except __typename is optional. isTrusted is carried as a
     * string, not a boolean, while currentDevice is a nullable Boolean. registrationDate is a
     * string, whereas lastLoginDate, trustDate and unTrustDate are numbers.
     */
    data class Device(
        val __typename: String = "CustomerDevice",
    val appVersion: String?,
    val channelId: String?,
    val currentDevice: Boolean?,
    val deviceInfo: String?,
    val deviceModel: String?,
    val deviceType: String?,
    val id: BigDecimal?,
    val isTrusted: String?,
    val languageCode: String?,
    val lastLoginDate: BigDecimal?,
    val registrationDate: String?,
    val status: String?,
    val trustDate: BigDecimal?,
    val unTrustDate: BigDecimal?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], appVersion)
            writer.writeString(RESPONSE_FIELDS[2], channelId)
            writer.writeBoolean(RESPONSE_FIELDS[3], currentDevice)
            writer.writeString(RESPONSE_FIELDS[4], deviceInfo)
            writer.writeString(RESPONSE_FIELDS[5], deviceModel)
            writer.writeString(RESPONSE_FIELDS[6], deviceType)
            // Goes out as a double. Integers above 9007199254740992 (2^53) cannot all be
            // represented exactly as doubles, so neighbouring large ids can become the same value.
            writer.writeDouble(RESPONSE_FIELDS[7], id?.toDouble())
            writer.writeString(RESPONSE_FIELDS[8], isTrusted)
            writer.writeString(RESPONSE_FIELDS[9], languageCode)
            writer.writeDouble(RESPONSE_FIELDS[10], lastLoginDate?.toDouble())
            writer.writeString(RESPONSE_FIELDS[11], registrationDate)
            writer.writeString(RESPONSE_FIELDS[12], status)
            writer.writeDouble(RESPONSE_FIELDS[13], trustDate?.toDouble())
            writer.writeDouble(RESPONSE_FIELDS[14], unTrustDate?.toDouble())
        }

        companion object {
            /**
             * Fifteen entries, and the indices 0 to 14 in marshaller and invoke must match this
             * order exactly.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("appVersion", "appVersion", null, true, null),
            ResponseField.forString("channelId", "channelId", null, true, null),
            ResponseField.forBoolean("currentDevice", "currentDevice", null, true, null),
            ResponseField.forString("deviceInfo", "deviceInfo", null, true, null),
            ResponseField.forString("deviceModel", "deviceModel", null, true, null),
            ResponseField.forString("deviceType", "deviceType", null, true, null),
            ResponseField.forDouble("id", "id", null, true, null),
            ResponseField.forString("isTrusted", "isTrusted", null, true, null),
            ResponseField.forString("languageCode", "languageCode", null, true, null),
            ResponseField.forDouble("lastLoginDate", "lastLoginDate", null, true, null),
            ResponseField.forString("registrationDate", "registrationDate", null, true, null),
            ResponseField.forString("status", "status", null, true, null),
            ResponseField.forDouble("trustDate", "trustDate", null, true, null),
            ResponseField.forDouble("unTrustDate", "unTrustDate", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Device = reader.run {
                // Forced with !!, so a device object without __typename throws
                // NullPointerException and fails the parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val appVersion = readString(RESPONSE_FIELDS[1])
                val channelId = readString(RESPONSE_FIELDS[2])
                val currentDevice = readBoolean(RESPONSE_FIELDS[3])
                val deviceInfo = readString(RESPONSE_FIELDS[4])
                val deviceModel = readString(RESPONSE_FIELDS[5])
                val deviceType = readString(RESPONSE_FIELDS[6])
                // BigDecimal.valueOf goes through Double.toString. For example, an id of 42
                // arrives as 42.0 and becomes BigDecimal 42.0 with scale 1, so toPlainString gives
                // "42.0", not "42". Use toLong or stripTrailingZeros when a plain integer is
                // needed.
                val id = readDouble(RESPONSE_FIELDS[7])?.let { BigDecimal.valueOf(it) }
                val isTrusted = readString(RESPONSE_FIELDS[8])
                val languageCode = readString(RESPONSE_FIELDS[9])
                // Large values take the exponent form of Double.toString. For example,
                // 1500000000000 becomes a BigDecimal whose toString is 1.5E+12, while
                // toPlainString and toLong still give 1500000000000.
                val lastLoginDate = readDouble(RESPONSE_FIELDS[10])?.let { BigDecimal.valueOf(it) }
                val registrationDate = readString(RESPONSE_FIELDS[11])
                val status = readString(RESPONSE_FIELDS[12])
                val trustDate = readDouble(RESPONSE_FIELDS[13])?.let { BigDecimal.valueOf(it) }
                val unTrustDate = readDouble(RESPONSE_FIELDS[14])?.let { BigDecimal.valueOf(it) }
                Device(
                    __typename = __typename,
                appVersion = appVersion,
                channelId = channelId,
                currentDevice = currentDevice,
                deviceInfo = deviceInfo,
                deviceModel = deviceModel,
                deviceType = deviceType,
                id = id,
                isTrusted = isTrusted,
                languageCode = languageCode,
                lastLoginDate = lastLoginDate,
                registrationDate = registrationDate,
                status = status,
                trustDate = trustDate,
                unTrustDate = unTrustDate
                )
            }

            fun Mapper(): ResponseFieldMapper<Device> = ResponseFieldMapper { Device(it) }
        }
    }

    /**
     * Root of the reply. A null or missing deviceManagementServices still parses, with the field
     * set to null.
     */
    data class Data(
        val deviceManagementServices: DeviceManagementServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], deviceManagementServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deviceManagementServices", "deviceManagementServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val deviceManagementServices = readObject<DeviceManagementServices>(RESPONSE_FIELDS[0]) { reader ->
                            DeviceManagementServices(reader)
                        }
                Data(deviceManagementServices = deviceManagementServices)
            }

            /**
             * Builds Data exactly as responseFieldMapper does, for a reader that is already
             * positioned on a data object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "fb264c7d47bbff40b7d21718c5743f4b586bebe9e9ece3f8e4ce0fb27972243d"

        /**
         * Minified once, at class initialization. Changing the field list here requires the same
         * change in the RESPONSE_FIELDS arrays and a new OPERATION_ID.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getTrustedDevices(\$processReference: String!) {\n" +
                "  deviceManagementServices {\n" +
                "    __typename\n" +
                "    getTrustedDevices(processReference: \$processReference) {\n" +
                "      __typename\n" +
                "      requestId\n" +
                "      amount\n" +
                "      canManageDevices\n" +
                "      devices {\n" +
                "        __typename\n" +
                "        appVersion\n" +
                "        channelId\n" +
                "        currentDevice\n" +
                "        deviceInfo\n" +
                "        deviceModel\n" +
                "        deviceType\n" +
                "        id\n" +
                "        isTrusted\n" +
                "        languageCode\n" +
                "        lastLoginDate\n" +
                "        registrationDate\n" +
                "        status\n" +
                "        trustDate\n" +
                "        unTrustDate\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT, which differs from the Kotlin
         * class name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getTrustedDevices"
        }
    }
}
