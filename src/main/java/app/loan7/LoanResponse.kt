/*
 * Models loan operation responses as a sealed family whose members travel between Android
 * components as Parcelables. Each subclass writes its fields in a fixed order in writeToParcel,
 * and its Parcel constructor reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both sides together. Nullable numbers, lists and enums are
 * preceded by an int flag, 0 for absent and 1 for present. BigDecimal values go through
 * serialization and enums travel by name. EmptyLoanResponse is a single shared instance that
 * carries no data.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationResult
import java.math.BigDecimal

/**
 * Subclasses call this constructor without arguments and override both properties, so the null
 * defaults remain visible only on EmptyLoanResponse.
 */
sealed class LoanResponse(
    open val requestIdentifier: String? = null,

    open val operationResult: OperationResult? = null
) : Parcelable {
    data class GetLimitLoanDecision(
        val decisionNo: BigDecimal?,
        val decisionScheme: String?,
        val flag: String?,
        val text: String?,
        val title: String?,

        override val requestIdentifier: String?,
        override val operationResult: OperationResult,
        val status: ResultStatus?
        ) : LoanResponse() {
        /**
         * Reads fields in the order writeToParcel writes them. operationResult must be present
         * because the !! throws on null, and a status name that matches no ResultStatus constant
         * makes valueOf throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(GetLimitLoanDecision::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else ResultStatus.valueOf(parcel.readString()!!)
            ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(decisionNo)
            parcel.writeString(decisionScheme)
            parcel.writeString(flag)
            parcel.writeString(text)
            parcel.writeString(title)
            parcel.writeString(requestIdentifier)
            // writeParcelable also records the class name, which the constructor resolves through
            // this class's class loader.
            parcel.writeParcelable(operationResult, flags)
            // Flag 0 means null, and flag 1 is followed by the enum constant's name, so the
            // constant names on both sides must match.
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            }
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<GetLimitLoanDecision> {
            override fun createFromParcel(parcel: Parcel): GetLimitLoanDecision =
                GetLimitLoanDecision(parcel)

            override fun newArray(size: Int): Array<GetLimitLoanDecision?> = arrayOfNulls(size)
        }
    }

    data class CheckLimitLoanDecision(
        val ccy: String?,
        val flag: String?,
        val id : Long?,
        val maxLoanAmount: BigDecimal?,
        val minLoanAmount: BigDecimal?,
        val text: String?,
        val title: String?,
        val checkDetails: List<CheckDetails>?,

        override val requestIdentifier : String?,
        override val operationResult: OperationResult,
        val status: FailureReason?
    ): LoanResponse() {
        /**
         * Mirrors writeToParcel field by field. id and checkDetails each start with a presence
         * flag before their payload.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<CheckDetails>().apply {
                // The count comes from writeToParcel. For two details the parcel holds flag 1,
                // count 2, then four strings per item, eight in all.
                repeat(parcel.readInt()){
                    // Items are read inline through the nested CREATOR, because writeToParcel
                    // wrote them without a class name.
                    add(CheckDetails.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readParcelable(CheckLimitLoanDecision::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else FailureReason.valueOf(parcel.readString()!!)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ccy)
            parcel.writeString(flag)
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeSerializable(maxLoanAmount)
            parcel.writeSerializable(minLoanAmount)
            parcel.writeString(text)
            parcel.writeString(title)
            // An empty list writes 1 then 0 and comes back as an empty list, which stays distinct
            // from null.
            if (checkDetails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(checkDetails.size)
                checkDetails.forEach {
                    // Each item writes only its four strings, which matches the inline read in the
                    // constructor.
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(requestIdentifier)
            parcel.writeParcelable(operationResult, flags)
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Holds one labelled entry of the check result as four nullable strings, written and read
         * in declaration order.
         */
        data class CheckDetails(
            val currency: String?,
            val label: String?,
            val type: String?,
            val value: String?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(currency)
                parcel.writeString(label)
                parcel.writeString(type)
                parcel.writeString(value)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<CheckDetails> {
                /**
                 * The reads follow writeToParcel's order of currency, label, type, value. Named
                 * arguments do not change the order in which the reads run.
                 */
                override fun createFromParcel(parcel: Parcel): CheckDetails = CheckDetails(
                    currency = parcel.readString(),
                    label = parcel.readString(),
                    type = parcel.readString(),
                    value = parcel.readString()
                )

                override fun newArray(size: Int): Array<CheckDetails?> = arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<CheckLimitLoanDecision> {
            override fun createFromParcel(parcel: Parcel): CheckLimitLoanDecision =
                CheckLimitLoanDecision(parcel)

            override fun newArray(size: Int): Array<CheckLimitLoanDecision?> = arrayOfNulls(size)
        }
    }

    data class RegisterLoan(
        val loanKey: BigDecimal?,

        override val requestIdentifier: String?,
        override val operationResult: OperationResult
    ) : LoanResponse() {
        /**
         * Reads loanKey, requestIdentifier and operationResult in the order writeToParcel writes
         * them. A null operationResult in the parcel makes the !! throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readParcelable(RegisterLoan::class.java.classLoader)!!
            ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(loanKey)
            parcel.writeString(requestIdentifier)
            parcel.writeParcelable(operationResult, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RegisterLoan> {
            override fun createFromParcel(parcel: Parcel): RegisterLoan = RegisterLoan(parcel)

            override fun newArray(size: Int): Array<RegisterLoan?> = arrayOfNulls(size)
        }
    }

    /**
     * Its constructor is private, so EMPTY is its only instance and the inherited properties stay
     * null.
     */
    class EmptyLoanResponse private constructor() : LoanResponse() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // placeholder value, read back and ignored in createFromParcel
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<EmptyLoanResponse> {
            val EMPTY: EmptyLoanResponse = EmptyLoanResponse()

            /**
             * Consumes the int that writeToParcel wrote, so the parcel position stays aligned for
             * whatever follows. It returns the shared EMPTY so identity checks keep working.
             */
            override fun createFromParcel(parcel: Parcel): EmptyLoanResponse {
                parcel.readInt()
                return EMPTY
            }

            override fun newArray(size: Int): Array<EmptyLoanResponse?> = arrayOfNulls(size)
        }
    }
}
