/*
 * Reads and writes one GraphQL result of a non-null __typename, an optional operationResult object
 * and an optional signRows list, through Apollo's ResponseReader and ResponseWriter. The companion
 * map builds an instance field by field and hands each nested object to that nested class's own
 * map. marshaller walks the same FIELDS array in the same order to write it back. OperationResult
 * and SignRow each pair a __typename with a Fragments wrapper whose spread is read and written at
 * the same object level as that __typename, not under a key of its own.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField

/**
 * Holds the decoded result: operationResult and signRows may be null, and signRows is typed to
 * allow null entries, so callers must check both levels.
 */
data class AppCreateOperationResult(
    val typename: String,
    val operationResult: OperationResult?,
    val signRows: List<SignRow?>?
) {

    /**
     * Object under operationResult; it is a plain class, so equality and hashing come only from
     * the overrides below, which compare typename and fragments.
     */
    class OperationResult(
        val typename: String,
        val fragments: Fragments
    ) {

        /**
         * Wraps the object built by OperationMutationResult.map; the property is non-null, so map
         * throws instead of building a Fragments without it.
         */
        class Fragments(
            val operationMutationResult: OperationMutationResult
        ) {

            /**
             * Compares only the wrapped object after the identity and type checks, so two wrappers
             * are equal exactly when their contents are.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (operationMutationResult != other.operationMutationResult) {
                    return false
                }
                return true
            }

            /**
             * Reuses the wrapped object's hash, so equal Fragments hash alike as long as
             * OperationMutationResult keeps its own equals and hashCode consistent.
             */
            override fun hashCode(): Int =
                    operationMutationResult.hashCode()

            override fun toString(): String =
                    "Fragments(operationMutationResult=" + operationMutationResult + ")"

            /**
             * Passes the wrapped object's marshaller to writeFragment, so its fields are written
             * by the enclosing object's writer rather than under a separate key.
             */
            fun marshaller(): ResponseFieldMarshaller {
                val marshallerCompanion = ResponseFieldMarshaller.Companion
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(
                                operationMutationResult.marshaller()
                        )
                    }
                }
            }

            companion object {
                /**
                 * One fragment descriptor keyed on __typename; map reads the spread through
                 * FIELDS[0].
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                    )
                )

                /**
                 * Receives the same reader that supplied the parent's __typename; the !! turns a
                 * null fragment result into a NullPointerException, so the whole map fails when
                 * the spread cannot be read.
                 */
                fun map(_reader: ResponseReader): Fragments {
                        val operationMutationResult =
                            _reader.readFragment(
                            FIELDS[0]
                    ) { fragmentsFrag ->
                        OperationMutationResult.map(fragmentsFrag)
                    }!!
                        return Fragments(
                        operationMutationResult = operationMutationResult
                )
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OperationResult) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        /**
         * Mixes the two hashes with multiplier 31: with typename hash 2 and fragments hash 5 the
         * result is 31*2+5 = 67, and larger values wrap on Int overflow.
         */
        override fun hashCode(): Int {
                var result = typename.hashCode()
                result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String =
                "OperationResult(__typename=" + typename + ", fragments=" + fragments + ")"

        /**
         * Writes __typename first and then lets the Fragments marshaller write into the same
         * writer, mirroring map, which reads both from one reader.
         */
        fun marshaller(): ResponseFieldMarshaller {
            val marshallerCompanion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                        writer.writeString(
                        FIELDS[0], typename)
                        fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * map and marshaller both use FIELDS[0], the non-optional __typename, which is why map
             * applies !! to the value it reads.
             */
            private val FIELDS = arrayOf(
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
                 * Hands this same reader, not a child reader, to Fragments.map, so the spread's
                 * fields are looked up beside __typename in the same object.
                 */
                fun map(_reader: ResponseReader): OperationResult {
                val typename = _reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(_reader)
                    return OperationResult(
                    typename = typename,
                    fragments = fragments
                )
                }
        }
    }

    /**
     * One entry of the signRows list, laid out like OperationResult but wrapping a SignRowObject.
     */
    class SignRow(
        val typename: String,
        val fragments: Fragments
    ) {

        /**
         * Wraps the object built by SignRowObject.map; like the OperationResult wrapper it cannot
         * be built with that object missing.
         */
        class Fragments(
            val signRowObject: SignRowObject
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (signRowObject != other.signRowObject) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int =
                    signRowObject.hashCode()

            override fun toString(): String =
                    "Fragments(signRowObject=" + signRowObject + ")"

            /**
             * Emits the wrapped SignRowObject through writeFragment, so its fields go into the
             * row's own writer beside __typename.
             */
            fun marshaller(): ResponseFieldMarshaller {
                val marshallerCompanion = ResponseFieldMarshaller.Companion
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(
                                signRowObject.marshaller()
                        )
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                    )
                )

                /**
                 * The !! makes a null fragment result throw, which aborts reading of the whole row
                 * and with it the signRows list.
                 */
                fun map(_reader: ResponseReader): Fragments {
                        val signRowObject =
                            _reader.readFragment(
                            FIELDS[0]
                    ) { fragmentsFrag ->
                        SignRowObject.map(fragmentsFrag)
                    }!!
                        return Fragments(
                        signRowObject = signRowObject
                )
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SignRow) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
                var result = typename.hashCode()
                result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String =
                "SignRow(__typename=" + typename + ", fragments=" + fragments + ")"

        /**
         * Writes __typename and then the fragment fields into one writer, in the order that
         * SignRow.map reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            val marshallerCompanion = ResponseFieldMarshaller.Companion
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                        writer.writeString(
                        FIELDS[0], typename)
                        fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * FIELDS[0] is the required __typename that both map and marshaller index.
             */
            private val FIELDS = arrayOf(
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
                 * Reads __typename with !! and then passes this same row reader to Fragments.map.
                 */
                fun map(_reader: ResponseReader): SignRow {
                val typename = _reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(_reader)
                    return SignRow(
                    typename = typename,
                    fragments = fragments
                )
                }
        }
    }

    /**
     * Writes the three properties in FIELDS order. A null operationResult gives writeObject a null
     * marshaller. For signRows the callback receives the whole list, skips its loop when handed
     * null and writes each row as an object, passing null for a null row.
     */
    fun marshaller(): ResponseFieldMarshaller {
        val marshallerCompanion = ResponseFieldMarshaller.Companion
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                    FIELDS[0], typename)
                    writer.writeObject(
                    FIELDS[1], operationResult?.let{ operationResult.marshaller()})
                    writer.writeList(
                    FIELDS[2], signRows) {
                        listItem, listItemWriter -> 
                                if (listItem != null) {
                                    
                                    for (signRow in listItem) {
                                        listItemWriter.writeObject(signRow?.marshaller())
                                            }
                                }
                    }
            }
        }
    }

    /**
     * Compares every property, including the nullable object and list, so two results with both
     * fields null are equal when their typenames match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppCreateOperationResult) {
            return false
        }
        if (typename != other.typename) {
            return false
        }
        if (operationResult != other.operationResult) {
            return false
        }
        if (signRows != other.signRows) {
            return false
        }
        return true
    }

    /**
     * Null properties add 0: with typename hash 7, operationResult null and signRows hash 3, the
     * result is (31*7+0)*31+3 = 6730.
     */
    override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (operationResult?.hashCode() ?: 0)
            result = 31 * result + (signRows?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "AppCreateOperationResult(__typename=" + typename +
                    ", operationResult=" + operationResult + ", signRows=" + signRows + ")"

    companion object {
        /**
         * Position is shared by map and marshaller: index 0 is the required __typename, 1 the
         * optional object and 2 the optional list. Reordering the entries would make both read and
         * write the wrong field.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = null,
                optional = false,
                conditions = null
            ),
            ResponseField.forObject(
                responseName = "operationResult",
                fieldName = "operationResult",
                arguments = null,
                optional = true,
                conditions = null
            ),
            ResponseField.forList(
                responseName = "signRows",
                fieldName = "signRows",
                arguments = null,
                optional = true,
                conditions = null
            )
        )

        /**
         * GraphQL fragment text that this class mirrors; the two spreads inside operationResult
         * and signRows are the ones that the nested Fragments classes carry.
         */
        private val QUERY_DOCUMENT: String = "fragment appCreateOperationResult on AppCreateOperationResult {\n" +
                "  __typename\n" +
                "  operationResult {\n" +
                "    __typename\n" +
                "    ...OperationMutationResult\n" +
                "  }\n" +
                "  signRows {\n" +
                "    __typename\n" +
                "    ...SignRowObject\n" +
                "  }\n" +
                "}"

            /**
             * A missing __typename makes the !! throw, while operationResult and signRows stay
             * null whenever the reader returns null for them.
             */
            fun map(_reader: ResponseReader): AppCreateOperationResult {
            val typename = _reader.readString(FIELDS[0])!!
            val operationResult = _reader.readObject<OperationResult>(FIELDS[1]) { operationResultReader ->
                    OperationResult.map(operationResultReader)
            }
            // Each element is decoded by handing its own reader to SignRow.map, so every row goes
            // through the same __typename-then-fragment path.
            val signRows = _reader.readList<SignRow>(FIELDS[2]) { listItemReader ->
            listItemReader.readObject<SignRow> { signRowReader ->
                    SignRow.map(signRowReader)
            }
            }

                return AppCreateOperationResult(
                typename = typename,
                operationResult = operationResult,
                signRows = signRows
                )
            }
    }
}
