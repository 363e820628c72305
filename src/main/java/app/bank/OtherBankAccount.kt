/*
 * Parcelable account held at another bank, keeping balance amount and currency as text along with
 * the bank id and consent id that tie it to its source. Two helpers choose a label and test for a
 * balance. The parcel constructor and writeToParcel must keep the same field order.
 */
package app.bank

import android.os.Parcel
import android.os.Parcelable

data class OtherBankAccount(
    val resourceId: String?,
    val displayName: String?,
    val amount: String?,
    val currency: String?,
    val iban: String?,
    val bankId: Int,
    val bankConsentId: String
) : Parcelable {
    /**
     * Fields come back in writeToParcel's order; bankConsentId is non-null, so the !! throws if
     * the parcel holds null in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * A null or blank name falls back to iban, so a name of only spaces returns the iban, which
     * may itself be null.
     */
    fun getDisplayNameOrIban(): String? = if (displayName.isNullOrBlank()) iban else displayName

    /**
     * True for any non-blank text; the amount is not parsed as a number here.
     */
    fun hasAmount(): Boolean = !amount.isNullOrBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(displayName)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(iban)
        parcel.writeInt(bankId)
        parcel.writeString(bankConsentId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OtherBankAccount> {
        override fun createFromParcel(parcel: Parcel): OtherBankAccount = OtherBankAccount(parcel)
        override fun newArray(size: Int): Array<OtherBankAccount?> = arrayOfNulls(size)
    }
}
