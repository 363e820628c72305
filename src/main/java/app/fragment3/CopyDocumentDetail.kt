/*
 * Converts a GraphQL document-result fragment between its response form and Kotlin objects. The
 * companion invoke functions read through a ResponseReader, building the outer object, then its
 * optional payment detail, then that detail's fragment holder. Each marshaller writes the same
 * fields back in the same order. Every FIELDS array ties array positions to response names, so
 * reading and writing must use the same indexes. The payment detail holds up to three transfer
 * fragments, each tied to a type condition on the response's type name.
 */
package app.fragment3

import app.banking.input.PaymentCategory
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CopyDocumentDetail(
    val __typename: String,
    val documentType: PaymentCategory?,
    val paymentDetail: PaymentDetail?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The enum is written as its raw string, and a null category writes a null field,
            // matching the nullable flag on FIELDS[1].
            writer.writeString(FIELDS[1], documentType?.rawValue)
            // A null paymentDetail passes a null marshaller, so the object field is written as
            // null.
            writer.writeObject(FIELDS[2], paymentDetail?.marshaller())
        }
    }

    companion object {
        private const val FRAGMENT_DEFINITION: String = "fragment copyDocumentDetail on DocumentObjectResult {\n" +
                "  __typename\n" +
                "  documentType\n" +
                "  paymentDetail {\n" +
                "    __typename\n" +
                "    ...transferDomesticDetails\n" +
                "    ...transferConversionDetails\n" +
                "    ...transferForeignDetails\n" +
                "  }\n" +
                "}"

        /**
         * Order matters because marshaller and invoke address these entries by index 0, 1 and 2;
         * the fourth argument marks whether the field may be null, and only __typename is
         * required.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("documentType", "documentType", null, true, null),
                ResponseField.forObject("paymentDetail", "paymentDetail", null, true, null)
        )

        /**
         * __typename is declared non-null, so the !! throws if it is missing. documentType and
         * paymentDetail stay null when absent. documentType is read as a plain string and mapped
         * through PaymentCategory.fromRawValue.
         */
        operator fun invoke(reader: ResponseReader): CopyDocumentDetail {
            return CopyDocumentDetail(
                    __typename = reader.readString(FIELDS[0])!!,
                    documentType = reader.readString(FIELDS[1])?.let { PaymentCategory.fromRawValue(it) },
                    paymentDetail = reader.readObject(FIELDS[2]) { reader: ResponseReader -> PaymentDetail(reader) }
            )
        }
    }

    data class PaymentDetail(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment holder writes into the same writer, so its fields sit beside __typename
         * rather than inside a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is handed to Fragments, so fragment fields are read at this object's
             * level rather than from a child object.
             */
            operator fun invoke(reader: ResponseReader): PaymentDetail {
                return PaymentDetail(
                        __typename = reader.readString(FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val transferDomesticDetails: TransferDomesticDetails?,
            val transferConversionDetails: TransferConversionDetails?,
            val transferForeignDetails: TransferForeignDetails?
        ) {
            /**
             * A null fragment passes a null marshaller to writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(transferDomesticDetails?.marshaller())
                    writer.writeFragment(transferConversionDetails?.marshaller())
                    writer.writeFragment(transferForeignDetails?.marshaller())
                }
            }

            companion object {
                // One fragment spread per concrete payment type, selected by its type name
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("TransferDomestic")))),
                        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("TransferConversion")))),
                        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("TransferForeign"))))
                )

                /**
                 * Each readFragment call pairs with the FIELDS entry at the same index, whose type
                 * condition names the concrete type. For a response typed TransferForeign, only
                 * that condition matches; the other two fragments are not mapped and stay null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            transferDomesticDetails = reader.readFragment(FIELDS[0]) { reader: ResponseReader ->
                                TransferDomesticDetails.map(reader)
                            },
                            transferConversionDetails = reader.readFragment(FIELDS[1]) { reader: ResponseReader ->
                                TransferConversionDetails.map(reader)
                            },
                            transferForeignDetails = reader.readFragment(FIELDS[2]) { reader: ResponseReader ->
                                TransferForeignDetails.map(reader)
                            }
                    )
                }
            }
        }
    }
}
