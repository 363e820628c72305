package sso.queery

import a3.f_2
import a3.k_2
import a3.m_2
import a3.n_2
import t70.e_2
import t70.g_2
import t70.h_2
import y2.l_2
import y2.o
import y2.p_2
import y2.q_2
import y2.r_2
import y2.s_2
import y2.u_2

data class UpdateProfilePictureStatusQuery(
    val status: l_2<Boolean?> = l_2.c.a()
    
) : q_2<UpdateProfilePictureStatusQuery.Data, UpdateProfilePictureStatusQuery.Data, o.c_2> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data):  UpdateProfilePictureStatusQuery.Data? = data

    /**
     * Marked transient so the anonymous variables object stays out of serialization of this data
     * class.
     */
    @Transient
    private val variables: o.c_2 = object :
        o.c_2() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // the variable is only sent when it was set
            if (this@UpdateProfilePictureStatusQuery.status.b) {
                result["status"] = this@UpdateProfilePictureStatusQuery.status.a
            }
            return result
        }

        override fun marshaller(): f_2 = object : f_2 {
            override fun marshal(writer: a3.g_2) {
                // This must match the check in valueMap, so the map and the written variables
                // always carry the same keys.
                if (this@UpdateProfilePictureStatusQuery.status.b) {
                    writer.g("status", this@UpdateProfilePictureStatusQuery.status.a)
                }
            }
        }
    }

    override fun variables(): o.c_2 = variables

    override fun name(): p_2 = OPERATION_NAME

    /**
     * Defaults to sending the full query document without persisted-query mode.
     */
    override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u_2
    ): h_2 = a3.h_2.a(
        this@UpdateProfilePictureStatusQuery,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    fun composeRequestBody(): h_2 =
        composeRequestBody(false, true, u_2.c_4)

    override fun responseFieldMapper(): m_2<Data>  = Data.Companion.Mapper()

    fun parse(byteString: h_2): r_2<Data> = parse(byteString,
        u_2.c_4)

    fun parse(byteString: h_2,
              scalarTypeAdapters: u_2): r_2<Data> = parse(e_2().O(byteString),
        scalarTypeAdapters
        )

    fun parse(source: g_2): r_2<Data>  = parse(source,
        u_2.c_4)

    fun parse(source: g_2,
              scalarTypeAdapters: u_2): r_2<Data> = a3.q_2.b(source,
        this@UpdateProfilePictureStatusQuery,
        scalarTypeAdapters
        )
    
    data class Data(
        val commonServices: CommonServices?,
    ): o.b_2 {
        override  fun marshaller(): n_2 = object :n_2 {
            override fun marshal(writer: a3.p_2) {
                writer.c(RESPONSE_FIELDS[0], this@Data.commonServices?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.g.g("commonServices", "commonServices", null, true, null),
            )

            operator fun invoke(reader: a3.o): Data = Data(
                commonServices = reader.f(RESPONSE_FIELDS[0]) {
                     reader -> CommonServices.invoke(reader)
                },
            )

            fun Mapper(): m_2<Data> = object : m_2<Data> {
                override fun map(responseReader: a3.o): Data = Data.invoke(responseReader)
            }
        }


    }

    data class CommonServices(
        val __typename: String = "CommonServices",
        val updateProfilePictureStatus: String?,
    ) {
        fun marshaller(): n_2 = object :n_2 {
            override fun marshal(writer: a3.p_2) {
                writer.f(RESPONSE_FIELDS[0], this@CommonServices.__typename)
                writer.f(RESPONSE_FIELDS[1], this@CommonServices.updateProfilePictureStatus)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.h("updateProfilePictureStatus", "updateProfilePictureStatus", mapOf("status" to mapOf("kind" to "Variable", "variableName" to "status")), true, null),
            )

            operator fun invoke(reader: a3.o): CommonServices = CommonServices(
                __typename = reader.j(RESPONSE_FIELDS[0])!!,
                updateProfilePictureStatus = reader.j(RESPONSE_FIELDS[1])
            )

            fun Mapper(): m_2<CommonServices> = object : m_2<CommonServices> {
                override fun map(responseReader: a3.o): CommonServices = CommonServices.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * This identifier is tied to the exact query text, so any edit to QUERY_DOCUMENT needs a
         * new value.
         */
        const val OPERATION_ID: String = "4699c5dde70444b4d80d2882803d4a7a855528453e275f470d8afd575649dbc9"

        val OPERATION_NAME: p_2 = object : p_2{
            override fun name(): String = "updateProfilePictureStatus"
        }

        /**
         * The document declares $status without "!", which is why the variable may be omitted
         * entirely; the field text must match RESPONSE_FIELDS for parsing to line up.
         */
        val QUERY_DOCUMENT: String = k_2.a("query updateProfilePictureStatus(\$status: Boolean) {\n" +
            "  commonServices {\n" +
            "    __typename\n" +
            "    updateProfilePictureStatus(status: \$status)\n" +
            "  }\n" +
            "}"
        )
    }
}
