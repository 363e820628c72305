/*
 * Models statement entries as two Parcelable variants that share nullable display fields, and maps
 * each one to a DocumentOperation through toKind. TransactionStandard carries a raw string code
 * for the product group, while Operation carries an OperationType; both take the direction from
 * isOut alone. Each writeToParcel writes fields in a fixed order, and its CREATOR reads them back
 * in that same order. Nullable primitives are preceded by a presence flag.
 */
package app.operations

import android.os.Parcel
import android.os.Parcelable
import app.transaction.DocumentDirection
import app.transaction.DocumentOperation
import app.transaction.ProductGroup
import java.math.BigDecimal
import java.util.Date

/**
 * Base properties default to null, and each variant overrides the ones its own constructor fills.
 * Code holding a StatementEntry can read name, date, direction, amount, currency and comment
 * without knowing the variant.
 */
sealed class StatementEntry(
    open val benefName: String? = null,
    open val postDate: Date? = null,
    open val isOut: Boolean? = null,
    open val amount: BigDecimal? = null,
    open val ccy: String? = null,
    open val entryComment: String? = null
) : Parcelable {
    /**
     * Keeps acctKey, docNo, entryType and isCredit on top of the shared fields; none of these four
     * affects toKind.
     */
    data class TransactionStandard(
        val acctKey: Long?,
        val docKey: Long,
        val docNo: String?,
        override val ccy: String?,
        val prodGroup: String?,
        val entryType: String?,
        override val postDate: Date?,
        val isCredit: Boolean?,
        override val entryComment: String?,
        override val benefName: String?,
        override val isOut: Boolean?,
        override val amount: BigDecimal?
    ) : StatementEntry() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A nullable Long is written as a presence flag, 0 for null, followed by the value
            // only when present; createFromParcel reads the flag first and reads the Long only if
            // the flag is nonzero.
            if (acctKey == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(acctKey)
            }
            parcel.writeLong(docKey)
            parcel.writeString(docNo)
            parcel.writeString(ccy)
            parcel.writeString(prodGroup)
            parcel.writeString(entryType)
            // Date and BigDecimal go through Java serialization, and the reader casts the result
            // back to a nullable type.
            parcel.writeSerializable(postDate)
            // A nullable Boolean uses up to two ints: null writes just 0, false writes 1 then 0,
            // and true writes 1 then 1.
            if (isCredit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isCredit) 1 else 0)
            }
            parcel.writeString(entryComment)
            parcel.writeString(benefName)
            if (isOut == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isOut) 1 else 0)
            }
            parcel.writeSerializable(amount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TransactionStandard> {
                // Arguments are evaluated left to right, so the reads here follow the write order
                // above exactly; adding or reordering a field in one place but not the other
                // shifts every later read.
                override fun createFromParcel(parcel: Parcel) = TransactionStandard(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readSerializable() as BigDecimal?
                )

                override fun newArray(size: Int) = arrayOfNulls<TransactionStandard>(size)
            }
        }

        /**
         * Maps prodGroup to a ProductGroup by exact, case-sensitive match, and null or any other
         * string gives UNKNOWN. The direction is OUT when isOut is true, IN when false and UNKNOWN
         * when null.
         */
        override fun toKind(): DocumentOperation = DocumentOperation.Transaction(
            docKey,
            when (prodGroup) {
                "CCO" -> ProductGroup.CCO
                "CDS" -> ProductGroup.CDS
                "INC" -> ProductGroup.INC
                "LND" -> ProductGroup.LND
                "PBS" -> ProductGroup.PBS
                "PLC" -> ProductGroup.PLC
                "PMC" -> ProductGroup.PMC
                "PMD" -> ProductGroup.PMD
                "PMI" -> ProductGroup.PMI
                "STO" -> ProductGroup.STO
                else -> ProductGroup.UNKNOWN
            },
            when { isOut == true -> DocumentDirection.OUT; isOut == false -> DocumentDirection.IN; else -> DocumentDirection.UNKNOWN }
        )
    }

    data class Operation(
        val docKey: Long,
        override val ccy: String?,
        override val postDate: Date?,
        override val entryComment: String?,
        override val benefName: String?,
        override val isOut: Boolean?,
        override val amount: BigDecimal?,
        val operationSourceType: OperationType
    ) : StatementEntry() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(docKey)
            parcel.writeString(ccy)
            parcel.writeSerializable(postDate)
            parcel.writeString(entryComment)
            parcel.writeString(benefName)
            if (isOut == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isOut) 1 else 0)
            }
            parcel.writeSerializable(amount)
            // The enum is stored by its name, so the parcel depends on the constant names of
            // OperationType.
            parcel.writeString(operationSourceType.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Operation> {
                // valueOf throws if the stored string is null or names no constant.
                override fun createFromParcel(parcel: Parcel) = Operation(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal?,
                    OperationType.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<Operation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * DOCUMENT yields Operation2 with only the docKey and no direction; every other type
         * becomes a Transaction.
         */
        override fun toKind(): DocumentOperation = when (operationSourceType) {
            OperationType.DOCUMENT -> DocumentOperation.Operation2(docKey)
            else -> DocumentOperation.Transaction(
                docKey,
                when (operationSourceType) {
                    // Paired in and out types collapse to one group, so PMD_IN and PMD_OUT both
                    // give PMD. The direction comes from isOut, not from the type name, and types
                    // not listed here give UNKNOWN.
                    OperationType.PMD_IN -> ProductGroup.PMD
                    OperationType.PMD_OUT -> ProductGroup.PMD
                    OperationType.PMI_IN -> ProductGroup.PMI
                    OperationType.PMI_OUT -> ProductGroup.PMI
                    OperationType.CCO -> ProductGroup.CCO
                    OperationType.PMC_CASH_IN -> ProductGroup.PMC
                    OperationType.PMC_CASH_OUT -> ProductGroup.PMC
                    OperationType.PMC_DEVICE_IN -> ProductGroup.PMC
                    OperationType.PBS_IN -> ProductGroup.PBS
                    OperationType.INC_IN -> ProductGroup.INC
                    OperationType.PLC -> ProductGroup.PLC
                    else -> ProductGroup.UNKNOWN
                },
                when { isOut == true -> DocumentDirection.OUT; isOut == false -> DocumentDirection.IN; else -> DocumentDirection.UNKNOWN }
            )
        }
    }

    /** Maps this entry to the document operation it refers to. */
    abstract fun toKind(): DocumentOperation
}
