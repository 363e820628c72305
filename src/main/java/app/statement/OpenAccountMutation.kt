package app.statement

import app.fragment3.AppCreateOperationResult

data class OpenAccountMutation(
    val ccy: String
) : Mutation<OpenAccountMutation.Data, OpenAccountMutation.Data, Operation2.Variables> {
    /**
     * Kept out of serialization because it is derived entirely from ccy and can be rebuilt from
     * it.
     */
    @Transient
    private val variableValues: Operation2.Variables = object : Operation2.Variables {
        override fun marshaller(): VariablesMarshaller {
            return object : VariablesMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // ccy is declared String! in the document, so it is always written; the
                    // constructor accepts no null.
                    writer.writeString("ccy", ccy) }
            }
        }

        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["ccy"] = ccy
            return result
        }

    }

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): RequestBody {
        // By default the full query document is sent and automatic persisted queries are off.
        return RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): RequestBody {
        return RequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data): Data = data

    override fun variables(): Operation2.Variables = variableValues

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = OpenAccountResponseMapper()

    data class Data(
        val applicationsMutation: ApplicationsMutation?
    ) : Operation2.Data {
        override fun marshaller(): Marshaller {
            return object : Marshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null applicationsMutation is written as a null object, matching its
                    // nullable selection.
                    writer.writeObject(selections[0], applicationsMutation?.marshaller())
                }
            }
        }

        companion object DataMapper {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.builder.forObject("applicationsMutation", "applicationsMutation", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                val _applicationsMutation = reader.readObject<ApplicationsMutation>(selections[0]) { reader -> ApplicationsMutation.ApplicationsMutationMapper.read(reader) }

                return Data(_applicationsMutation)
            }
        }
    }

    data class ApplicationsMutation(
        val __typename: String,
        val openAccount: OpenAccount?
    ) {
        fun marshaller(): Marshaller {
            return object : Marshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    writer.writeObject(selections[1], openAccount?.marshaller())
                }
            }
        }

        companion object ApplicationsMutationMapper {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.builder.forString("__typename", "__typename", null, false, null),
                ResponseField.builder.forObject("openAccount", "openAccount", mapOf("ccy" to mapOf("kind" to "Variable","variableName" to "ccy")), true, null)
            )

            fun read(reader: ResponseReader): ApplicationsMutation {
                // The cast has no null fallback; the selection is declared non-null, so a response
                // missing __typename fails here rather than yielding a null name.
                val __typename: String = reader.readString(selections[0]) as String
                val openAccount: OpenAccount? = reader.readObject<OpenAccount>(selections[1]) { reader -> OpenAccount.OpenAccountMapper.read(reader) }

                return ApplicationsMutation(__typename, openAccount)
            }
        }
    }

    data class OpenAccount(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): Marshaller {
            return object : Marshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    // The fragment writes into this same writer with no nested object, mirroring
                    // how read merges fragment fields into OpenAccount.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object OpenAccountMapper {
            /**
             * Both entries are the __typename field. Only the first is read here, and fragment
             * fields are taken through Fragments instead.
             */
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.builder.forString("__typename", "__typename", null, false, null),
                ResponseField.builder.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): OpenAccount {
                val __typename: String = reader.readString(selections[0]) as String
                // Fragments are read from the same reader as this object, not from a nested
                // object, because a fragment spread merges its fields into the enclosing
                // selection.
                val fragments: Fragments = Fragments.FragmentsMapper.read(reader)

                return OpenAccount(__typename, fragments)
            }
        }
    }

    data class Fragments(
        val appCreateOperationResult: AppCreateOperationResult
    ) {
        fun marshaller(): Marshaller {
            return object : Marshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(appCreateOperationResult.marshaller())
                }
            }
        }

        companion object FragmentsMapper {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.builder.forFragment("__typename", "__typename", null)
            )

            fun read(reader: ResponseReader): Fragments {
                // This cast has no fallback either; if readFragment yields null, building the
                // operation result fails here instead of producing a partial object.
                val _appCreateOperationResult: AppCreateOperationResult = reader.readFragment<AppCreateOperationResult>(selections[0]) { reader -> AppCreateOperationResult.read(reader) } as AppCreateOperationResult

                return Fragments(_appCreateOperationResult)
            }
        }
    }

    class OpenAccountResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.read(responseReader)
        }
    }

    companion object {
        /**
         * Sent as the operation id when the request body is composed with persisted queries
         * enabled; it must change whenever QUERY_DOCUMENT changes.
         */
        val OPERATION_ID: String = "c04ed36b4411b5c6fa5ecd2cc67404048227266878be9207e5038f63b4c51f56"

        /**
         * The document includes every fragment it spreads, since the server needs each fragment
         * definition alongside the operation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentUtils.minify(
            "mutation openAccount(\$ccy: String!) {\n  applicationsMutation {\n    __typename\n    openAccount(ccy: \$ccy) {\n      __typename\n      ...appCreateOperationResult\n    }\n  }\n}\nfragment appCreateOperationResult on AppCreateOperationResult {\n  __typename\n  operationResult {\n    __typename\n    ...OperationMutationResult\n  }\n  signRows {\n    __typename\n    ...SignRowObject\n  }\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}\nfragment SignRowObject on SignRowObject {\n  __typename\n  id\n  operator\n  referenceKey\n  rule\n  signLevel\n  signLevelObject {\n    __typename\n    descriptionKey\n    level\n    levelDescription\n    orderCode\n  }\n  subProductCode\n  amount\n  benefAcctNo\n  benefAcctBic\n  currency\n  docStatus\n  senderAcctType\n  senderAcctNo\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "openAccount"
            }
        }
    }
}
