/*
 * Carries the document category and any previously saved filter parameters into the signing filter
 * screen through a Parcel. Equality and hashing cover both fields. writeToParcel and
 * FilterArgsCreator must use the same order: the category name, then a presence flag, then the
 * parameters.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable
import documents.sign.DocumentCategory
import app.signing.FilterParams

class FilterArgs(val docType: DocumentCategory, val savedFilterParams: FilterParams?) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterArgs) return false
        if (docType !== other.docType) return false
        if (savedFilterParams != other.savedFilterParams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = docType.hashCode()
        result = 31 * result + (savedFilterParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterArgs(docType=" + docType + ", savedFilterParams=" + savedFilterParams + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(docType.name)
        // A flag of 0 means there are no saved parameters and 1 means FilterParams data follows,
        // which tells the reader whether to call FilterParams.CREATOR.
        if (savedFilterParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            savedFilterParams.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterArgs> = FilterArgsCreator()
    }

    class FilterArgsCreator : Parcelable.Creator<FilterArgs> {
        override fun createFromParcel(parcel: Parcel): FilterArgs {
            // A null category string throws at the !!, and the arguments are read left to right so
            // they match the order in writeToParcel.
            return FilterArgs(
                DocumentCategory.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else FilterParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FilterArgs?> {
            return arrayOfNulls(size)
        }
    }
}
