/*
 * Carries the outcome of an operation: a success flag, message, numeric code, a three-level status
 * enum and a raw status string, all nullable. It is Parcelable, writing each nullable non-string
 * field as an int presence flag followed by its value, while strings are written directly.
 */
package app.model.operation

import android.os.Parcel
import android.os.Parcelable

class OperationResult(
    val isSuccess: Boolean? = null,
    val message: String? = null,
    val resultCode: Int? = null,
    val resultStatus: OperationResultStatus? = null,
    val status: String? = null
) : Parcelable {
    enum class OperationResultStatus {SUCCESS, WARNING, ERROR}

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationResult) return false
        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (resultCode != other.resultCode) return false
        if (resultStatus != other.resultStatus) return false
        if (status != other.status) return false
        return true
    }

    /**
     * An Int's hash is its own value, so resultCode is added directly; with only resultCode = 5
     * set, the running result goes 0, 0, 5, 155, 4805.
     */
    override fun hashCode(): Int {
        var result = isSuccess?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (resultCode ?: 0)
        result = 31 * result + (resultStatus?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OperationResult(isSuccess=$isSuccess, message=$message, resultCode=$resultCode, resultStatus=$resultStatus, status=$status)"
    }

    /**
     * Order is isSuccess flag and value, message, resultCode flag and value, resultStatus flag and
     * name, then status; isSuccess = true with all else null writes ints 1 and 1, a null string,
     * 0, 0 and a null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.isSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0 because it goes through writeInt.
            parcel.writeInt(if (this.isSuccess) 1 else 0)
        }

        parcel.writeString(this.message)
        if (this.resultCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.resultCode)
        }

        if (this.resultStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.resultStatus.name)
        }

        parcel.writeString(this.status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationResult> = OperationResultCreator()
    }

    class OperationResultCreator : Parcelable.Creator<OperationResult> {
        override fun createFromParcel(parcel: Parcel): OperationResult {
            // Relies on left-to-right argument evaluation so reads follow write order; the value
            // is read only when its flag is non-zero, and an unknown status name makes valueOf
            // throw.
            return OperationResult(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else OperationResultStatus.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperationResult?> {
            return arrayOfNulls(size)
        }
    }
}
