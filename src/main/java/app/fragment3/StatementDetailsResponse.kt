/*
 * Parses one statement document from a GraphQL response into a typed tree and writes it back.
 * invoke reads the type name, then hands each of the seven type conditions to readFragment
 * together with its own reader function. Each variant class has a companion map that reads its
 * fields by index from a private FIELDS table and reads the nested permission object through a
 * second reader function, while marshaller walks the same tree in reverse. Within every class the
 * FIELDS table, the constructor, map and marshaller share one index order taken from
 * FRAGMENT_DEFINITION, and changing one without the others misassigns values or casts the wrong
 * field.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal
import java.util.Date

/**
 * The transactionDocument fragment on ViewableDocument, as GetOperationsDetailsQuery and
 * GetStatementDocumentQuery spread it: one inline fragment per kind of document, in the order of
 * the fragment definition. Only the branch whose type condition matches the response __typename is
 * read, so at most one of the seven variants is non-null; each variant carries its own permission
 * object (the *VariantItem classes).
 */
data class StatementDetailsResponse(
    val __typename: String,
    /** ... on NationalCurrencyDocIn */
    val asNationalCurrencyDocIn: FirstVariant?,
    /** ... on NationalCurrencyDocOut */
    val asNationalCurrencyDocOut: SecondVariant?,
    /** ... on ForeignCurrencyDocIn */
    val asForeignCurrencyDocIn: ThirdVariant?,
    /** ... on ForeignCurrencyDocOut */
    val asForeignCurrencyDocOut: FourthVariant?,
    /** ... on ConversionDoc */
    val asConversionDoc: FifthVariant?,
    /** ... on CashDoc */
    val asCashDoc: SixthVariant?,
    /** ... on CashInTransitDoc */
    val asCashInTransitDoc: SeventhVariant?
) {
    /**
     * Writes __typename first and then lets each present variant marshal into this same writer, so
     * a variant's fields land on this object rather than under a nested key; the safe calls skip
     * every null variant.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The national-currency incoming branch is written by FirstVariant.marshaller, which
        // indexes FirstVariant's own FIELDS table, not the outer one, and then writes its
        // permission object as a nested value.
        asNationalCurrencyDocIn?.marshaller()?.marshal(writer)
        asNationalCurrencyDocOut?.marshaller()?.marshal(writer)
        // The foreign-currency branches, third and fourth, are the only ones whose permission
        // objects carry canTrackSwift, so their marshallers write one more flag than the others.
        asForeignCurrencyDocIn?.marshaller()?.marshal(writer)
        asForeignCurrencyDocOut?.marshaller()?.marshal(writer)
        // The conversion branch writes buy and sell pairs instead of a single amount and currency,
        // so its output has a different shape from the payment branches around it.
        asConversionDoc?.marshaller()?.marshal(writer)
        asCashDoc?.marshaller()?.marshal(writer)
        // This is the last branch; a response whose __typename matches none of the seven
        // conditions leaves all variants null, and then only the type name is written.
        asCashInTransitDoc?.marshaller()?.marshal(writer)
    }

    companion object {
        /**
         * Being const, the string is inlined at compile time into callers. Each inline fragment
         * lists its fields in the same order as the matching variant's FIELDS table and
         * constructor, and a field added here needs an entry there as well, or its value is never
         * read. Unlike the other fragment definitions it is one line without newline separators,
         * which GraphQL treats the same, since whitespace between tokens carries no meaning.
         */
        const val FRAGMENT_DEFINITION: String = "fragment transactionDocument on ViewableDocument { __typename ... on NationalCurrencyDocIn { docNo docStatus valueDate amount commissionAmount ccy nomination benefName benefInn benefAcctNo benefBankCode benefBankName senderName senderInn senderAcctNo payerInn payerName senderBankCode senderBankName cibDocType docKey printUrl permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canView } isTreasuryTransfer } ... on NationalCurrencyDocOut { docNo docStatus valueDate amount commissionAmount ccy nomination benefName benefInn benefAcctNo benefBankCode benefBankName senderName senderInn senderAcctNo senderBankCode senderBankName departmentAddress information payerName payerInn cibDocType docKey printUrl permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canView } isTreasuryTransfer } ... on ForeignCurrencyDocIn { docNo docStatus valueDate amount ccy docKey nomination benefName benefBankName benefAcctNo benefBic benefInn senderName senderAcctNo senderBic senderBankName senderRegCountryCode senderAddress senderCity additionalInfo cibDocType printUrl swiftUrl permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canTrackSwift canView } isTreasuryTransfer } ... on ForeignCurrencyDocOut { docNo docStatus docKey valueDate amount ccy nomination benefName benefAcctNo benefRegCountryCode benefAddress benefCity senderName senderInn additionalInfo senderAcctNo senderBankName departmentAddress benefBic benefBankName cibDocType printUrl swiftUrl regReporting permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canTrackSwift canView } isTreasuryTransfer } ... on ConversionDoc { buyCcy sellCcy docNo docStatus docKey conversDate buyAmount sellAmount nomination buyAcctNo sellAcctNo rate printUrl cibDocType permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canView } isTreasuryTransfer } ... on CashDoc { docNo docStatus isOut cashDate valueDate amount comAmount ccy nomination authPersonName idDocInfo idDocNo benefName benefInn senderName senderInn acctNo pin idDocType idDocSer docKey printUrl permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canView } isTreasuryTransfer } ... on CashInTransitDoc { docNo docStatus valueDate amount comAmount bankName bic ccy nomination authPersonName idDocInfo benefName benefInn acctNo cashDate docKey permission { __typename canCancel canCopy canEdit canPrint canPrintSwift canView } isTreasuryTransfer } }"

        /**
         * FIELDS[0] is the type name; FIELDS[1..7] are the inline fragments' type conditions, in
         * the order of the variants.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NationalCurrencyDocIn")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NationalCurrencyDocOut")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ForeignCurrencyDocIn")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ForeignCurrencyDocOut")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ConversionDoc")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CashDoc")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CashInTransitDoc"))))
        )

        /**
         * The required type name is read with !!, so a response without __typename throws a
         * NullPointerException before any variant is tried. Each readFragment call pairs a
         * type-condition entry with its reader function, FIELDS[1] with ReadFirstVariantFunction
         * through FIELDS[7] with ReadSeventhVariantFunction, and these pairings must stay in step
         * with the constructor parameters. For example, a response whose __typename is
         * ConversionDoc matches only FIELDS[5], so asConversionDoc is set and the other six stay
         * null.
         */
        operator fun invoke(reader: ResponseReader): StatementDetailsResponse = StatementDetailsResponse(
            __typename = reader.readString(FIELDS[0])!!,
            asNationalCurrencyDocIn = reader.readFragment(FIELDS[1], ReadFirstVariantFunction),
            asNationalCurrencyDocOut = reader.readFragment(FIELDS[2], ReadSecondVariantFunction),
            asForeignCurrencyDocIn = reader.readFragment(FIELDS[3], ReadThirdVariantFunction),
            asForeignCurrencyDocOut = reader.readFragment(FIELDS[4], ReadFourthVariantFunction),
            asConversionDoc = reader.readFragment(FIELDS[5], ReadFifthVariantFunction),
            asCashDoc = reader.readFragment(FIELDS[6], ReadSixthVariantFunction),
            asCashInTransitDoc = reader.readFragment(FIELDS[7], ReadSeventhVariantFunction)
        )
    }

    /**
     * The fields of a NationalCurrencyDocIn document.
     */
    data class FirstVariant(
        val __typename: String,
        val docNo: String?,
        val docStatus: String?,
        val valueDate: Date?,
        val amount: BigDecimal?,
        val commissionAmount: BigDecimal?,
        val ccy: String?,
        val nomination: String?,
        val benefName: String?,
        val benefInn: String?,
        val benefAcctNo: String?,
        val benefBankCode: String?,
        val benefBankName: String?,
        val senderName: String?,
        val senderInn: String?,
        val senderAcctNo: String?,
        val payerInn: String?,
        val payerName: String?,
        val senderBankCode: String?,
        val senderBankName: String?,
        val cibDocType: String?,
        val docKey: Long?,
        val printUrl: String?,
        val permission: FirstVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Writes the 25 entries of FirstVariant's table in index order, choosing the writer call
         * by kind: writeString for strings, writeCustom for the custom-typed date, the two amounts
         * and docKey, writeObject for permission and writeBoolean for the final flag.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docNo)
            writer.writeString(FIELDS[2], docStatus)
            // The cast succeeds because FIELDS[3] was built with forCustomType; replacing that
            // entry with another factory would make this line throw ClassCastException when the
            // marshaller runs.
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, valueDate)
            // amount and commissionAmount use the DECIMAL custom type, so the value handed over is
            // the BigDecimal itself and its conversion to wire form is done by the scalar adapter
            // Apollo holds for GraphType.DECIMAL.
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, commissionAmount)
            writer.writeString(FIELDS[6], ccy)
            writer.writeString(FIELDS[7], nomination)
            writer.writeString(FIELDS[8], benefName)
            writer.writeString(FIELDS[9], benefInn)
            writer.writeString(FIELDS[10], benefAcctNo)
            writer.writeString(FIELDS[11], benefBankCode)
            writer.writeString(FIELDS[12], benefBankName)
            writer.writeString(FIELDS[13], senderName)
            writer.writeString(FIELDS[14], senderInn)
            writer.writeString(FIELDS[15], senderAcctNo)
            writer.writeString(FIELDS[16], payerInn)
            writer.writeString(FIELDS[17], payerName)
            writer.writeString(FIELDS[18], senderBankCode)
            writer.writeString(FIELDS[19], senderBankName)
            writer.writeString(FIELDS[20], cibDocType)
            // docKey is a LONGGRAPHTYPE custom scalar, not a GraphQL Int, so it is written with
            // writeCustom and a cast; the same holds in every variant, but at a different index in
            // each class.
            writer.writeCustom(FIELDS[21] as ResponseField.CustomTypeField, docKey)
            writer.writeString(FIELDS[22], printUrl)
            // When permission is null the safe call hands writeObject a null marshaller instead of
            // throwing; otherwise FirstVariantItem writes its seven fields as the nested object
            // under the permission key.
            writer.writeObject(FIELDS[23], permission?.marshaller())
            writer.writeBoolean(FIELDS[24], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the NationalCurrencyDocIn branch of FRAGMENT_DEFINITION, where
             * payerInn precedes payerName, while SecondVariant selects payerName first. Only
             * __typename is non-optional here; every other entry is nullable.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("commissionAmount", "commissionAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("benefName", "benefName", null, true, null),
                ResponseField.forString("benefInn", "benefInn", null, true, null),
                ResponseField.forString("benefAcctNo", "benefAcctNo", null, true, null),
                ResponseField.forString("benefBankCode", "benefBankCode", null, true, null),
                ResponseField.forString("benefBankName", "benefBankName", null, true, null),
                ResponseField.forString("senderName", "senderName", null, true, null),
                ResponseField.forString("senderInn", "senderInn", null, true, null),
                ResponseField.forString("senderAcctNo", "senderAcctNo", null, true, null),
                ResponseField.forString("payerInn", "payerInn", null, true, null),
                ResponseField.forString("payerName", "payerName", null, true, null),
                ResponseField.forString("senderBankCode", "senderBankCode", null, true, null),
                ResponseField.forString("senderBankName", "senderBankName", null, true, null),
                ResponseField.forString("cibDocType", "cibDocType", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Builds the variant by reading each entry at the same index the marshaller writes, so
             * FIELDS[16] lands in payerInn and FIELDS[17] in payerName; swapping two string
             * entries in the table without swapping the arguments would silently swap the two
             * values, because both are plain strings. A missing __typename throws at the !!, and
             * permission becomes null when the response holds null for it, since its entry is
             * declared optional.
             */
            fun map(reader: ResponseReader): FirstVariant = FirstVariant(
                __typename = reader.readString(FIELDS[0])!!,
                docNo = reader.readString(FIELDS[1]),
                docStatus = reader.readString(FIELDS[2]),
                valueDate = reader.readCustomType<Date>(FIELDS[3] as ResponseField.CustomTypeField),
                amount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                commissionAmount = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
                ccy = reader.readString(FIELDS[6]),
                nomination = reader.readString(FIELDS[7]),
                benefName = reader.readString(FIELDS[8]),
                benefInn = reader.readString(FIELDS[9]),
                benefAcctNo = reader.readString(FIELDS[10]),
                benefBankCode = reader.readString(FIELDS[11]),
                benefBankName = reader.readString(FIELDS[12]),
                senderName = reader.readString(FIELDS[13]),
                senderInn = reader.readString(FIELDS[14]),
                senderAcctNo = reader.readString(FIELDS[15]),
                payerInn = reader.readString(FIELDS[16]),
                payerName = reader.readString(FIELDS[17]),
                senderBankCode = reader.readString(FIELDS[18]),
                senderBankName = reader.readString(FIELDS[19]),
                cibDocType = reader.readString(FIELDS[20]),
                docKey = reader.readCustomType<Long>(FIELDS[21] as ResponseField.CustomTypeField),
                printUrl = reader.readString(FIELDS[22]),
                permission = reader.readObject(FIELDS[23], ReadFirstVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[24])
            )
        }
    }

    /**
     * What the user may do with a NationalCurrencyDocIn document.
     */
    data class FirstVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Writes the type name and six flags in table order; a null flag is passed through as null
         * and never turned into false.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canView)
        }

        companion object {
            /**
             * Seven entries with no canTrackSwift; among the permission classes only
             * ThirdVariantItem and FourthVariantItem select that flag.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Each flag stays nullable, so a caller that needs a yes or no must decide what null
             * means; only a null __typename fails, at the !!.
             */
            fun map(reader: ResponseReader): FirstVariantItem = FirstVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canView = reader.readBoolean(FIELDS[6])
            )
        }
    }

    /**
     * The fields of a NationalCurrencyDocOut document.
     */
    data class SecondVariant(
        val __typename: String,
        val docNo: String?,
        val docStatus: String?,
        val valueDate: Date?,
        val amount: BigDecimal?,
        val commissionAmount: BigDecimal?,
        val ccy: String?,
        val nomination: String?,
        val benefName: String?,
        val benefInn: String?,
        val benefAcctNo: String?,
        val benefBankCode: String?,
        val benefBankName: String?,
        val senderName: String?,
        val senderInn: String?,
        val senderAcctNo: String?,
        val senderBankCode: String?,
        val senderBankName: String?,
        val departmentAddress: String?,
        val information: String?,
        val payerName: String?,
        val payerInn: String?,
        val cibDocType: String?,
        val docKey: Long?,
        val printUrl: String?,
        val permission: SecondVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Follows the same pattern as FirstVariant over 27 entries; because departmentAddress and
         * information are inserted, cibDocType, docKey, printUrl, permission and
         * isTreasuryTransfer each sit two indices later than in FirstVariant, for example docKey
         * is FIELDS[23] here against FIELDS[21] there, so index numbers cannot be copied between
         * the two classes.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docNo)
            writer.writeString(FIELDS[2], docStatus)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, valueDate)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, commissionAmount)
            writer.writeString(FIELDS[6], ccy)
            writer.writeString(FIELDS[7], nomination)
            writer.writeString(FIELDS[8], benefName)
            writer.writeString(FIELDS[9], benefInn)
            writer.writeString(FIELDS[10], benefAcctNo)
            writer.writeString(FIELDS[11], benefBankCode)
            writer.writeString(FIELDS[12], benefBankName)
            writer.writeString(FIELDS[13], senderName)
            writer.writeString(FIELDS[14], senderInn)
            writer.writeString(FIELDS[15], senderAcctNo)
            writer.writeString(FIELDS[16], senderBankCode)
            writer.writeString(FIELDS[17], senderBankName)
            writer.writeString(FIELDS[18], departmentAddress)
            writer.writeString(FIELDS[19], information)
            writer.writeString(FIELDS[20], payerName)
            writer.writeString(FIELDS[21], payerInn)
            writer.writeString(FIELDS[22], cibDocType)
            // An index copied from FirstVariant would point at FIELDS[21], which is payerInn here,
            // a string entry, and the CustomTypeField cast would throw ClassCastException.
            writer.writeCustom(FIELDS[23] as ResponseField.CustomTypeField, docKey)
            writer.writeString(FIELDS[24], printUrl)
            // Delegates the nested permission object to SecondVariantItem, which keeps its own
            // seven-entry table and writes nothing when permission is null beyond the null value
            // itself.
            writer.writeObject(FIELDS[25], permission?.marshaller())
            writer.writeBoolean(FIELDS[26], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the NationalCurrencyDocOut branch of FRAGMENT_DEFINITION; this class
             * has every FirstVariant field plus departmentAddress and information, with the payer
             * fields moved after them.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("commissionAmount", "commissionAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("benefName", "benefName", null, true, null),
                ResponseField.forString("benefInn", "benefInn", null, true, null),
                ResponseField.forString("benefAcctNo", "benefAcctNo", null, true, null),
                ResponseField.forString("benefBankCode", "benefBankCode", null, true, null),
                ResponseField.forString("benefBankName", "benefBankName", null, true, null),
                ResponseField.forString("senderName", "senderName", null, true, null),
                ResponseField.forString("senderInn", "senderInn", null, true, null),
                ResponseField.forString("senderAcctNo", "senderAcctNo", null, true, null),
                ResponseField.forString("senderBankCode", "senderBankCode", null, true, null),
                ResponseField.forString("senderBankName", "senderBankName", null, true, null),
                ResponseField.forString("departmentAddress", "departmentAddress", null, true, null),
                ResponseField.forString("information", "information", null, true, null),
                ResponseField.forString("payerName", "payerName", null, true, null),
                ResponseField.forString("payerInn", "payerInn", null, true, null),
                ResponseField.forString("cibDocType", "cibDocType", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Reads by the same indices the marshaller writes; for example FIELDS[19] fills
             * information and FIELDS[20] fills payerName. valueDate comes back as a Date through
             * DATETIMEOFFSET, and amount and commissionAmount as BigDecimal through DECIMAL, each
             * after a CustomTypeField cast.
             */
            fun map(reader: ResponseReader): SecondVariant = SecondVariant(
                __typename = reader.readString(FIELDS[0])!!,
                docNo = reader.readString(FIELDS[1]),
                docStatus = reader.readString(FIELDS[2]),
                valueDate = reader.readCustomType<Date>(FIELDS[3] as ResponseField.CustomTypeField),
                amount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                commissionAmount = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
                ccy = reader.readString(FIELDS[6]),
                nomination = reader.readString(FIELDS[7]),
                benefName = reader.readString(FIELDS[8]),
                benefInn = reader.readString(FIELDS[9]),
                benefAcctNo = reader.readString(FIELDS[10]),
                benefBankCode = reader.readString(FIELDS[11]),
                benefBankName = reader.readString(FIELDS[12]),
                senderName = reader.readString(FIELDS[13]),
                senderInn = reader.readString(FIELDS[14]),
                senderAcctNo = reader.readString(FIELDS[15]),
                senderBankCode = reader.readString(FIELDS[16]),
                senderBankName = reader.readString(FIELDS[17]),
                departmentAddress = reader.readString(FIELDS[18]),
                information = reader.readString(FIELDS[19]),
                payerName = reader.readString(FIELDS[20]),
                payerInn = reader.readString(FIELDS[21]),
                cibDocType = reader.readString(FIELDS[22]),
                docKey = reader.readCustomType<Long>(FIELDS[23] as ResponseField.CustomTypeField),
                printUrl = reader.readString(FIELDS[24]),
                permission = reader.readObject(FIELDS[25], ReadSecondVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[26])
            )
        }
    }

    /**
     * What the user may do with a NationalCurrencyDocOut document.
     */
    data class SecondVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Mirrors FirstVariantItem field for field, but the two are distinct types, so a
         * permission object from one variant cannot be assigned to a property of another.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canView)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Reads the seven entries by index; a flag absent from the response is null here, not
             * false, and only a null __typename throws.
             */
            fun map(reader: ResponseReader): SecondVariantItem = SecondVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canView = reader.readBoolean(FIELDS[6])
            )
        }
    }

    /**
     * The fields of a ForeignCurrencyDocIn document.
     */
    data class ThirdVariant(
        val __typename: String,
        val docNo: String?,
        val docStatus: String?,
        val valueDate: Date?,
        val amount: BigDecimal?,
        val ccy: String?,
        val docKey: Long?,
        val nomination: String?,
        val benefName: String?,
        val benefBankName: String?,
        val benefAcctNo: String?,
        val benefBic: String?,
        val benefInn: String?,
        val senderName: String?,
        val senderAcctNo: String?,
        val senderBic: String?,
        val senderBankName: String?,
        val senderRegCountryCode: String?,
        val senderAddress: String?,
        val senderCity: String?,
        val additionalInfo: String?,
        val cibDocType: String?,
        val printUrl: String?,
        val swiftUrl: String?,
        val permission: ThirdVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Writes 26 entries; in this branch docKey is FIELDS[6], right after ccy, and there is no
         * commissionAmount, so only valueDate, amount and docKey go through writeCustom.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docNo)
            writer.writeString(FIELDS[2], docStatus)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, valueDate)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeString(FIELDS[5], ccy)
            writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, docKey)
            writer.writeString(FIELDS[7], nomination)
            writer.writeString(FIELDS[8], benefName)
            writer.writeString(FIELDS[9], benefBankName)
            writer.writeString(FIELDS[10], benefAcctNo)
            writer.writeString(FIELDS[11], benefBic)
            writer.writeString(FIELDS[12], benefInn)
            writer.writeString(FIELDS[13], senderName)
            writer.writeString(FIELDS[14], senderAcctNo)
            writer.writeString(FIELDS[15], senderBic)
            writer.writeString(FIELDS[16], senderBankName)
            writer.writeString(FIELDS[17], senderRegCountryCode)
            writer.writeString(FIELDS[18], senderAddress)
            writer.writeString(FIELDS[19], senderCity)
            writer.writeString(FIELDS[20], additionalInfo)
            writer.writeString(FIELDS[21], cibDocType)
            writer.writeString(FIELDS[22], printUrl)
            // swiftUrl is a plain string written like printUrl; only the two foreign-currency
            // variants select it.
            writer.writeString(FIELDS[23], swiftUrl)
            // The nested permission object for this branch carries eight entries, canTrackSwift
            // included, and is written through ThirdVariantItem.
            writer.writeObject(FIELDS[24], permission?.marshaller())
            writer.writeBoolean(FIELDS[25], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the ForeignCurrencyDocIn branch of FRAGMENT_DEFINITION, which puts
             * docKey between ccy and nomination and lists benefBankName before benefAcctNo; these
             * positions differ from the other variants, so indices here must be checked against
             * this table alone.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("benefName", "benefName", null, true, null),
                ResponseField.forString("benefBankName", "benefBankName", null, true, null),
                ResponseField.forString("benefAcctNo", "benefAcctNo", null, true, null),
                ResponseField.forString("benefBic", "benefBic", null, true, null),
                ResponseField.forString("benefInn", "benefInn", null, true, null),
                ResponseField.forString("senderName", "senderName", null, true, null),
                ResponseField.forString("senderAcctNo", "senderAcctNo", null, true, null),
                ResponseField.forString("senderBic", "senderBic", null, true, null),
                ResponseField.forString("senderBankName", "senderBankName", null, true, null),
                ResponseField.forString("senderRegCountryCode", "senderRegCountryCode", null, true, null),
                ResponseField.forString("senderAddress", "senderAddress", null, true, null),
                ResponseField.forString("senderCity", "senderCity", null, true, null),
                ResponseField.forString("additionalInfo", "additionalInfo", null, true, null),
                ResponseField.forString("cibDocType", "cibDocType", null, true, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forString("swiftUrl", "swiftUrl", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Reads in the same order as the marshaller; for instance FIELDS[6] is read as a Long
             * through the LONGGRAPHTYPE custom type into docKey, and FIELDS[24] feeds permission
             * through ReadThirdVariantItemFunction. A null __typename throws at the !!, every
             * other field may be null.
             */
            fun map(reader: ResponseReader): ThirdVariant = ThirdVariant(
                __typename = reader.readString(FIELDS[0])!!,
                docNo = reader.readString(FIELDS[1]),
                docStatus = reader.readString(FIELDS[2]),
                valueDate = reader.readCustomType<Date>(FIELDS[3] as ResponseField.CustomTypeField),
                amount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                ccy = reader.readString(FIELDS[5]),
                docKey = reader.readCustomType<Long>(FIELDS[6] as ResponseField.CustomTypeField),
                nomination = reader.readString(FIELDS[7]),
                benefName = reader.readString(FIELDS[8]),
                benefBankName = reader.readString(FIELDS[9]),
                benefAcctNo = reader.readString(FIELDS[10]),
                benefBic = reader.readString(FIELDS[11]),
                benefInn = reader.readString(FIELDS[12]),
                senderName = reader.readString(FIELDS[13]),
                senderAcctNo = reader.readString(FIELDS[14]),
                senderBic = reader.readString(FIELDS[15]),
                senderBankName = reader.readString(FIELDS[16]),
                senderRegCountryCode = reader.readString(FIELDS[17]),
                senderAddress = reader.readString(FIELDS[18]),
                senderCity = reader.readString(FIELDS[19]),
                additionalInfo = reader.readString(FIELDS[20]),
                cibDocType = reader.readString(FIELDS[21]),
                printUrl = reader.readString(FIELDS[22]),
                swiftUrl = reader.readString(FIELDS[23]),
                permission = reader.readObject(FIELDS[24], ReadThirdVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[25])
            )
        }
    }

    /**
     * What the user may do with a ForeignCurrencyDocIn document.
     */
    data class ThirdVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canTrackSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Writes eight entries; canTrackSwift sits at index 6, between canPrintSwift and canView,
         * so canView is FIELDS[7] here but FIELDS[6] in the seven-entry permission classes.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canTrackSwift)
            writer.writeBoolean(FIELDS[7], canView)
        }

        companion object {
            /**
             * Eight entries to match the permission selection of the ForeignCurrencyDocIn branch,
             * which, with ForeignCurrencyDocOut, is the only selection asking for canTrackSwift.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canTrackSwift", "canTrackSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Reads canTrackSwift from FIELDS[6] and canView from FIELDS[7]; map code copied from
             * a seven-entry class without shifting canView would read canTrackSwift into it.
             */
            fun map(reader: ResponseReader): ThirdVariantItem = ThirdVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canTrackSwift = reader.readBoolean(FIELDS[6]),
                canView = reader.readBoolean(FIELDS[7])
            )
        }
    }

    /**
     * The fields of a ForeignCurrencyDocOut document.
     */
    data class FourthVariant(
        val __typename: String,
        val docNo: String?,
        val docStatus: String?,
        val docKey: Long?,
        val valueDate: Date?,
        val amount: BigDecimal?,
        val ccy: String?,
        val nomination: String?,
        val benefName: String?,
        val benefAcctNo: String?,
        val benefRegCountryCode: String?,
        val benefAddress: String?,
        val benefCity: String?,
        val senderName: String?,
        val senderInn: String?,
        val additionalInfo: String?,
        val senderAcctNo: String?,
        val senderBankName: String?,
        val departmentAddress: String?,
        val benefBic: String?,
        val benefBankName: String?,
        val cibDocType: String?,
        val printUrl: String?,
        val swiftUrl: String?,
        val regReporting: String?,
        val permission: FourthVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Writes 27 entries; this branch selects docKey third, at FIELDS[3], so the first
         * writeCustom call is for docKey and valueDate and amount follow at indices 4 and 5.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docNo)
            writer.writeString(FIELDS[2], docStatus)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, docKey)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, valueDate)
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, amount)
            writer.writeString(FIELDS[6], ccy)
            writer.writeString(FIELDS[7], nomination)
            writer.writeString(FIELDS[8], benefName)
            writer.writeString(FIELDS[9], benefAcctNo)
            // The beneficiary country code, address and city at FIELDS[10] to FIELDS[12] are plain
            // nullable strings, selected only in this variant.
            writer.writeString(FIELDS[10], benefRegCountryCode)
            writer.writeString(FIELDS[11], benefAddress)
            writer.writeString(FIELDS[12], benefCity)
            writer.writeString(FIELDS[13], senderName)
            writer.writeString(FIELDS[14], senderInn)
            writer.writeString(FIELDS[15], additionalInfo)
            writer.writeString(FIELDS[16], senderAcctNo)
            writer.writeString(FIELDS[17], senderBankName)
            writer.writeString(FIELDS[18], departmentAddress)
            writer.writeString(FIELDS[19], benefBic)
            writer.writeString(FIELDS[20], benefBankName)
            writer.writeString(FIELDS[21], cibDocType)
            writer.writeString(FIELDS[22], printUrl)
            writer.writeString(FIELDS[23], swiftUrl)
            // regReporting is selected only in this variant and is carried as a plain nullable
            // string at FIELDS[24].
            writer.writeString(FIELDS[24], regReporting)
            // The permission object is written through FourthVariantItem, which, like
            // ThirdVariantItem, includes canTrackSwift.
            writer.writeObject(FIELDS[25], permission?.marshaller())
            writer.writeBoolean(FIELDS[26], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the ForeignCurrencyDocOut branch of FRAGMENT_DEFINITION, with the
             * beneficiary address fields early and benefBic and benefBankName near the end at
             * indices 19 and 20.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("benefName", "benefName", null, true, null),
                ResponseField.forString("benefAcctNo", "benefAcctNo", null, true, null),
                ResponseField.forString("benefRegCountryCode", "benefRegCountryCode", null, true, null),
                ResponseField.forString("benefAddress", "benefAddress", null, true, null),
                ResponseField.forString("benefCity", "benefCity", null, true, null),
                ResponseField.forString("senderName", "senderName", null, true, null),
                ResponseField.forString("senderInn", "senderInn", null, true, null),
                ResponseField.forString("additionalInfo", "additionalInfo", null, true, null),
                ResponseField.forString("senderAcctNo", "senderAcctNo", null, true, null),
                ResponseField.forString("senderBankName", "senderBankName", null, true, null),
                ResponseField.forString("departmentAddress", "departmentAddress", null, true, null),
                ResponseField.forString("benefBic", "benefBic", null, true, null),
                ResponseField.forString("benefBankName", "benefBankName", null, true, null),
                ResponseField.forString("cibDocType", "cibDocType", null, true, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forString("swiftUrl", "swiftUrl", null, true, null),
                ResponseField.forString("regReporting", "regReporting", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Reads in the same order as the marshaller writes; for example FIELDS[3] is read as a
             * Long into docKey, FIELDS[24] into regReporting and FIELDS[26] into
             * isTreasuryTransfer. A null __typename throws at the !!; every other field may be
             * null.
             */
            fun map(reader: ResponseReader): FourthVariant = FourthVariant(
                __typename = reader.readString(FIELDS[0])!!,
                docNo = reader.readString(FIELDS[1]),
                docStatus = reader.readString(FIELDS[2]),
                docKey = reader.readCustomType<Long>(FIELDS[3] as ResponseField.CustomTypeField),
                valueDate = reader.readCustomType<Date>(FIELDS[4] as ResponseField.CustomTypeField),
                amount = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
                ccy = reader.readString(FIELDS[6]),
                nomination = reader.readString(FIELDS[7]),
                benefName = reader.readString(FIELDS[8]),
                benefAcctNo = reader.readString(FIELDS[9]),
                benefRegCountryCode = reader.readString(FIELDS[10]),
                benefAddress = reader.readString(FIELDS[11]),
                benefCity = reader.readString(FIELDS[12]),
                senderName = reader.readString(FIELDS[13]),
                senderInn = reader.readString(FIELDS[14]),
                additionalInfo = reader.readString(FIELDS[15]),
                senderAcctNo = reader.readString(FIELDS[16]),
                senderBankName = reader.readString(FIELDS[17]),
                departmentAddress = reader.readString(FIELDS[18]),
                benefBic = reader.readString(FIELDS[19]),
                benefBankName = reader.readString(FIELDS[20]),
                cibDocType = reader.readString(FIELDS[21]),
                printUrl = reader.readString(FIELDS[22]),
                swiftUrl = reader.readString(FIELDS[23]),
                regReporting = reader.readString(FIELDS[24]),
                permission = reader.readObject(FIELDS[25], ReadFourthVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[26])
            )
        }
    }

    /**
     * What the user may do with a ForeignCurrencyDocOut document.
     */
    data class FourthVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canTrackSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Same eight-entry layout as ThirdVariantItem, with canTrackSwift at FIELDS[6]; the two
         * are separate types, so code handling both foreign-currency variants must read each
         * permission class on its own.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canTrackSwift)
            writer.writeBoolean(FIELDS[7], canView)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canTrackSwift", "canTrackSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Reads the eight flags in table order; a null __typename throws, any null flag stays
             * null.
             */
            fun map(reader: ResponseReader): FourthVariantItem = FourthVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canTrackSwift = reader.readBoolean(FIELDS[6]),
                canView = reader.readBoolean(FIELDS[7])
            )
        }
    }

    /**
     * The fields of a ConversionDoc document.
     */
    data class FifthVariant(
        val __typename: String,
        val buyCcy: String?,
        val sellCcy: String?,
        val docNo: String?,
        val docStatus: String?,
        val docKey: Long?,
        val conversDate: Date?,
        val buyAmount: BigDecimal?,
        val sellAmount: BigDecimal?,
        val nomination: String?,
        val buyAcctNo: String?,
        val sellAcctNo: String?,
        val rate: BigDecimal?,
        val printUrl: String?,
        val cibDocType: String?,
        val permission: FifthVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Writes 17 entries for a conversion document: instead of one amount and currency it has a
         * buy pair and a sell pair plus rate, and its date is conversDate rather than valueDate.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], buyCcy)
            writer.writeString(FIELDS[2], sellCcy)
            writer.writeString(FIELDS[3], docNo)
            writer.writeString(FIELDS[4], docStatus)
            // Five entries in this class are custom-typed, docKey, conversDate, buyAmount,
            // sellAmount and rate at indices 5, 6, 7, 8 and 12, and each is written with
            // writeCustom after a CustomTypeField cast.
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, docKey)
            writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, conversDate)
            writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, buyAmount)
            writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, sellAmount)
            writer.writeString(FIELDS[9], nomination)
            writer.writeString(FIELDS[10], buyAcctNo)
            writer.writeString(FIELDS[11], sellAcctNo)
            // rate uses the DECIMAL custom type like the amounts, so it is handed over as a
            // BigDecimal and converted by the same scalar adapter.
            writer.writeCustom(FIELDS[12] as ResponseField.CustomTypeField, rate)
            writer.writeString(FIELDS[13], printUrl)
            // cibDocType comes after printUrl in this branch, the reverse of the other variants
            // that select both, matching the ConversionDoc selection.
            writer.writeString(FIELDS[14], cibDocType)
            writer.writeObject(FIELDS[15], permission?.marshaller())
            writer.writeBoolean(FIELDS[16], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the ConversionDoc branch of FRAGMENT_DEFINITION, which starts with
             * buyCcy and sellCcy before docNo, so docNo is FIELDS[3] here rather than FIELDS[1].
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("buyCcy", "buyCcy", null, true, null),
                ResponseField.forString("sellCcy", "sellCcy", null, true, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forCustomType("conversDate", "conversDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("buyAmount", "buyAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("sellAmount", "sellAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("buyAcctNo", "buyAcctNo", null, true, null),
                ResponseField.forString("sellAcctNo", "sellAcctNo", null, true, null),
                ResponseField.forCustomType("rate", "rate", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forString("cibDocType", "cibDocType", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Reads the same indices the marshaller writes; for instance FIELDS[7] and FIELDS[8]
             * become buyAmount and sellAmount as BigDecimal, and FIELDS[12] becomes rate. Swapping
             * the buy and sell entries in the table without the arguments would swap the two
             * amounts without any error, since both have the same type.
             */
            fun map(reader: ResponseReader): FifthVariant = FifthVariant(
                __typename = reader.readString(FIELDS[0])!!,
                buyCcy = reader.readString(FIELDS[1]),
                sellCcy = reader.readString(FIELDS[2]),
                docNo = reader.readString(FIELDS[3]),
                docStatus = reader.readString(FIELDS[4]),
                docKey = reader.readCustomType<Long>(FIELDS[5] as ResponseField.CustomTypeField),
                conversDate = reader.readCustomType<Date>(FIELDS[6] as ResponseField.CustomTypeField),
                buyAmount = reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField),
                sellAmount = reader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField),
                nomination = reader.readString(FIELDS[9]),
                buyAcctNo = reader.readString(FIELDS[10]),
                sellAcctNo = reader.readString(FIELDS[11]),
                rate = reader.readCustomType<BigDecimal>(FIELDS[12] as ResponseField.CustomTypeField),
                printUrl = reader.readString(FIELDS[13]),
                cibDocType = reader.readString(FIELDS[14]),
                permission = reader.readObject(FIELDS[15], ReadFifthVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[16])
            )
        }
    }

    /**
     * What the user may do with a ConversionDoc document.
     */
    data class FifthVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Writes the type name and six flags; this permission selection has canPrintSwift but no
         * canTrackSwift.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canView)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Reads the seven entries by index; flags stay nullable and only a null __typename
             * throws.
             */
            fun map(reader: ResponseReader): FifthVariantItem = FifthVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canView = reader.readBoolean(FIELDS[6])
            )
        }
    }

    /**
     * The fields of a CashDoc document.
     */
    data class SixthVariant(
        val __typename: String,
        val docNo: String?,
        val docStatus: String?,
        val isOut: Boolean?,
        val cashDate: Date?,
        val valueDate: Date?,
        val amount: BigDecimal?,
        val comAmount: BigDecimal?,
        val ccy: String?,
        val nomination: String?,
        val authPersonName: String?,
        val idDocInfo: String?,
        val idDocNo: String?,
        val benefName: String?,
        val benefInn: String?,
        val senderName: String?,
        val senderInn: String?,
        val acctNo: String?,
        val pin: String?,
        val idDocType: String?,
        val idDocSer: String?,
        val docKey: Long?,
        val printUrl: String?,
        val permission: SixthVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Writes 25 entries for a cash document, which selects two dates, cashDate and valueDate,
         * two decimal amounts, amount and comAmount, and the isOut flag, but no cibDocType.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docNo)
            writer.writeString(FIELDS[2], docStatus)
            // isOut is written with writeBoolean at FIELDS[3]; a null value is passed through, so
            // the written object keeps the difference between unknown and false.
            writer.writeBoolean(FIELDS[3], isOut)
            // cashDate and valueDate are both DATETIMEOFFSET custom values, at FIELDS[4] and
            // FIELDS[5]; swapping those two indices would still compile and cast, so a mix-up
            // would show only in the data.
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, cashDate)
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, valueDate)
            writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, amount)
            // comAmount is a DECIMAL custom field like amount, separate from the commissionAmount
            // of the national-currency variants.
            writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, comAmount)
            writer.writeString(FIELDS[8], ccy)
            writer.writeString(FIELDS[9], nomination)
            writer.writeString(FIELDS[10], authPersonName)
            writer.writeString(FIELDS[11], idDocInfo)
            writer.writeString(FIELDS[12], idDocNo)
            writer.writeString(FIELDS[13], benefName)
            writer.writeString(FIELDS[14], benefInn)
            writer.writeString(FIELDS[15], senderName)
            writer.writeString(FIELDS[16], senderInn)
            writer.writeString(FIELDS[17], acctNo)
            // pin, idDocType and idDocSer are plain nullable strings at FIELDS[18] to FIELDS[20],
            // written unchanged.
            writer.writeString(FIELDS[18], pin)
            writer.writeString(FIELDS[19], idDocType)
            writer.writeString(FIELDS[20], idDocSer)
            writer.writeCustom(FIELDS[21] as ResponseField.CustomTypeField, docKey)
            writer.writeString(FIELDS[22], printUrl)
            writer.writeObject(FIELDS[23], permission?.marshaller())
            writer.writeBoolean(FIELDS[24], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the CashDoc branch of FRAGMENT_DEFINITION; unlike the payment variants
             * it has a single acctNo instead of separate sender and beneficiary account numbers.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forBoolean("isOut", "isOut", null, true, null),
                ResponseField.forCustomType("cashDate", "cashDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("comAmount", "comAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("authPersonName", "authPersonName", null, true, null),
                ResponseField.forString("idDocInfo", "idDocInfo", null, true, null),
                ResponseField.forString("idDocNo", "idDocNo", null, true, null),
                ResponseField.forString("benefName", "benefName", null, true, null),
                ResponseField.forString("benefInn", "benefInn", null, true, null),
                ResponseField.forString("senderName", "senderName", null, true, null),
                ResponseField.forString("senderInn", "senderInn", null, true, null),
                ResponseField.forString("acctNo", "acctNo", null, true, null),
                ResponseField.forString("pin", "pin", null, true, null),
                ResponseField.forString("idDocType", "idDocType", null, true, null),
                ResponseField.forString("idDocSer", "idDocSer", null, true, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("printUrl", "printUrl", null, true, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Reads the same 25 indices in order; for example FIELDS[3] gives isOut, FIELDS[4]
             * gives cashDate as a Date and FIELDS[21] gives docKey as a Long. Only a null
             * __typename throws.
             */
            fun map(reader: ResponseReader): SixthVariant = SixthVariant(
                __typename = reader.readString(FIELDS[0])!!,
                docNo = reader.readString(FIELDS[1]),
                docStatus = reader.readString(FIELDS[2]),
                isOut = reader.readBoolean(FIELDS[3]),
                cashDate = reader.readCustomType<Date>(FIELDS[4] as ResponseField.CustomTypeField),
                valueDate = reader.readCustomType<Date>(FIELDS[5] as ResponseField.CustomTypeField),
                amount = reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField),
                comAmount = reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField),
                ccy = reader.readString(FIELDS[8]),
                nomination = reader.readString(FIELDS[9]),
                authPersonName = reader.readString(FIELDS[10]),
                idDocInfo = reader.readString(FIELDS[11]),
                idDocNo = reader.readString(FIELDS[12]),
                benefName = reader.readString(FIELDS[13]),
                benefInn = reader.readString(FIELDS[14]),
                senderName = reader.readString(FIELDS[15]),
                senderInn = reader.readString(FIELDS[16]),
                acctNo = reader.readString(FIELDS[17]),
                pin = reader.readString(FIELDS[18]),
                idDocType = reader.readString(FIELDS[19]),
                idDocSer = reader.readString(FIELDS[20]),
                docKey = reader.readCustomType<Long>(FIELDS[21] as ResponseField.CustomTypeField),
                printUrl = reader.readString(FIELDS[22]),
                permission = reader.readObject(FIELDS[23], ReadSixthVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[24])
            )
        }
    }

    /**
     * What the user may do with a CashDoc document.
     */
    data class SixthVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Writes the type name and six flags in table order, passing null flags through.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canView)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Reads the seven entries by index; flags stay nullable.
             */
            fun map(reader: ResponseReader): SixthVariantItem = SixthVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canView = reader.readBoolean(FIELDS[6])
            )
        }
    }

    /**
     * The fields of a CashInTransitDoc document.
     */
    data class SeventhVariant(
        val __typename: String,
        val docNo: String?,
        val docStatus: String?,
        val valueDate: Date?,
        val amount: BigDecimal?,
        val comAmount: BigDecimal?,
        val bankName: String?,
        val bic: String?,
        val ccy: String?,
        val nomination: String?,
        val authPersonName: String?,
        val idDocInfo: String?,
        val benefName: String?,
        val benefInn: String?,
        val acctNo: String?,
        val cashDate: Date?,
        val docKey: Long?,
        val permission: SeventhVariantItem?,
        val isTreasuryTransfer: Boolean?
    ) {
        /**
         * Writes 19 entries; this branch selects neither printUrl nor cibDocType, and its cashDate
         * comes late, at FIELDS[15], after acctNo.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], docNo)
            writer.writeString(FIELDS[2], docStatus)
            writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, valueDate)
            writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, amount)
            writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, comAmount)
            // bankName and bic carry no benef or sender prefix here, unlike the other variants, so
            // code shared across variants cannot read them under those names.
            writer.writeString(FIELDS[6], bankName)
            writer.writeString(FIELDS[7], bic)
            writer.writeString(FIELDS[8], ccy)
            writer.writeString(FIELDS[9], nomination)
            writer.writeString(FIELDS[10], authPersonName)
            writer.writeString(FIELDS[11], idDocInfo)
            writer.writeString(FIELDS[12], benefName)
            writer.writeString(FIELDS[13], benefInn)
            writer.writeString(FIELDS[14], acctNo)
            // cashDate and docKey at indices 15 and 16 are the last custom-typed entries;
            // valueDate, amount and comAmount at 3, 4 and 5 are the others.
            writer.writeCustom(FIELDS[15] as ResponseField.CustomTypeField, cashDate)
            writer.writeCustom(FIELDS[16] as ResponseField.CustomTypeField, docKey)
            writer.writeObject(FIELDS[17], permission?.marshaller())
            writer.writeBoolean(FIELDS[18], isTreasuryTransfer)
        }

        companion object {
            /**
             * Order mirrors the CashInTransitDoc branch of FRAGMENT_DEFINITION; only __typename is
             * non-optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("docNo", "docNo", null, true, null),
                ResponseField.forString("docStatus", "docStatus", null, true, null),
                ResponseField.forCustomType("valueDate", "valueDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("comAmount", "comAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("bankName", "bankName", null, true, null),
                ResponseField.forString("bic", "bic", null, true, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forString("authPersonName", "authPersonName", null, true, null),
                ResponseField.forString("idDocInfo", "idDocInfo", null, true, null),
                ResponseField.forString("benefName", "benefName", null, true, null),
                ResponseField.forString("benefInn", "benefInn", null, true, null),
                ResponseField.forString("acctNo", "acctNo", null, true, null),
                ResponseField.forCustomType("cashDate", "cashDate", null, true, GraphType.DATETIMEOFFSET, null),
                ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forObject("permission", "permission", null, true, null),
                ResponseField.forBoolean("isTreasuryTransfer", "isTreasuryTransfer", null, true, null)
            )

            /**
             * Reads by the same indices; for example FIELDS[15] becomes cashDate as a Date and
             * FIELDS[17] feeds permission through ReadSeventhVariantItemFunction. A missing
             * __typename throws at the !!.
             */
            fun map(reader: ResponseReader): SeventhVariant = SeventhVariant(
                __typename = reader.readString(FIELDS[0])!!,
                docNo = reader.readString(FIELDS[1]),
                docStatus = reader.readString(FIELDS[2]),
                valueDate = reader.readCustomType<Date>(FIELDS[3] as ResponseField.CustomTypeField),
                amount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                comAmount = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
                bankName = reader.readString(FIELDS[6]),
                bic = reader.readString(FIELDS[7]),
                ccy = reader.readString(FIELDS[8]),
                nomination = reader.readString(FIELDS[9]),
                authPersonName = reader.readString(FIELDS[10]),
                idDocInfo = reader.readString(FIELDS[11]),
                benefName = reader.readString(FIELDS[12]),
                benefInn = reader.readString(FIELDS[13]),
                acctNo = reader.readString(FIELDS[14]),
                cashDate = reader.readCustomType<Date>(FIELDS[15] as ResponseField.CustomTypeField),
                docKey = reader.readCustomType<Long>(FIELDS[16] as ResponseField.CustomTypeField),
                permission = reader.readObject(FIELDS[17], ReadSeventhVariantItemFunction),
                isTreasuryTransfer = reader.readBoolean(FIELDS[18])
            )
        }
    }

    /**
     * What the user may do with a CashInTransitDoc document.
     */
    data class SeventhVariantItem(
        val __typename: String,
        val canCancel: Boolean?,
        val canCopy: Boolean?,
        val canEdit: Boolean?,
        val canPrint: Boolean?,
        val canPrintSwift: Boolean?,
        val canView: Boolean?
    ) {
        /**
         * Writes the type name and six flags; like the other seven-entry permission classes it has
         * no canTrackSwift.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeBoolean(FIELDS[1], canCancel)
            writer.writeBoolean(FIELDS[2], canCopy)
            writer.writeBoolean(FIELDS[3], canEdit)
            writer.writeBoolean(FIELDS[4], canPrint)
            writer.writeBoolean(FIELDS[5], canPrintSwift)
            writer.writeBoolean(FIELDS[6], canView)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canCancel", "canCancel", null, true, null),
                ResponseField.forBoolean("canCopy", "canCopy", null, true, null),
                ResponseField.forBoolean("canEdit", "canEdit", null, true, null),
                ResponseField.forBoolean("canPrint", "canPrint", null, true, null),
                ResponseField.forBoolean("canPrintSwift", "canPrintSwift", null, true, null),
                ResponseField.forBoolean("canView", "canView", null, true, null)
            )

            /**
             * Reads the seven entries by index; a flag absent from the response stays null.
             */
            fun map(reader: ResponseReader): SeventhVariantItem = SeventhVariantItem(
                __typename = reader.readString(FIELDS[0])!!,
                canCancel = reader.readBoolean(FIELDS[1]),
                canCopy = reader.readBoolean(FIELDS[2]),
                canEdit = reader.readBoolean(FIELDS[3]),
                canPrint = reader.readBoolean(FIELDS[4]),
                canPrintSwift = reader.readBoolean(FIELDS[5]),
                canView = reader.readBoolean(FIELDS[6])
            )
        }
    }
}
